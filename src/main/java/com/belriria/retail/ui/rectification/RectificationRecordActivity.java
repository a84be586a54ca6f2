/*
 * Shows the record screen for a rectification assignment, the screen RectificationDetailActivity
 * forwards to for states 3 and 4. initData reads the rectificationId, item id and notification
 * flag from the extras and asks AssignmentDetailPresenter for the detail, and showDetail fills the
 * screen from the answer. The camera row and the description block are hidden when their data is
 * empty. The result views are filled only when the model has results, and every result image can
 * be paged through in ViewPagerImgActivity. When the flag is set, leaving the screen starts
 * LoginActivity first.
 */
package com.belriria.retail.ui.rectification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.rectification.RectificationResultListModel;
import com.belriria.retail.presenter.rectification.AssignmentDetailPresenter;
import com.belriria.retail.ui.alarm.AlarmImageActivity;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.ui.photo.ViewPagerImgActivity;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.ViewUtils;

import contract.AssignmentDetailContract;

import java.util.ArrayList;
import java.util.List;

public class RectificationRecordActivity extends RootActivity<AssignmentDetailPresenter> implements AssignmentDetailContract.DetailView {
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleView;
    @BindView(R.id.common_toolbar)
    Toolbar toolbar;

    @BindView(R.id.todo_title_text)
    TextView todoTitleText;
    @BindView(R.id.todo_store_text)
    TextView todoStoreText;
    @BindView(R.id.todo_check_text)
    TextView todoCheckText;
    @BindView(R.id.todo_snap_camera_text)
    TextView todoSnapCameraText;
    @BindView(R.id.todo_founder_text)
    TextView todoFounder;
    @BindView(R.id.todo_dispose_text)
    TextView todoDisposeText;
    @BindView(R.id.founder_time_text)
    TextView founderTime;
    @BindView(R.id.dispose_time_text)
    TextView disposeTime;
    @BindView(R.id.tv_task_type)
    TextView mTaskType;
    @BindView(R.id.rectification_status)
    ImageView rectificationStatus;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.ll_take_photo_layout)
    LinearLayout mTakePhotoLayout;
    @BindView(R.id.ll_rectification_desc_layout)
    LinearLayout mRectificationDescLayout;
    @BindView(R.id.iv_rectification_img)
    ImageView mRectificationDescImg;
    @BindView(R.id.tv_question_desc)
    TextView mRectificationDesc;

    @BindView(R.id.iv_result_img)
    ImageView mResultImg;
    @BindView(R.id.tv_result_num)
    TextView mResultNum;
    @BindView(R.id.tv_camera_name)
    TextView mResultCameraName;
    @BindView(R.id.tv_result_memo)
    TextView mResultMemo;

    /**
     * Read from the extras and forwarded unchanged to the presenter and to the standard screen.
     */
    private String rectificationId;
    /**
     * Set from TAG_FROM_NOTIFI, which defaults to false when the extra is absent.
     */
    private boolean fromNotification = false;

    /**
     * With fromNotification set, starts LoginActivity before finishing; v is not used.
     */
    private void navigateBack(View v) {
        if (fromNotification) {
            LoginActivity.start(this);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Passes the model's image URL under image_url; v is not used.
     */
    private void openAlarmImage(RectificationListItemModel model, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("image_url", model.getImgUrl());
        AlarmImageActivity.start(this, bundle);
    }

    /**
     * Expects rectificationId, itemId and, optionally, TAG_FROM_NOTIFI in the bundle, as
     * RectificationDetailActivity sends them.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, RectificationRecordActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void showDetail(final RectificationListItemModel model) {
        // An empty or null camera number hides the whole camera row rather than showing blank
        // text.
        if (TextUtils.isEmpty(model.getCameraNo())) {
            ViewUtils.setVisibility(View.GONE, mTakePhotoLayout);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, mTakePhotoLayout);
            todoSnapCameraText.setText(model.getCameraNo());
        }

        String description = model.getDescription();
        // The block appears only when there is description text. Inside it, the image appears only
        // when there is also a URL, so a description with no image shows text alone.
        if (!TextUtils.isEmpty(description)) {
            ViewUtils.setVisibility(View.VISIBLE, mRectificationDescLayout);

            if (!TextUtils.isEmpty(model.getImgUrl())) {
                ViewUtils.setVisibility(View.VISIBLE, mRectificationDescImg);
                GlideUtils.loadImage(context, model.getImgUrl(), mRectificationDescImg);
            } else {
                ViewUtils.setVisibility(View.GONE, mRectificationDescImg);
            }

            mRectificationDesc.setText(description);
        } else {
            ViewUtils.setVisibility(View.GONE, mRectificationDescLayout);
        }

        // The listener is set even when the image view is hidden; a view set to GONE receives no
        // taps.
        mRectificationDescImg.setOnClickListener((v) -> {
            openAlarmImage(model, v);
        });

        todoTitleText.setText(model.getAssignmentName());
        todoStoreText.setText(model.getShopName());
        todoStoreText.setTag(model.getItemName());
        todoCheckText.setText(model.getItemName());
        todoCheckText.setTag(model.getItemId());
        todoFounder.setText(model.getCreatorName());
        todoDisposeText.setText(model.getInspectorName());
        founderTime.setText(model.getCreateTime());
        disposeTime.setText(model.getInspectTime());

        // A result of 1 shows corrected_icon; any other value, 0 included, shows not_found_icon.
        if (model.getAssignmentResult() == 1) {
            rectificationStatus.setBackgroundResource(R.mipmap.corrected_icon);
        } else {
            rectificationStatus.setBackgroundResource(R.mipmap.not_found_icon);
        }

        List<RectificationResultListModel> results = model.getResults();
        // When ArrayUtil reports the list empty, the result views are left as they are.
        if (!ArrayUtil.isEmpty(results)) {
            // Collects every result's URL in order, so position 0 in the pager matches the image
            // shown inline.
            final ArrayList<String> imgList = new ArrayList<>();
            for (RectificationResultListModel result : results) {
                imgList.add(result.getImgUrl());
            }

            //图片查看
            mResultImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imgList", imgList);
                    // The pager opens at the first image and hides its delete button.
                    bundle.putInt("position", 0);
                    bundle.putBoolean("showDelBtn", false);
                    ViewPagerImgActivity.start(context, bundle, null);
                }
            });

            int resultNum = results.size();
            // The count appears only for more than one result. For example, 3 results show "3",
            // while a single result hides the count.
            if (resultNum > 1) {
                ViewUtils.setVisibility(View.VISIBLE, mResultNum);
            } else {
                ViewUtils.setVisibility(View.GONE, mResultNum);
            }

            mResultNum.setText(String.valueOf(resultNum));

            // Only the first result's camera, note and image are shown inline; the others can be
            // reached through the pager.
            RectificationResultListModel result = results.get(0);

            if (!TextUtils.isEmpty(result.getCameraNo())) {
                ViewUtils.setVisibility(View.VISIBLE, mResultCameraName);
                // The camera number is placed into a string resource format; the row is hidden
                // when there is no number.
                mResultCameraName.setText(String.format(getString(R.string.result_camera_name_text_zhanwei), result.getCameraNo()));
            } else {
                ViewUtils.setVisibility(View.GONE, mResultCameraName);
            }

            mResultMemo.setText(String.format(getString(R.string.alert_detail_text_maohao_zhanwei), result.getNote()));
            GlideUtils.loadImage(context, result.getImgUrl(), mResultImg);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rectification_record_layout;
    }

    @Override
    protected void initData() {
        // No list item is read here; the presenter always reloads the detail by id.
        titleView.setText(R.string.correction_detail_title_text);
        toolbar.setNavigationOnClickListener((v) -> navigateBack(v));

        Bundle bundle = getIntent().getExtras();

        rectificationId = bundle.getString("rectificationId");
        String itemId = bundle.getString("itemId");
        fromNotification = bundle.getBoolean("TAG_FROM_NOTIFI", false);
        // Tagged before the load so the standard link has an item id even before showDetail runs.
        // showDetail later replaces it with the model's item id.
        todoCheckText.setTag(itemId);

        mTaskType.setText(R.string.problem_rectification_text);
        presenter.loadAssignmentDetail(context, rectificationId);
    }

    @Override
    protected AssignmentDetailPresenter createPresenter() {
        return new AssignmentDetailPresenter();
    }

    /**
     * Handler for the check text and the standard link, wired up by the binding class.
     */
    @OnClick({R.id.todo_check_text, R.id.view_standar_text})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.todo_check_text:
                // Until showDetail sets this tag, tapping the check text does nothing.
                if (todoStoreText.getTag() == null) {
                    break;
                }
                // The tag holds the item name set in showDetail.
                String shopName = todoStoreText.getTag().toString();
                StoreSwitchWindow.showTopHint(this, todoCheckText, shopName);
                break;
            case R.id.view_standar_text:
                Bundle bundle = new Bundle();
                // Reads the item id tag set in initData or showDetail.
                bundle.putString("itemId", todoCheckText.getTag().toString());
                bundle.putString("rectificationId", rectificationId);
                RectificationStandardActivity.start(this, bundle);
                break;
        }
    }
}
