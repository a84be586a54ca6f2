/*
 * Shows the details of one rectification task assignment together with the results that were
 * submitted for it. initView reads the assignment id and the notification flag from the intent
 * extras and asks the presenter to load that assignment. showDetail is the TaskAssignmentView
 * callback that receives the loaded item. It fills the header texts, the status text and the
 * result icon, and passes the result list to bindResults. bindResults shows only the first result
 * and saves every result's image URL in the presenter, and showResultImages reads that list back
 * when the result image is tapped.
 */
package com.belriria.retail.ui.rectification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.rectification.RectificationResultListModel;
import com.belriria.retail.presenter.rectification.TaskAssignmentDataPresenter;
import com.belriria.retail.ui.alarm.AlarmImageActivity;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.ui.photo.ViewPagerImgActivity;
import com.belriria.retail.ui.rectification.adapter.PerformTaskResultAdapter;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.GlideUtil;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.widget.CshRoundImageView;

import java.util.ArrayList;
import java.util.List;

import rectificationcontract.TaskAssignmentContract;

/**
 * 描述 	    任务执行结果
 */

public class TaskRecordActivity extends RootActivity<TaskAssignmentDataPresenter>
        implements TaskAssignmentContract.TaskAssignmentView {

    @BindView(R.id.common_toolbar_title_tv)
    TextView titleView;
    @BindView(R.id.common_toolbar)
    Toolbar toolbar;

    @BindView(R.id.todo_image)
    ImageView todoImage;
    @BindView(R.id.task_type_text)
    TextView taskTypeText;
    @BindView(R.id.todo_title_text)
    TextView todoTitleText;
    @BindView(R.id.todo_store_text)
    TextView todoStoreText;
    @BindView(R.id.todo_check_text)
    TextView todoCheckText;
    @BindView(R.id.todo_founder_text)
    TextView todoFounder;
    @BindView(R.id.todo_dispose_text)
    TextView todoDisposeText;
    @BindView(R.id.founder_time_text)
    TextView founderTime;
    @BindView(R.id.dispose_time_text)
    TextView disposeTime;
    @BindView(R.id.end_time_text)
    TextView endTime;
    @BindView(R.id.status_text)
    TextView statusTxt;
    @BindView(R.id.rectification_status)
    ImageView rectificationStatusImg;


    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.ll_no_img_layout)
    LinearLayout mNodataLayout;
    @BindView(R.id.result_recycler)
    RecyclerView resultRecycler;

    /**
     * Holds the result image block; showDetail hides it and shows mNodataLayout instead when the
     * item has no results.
     */
    @BindView(R.id.result_img_linear)
    LinearLayout resultImgLinear;
    @BindView(R.id.result_image)
    CshRoundImageView resultImg;
    @BindView(R.id.result_desc_text)
    TextView resultDescText;
    /**
     * Image-count badge; bindResults makes it visible only when there is more than one result.
     */
    @BindView(R.id.img_count_relative)
    RelativeLayout imgCountRelative;
    @BindView(R.id.img_count_text)
    TextView imgCountText;

    /**
     * Camera row; bindResults hides it when the first result has no camera id.
     */
    @BindView(R.id.camera_linear)
    LinearLayout cameraLinear;
    @BindView(R.id.camera_name)
    TextView cameraName;

    /**
     * Created in initView and attached to resultRecycler.
     */
    private PerformTaskResultAdapter adapter;

    /**
     * Set from the "TAG_FROM_NOTIFI" extra in initView and read only when going back.
     */
    private boolean fromNotification = false;

    /**
     * Reached through the binding's debouncing listener, which is attached only to result_image.
     */
    @OnClick({R.id.result_image})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.result_image:
                // 进入图片预览页面
                showResultImages();
                break;
            default:break;
        }
    }

    /**
     * Maps an assignment state code to its label: 4, 5, 3, -1 and 0 each have their own string,
     * and any other code falls to the pending string. For example, 1 or 2 both show the pending
     * label.
     */
    private String getStatusText(Context context,int status) {
        String statusTxt;
        switch (status) {
            case 4:
                statusTxt = context.getString(R.string.completed_text);
                break;
            case 5:
                statusTxt = context.getString(R.string.overdue_completed_text);
                break;
            case 3:
                statusTxt = context.getString(R.string.out_date_text);
                break;
            case -1:
                statusTxt = context.getString(R.string.task_status_delete);
                break;
            case 0:
                statusTxt = context.getString(R.string.task_status_pause);
                break;
            default:
                statusTxt = context.getString(R.string.pending_text);
                break;
        }
        return statusTxt;
    }
    /**
     * 描述：整改结果对应的图标，无对应图标时返回0
     */
    private int getResultIcon(int result) {
        // 0 means "no icon". Resource ids are never 0, so showDetail hides the status image
        // when it gets 0 back. Unlisted result codes fall through to 0.
        int resId = 0;
        // Example: result 2 returns the not-passed icon, while result 6 matches no case and
        // returns 0.
        switch (result) {
            case 1:
                // “整改通过”的icon
                resId = R.mipmap.ic_task_pass;
                break;
            case 2:
                // “整改不通过”的icon
                resId = R.mipmap.ic_task_unpass;
                break;
            case 4:
                resId = R.mipmap.ic_task_confirm;
                break;
            case 3:
                // “无效”的icon
                resId = R.mipmap.ic_task_invalid;
                break;
            case 5:
                resId = R.mipmap.ic_task_unconfirm;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * Installed as the toolbar navigation listener in initView. When fromNotification is set it
     * starts the login screen before finishing; otherwise it only finishes.
     */
    private void onBackClick(View v) {
        if( fromNotification ) {
            LoginActivity.start(TaskRecordActivity.this);
            finish();
        }
        else {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_record_layout;
    }

    @Override
    protected void initView() {
        titleView.setText(R.string.correction_detail_title_text);
        // A method reference sends the back arrow to onBackClick instead of a plain finish.
        toolbar.setNavigationOnClickListener(this::onBackClick);

        adapter = new PerformTaskResultAdapter(this);
        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        resultRecycler.setAdapter(adapter);

        /*
         * 获取上一页面传递过来的参数
         * 任务id和是否来自通知
         */
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so the activity must be
        // started with a bundle, as start does. A missing "assignmentId" key yields null, and that
        // null is passed on to the presenter.
        String assignmentId = bundle.getString("assignmentId");
        // The flag defaults to false when the key is absent, so a normal start just finishes on
        // back.
        fromNotification = bundle.getBoolean("TAG_FROM_NOTIFI", false);
        // 加载数据
        presenter.loadTaskAssignmentDetail(context, assignmentId);
    }

    @Override
    public void onNoData() {

    }

    @Override
    public void showDetail(RectificationListItemModel item) {
        final String noticeUrl = item.getImgUrl();
        // TextUtils.isEmpty treats null and "" alike, so the notice image is hidden in both cases.
        if (TextUtils.isEmpty(noticeUrl)) {
            ViewUtils.setVisibility(View.GONE, todoImage);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, todoImage);
            GlideUtil.loadImage(this, noticeUrl, this.todoImage);
            // The lambda captures the final noticeUrl, so a tap opens the URL that was loaded into
            // the image here.
            this.todoImage.setOnClickListener(v -> openImage(noticeUrl,v));
        }

        int taskType = item.getPlanType();
        // Plan type 1 shows the cyclic label and 2 shows the single label. Any other value, such
        // as 0 or 3, shows the literal "AI".
        if (taskType == 1) {
            taskTypeText.setText(getString(R.string.cyclic_task_text));
        } else if (taskType == 2) {
            taskTypeText.setText(getString(R.string.single_task_text));
        // 其余为“AI”任务
        } else
            taskTypeText.setText("AI");
        todoTitleText.setText(item.getPlanName());
        todoStoreText.setText(item.getShopName());
        todoStoreText.setTag(item.getItemName());
        todoCheckText.setText(item.getItemName());
        
        todoFounder.setText(item.getCreatorName());
        todoDisposeText.setText(item.getInspectorName());
        founderTime.setText(item.getCreateTime());
        disposeTime.setText(item.getInspectTime());
        endTime.setText(item.getEndTime());
        // 状态
        statusTxt.setText(getStatusText(context, item.getAssignmentState()));
        // 结果
        int resultIcRes = this.getResultIcon(item.getAssignmentResult());
        // getResultIcon returns 0 when no icon applies, and resource ids are positive. For
        // example, result 1 shows the pass icon, while result 7 hides the image.
        if (resultIcRes > 0) {
            rectificationStatusImg.setImageResource(resultIcRes);
            ViewUtils.setVisibility(View.VISIBLE, rectificationStatusImg);
        } else {
            ViewUtils.setVisibility(View.GONE, rectificationStatusImg);
        }

        List<RectificationResultListModel> results = item.getResults();
        // With at least one result, bindResults fills the result block. Otherwise the result block
        // is hidden and the no-data layout is shown.
        if (!ArrayUtil.isEmpty(results)) {
            bindResults(results);
        }
        else {
            ViewUtils.setVisibility(View.GONE,resultImgLinear);
            ViewUtils.setVisibility(View.VISIBLE,mNodataLayout);
        }
        scrollView.invalidate();
    }

    private void openImage(String photoUrl, View view) {

        Bundle args = new Bundle();
        // The URL travels to AlarmImageActivity under the "image_url" key.
        args.putString("image_url",photoUrl);

        AlarmImageActivity.start(TaskRecordActivity.this,args);
    }

    /**
     * 描述：解析上传图片的URL列表数据成String List
     */
    private ArrayList<String> extractImageUrls(List<RectificationResultListModel> resultList) {
        ArrayList<String> urlList = new ArrayList<>();
        // One URL is added per result, in list order and without filtering. A result without an
        // image adds its null or empty URL, which keeps positions aligned with resultList.
        for (int i = 0; i < resultList.size(); i ++) {
            RectificationResultListModel model = resultList.get(i);
            urlList.add(model.getImgUrl());
        }
        return urlList;
    }

    /**
     * 描述：绑定上传图片的URL列表数据
     */
    private void bindResults(List<RectificationResultListModel> resultList) {
        // Only the first result is displayed, but all results count toward the badge and the URL
        // list. For example, with 3 results the first one's camera, image and note are shown, the
        // badge reads "3", and the presenter holds 3 URLs.
        int count = resultList.size();
        if (count >= 1) {
            RectificationResultListModel model = resultList.get(0);
            // 设置摄像头名称
            if (TextUtils.isEmpty(model.getCameraId())) {
                ViewUtils.setVisibility(View.GONE, cameraLinear);
            } else {
                ViewUtils.setVisibility(View.VISIBLE, cameraLinear);
                cameraName.setText(model.getCameraNo());
            }
            // 设置图片
            if (TextUtils.isEmpty(model.getImgUrl())) {
                ViewUtils.setVisibility(View.GONE, resultImg);
            } else {
                GlideUtils.loadImage(this,model.getImgUrl(),resultImg);
            }
            // 保存图片
            ArrayList<String> urlList = extractImageUrls(resultList);
            // The list is kept in the presenter so that showResultImages can read it back when the
            // image is tapped.
            presenter.setImageList(urlList);
            // 设置描述
            if (TextUtils.isEmpty(model.getNote())) {
                // A missing note shows "--" rather than an empty line.
                resultDescText.setText("--");
            } else {
                resultDescText.setText(model.getNote());
            }
            // 设置图片数量
            if (count > 1) {
                imgCountText.setText(String.valueOf(count));
                ViewUtils.setVisibility(View.VISIBLE, imgCountRelative, imgCountText);
            }
        } else {
            ViewUtils.setVisibility(View.GONE, resultImg);
            cameraName.setText("--");
            resultDescText.setText("--");
        }
    }


    /**
     * 描述：跳转图片预览界面
     */
    private void showResultImages() {
        // Uses the URL list that bindResults stored in the presenter. The pager opens at the first
        // image with the delete button turned off.
        ArrayList<String> urlList = presenter.getImageList();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgList", urlList);
        bundle.putInt("position", 0);
        bundle.putBoolean("showDelBtn", false);
        ViewPagerImgActivity.start(context, bundle, null);
    }

    /**
     * The bundle becomes the intent extras, so it must carry "assignmentId" for initView.
     */
    public static void start(final Context context, Bundle bundle) {
        final Intent intent = new Intent();
        // The intent names this class explicitly, and the given bundle becomes its extras
        // unchanged.
        intent.setClass(context, TaskRecordActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    protected TaskAssignmentDataPresenter createPresenter() {
        return new TaskAssignmentDataPresenter();
    }

}
