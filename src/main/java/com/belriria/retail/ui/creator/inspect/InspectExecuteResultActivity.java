/*
 * Shows the result of one inspection task. initData reads the batch and shop ids from the
 * launching intent, prepares the header and left list, and asks the presenter to load the result,
 * which comes back through showInspectResult or onError. showInspectResult fills the header,
 * status badge, pass rate and score. On its first call with classes it also builds one
 * ResultInspectItemFragment per class and a left list of the same classes. List and pager share
 * indexes, so tapping a row selects it, switches the non-swipeable pager to that page and scrolls
 * the list to keep nearby rows in view.
 */
package com.belriria.retail.ui.creator.inspect;

import contract.InspectExecuteContract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.base.adapter.BaseRecyclerAdapter;
import com.belriria.retail.model.bean.inspect.InspectItemClassModel;
import com.belriria.retail.model.bean.inspect.InspectTableForClassModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.http.NetException;
import com.belriria.retail.model.prefs.PreferenceHelperImpl;
import com.belriria.retail.presenter.inspect.InspectExecutePresenter;
import com.belriria.retail.ui.creator.fragment.ResultInspectItemFragment;
import com.belriria.retail.ui.handler.adapter.InspectClassAdapter;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.util.SoftInputUtil;
import com.belriria.retail.util.StringUtil;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.NoScrollViewPager;

import adapter.InspectFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's result view and as the click listener for rows of the left class list.
 */
public class InspectExecuteResultActivity extends RootActivity<InspectExecutePresenter> implements InspectExecuteContract.ResultView, BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.common_toolbar)
    Toolbar toolbar;

    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText;

    @BindView(R.id.store_name_text)
    TextView mStoreName;

    @BindView(R.id.task_hint_text)
    TextView mTaskTypeLeftTitle;


    @BindView(R.id.task_type_text)
    TextView mTaskType;

    @BindView(R.id.check_item_name_text)
    TextView mInspectTable;

    @BindView(R.id.conductor_text)
    TextView conductorText;

    @BindView(R.id.tv_reduce_time)
    TextView actionTime;

    @BindView(R.id.hide_linear)
    LinearLayout hideLinear;

    @BindView(R.id.hide_text)
    TextView hideText;

    @BindView(R.id.hide_up_img)
    ImageView hideUpImg;

    @BindView(R.id.tv_pass_rate)
    TextView mPassRate;

    @BindView(R.id.tv_pass_rate_des)
    TextView mPassRateDes;

    @BindView(R.id.rl_left_recycler_view)
    RecyclerView mLeftRecyclerView;

    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;

    @BindView(R.id.check_name_text)
    TextView taskName;
    @BindView(R.id.task_status_text)
    TextView taskStatus;

    @BindView(R.id.ll_score_layout)
    LinearLayout mScoreLayout;

    @BindView(R.id.tv_score_txt)
    TextView mScoreTxt;

    /**
     * Both ids come from the intent extras and are passed unchanged to the presenter's load call.
     */
    private String batchId;
    private String shopId;
    /**
     * Set from the stored special-power preference; it only controls the header score layout, not
     * the per-class fragments.
     */
    private boolean ignoreScore = false;

    /**
     * Stays null until showInspectResult builds the list and pager; onItemClick relies on both
     * being set.
     */
    private InspectClassAdapter leftAdapter;
    private InspectFragmentPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_execute_result;
    }

    @Override
    protected void initData() {
        // The extras are read without a null check, so the activity must be started with a bundle;
        // start() always supplies one.
        Bundle bundle = getIntent().getExtras();
        batchId = bundle.getString("batchId");
        shopId = bundle.getString("shopId");
        titleText.setText(getString(R.string.execute_result));
        toolbar.setNavigationOnClickListener(this::onBackClick);
        SpecialPowerModel specialPowerModel = PreferenceHelperImpl.getPreferenceHelperImpl().getSpecialPowerModel();
        // Only a stored value of exactly 2 turns on ignoreScore; null or any other value leaves it
        // false.
        if (specialPowerModel.getCueretail_shopinspect_ignorescore() != null && specialPowerModel.getCueretail_shopinspect_ignorescore() == 2) {
            ignoreScore = true;
        }
        initLeftList();
        // Registers a layout listener here, so the widths are applied after the first layout pass
        // and not immediately.
        alignLabelWidths();
        // The loading indicator stays up until showInspectResult or onError calls hideLoading.
        showLoading("");
        mPresenter.loadInspectResult(mContext, batchId, shopId);
    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick({R.id.hide_btn})
    public void onViewClick(View view) {
        // Closes the soft keyboard before toggling, so it cannot stay open over the section being
        // shown or hidden.
        SoftInputUtil.hideSoftKeyboard(this);
        if (view.getId() == R.id.hide_btn) {
            toggleHideLayout();
        }
    }

    private void initLeftList() {
        // Paging by swipe is turned off, so pages change only through taps on the left list.
        mViewPager.setScroll(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mLeftRecyclerView.setLayoutManager(layoutManager);
        mLeftRecyclerView.setHasFixedSize(true);
    }

    private void toggleHideLayout() {
        // The label text and arrow image always follow the new visibility: shown means the hide-up
        // text with the up arrow.
        if (hideLinear.getVisibility() == View.GONE) {
            ViewUtils.setVisibility(View.VISIBLE, hideLinear);
            hideText.setText(getString(R.string.hide_up_text));
            GlideUtils.loadRoundedImage(this, R.mipmap.arrow_up, hideUpImg);
        } else {
            ViewUtils.setVisibility(View.GONE, hideLinear);
            hideText.setText(getString(R.string.hide_down_text));
            GlideUtils.loadRoundedImage(this, R.mipmap.arrow_down, hideUpImg);
        }
    }

    // Gives the info labels the measured width of the left title, then collapses the details block
    private void alignLabelWidths() {
        ViewTreeObserver vto = mTaskTypeLeftTitle.getViewTreeObserver();
        // getWidth returns 0 before layout, so the width is read in a global layout callback, once
        // the title has been measured.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = mTaskTypeLeftTitle.getWidth();
                mTaskTypeLeftTitle.setWidth(width);
                mStoreName.setWidth(width);
                mTaskType.setWidth(width);
                mInspectTable.setWidth(width);
                conductorText.setWidth(width);
                actionTime.setWidth(width);
                ViewTreeObserver obs = mTaskTypeLeftTitle.getViewTreeObserver();
                // The listener removes itself, so the widths are fixed once and later layouts do
                // not reset them.
                obs.removeOnGlobalLayoutListener(this);
                // Collapsing happens only after the widths are set, so the details start hidden
                // and the first tap on the hide button shows them.
                ViewUtils.setVisibility(View.GONE, hideLinear);
            }
        });
    }

    @Override
    public void onError(NetException e) {
        hideLoading();
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void showInspectResult(InspectTableForClassModel inspectResultModel) {
        hideLoading();
        taskName.setText(inspectResultModel.getPlanName());
        mStoreName.setText(inspectResultModel.getShopName());
        // Only inspect type 1 shows the remote text; every other value falls through to the field
        // inspection text.
        if (inspectResultModel.getInspectType() == 1) {
            mTaskType.setText(mContext.getString(R.string.remote_inspect));
        } else {
            mTaskType.setText(mContext.getString(R.string.field_inspection_text));
        }
        int assignmentState = inspectResultModel.getAssignmentState();
        // States 4 and 5 share the green badge and differ only in text; 0 and any unlisted value
        // share the invalid badge with 3.
        if (assignmentState == 2) {
            taskStatus.setText(mContext.getString(R.string.pending_text));
            taskStatus.setBackgroundResource(R.drawable.task_to_be_bg);
            taskStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_tobe_color));
        } else if (assignmentState == 3) {
            taskStatus.setText(mContext.getString(R.string.out_date_text));
            taskStatus.setBackgroundResource(R.drawable.bg_item_alarm_aleady_status);
            taskStatus.setTextColor(ContextCompat.getColor(mContext, R.color.result_status_invalid_color));
        } else if (assignmentState == 4 || assignmentState == 5) {
            if (assignmentState == 4) {
                taskStatus.setText(mContext.getString(R.string.completed_text));
            } else {
                taskStatus.setText(mContext.getString(R.string.overdue_completed_text));
            }
            taskStatus.setBackgroundResource(R.drawable.bg_item_alarm_result_status_green);
            taskStatus.setTextColor(ContextCompat.getColor(mContext, R.color.result_status_green));
        } else {
            if (assignmentState == 0) {
                taskStatus.setText(mContext.getString(R.string.task_status_pause));
            } else {
                taskStatus.setText(mContext.getString(R.string.task_status_delete));
            }
            taskStatus.setBackgroundResource(R.drawable.bg_item_alarm_aleady_status);
            taskStatus.setTextColor(ContextCompat.getColor(mContext, R.color.result_status_invalid_color));
        }
        mInspectTable.setText(inspectResultModel.getInspectName());
        // TextUtils.isEmpty is true for null as well as "", so a missing name or time shows "--".
        if (TextUtils.isEmpty(inspectResultModel.getInspectorName())) {
            conductorText.setText("--");
        } else {
            conductorText.setText(inspectResultModel.getInspectorName());
        }
        if (TextUtils.isEmpty(inspectResultModel.getInspectTime())) {
            actionTime.setText("--");
        } else {
            actionTime.setText(inspectResultModel.getInspectTime());
        }
        // The pass rate text is always set, even when the next check hides it.
        mPassRate.setText(StringUtil.getPassRate(inspectResultModel.getPassedRate()));
        // Pass rate is hidden only when both hold: type 0 and the result marked as ignored.
        if (inspectResultModel.getInspectType() == 0 && inspectResultModel.isIgnoreResult()) {
            ViewUtils.setVisibility(View.GONE, mPassRate, mPassRateDes);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, mPassRate, mPassRateDes);
        }
        // The score block is hidden if either the preference flag or the result's own flag asks
        // for it.
        if (ignoreScore || inspectResultModel.isIgnoreScore()) {
            ViewUtils.setVisibility(View.GONE, mScoreLayout);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, mScoreLayout);
        }
        mScoreTxt.setText(StringUtil.getScore(mContext, inspectResultModel.getScore()));
        // Later calls refresh only the header; the list and pager are built once and never rebuilt
        // with new data.
        if (leftAdapter != null || pagerAdapter != null) {
            return;
        }
        List<InspectItemClassModel> itemList = inspectResultModel.getClassList();
        // With no classes the method returns before creating adapters, leaving the list and pager
        // empty.
        if (ArrayUtil.isEmpty(itemList)) {
            return;
        }
        // Marks the first row before the adapter is made, so it renders selected, matching
        // setCurrentItem(0) below.
        itemList.get(0).setChecked(true);
        List<Fragment> fragments = buildFragments(itemList, inspectResultModel);
        leftAdapter = new InspectClassAdapter(mContext, itemList);
        mLeftRecyclerView.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(this);
        pagerAdapter = new InspectFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        // Keeps every other page alive: with 4 classes the limit is 3, so switching pages does not
        // rebuild fragments.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Returns fragments in the same order as itemList, which lets a list position double as a
     * pager index.
     */
    private List<Fragment> buildFragments(List<InspectItemClassModel> itemList, InspectTableForClassModel inspectPlan) {
        List<Fragment> fragmentList = new ArrayList<>();
        if (ArrayUtil.isEmpty(itemList)) {
            return fragmentList;
        }
        for (int i = 0; i < itemList.size(); i++) {
            InspectItemClassModel item = itemList.get(i);
            // Copies the plan's ignore-score flag onto each class before the fragment is created
            // from it.
            item.setIgnoreScore(inspectPlan.isIgnoreScore());
            ResultInspectItemFragment fragment = ResultInspectItemFragment.newInstance(item);
            fragmentList.add(fragment);
        }
        return fragmentList;
    }

    @Override
    protected InspectExecutePresenter createPresenter() {
        return new InspectExecutePresenter();
    }

    @Override
    public void onItemClick(View view, int position) {
        InspectItemClassModel item = leftAdapter.getItem(position);
        List<InspectItemClassModel> items = leftAdapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            InspectItemClassModel model = items.get(i);
            model.setChecked(false);
        }
        item.setChecked(true);
        // The whole list is redrawn because the old selection may be at any position.
        leftAdapter.notifyDataSetChanged();
        // Passing false switches pages without the slide animation.
        mViewPager.setCurrentItem(position, false);
        Fragment item1 = pagerAdapter.getFragment(position);
        // The page is reset to its top, so a class always opens at its start.
        if (item1 instanceof ResultInspectItemFragment) {
            ((ResultInspectItemFragment) item1).scrollToTop();
        }
        scrollLeftListTo(position, items.size());
    }

    /**
     * Wraps the bundle in an explicit intent; callers should put "batchId" and "shopId" in it, as
     * initData reads those keys.
     */
    public static void start(Context context, Bundle bundle) {
        Intent starter = new Intent();
        starter.putExtras(bundle);
        starter.setClass(context, InspectExecuteResultActivity.class);
        context.startActivity(starter);
    }

    /**
     * 用于联动项目左侧列表的滚动
     *
     * @param position 项目的下标
     * @param total    项目的总数
     */
    private void scrollLeftListTo(int position, int total) {
        // Scrolls the list two rows past the tapped one, clamped to its ends, so the rows beside
        // the selection stay visible.
        LinearLayoutManager manager = (LinearLayoutManager) mLeftRecyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
        // Nothing is done when at most one row is visible, which includes both positions being -1
        // before any row is laid out.
        if (firstVisibleItemPosition == lastVisibleItemPosition){
            return;
        }
        // A tap within two rows of the last visible row scrolls down: position 5, last visible 6,
        // total 10 gives target 7; position 9 gives 11, clamped to 9.
        if (Math.abs(position - lastVisibleItemPosition) <= 2) {
            int firstPosition = position + 2;
            if (firstPosition < total){
                position = firstPosition;
            }else{
                position = total - 1;
            }
        } else {
            // Other taps scroll up two rows: position 1 gives -1, which clamps to 0.
            int lastPosition = position - 2;
            if (lastPosition <= 0) {
                position = 0;
            } else {
                position = lastPosition;
            }
        }
        mLeftRecyclerView.smoothScrollToPosition(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
