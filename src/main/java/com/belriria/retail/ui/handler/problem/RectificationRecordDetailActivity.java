package com.belriria.retail.ui.handler.problem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.rectification.RectificationResultListModel;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.ui.photo.ViewPagerImgActivity;
import com.belriria.retail.ui.rectification.adapter.PhotoGridAdapter;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.widget.recyclerview.GridSpaceItemDecoration;

import contract.AssignmentDetailContract;

import java.util.ArrayList;
import java.util.List;

import com.belriria.retail.presenter.rectification.AssignmentDetailPresenter;

public class RectificationRecordDetailActivity extends RootActivity<AssignmentDetailPresenter>
        implements AssignmentDetailContract.DetailView {
    /**
     * Set in initData from the TAG_FROM_NOTIFI extra, defaulting to false; onBackClick reads it.
     */
    private boolean fromNotification = false;
    @BindView(R.id.dispose_time_text)
    TextView disposeTime;

    @BindView(R.id.founder_time_text)
    TextView founderTime;

    @BindView(R.id.hide_linear)
    LinearLayout hideLinear;
    @BindView(R.id.hide_text)
    TextView hideText;
    @BindView(R.id.hide_up_img)
    ImageView hideUpImg;
    private PhotoGridAdapter handleProblemPhotoAdapter;
    @BindView(R.id.handle_problem_img_recycler_view)
    RecyclerView mHandleProblemPhotoRecyclerView;
    @BindView(R.id.problem_img_recycler_view)
    RecyclerView mProblemPhotoRecyclerView;
    @BindView(R.id.tv_question_desc)
    TextView mRectificationDesc;
    @BindView(R.id.ll_rectification_desc_layout)
    LinearLayout mRectificationDescLayout;
    @BindView(R.id.tv_camera_name)
    TextView mResultCameraName;
    @BindView(R.id.tv_result_memo)
    TextView mResultMemo;
    @BindView(R.id.ll_take_photo_layout)
    LinearLayout mTakePhotoLayout;
    @BindView(R.id.tv_task_type)
    TextView mTaskType;
    /**
     * Comes from the launch extras; it is used both to load the detail and to open the standard
     * screen.
     */
    private String rectificationId;
    @BindView(R.id.rectification_status)
    ImageView rectificationStatus;
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleView;
    @BindView(R.id.todo_check_text)
    TextView todoCheckText;
    @BindView(R.id.todo_dispose_text)
    TextView todoDisposeText;
    @BindView(R.id.todo_founder_text)
    TextView todoFounder;

    @BindView(R.id.todo_snap_camera_text)
    TextView todoSnapCameraText;
    @BindView(R.id.todo_store_text)
    TextView todoStoreText;
    @BindView(R.id.todo_title_text)
    TextView todoTitleText;
    @BindView(R.id.common_toolbar)
    Toolbar toolbar;
    private PhotoGridAdapter problemPhotoAdapter;

    /**
     * Both grids use the same 3-column layout and dp_16 spacing; the adapters start with null data
     * and are filled later in showDetail.
     */
    private void initRecyclerViews() {
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.dp_16);
        mProblemPhotoRecyclerView.setLayoutManager(new GridLayoutManager(this.mContext, 3));
        // Declares that adapter changes never resize the RecyclerView itself, so it can skip a
        // relayout when the photo data is replaced.
        mProblemPhotoRecyclerView.setHasFixedSize(true);
        mProblemPhotoRecyclerView.addItemDecoration(new GridSpaceItemDecoration(dimensionPixelSize));
        this.problemPhotoAdapter = new PhotoGridAdapter(this.mContext, null);
        this.problemPhotoAdapter.setOnPhotoClickListener(new PhotoGridAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position, String str) {
                Bundle bundle = new Bundle();
                // putStringArrayList needs an ArrayList, so this cast works only while
                // getImageList returns an ArrayList instance; any other List type would throw
                // ClassCastException.
                bundle.putStringArrayList("imgList", (ArrayList) problemPhotoAdapter.getImageList());
                bundle.putInt("position", position);
                bundle.putBoolean("showDelBtn", false);
                ViewPagerImgActivity.start(mContext, bundle, null);
            }
        });
        mProblemPhotoRecyclerView.setAdapter(this.problemPhotoAdapter);
        mHandleProblemPhotoRecyclerView.setLayoutManager(new GridLayoutManager(this.mContext, 3));
        mHandleProblemPhotoRecyclerView.setHasFixedSize(true);
        mHandleProblemPhotoRecyclerView.addItemDecoration(new GridSpaceItemDecoration(dimensionPixelSize));
        this.handleProblemPhotoAdapter = new PhotoGridAdapter(this.mContext, null);
        // Same as the problem grid, but it pages through the result photos collected in
        // showDetail.
        this.handleProblemPhotoAdapter.setOnPhotoClickListener(new PhotoGridAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position, String str) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("imgList", (ArrayList) handleProblemPhotoAdapter.getImageList());
                bundle.putInt("position", position);
                bundle.putBoolean("showDelBtn", false);
                ViewPagerImgActivity.start(mContext, bundle, null);
            }
        });
        mHandleProblemPhotoRecyclerView.setAdapter(this.handleProblemPhotoAdapter);
    }

    /**
     * From a notification there is no earlier screen in this flow, so LoginActivity is started
     * before this one finishes.
     */
    private void onBackClick(View view) {
        if (this.fromNotification) {
            LoginActivity.start(this);
            finish();
            return;
        }
        finish();
    }

    private void toggleHideLinear() {
        // 8 is View.GONE and 0 is View.VISIBLE; the label and arrow image are switched to match
        // the new state.
        if (this.hideLinear.getVisibility() == 8) {
            ViewUtils.setVisibility(0, this.hideLinear);
            this.hideText.setText(getString(R.string.hide_up_text));
            GlideUtils.loadRoundedImage(this, R.mipmap.arrow_up, this.hideUpImg);
        } else {
            ViewUtils.setVisibility(8, this.hideLinear);
            this.hideText.setText(getString(R.string.hide_down_text));
            GlideUtils.loadRoundedImage(this, R.mipmap.arrow_down, this.hideUpImg);
        }
    }

    /**
     * The bundle is copied into the intent's extras; initData expects rectificationId and itemId
     * in it, and TAG_FROM_NOTIFI is optional.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, RectificationRecordDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        this.titleView.setText(R.string.correction_detail_title_text);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick(view);
            }
        });
        // Starts collapsed, so the first tap on hide_btn expands the section.
        ViewUtils.setVisibility(8, this.hideLinear);
        initRecyclerViews();
        // getExtras is used without a null check; start always supplies a bundle, so it must be
        // the entry point.
        Bundle extras = getIntent().getExtras();
        this.rectificationId = extras.getString("rectificationId");
        String string = extras.getString("itemId");
        this.fromNotification = extras.getBoolean("TAG_FROM_NOTIFI", false);
        // The item id from the extras serves as the tag until showDetail replaces it with the
        // loaded item's id.
        this.todoCheckText.setTag(string);
        this.mTaskType.setText(R.string.problem_rectification_text);
        // The loaded record is delivered to showDetail.
        this.mPresenter.loadAssignmentDetail(this.mContext, this.rectificationId);
    }

    @Override
    protected AssignmentDetailPresenter createPresenter() {
        return new AssignmentDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rectification_record_detail_layout;
    }

    public void onEmpty() {
    }

    @OnClick({R.id.todo_check_text, R.id.view_standar_text, R.id.hide_btn})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id != R.id.hide_btn) {
            if (id == R.id.todo_check_text) {
                // The store text's tag holds the item name and is set only in showDetail, so the
                // hint is skipped until the detail has loaded.
                if (this.todoStoreText.getTag() != null) {
                    StoreSwitchWindow.showTopHint(this, this.todoCheckText, this.todoStoreText.getTag().toString());
                }
            } else if (id == R.id.view_standar_text) {
                Bundle bundle = new Bundle();
                bundle.putString("itemId", this.todoCheckText.getTag().toString());
                bundle.putString("rectificationId", this.rectificationId);
                RectificationStandardActivity.start(this, bundle);
            }
        } else {
            toggleHideLinear();
        }
    }

    @Override
    public void showDetail(RectificationListItemModel rectificationListItemModel) {
        // The camera row is hidden when the record has no camera number, and shown with that
        // number otherwise.
        if (TextUtils.isEmpty(rectificationListItemModel.getCameraNo())) {
            ViewUtils.setVisibility(8, this.mTakePhotoLayout);
        } else {
            ViewUtils.setVisibility(0, this.mTakePhotoLayout);
            this.todoSnapCameraText.setText(rectificationListItemModel.getCameraNo());
        }
        String description = rectificationListItemModel.getDescription();
        List<String> imgList = rectificationListItemModel.getImgList();
        // The description block is hidden only when both the text and the images are empty; with
        // text but no images it stays visible and only the photo grid is hidden.
        if (TextUtils.isEmpty(description) && ArrayUtil.isEmpty(imgList)) {
            ViewUtils.setVisibility(8, this.mRectificationDescLayout);
        } else {
            ViewUtils.setVisibility(0, this.mRectificationDescLayout);
            if (!ArrayUtil.isEmpty(imgList)) {
                ViewUtils.setVisibility(0, this.mProblemPhotoRecyclerView);
                this.problemPhotoAdapter.setData(imgList);
            } else {
                ViewUtils.setVisibility(8, this.mProblemPhotoRecyclerView);
            }
            this.mRectificationDesc.setText(description);
        }
        this.todoTitleText.setText(rectificationListItemModel.getAssignmentName());
        this.todoStoreText.setText(rectificationListItemModel.getShopName());
        this.todoStoreText.setTag(rectificationListItemModel.getItemName());
        this.todoCheckText.setText(rectificationListItemModel.getItemName());
        this.todoCheckText.setTag(rectificationListItemModel.getItemId());
        this.todoFounder.setText(rectificationListItemModel.getCreatorName());
        this.todoDisposeText.setText(rectificationListItemModel.getInspectorName());
        this.founderTime.setText(rectificationListItemModel.getCreateTime());
        this.disposeTime.setText(rectificationListItemModel.getInspectTime());
        // Only a result of 1 shows the corrected icon; every other value shows the not-found icon.
        if (rectificationListItemModel.getAssignmentResult() == 1) {
            this.rectificationStatus.setBackgroundResource(R.mipmap.corrected_icon);
        } else {
            this.rectificationStatus.setBackgroundResource(R.mipmap.not_found_icon);
        }
        List<RectificationResultListModel> results = rectificationListItemModel.getResults();
        // Each result adds its image URL to the handle grid, but the camera name and memo come
        // only from the first result. With no results, the grid, camera line and memo keep their
        // earlier content.
        if (!ArrayUtil.isEmpty(results)) {
            ArrayList arrayList = new ArrayList();
            for (RectificationResultListModel imgUrl : results) {
                arrayList.add(imgUrl.getImgUrl());
            }
            this.handleProblemPhotoAdapter.setData(arrayList);
            RectificationResultListModel rectificationResultListModel = results.get(0);
            if (!TextUtils.isEmpty(rectificationResultListModel.getCameraNo())) {
                ViewUtils.setVisibility(0, this.mResultCameraName);
                // The format string takes the result's camera number as its one argument.
                this.mResultCameraName.setText(String.format(getString(R.string.result_camera_name_text_zhanwei), rectificationResultListModel.getCameraNo()));
            } else {
                ViewUtils.setVisibility(8, this.mResultCameraName);
            }
            this.mResultMemo.setText(rectificationResultListModel.getNote());
        }
    }
}
