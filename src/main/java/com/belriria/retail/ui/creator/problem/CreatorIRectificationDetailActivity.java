/*
 * Shows the details of one rectification assignment and lets the user redo it. initData reads the
 * rectificationId extra, keeps it as the tag of checkItemNameText, builds two three-column photo
 * grids and asks the AssignmentDetailPresenter to load the item. The presenter answers through
 * showRectificationItem. That method stores the model as the tag of checkNameText, picks the
 * status label and which status panels show, and fills the text, description and photo sections.
 * The reset row later reads that model tag: if it is still empty the screen reloads, otherwise the
 * model goes to NewProblemReformActivity and the screen closes. Tapping a photo opens a pager over
 * that grid's images.
 */
package com.belriria.retail.ui.creator.problem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.rectification.RectificationResultListModel;
import com.belriria.retail.ui.photo.ViewPagerImgActivity;
import com.belriria.retail.ui.rectification.adapter.PhotoGridAdapter;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.StatusBarUtil;
import com.belriria.retail.util.UIUtils;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.recyclerview.GridSpaceItemDecoration;

import app.plan.AssignmentDetailPresenter;
import contract.RectificationListContract;

import java.util.ArrayList;
import java.util.List;

public class CreatorIRectificationDetailActivity extends RootActivity<AssignmentDetailPresenter> implements RectificationListContract.RectificationListView {
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText;
    @BindView(R.id.task_status_text)
    TextView taskStatusText;

    @BindView(R.id.iv_status_img)
    ImageView mStatusImg;
    @BindView(R.id.task_tracking_linear)
    LinearLayout taskTrackingLinear;
    @BindView(R.id.reset_linear)
    LinearLayout resetLinear;
    @BindView(R.id.task_expired_linear)
    LinearLayout taskExpiredLinear;
    @BindView(R.id.task_untreated_linear)
    LinearLayout taskUntreatedLinear;

    @BindView(R.id.check_item_name_text)
    TextView checkItemNameText;
    @BindView(R.id.check_name_text)
    TextView checkNameText;
    @BindView(R.id.store_name_text)
    TextView storeName;
    @BindView(R.id.conductor_text)
    TextView conductorText;
    @BindView(R.id.deadline_text)
    TextView deadlineText;
    @BindView(R.id.check_text)
    TextView checkText;
    @BindView(R.id.processor_hint_name)
    TextView processorHintName;
    @BindView(R.id.result_desc_text)
    TextView resultDescText;
    @BindView(R.id.store_hint_name)
    TextView mStoreTips;
    @BindView(R.id.ll_problem_desc_layout)
    LinearLayout mProblemDescLayout;
    @BindView(R.id.problem_hor_desc_text)
    TextView problemHorDescText;
    @BindView(R.id.ll_problem_photo_layout)
    LinearLayout mProblemPhotoLayout;
    @BindView(R.id.problem_img_recycler_view)
    RecyclerView mProblemPhotoRecyclerView;
    @BindView(R.id.ll_handle_problem_photo_layout)
    LinearLayout mResultPhotoLayout;
    @BindView(R.id.handle_problem_img_recycler_view)
    RecyclerView mHandleProblemPhotoRecyclerView;
    @BindView(R.id.ll_result_note_layout)
    LinearLayout mResultNoteLayout;
    @BindView(R.id.tv_handle_person)
    TextView mHandlePerson;
    @BindView(R.id.completed_text)
    TextView completedText;
    /**
     * One adapter holds the problem photos from the item's image list, the other the handling
     * photos taken from its results. Both are created in initPhotoRecyclerViews and must exist
     * before any data arrives.
     */
    private PhotoGridAdapter mProblemPhotoAdapter;
    private PhotoGridAdapter mHandleProblemPhotoAdapter;

    /**
     * Both grids share the same set-up: three columns, fixed size, and spacing equal to the dp_16
     * dimension in pixels. Each adapter starts with no data and is filled later through setData.
     */
    private void initPhotoRecyclerViews() {
        int recyclerViewItemSpace = this.getResources().getDimensionPixelSize(R.dimen.dp_16);
        mProblemPhotoRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        mProblemPhotoRecyclerView.setHasFixedSize(true);
        mProblemPhotoRecyclerView.addItemDecoration(new GridSpaceItemDecoration(recyclerViewItemSpace));
        mProblemPhotoAdapter = new PhotoGridAdapter(activity, null);
        mProblemPhotoAdapter.setOnPhotoClickListener(new PhotoGridAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int itemPosition, String imageUrl) {
                // The pager receives this grid's full image list and the tapped item index, with
                // showDelBtn set to false.
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("imgList", (ArrayList<String>) mProblemPhotoAdapter.getImageList());
                bundle.putInt("position", itemPosition);
                bundle.putBoolean("showDelBtn", false);
                ViewPagerImgActivity.start(activity, bundle, null);
            }
        });
        mProblemPhotoRecyclerView.setAdapter(mProblemPhotoAdapter);

        mHandleProblemPhotoRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        mHandleProblemPhotoRecyclerView.setHasFixedSize(true);
        mHandleProblemPhotoRecyclerView.addItemDecoration(new GridSpaceItemDecoration(recyclerViewItemSpace));
        mHandleProblemPhotoAdapter = new PhotoGridAdapter(activity, null);
        mHandleProblemPhotoAdapter.setOnPhotoClickListener(new PhotoGridAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int itemPosition, String imageUrl) {
                // Same launch as for the problem grid, but over the list of handling photos.
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("imgList",
                        (ArrayList<String>) mHandleProblemPhotoAdapter.getImageList());
                bundle.putInt("position", itemPosition);
                bundle.putBoolean("showDelBtn", false);
                ViewPagerImgActivity.start(activity, bundle, null);
            }
        });
        mHandleProblemPhotoRecyclerView.setAdapter(mHandleProblemPhotoAdapter);
    }

    /**
     * Keeps one entry per result in result order, even when a result's URL is empty, so three
     * results give three entries. The list must not be null; bindResults passes an empty list in
     * that case.
     */
    private ArrayList<String> extractImgUrls(List<RectificationResultListModel> resultList) {
        ArrayList<String> imgUrlList = new ArrayList<>();
        for (int i = 0; i < resultList.size(); i++) {
            imgUrlList.add(resultList.get(i).getImgUrl());
        }
        return imgUrlList;
    }

    /**
     * Fills the handling section from an item's results, treating a null list like an empty one.
     * The photo block is shown only for a non-empty list.
     */
    private void bindResults(List<RectificationResultListModel> resultList) {
        if (!ArrayUtil.isEmpty(resultList)) {
            ViewUtils.setVisibility(View.VISIBLE, mResultPhotoLayout);
        } else {
            ViewUtils.setVisibility(View.GONE, mResultPhotoLayout);
        }

        // The note of the first result is shown as the handling description
        String resultNote = ArrayUtil.isEmpty(resultList) ? "" : resultList.get(0).getNote();
        // With no results, resultNote is the empty string, so the note block is hidden and the
        // description text is set to empty.
        if (!TextUtils.isEmpty(resultNote)) {
            ViewUtils.setVisibility(View.VISIBLE, mResultNoteLayout);
        } else {
            ViewUtils.setVisibility(View.GONE, mResultNoteLayout);
        }

        // The same URL list goes to the presenter as its selected items and to the handling grid,
        // so both follow the results in the same order.
        ArrayList<String> imageUrls = extractImgUrls(resultList == null
                ? new ArrayList<RectificationResultListModel>() : resultList);
        presenter.setSelectedItems(imageUrls);
        resultDescText.setText(resultNote);
        mHandleProblemPhotoAdapter.setData(imageUrls);
    }

    /**
     * Sets checkText and processorHintName to the measured width of the store hint label so the
     * three labels line up. The width is known only after layout, so it is read in a global layout
     * callback. The callback removes itself after the first pass; otherwise it would run again on
     * every layout.
     */
    private void alignTextWidths() {
        mStoreTips.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = mStoreTips.getWidth();
                checkText.setWidth(width);
                processorHintName.setWidth(width);
                mStoreTips.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * The caller's bundle becomes the intent extras, and initData reads its rectificationId
     * string, so the bundle has to carry one.
     */
    public static void start(Activity activity, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(activity, CreatorIRectificationDetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @OnClick({R.id.reset_linear, R.id.tv_arrow})
    public void onViewOnclick(View view) {
        // Taps rejected by the fast-click check do nothing, which keeps a quick double tap on the
        // reset row from starting two loads or two screens.
        if (UIUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_arrow:
                finish();
                break;
            case R.id.reset_linear:
                // The model tag is set only by showRectificationItem, so it is null until the
                // first load has been delivered.
                Object object = checkNameText.getTag();
                if (null == object) {
                    // Before the item has loaded there is no model to reset with. The tap shows
                    // the load_more_text toast and requests the item again with the id initData
                    // stored.
                    ToastUtils.showToast(getString(R.string.load_more_text));
                    String id = checkItemNameText.getTag().toString();
                    showLoading(null);
                    presenter.loadRectificationList(this, id);
                }else {
                    // With a loaded item, the whole model goes to NewProblemReformActivity as the
                    // serializable extra "model", and this screen then closes.
                    RectificationListItemModel model = (RectificationListItemModel) object;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("model", model);
                    NewProblemReformActivity.start(this, bundle);
                    finish();
                }

                break;
            default:
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rectification_desc_layout;
    }

    @Override
    protected void initData() {
        // Order matters here. The grids and adapters are created and the id tag is set before the
        // load starts, because showRectificationItem fills those adapters and both reload and the
        // reset row read that tag.
        StatusBarUtil.setStatusBar(this);
        titleText.setText(getString(R.string.task_desc_title_text));
        String id = getIntent().getExtras().getString("rectificationId");
        initPhotoRecyclerViews();
        checkItemNameText.setTag(id);
        alignTextWidths();
        showLoading(null);
        presenter.loadRectificationList(this, id);
    }

    @Override
    protected AssignmentDetailPresenter createPresenter() {
        return new AssignmentDetailPresenter();
    }

    @Override
    public void showRectificationItem(RectificationListItemModel model) {
        // Storing the model in the tag is what switches the reset row from reloading to opening
        // the reform screen.
        hideLoading();
        checkNameText.setTag(model);
        checkNameText.setText(model.getAssignmentName());
        // Only states 2, 3, 4 and 5 change the status label and panels. Any other value leaves
        // them as the layout or an earlier call left them, while the fields after the branches are
        // still filled.
        int status = model.getAssignmentState();
        // State 2 uses the pending_text label, hides reset and tracking and shows the untreated
        // panel; the expired panel is left unchanged.
        if (status == 2) {
            taskStatusText.setText(activity.getString(R.string.pending_text));
            taskStatusText.setBackgroundResource(R.drawable.task_to_be_bg);
            taskStatusText.setTextColor(ContextCompat.getColor(activity, R.color.text_tobe_color));
            ViewUtils.setVisibility(View.GONE, resetLinear, taskTrackingLinear);
            ViewUtils.setVisibility(View.VISIBLE, taskUntreatedLinear);
        } else if (status == 3) {
            taskStatusText.setText(activity.getString(R.string.out_date_text));
            taskStatusText.setBackgroundResource(R.drawable.bg_item_alarm_aleady_status);
            taskStatusText.setTextColor(ContextCompat.getColor(activity, R.color.result_status_invalid_color));
            ViewUtils.setVisibility(View.GONE, taskUntreatedLinear, taskTrackingLinear);
            ViewUtils.setVisibility(View.VISIBLE, resetLinear, taskExpiredLinear);
        } else if (status == 4 || status == 5) {
            int resultState = model.getAssignmentResult();
            if (status == 4) {
                taskStatusText.setText(activity.getString(R.string.completed_text));
            } else {
                taskStatusText.setText(activity.getString(R.string.overdue_completed_text));
            }
            completedText.setText(model.getInspectTime());
            mHandlePerson.setText(model.getInspectorName());
            List<RectificationResultListModel> resultModelList = model.getResults();
            // A result state of 0 shows tracking, reset and the status image. Any other result
            // state hides the image and decides by the results. For example, state 4 with result 1
            // and an empty result list shows expired and reset and hides tracking, and bindResults
            // then hides both result blocks.
            if (resultState == 0) {
                ViewUtils.setVisibility(View.VISIBLE, taskTrackingLinear, resetLinear, mStatusImg);
            } else {
                ViewUtils.setVisibility(View.GONE, mStatusImg);
                if (ArrayUtil.isEmpty(resultModelList)) {
                    ViewUtils.setVisibility(View.VISIBLE, taskExpiredLinear, resetLinear);
                    ViewUtils.setVisibility(View.GONE, taskTrackingLinear);
                } else {
                    ViewUtils.setVisibility(View.VISIBLE, taskTrackingLinear, resetLinear);
                }
            }
            // bindResults runs for every completed item, so an item with no results also clears
            // the note text left by an earlier load.
            bindResults(resultModelList);
            taskStatusText.setBackgroundResource(R.drawable.bg_item_alarm_result_status_green);
            taskStatusText.setTextColor(ContextCompat.getColor(activity, R.color.result_status_green));
            ViewUtils.setVisibility(View.GONE, taskUntreatedLinear);
        }

        // These fields are filled for every state, after the status-specific part has run.
        checkItemNameText.setText(model.getItemName());
        storeName.setText(model.getShopName());
        conductorText.setText(model.getInspectorName());
        deadlineText.setText(model.getEndTime());

        // An empty or null description hides its block and also clears the text, so no description
        // remains from an earlier load.
        String desc = model.getDescription();
        if (!TextUtils.isEmpty(desc)) {
            ViewUtils.setVisibility(View.VISIBLE, mProblemDescLayout);
            problemHorDescText.setText(desc);
        } else {
            ViewUtils.setVisibility(View.GONE, mProblemDescLayout);
            problemHorDescText.setText("");
        }
        // The list goes to the grid even when it is empty, so both the block's visibility and the
        // grid's contents follow this item.
        List<String> photoList = model.getImgList();
        if (!ArrayUtil.isEmpty(photoList)) {
            ViewUtils.setVisibility(View.VISIBLE, mProblemPhotoLayout);
        } else {
            ViewUtils.setVisibility(View.GONE, mProblemPhotoLayout);
        }
        mProblemPhotoAdapter.setData(photoList);
    }

    @Override
    public void reload() {
        // Reloading reuses the id that initData stored in the item name tag, so it works only
        // after initData has run.
        showLoading(null);
        String assignmentId = checkItemNameText.getTag().toString();
        presenter.loadRectificationList(this, assignmentId);
    }
}
