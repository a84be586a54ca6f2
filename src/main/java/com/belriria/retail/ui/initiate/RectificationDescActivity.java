/*
 * Shows the details of one rectification task. The task id comes from the launching Intent's
 * extras, the presenter loads the task, and showRectificationItem fills the status, source, store,
 * executor, deadline, problem and result views from the returned model. initData stores the id as
 * the tag of checkItemNameText, and both showLoading and the retry branch of the click handler
 * read it back to reload. Once loaded, the model is stored as the tag of checkNameText; whether
 * that tag is set decides if the reset row reloads or opens NewTaskReformActivity. Result image
 * URLs are passed to the presenter through setSelectedItems, so the image pager can read them back
 * later.
 */
package com.belriria.retail.ui.initiate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.plan.AssignmentDetailPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.rectification.RectificationResultListModel;
import com.belriria.retail.ui.alarm.AlarmImageActivity;
import com.belriria.retail.ui.photo.ViewPagerImgActivity;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.util.StatusBarUtil;
import com.belriria.retail.util.UIUtils;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.CshRoundImageView;

import contract.RectificationListContract.RectificationListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter type comes from RootActivity's generic parameter, and createPresenter supplies the
 * instance used throughout as presenter.
 */
public class RectificationDescActivity extends RootActivity<AssignmentDetailPresenter>
        implements RectificationListView{
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText;

    @BindView(R.id.task_status_text)
    TextView taskStatusText;
    @BindView(R.id.check_item_name_text)
    TextView checkItemNameText;
    @BindView(R.id.img_count_text)
    TextView imgCountText;
    @BindView(R.id.task_type_text)
    TextView taskTypeText;
    /**
     * The tracking, untreated, reset and expired layouts are shown or hidden by
     * showRectificationItem according to the task status and result.
     */
    @BindView(R.id.task_tracking_linear)
    LinearLayout taskTrackingLinear;
    @BindView(R.id.task_untreated_linear)
    LinearLayout taskUntreatedLinear;
    @BindView(R.id.reset_linear)
    LinearLayout resetLinear;
    @BindView(R.id.store_name_text)
    TextView storeName;

    @BindView(R.id.processor_hint_name)
    TextView processorHintName;
    @BindView(R.id.conductor_text)
    TextView conductorText;
    @BindView(R.id.deadline_text)
    TextView deadlineText;
    @BindView(R.id.check_text)
    TextView checkText;
    @BindView(R.id.check_name_text)
    TextView checkNameText;

    @BindView(R.id.completed_text)
    TextView completedText;
    @BindView(R.id.perform_result_text)
    TextView performResultText;
    /**
     * Shows only the first result image; tapping it opens every result image through the
     * presenter's stored list.
     */
    @BindView(R.id.result_image)
    CshRoundImageView resultImg;

    @BindView(R.id.img_count_relative)
    RelativeLayout imgCountRelative;

    /**
     * Its tag carries the problem image URL, set in showRectificationItem and read in the click
     * handler.
     */
    @BindView(R.id.problem_image)
    CshRoundImageView problemImg;


    @BindView(R.id.problem_desc_text)
    TextView problemDescText;
    @BindView(R.id.result_desc_text)
    TextView resultDescText;
    @BindView(R.id.problem_hor_desc_text)
    TextView problemHorDescText;

    @BindView(R.id.problem_linear)
    LinearLayout problemLinear;
    @BindView(R.id.result_img_linear)
    LinearLayout resultImgLinear;

    /**
     * Used as the reference width that alignTextWidths copies to the check and processor labels.
     */
    @BindView(R.id.task_hint_text)
    TextView taskHintText;
    @BindView(R.id.task_expired_linear)
    LinearLayout taskExpiredLinear;

    /**
     * Copies each result's image URL in list order, passing through whatever getImgUrl returns; an
     * empty input gives an empty list.
     */
    private ArrayList<String> toImgUrlList(List<RectificationResultListModel> list) {
        ArrayList<String> urlList = new ArrayList<>();
        for (int i =0; i<list.size(); i++) {
            String url = list.get(i).getImgUrl();
            urlList.add(url);
        }
        return urlList;
    }

    /**
     * 查看整改结果图片
     */
    private void showImagePager() {
        // Reads the URL list that showResultImages stored on the presenter. The pager opens at
        // index 0 with the delete button hidden.
        ArrayList<String> arrayList = presenter.getSelectedItems();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgList", arrayList);
        bundle.putInt("position", 0);
        bundle.putBoolean("showDelBtn", false);
        ViewPagerImgActivity.start(activity, bundle, null);
    }

    /**
     * Shows only the first result's image and note, but passes every URL to the presenter for the
     * pager. The counter badge appears only for two or more results: three results show "3", and
     * one result shows no badge. An empty list leaves all the views unchanged.
     */
    private void showResultImages(List<RectificationResultListModel> list) {
        int count = list.size();
        if (count >= 1) {
            RectificationResultListModel resultListModel = list.get(0);
            String imgUrl = resultListModel.getImgUrl();
            GlideUtils.loadImage(this, imgUrl, resultImg);
            ArrayList<String> imgUrlList = toImgUrlList(list);
            presenter.setSelectedItems(imgUrlList);
            resultDescText.setText(resultListModel.getNote());
            if (count > 1) {
                imgCountText.setText(String.valueOf(count));
                ViewUtils.setVisibility(View.VISIBLE, imgCountRelative, imgCountText);
            }
        }
    }

    /**
     * A view's width is known only after layout, so the listener waits for a global layout pass.
     * It copies taskHintText's width to the two other labels so they line up, then removes itself
     * so the copy happens once.
     */
    private void alignTextWidths() {
        final ViewTreeObserver viewTreeObserver = taskHintText.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = taskHintText.getWidth();
                checkText.setWidth(width);
                processorHintName.setWidth(width);
                taskHintText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * The caller's bundle becomes the Intent extras; initData expects it to contain a
     * "rectificationId" string.
     */
    public static void start(Activity a, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(a, RectificationDescActivity.class);
        intent.putExtras(bundle);
        a.startActivity(intent);
    }

    /**
     * Reloads with the id that initData saved on checkItemNameText's tag, so it depends on
     * initData having run.
     */
    @Override
    public void showLoading() {
        showLoadingDialog(null);
        String taskId = checkItemNameText.getTag().toString();
        presenter.loadRectificationList(this, taskId);
    }

    /**
     * Once this has run, checkNameText's tag is non-null, which switches the reset row from
     * retrying the load to opening the reform screen.
     */
    @Override
    public void showRectificationItem(RectificationListItemModel item) {
       onLoadingDismissed();
        //巡检名称
        checkNameText.setTag(item);
        String assignmentName = item.getAssignmentName();
        checkNameText.setText(assignmentName);
        // A status outside 1 to 4 leaves the badge and the status-specific layouts as the layout
        // file set them.
        int status = item.getAssignmentState();
        //整改状态：1 待处理 2 已过期 3 已完成 4 已超时完成
        if (status == 1) {
            taskStatusText.setText(activity.getString(R.string.pending_text));
            taskStatusText.setBackgroundResource(R.drawable.task_to_be_bg);
            taskStatusText.setTextColor(ContextCompat.getColor(activity, R.color.text_tobe_color));
            ViewUtils.setVisibility(View.GONE, resetLinear);
            ViewUtils.setVisibility(View.VISIBLE, taskUntreatedLinear);
        } else if (status == 2) {
            taskStatusText.setText(activity.getString(R.string.out_date_text));
            taskStatusText.setBackgroundResource(R.drawable.bg_item_alarm_aleady_status);
            taskStatusText.setTextColor(ContextCompat.getColor(activity, R.color.result_status_invalid_color));
            ViewUtils.setVisibility(View.GONE, taskUntreatedLinear);
            ViewUtils.setVisibility(View.VISIBLE, resetLinear, taskExpiredLinear);
        } else if (status == 3 || status == 4){
            //整改结果：0 未发现问题
            int result = item.getAssignmentResult();
            if (status == 3) {
                taskStatusText.setText(activity.getString(R.string.completed_text));
            } else if (status == 4){
                taskStatusText.setText(activity.getString(R.string.overdue_completed_text));
            }
            completedText.setText(item.getInspectTime());
            if (result == 0) {
                performResultText.setText(getString(R.string.no_found_text));
                ViewUtils.setVisibility(View.GONE, resultImgLinear);
                ViewUtils.setVisibility(View.VISIBLE, taskTrackingLinear, resetLinear);
            } else {
                List<RectificationResultListModel> resultList = item.getResults();
                if (resultList.size() == 0) {
                    ViewUtils.setVisibility(View.VISIBLE, taskExpiredLinear, resetLinear);
                    ViewUtils.setVisibility(View.GONE, taskTrackingLinear);
                } else {
                    showResultImages(resultList);
                    ViewUtils.setVisibility(View.VISIBLE, taskTrackingLinear, resetLinear);
                }
            }
            // Both completed statuses share the green badge style; only the badge text set above
            // differs between them.
            taskStatusText.setBackgroundResource(R.drawable.bg_item_alarm_result_status_green);
            taskStatusText.setTextColor(ContextCompat.getColor(activity,R.color.result_status_green));
            ViewUtils.setVisibility(View.GONE, taskUntreatedLinear);
        }
        //任务来源：0 人工检查 1 AI巡检 2 现场巡检
        if(item.getSource()==2){
            taskTypeText.setText(getString(R.string.field_inspection_text));
        }else if(item.getSource()==1){
            taskTypeText.setText(getString(R.string.ai_check_text));
        }else if(item.getSource()==0){
            taskTypeText.setText(getString(R.string.artificial_check_text));
        }else{
            taskTypeText.setText(getString(R.string.gender_unknow_text));
        }
        //巡检项名称，itemName
        checkItemNameText.setText(item.getItemName());
        //所属门店 shopName
        storeName.setText(item.getShopName());
        //执行人 inspectorName
        conductorText.setText(item.getInspectorName());
        //截至日期 endTime
        deadlineText.setText(item.getEndTime());

        //问题描述和图片
        String imgUrl = item.getImgUrl();
        // With no image URL, the image and problemLinear are hidden and the description goes to
        // problemHorDescText. Otherwise the description goes to problemDescText next to the image.
        if (TextUtils.isEmpty(imgUrl)) {
            ViewUtils.setVisibility(View.GONE, problemImg, problemLinear);
            problemHorDescText.setText(item.getDescription());
        } else {
            // A URL that contains "http" is loaded remotely and anything else is loaded as a local
            // path. The URL is then saved as the view's tag so the click handler can pass it on.
            if (imgUrl.contains("http")) {
                GlideUtils.loadImage(this, imgUrl, problemImg);
            } else {
                GlideUtils.loadImageFromLocal(this, imgUrl, problemImg);
            }
            problemImg.setTag(imgUrl);
            problemDescText.setText(item.getDescription());
        }
    }

    @Override
    protected void initData() {
        //设置状态栏
        StatusBarUtil.setStatusBar(this);
        //更改标题
        titleText.setText(getString(R.string.task_desc_title_text));
        // Reads the bundle placed by start; the id is stored as a tag so that showLoading and the
        // retry path can reload without the Intent.
        Bundle bundle = getIntent().getExtras();
        String rectificationId = bundle.getString("rectificationId");
        checkItemNameText.setTag(rectificationId);
        // Registered before loading starts, so the label widths are aligned on the first layout
        // pass whether or not the data has arrived.
        alignTextWidths();
        showLoadingDialog(null);
        presenter.loadRectificationList(this, rectificationId);
    }

    @Override
    protected AssignmentDetailPresenter createPresenter() {
        return new AssignmentDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rectification_desc_layout;
    }

    /**
     * The toolbar arrow, both images and the reset row share this handler; a click is ignored when
     * UIUtils.isFastClick reports a quick repeat.
     */
    @OnClick({R.id.problem_image, R.id.result_image,
            R.id.tv_arrow, R.id.reset_linear})
    public void onViewOnclick(View v) {
        if (UIUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tv_arrow: {
                finish();
                break;
            }
            case R.id.problem_image:
            {
                Bundle bundle = new Bundle();
                // Repeats the "http" test used when loading. A value without it is passed with key
                // "localhost", alongside the URL, to AlarmImageActivity.
                String imgUrl = problemImg.getTag().toString();
                if (!imgUrl.contains("http")) {
                    bundle.putString("key", "localhost");
                }
                bundle.putString("image_url", imgUrl);
                AlarmImageActivity.start(this, bundle);
                break;
            }
            case R.id.result_image: {
                showImagePager();
                break;
            }
            case R.id.reset_linear: {
                // A null tag means the task has not loaded yet, so a toast is shown and the load
                // is retried with the stored id. Otherwise the loaded model is passed as "model"
                // to NewTaskReformActivity and this screen closes.
                Object tag = checkNameText.getTag();
                if (tag == null) {
                    ToastUtils.showToast(getString(R.string.load_more_text));
                    String taskId = checkItemNameText.getTag().toString();
                    showLoadingDialog(null);
                    presenter.loadRectificationList(this, taskId);
                } else {
                    RectificationListItemModel item = (RectificationListItemModel) tag;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("model", item);
                    //跳转到新的整改页面
                    NewTaskReformActivity.start(this, bundle);
                    finish();
                }
            }
                break;
            default:
                break;
        }
    }
}
