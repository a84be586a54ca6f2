/*
 * Shows one inspection plan's details and, below them, either the plan's list of scheduled batches
 * or the list of shop assignments with their results; the content is driven by presenter
 * callbacks. On opening, the screen reads a plan item or plan id from the intent and asks the
 * presenter for the plan. bindPlan then picks the mode from the plan type: type 1 lists batches,
 * and tapping one swaps the batch list for that batch's assignments, while type 2 loads the plan's
 * assignments straight away. Both lists page ten rows at a time through the shared onLoadMore,
 * which tells them apart by which recycler is visible, and each list keeps its own page counter.
 * The search text, the state filter kept as filterText's tag and the pass-rate sort kept as
 * mPassRateLayout's tag are read fresh by every assignment request. An UpdateItemInfoEvent reloads
 * the whole plan and resets the views to the batch list.
 */
package com.belriria.retail.ui.creator.inspect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.customer.WeekSelectModel;
import com.belriria.retail.model.bean.plan.AssignmentItemBatch;
import com.belriria.retail.model.bean.plan.AssignmentListBatch;
import com.belriria.retail.model.bean.plan.PlanBatchItemModel;
import com.belriria.retail.model.bean.plan.PlanBatchListModel;
import com.belriria.retail.model.bean.plan.PlanListItemModel;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.request.AssignmentBatchRequest;
import com.belriria.retail.model.bean.request.PlanActionRequest;
import com.belriria.retail.model.event.UpdateItemInfoEvent;
import com.belriria.retail.ui.creator.adapter.TaskScheduleAdapter;
import com.belriria.retail.ui.creator.adapter.TaskTrackingAdapter;
import com.belriria.retail.ui.listener.BatchSelectListener;
import com.belriria.retail.ui.listener.StoreSelectListener2;
import com.belriria.retail.ui.listener.TxtDetailListener;
import com.belriria.retail.ui.txt.TxtDetailActivity;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.SoftInputUtil;
import com.belriria.retail.util.UIUtils;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.util.WeekWindowUtil;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.xrecyclerview.XRecyclerView;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.InspectDetailPresenter;

import contract.PlanContract;

/**
 * Implements the presenter's view callbacks plus the listeners for both lists, the popup windows
 * and the row clicks, so every one of these callbacks arrives on this single object.
 */
public class CreatorInspectDetailActivity extends RootActivity<InspectDetailPresenter> implements PlanContract.PlanView,
        XRecyclerView.LoadingListener,
        TaskScheduleAdapter.OnScheduleClickListener,
        StoreSelectListener2,
        TxtDetailListener, BatchSelectListener, TaskTrackingAdapter.OnTrackingListener {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.hide_text)
    TextView hideText;
    @BindView(R.id.task_hint_text)
    TextView taskHintText;
    @BindView(R.id.store_hint_name)
    TextView storeHintText;

    @BindView(R.id.processor_hint_name)
    TextView processHintText;

    @BindView(R.id.check_text)
    TextView checkHintText;
    @BindView(R.id.time_hint_name)
    TextView timeHintText;
    @BindView(R.id.repeat_hint_text)
    TextView repeatHintText;
    @BindView(R.id.length_hint_text)
    TextView lengthHintText;
    @BindView(R.id.action_hint_text)
    TextView actionHintText;

    /**
     * Collapsible block of extra details, toggled by hide_btn and collapsed once after the first
     * layout pass.
     */
    @BindView(R.id.hide_linear)
    LinearLayout hideLinear;
    @BindView(R.id.hide_up_img)
    ImageView hideUpImg;

    @BindView(R.id.check_name_text)
    TextView taskName;
    @BindView(R.id.task_type_text)
    TextView taskType;
    @BindView(R.id.task_status_text)
    TextView taskStatus;

    @BindView(R.id.check_item_name_text)
    TextView checkName;
    @BindView(R.id.action_length_text)
    TextView actionLength;
    @BindView(R.id.repeat_linear)
    LinearLayout repeatLinear;

    @BindView(R.id.repeat_text)
    TextView repeatText;
    @BindView(R.id.conductor_text)
    TextView conductorText;

    @BindView(R.id.store_name_text)
    TextView storeName;
    @BindView(R.id.action_text)
    TextView actionBarText;

    /**
     * Batch list for type 1 plans; it is hidden while one batch's assignments are shown.
     */
    @BindView(R.id.task_schedule_recyclerview)
    XRecyclerView taskSchedule;

    @BindView(R.id.action_time_text)
    TextView actionText;

    @BindView(R.id.valid_time_text)
    TextView validText;

    //无数据调度
    @BindView(R.id.no_data_linear)
    LinearLayout noDataLinear;

    /**
     * Its tag holds the selected filter index as text, or null for all; both request builders
     * parse it with Integer.parseInt.
     */
    @BindView(R.id.filter_text)
    TextView filterText;
    /**
     * Assignment list; its visibility is what onLoadMore and handleBack check to know which view
     * is active.
     */
    @BindView(R.id.task_tracking_recyclerview)
    XRecyclerView trackingRecycler;
    @BindView(R.id.tracking_linear)
    LinearLayout trackingLinear;
    @BindView(R.id.tracking_text)
    TextView trackingText;
    @BindView(R.id.symbol_text)
    TextView symbolText;
    @BindView(R.id.time_period_text)
    TextView timePeriodText;
    @BindView(R.id.tracking_text_linear)
    LinearLayout trackingTextLinear;

    @BindView(R.id.tracking_no_data_linear)
    LinearLayout trackingNoDataLinear;
    @BindView(R.id.tracking_edit)
    EditText trackingEdit;
    /**
     * Its tag is the sort order, either null, "passedRate" or "-passedRate"; taps cycle it and the
     * request builders send it as the order.
     */
    @BindView(R.id.ll_pass_rate_layout)
    LinearLayout mPassRateLayout;
    @BindView(R.id.iv_pass_rate_tag_img)
    ImageView mPassRateTagImg;
    @BindView(R.id.ll_task_valid_layout)
    LinearLayout mTaskValidLayout;

    /**
     * Splits a count of hours with integer division and remainder; for example, 50 gives days 2
     * and hours 2, and 24 gives 1 and 0.
     */
    private int[] toDaysAndHours(int hours) {
        int[] result = new int[2];

        int day = hours / 24;
        int hour = hours % 24;

        result[0] = day;
        result[1] = hour;
        return result;
    }

    /**
     * bindPlan compares the frequency string with this value and shows the no-repeat text for it;
     * formatWeekDays would return an empty string for it.
     */
    private static final String DEFAULT_FREQ_DATE = "00000000";
    /**
     * 1-based page of the batch list; bindPlan resets it to 1 and onLoadMore raises it.
     */
    private int planPageIndex = 1;
    /**
     * 1-based page of the assignment list; every new search, filter, sort or batch choice resets
     * it to 1 before requesting.
     */
    private int trackingPageIndex = 1;
    private TaskScheduleAdapter taskScheduleAdapter;
    private TaskTrackingAdapter trackingAdapter;


    /**
     * The bundle needs either a serializable "item" PlanListItemModel or a string "id" with the
     * plan id. It may also carry "batchId" to open that batch's assignments once the batch list
     * loads.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, CreatorInspectDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected InspectDetailPresenter createPresenter() {
        return new InspectDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_desc_layout;
    }

    @Override
    public void onActionSuccess() {
        // Shows a success toast before the reload below.
        ToastUtils.showToast(getString(R.string.action_success_text));
        // This activity is registered for UpdateItemInfoEvent, and a post from the main thread to
        // a MAIN subscriber is delivered at once, so onEvent runs inside this call and reloads
        // the plan.
        EventBus.getDefault().post(new UpdateItemInfoEvent());

        // Restores the time-period label colour that onScheduleClick dims, then brings the batch
        // list back.
        timePeriodText.setTextColor(this.getColor(R.color.alpha_black_85));

        ViewUtils.setVisibility(View.GONE, trackingLinear, trackingTextLinear);
        ViewUtils.setVisibility(View.VISIBLE, taskSchedule);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register call in initData, so events posted later no
        // longer reach this finished screen.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    private void initRecyclerViews() {
        // Both lists use this activity as loading listener, so onLoadMore must work out which one
        // asked. Pull refresh is off on both, which leaves onRefresh empty.
        taskScheduleAdapter = new TaskScheduleAdapter(this);
        taskScheduleAdapter.setListener(this);
        taskSchedule.setNoMore(false);
        taskSchedule.setLoadingMoreEnabled(true);
        taskSchedule.setPullRefreshEnabled(false);
        taskSchedule.setHasFixedSize(true);
        taskSchedule.setFootViewText(this.getString(R.string.load_more_text),
                this.getString(R.string.no_more_text));
        ((SimpleItemAnimator) taskSchedule.getItemAnimator()).setSupportsChangeAnimations(false);
        taskSchedule.setLoadingListener(this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        taskSchedule.setLayoutManager(linearLayoutManager1);
        taskSchedule.setAdapter(taskScheduleAdapter);

        trackingAdapter = new TaskTrackingAdapter(this);
        trackingAdapter.setListener(this);
        trackingRecycler.setNoMore(false);
        trackingRecycler.setLoadingMoreEnabled(true);
        trackingRecycler.setPullRefreshEnabled(false);
        trackingRecycler.setHasFixedSize(true);
        trackingRecycler.setFootViewText(this.getString(R.string.load_more_text),
                this.getString(R.string.no_more_text));
        ((SimpleItemAnimator) trackingRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        trackingRecycler.setLoadingListener(this);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        trackingRecycler.setLayoutManager(linearLayoutManager2);
        trackingRecycler.setAdapter(trackingAdapter);
    }

    private void loadIntentData(Intent intent) {
        // The presenter, adapters and editor listener are set up before the plan is requested,
        // because bindPlan and the list callbacks use trackingAdapter and taskScheduleAdapter.
        presenter.init(this);
        initRecyclerViews();
        bindEditorActions();

        Bundle bundle = intent.getExtras();
        PlanListItemModel item;
        // From Android 13 the typed getSerializable is used; older versions cast the untyped
        // result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            item = bundle.getSerializable("item", PlanListItemModel.class);
        } else {
            item = (PlanListItemModel) bundle.getSerializable("item");
        }

        showLoading(null);
        // A plan item in the extras gives the plan id; otherwise the string extra "id" is taken as
        // the id.
        if (item != null) {
            presenter.setPlanId(item.getPlanId());
        } else {
            String messageId = bundle.getString("id");
            presenter.setPlanId(messageId);
        }

        String planId = presenter.getPlanId();

        String batchId = bundle.getString("batchId");
        // A batch id makes onBatchListLoaded open that batch's assignments once the first batch
        // page arrives.
        if (!TextUtils.isEmpty(batchId)) {
            presenter.setDefaultBatchId(batchId);
        }

        presenter.loadPlanDetail(context, planId);

        // Aligns the label widths and collapses the extra details after the first layout pass.
        hideLinearAfterLayout();
    }

    private void bindEditorActions() {
        trackingEdit.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
    }

    /**
     * Fills the duration template with the day and hour counts; the lint check on the format
     * arguments is suppressed for this resource.
     */
    @SuppressLint("StringFormatMatches")
    private void showEffectiveDuration(int day, int hour) {
        String hintText = String.format(getString(R.string.effective_duration_text), day, hour);
        actionLength.setText(hintText);
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action starts a new query: the list is cleared and page 1 is
        // requested with the current text as keyword.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (trackingAdapter != null) {
                trackingAdapter.clear();
            }
            trackingPageIndex = 1;
            loadAssignments(trackingPageIndex);

            SoftInputUtil.hideKeyboard(trackingEdit);
        }

        // Returning false leaves the editor action unconsumed, so the default IME handling still
        // runs after the keyboard is hidden.
        return false;
    }

    private void toggleHideLinear() {
        // Flips the details block and swaps the label text and arrow image to match its new state.
        if (hideLinear.getVisibility() == View.GONE) {
            ViewUtils.setVisibility(View.VISIBLE, hideLinear);
            hideText.setText(this.getString(R.string.hide_up_text));
            GlideUtils.loadRoundedImage(CreatorInspectDetailActivity.this, R.mipmap.arrow_up, hideUpImg);
        } else {
            ViewUtils.setVisibility(View.GONE, hideLinear);
            hideText.setText(this.getString(R.string.hide_down_text));
            GlideUtils.loadRoundedImage(CreatorInspectDetailActivity.this, R.mipmap.arrow_down, hideUpImg);
        }
    }

    private void loadAssignments(int pi) {
        //读取模式是批次还是计划
        int pageMode = presenter.getPlanType();
        // Type 1 plans query the assignments of the selected batch and type 2 plans the
        // assignments of the whole plan; any other type sends no request.
        if (pageMode == 1) {
            requestBatchAssignments(pi);
        } else if (pageMode == 2) {
            requestPlanAssignments(pi);
        }
    }

    /**
     * Each character position maps to a day label from WeekWindowUtil.showWeekDay, and each '1'
     * adds that label. A '1' in the first position returns that label alone at once. For
     * "01010000" the labels for positions 1 and 3 are joined as "x,y".
     */
    private String formatWeekDays(String freqDate) {
        StringBuilder sb = new StringBuilder();

        char[] chars = freqDate.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            String flag = String.valueOf(chars[i]);
            String day = WeekWindowUtil.showWeekDay(this, i);
            if (flag.equals("1")) {
                if (i == 0) {
                    return sb.append(day).toString();
                }
                sb.append(day);
                sb.append(",");
            }
        }

        String temp = sb.toString();
        // Cuts the trailing comma the loop leaves; with no '1' there is no comma, and the empty
        // text is returned as is.
        int index = temp.lastIndexOf(",");
        if (index == -1) {
            return temp;
        }

        return temp.substring(0, index);
    }

    /**
     * Linear search by batch id; returns null for an empty list or no match, and onScheduleClick
     * then ignores it.
     */
    private PlanBatchItemModel findBatchItem(List<PlanBatchItemModel> list, String batchId) {
        if (ArrayUtil.isEmpty(list)) {
            return null;
        }

        for (int i = 0; i < list.size(); i++) {
            PlanBatchItemModel model = list.get(i);
            if (TextUtils.equals(model.getBatchId(), batchId)) {
                return model;
            }
        }

        return null;
    }

    //加载与填充计划明细
    @Override
    public void bindPlan(PlanListItemModel data) {
        // The presenter keeps the plan, its type and its state, which later clicks, loads and menu
        // actions read back.
        presenter.setPlanItem(data);

        taskName.setText(data.getPlanName());
        int planType = data.getPlanType();
        presenter.setPlanType(planType);
        // Inspect type 1 shows the remote label; any other value shows the field label.
        if (data.getInspectType() == 1) {
            taskType.setText(context.getString(R.string.remote_inspect));
        } else {
            taskType.setText(context.getString(R.string.field_inspection_text));
        }
        int planState = data.getPlanState();
        presenter.setPlanState(planState);
        // States 1 and 0 keep the action button shown and clickable; state 2 and any unlisted
        // value make it invisible and unclickable, so onViewClick never opens the action window
        // for them.
        if (planState == 1) {
            ViewUtils.setVisibility(View.VISIBLE, actionBarText);
            actionBarText.setClickable(true);
            taskStatus.setText(context.getString(R.string.under_way_text));
            taskStatus.setBackgroundResource(R.drawable.check_to_be_bg);
            taskStatus.setTextColor(ContextCompat.getColor(context, R.color.line_chart_color));
        } else if (planState == 2) {
            ViewUtils.setVisibility(View.INVISIBLE, actionBarText);
            actionBarText.setClickable(false);
            taskStatus.setText(context.getString(R.string.completed_text));
            taskStatus.setBackgroundResource(R.drawable.bg_item_alarm_result_status_green);
            taskStatus.setTextColor(ContextCompat.getColor(context, R.color.result_status_green));
        } else if (planState == 0) {
            ViewUtils.setVisibility(View.VISIBLE, actionBarText);
            actionBarText.setClickable(true);
            taskStatus.setText(context.getString(R.string.task_status_pause));
            taskStatus.setBackgroundResource(R.drawable.bg_item_alarm_aleady_status);
            taskStatus.setTextColor(ContextCompat.getColor(context, R.color.result_status_invalid_color));
        } else {
            taskStatus.setText(context.getString(R.string.task_status_delete));
            ViewUtils.setVisibility(View.INVISIBLE, actionBarText);
            actionBarText.setClickable(false);
            taskStatus.setBackgroundResource(R.drawable.bg_item_alarm_aleady_status);
            taskStatus.setTextColor(ContextCompat.getColor(context, R.color.result_status_invalid_color));
        }
        checkName.setText(data.getInspectName());

        // Limit time is in hours and shown as days plus hours; for example, 30 becomes 1 day and 6
        // hours.
        int limitTime = data.getLimitTime();
        int[] ret = toDaysAndHours(limitTime);
        int day = ret[0];
        int hour = ret[1];
        showEffectiveDuration(day, hour);

        String date = data.getFreqDate();
        // The frequency string must be non-null here; the all-zero value shows the no-repeat text
        // instead of day names.
        if (date.equals(DEFAULT_FREQ_DATE)){
            repeatText.setText(getString(R.string.no_repeat_text));
        }else {
            String repeatDays = formatWeekDays(date);
            repeatText.setText(repeatDays);
        }


        conductorText.setText(data.getRname());

        String shopName = data.getShopName();
        // Several shops arrive comma-separated and are shown as the first name plus a count;
        // "A,B,C" shows A, the etc tag, 3 and the store tag.
        if (shopName.contains(",")) {
            String[] stores = shopName.split(",");
            String etc = this.getString(R.string.etc_tag_text);
            String store = this.getString(R.string.store_tag_text);
            storeName.setText(stores[0] + etc + stores.length + store);
        } else {
            storeName.setText(shopName);
        }

        //无结束时间状态为永久有效
        if (TextUtils.isEmpty(data.getEndDate())){
            validText.setText(data.getStartDate()+ "~" +" -");
        }else {
            validText.setText(data.getStartDate() + "~" + data.getEndDate());
        }

        // Type 1 plans are marked editable, show the batch list and request its first page now;
        // type 2 plans skip batches and request their assignments directly.
        if (planType == 1) {
            presenter.setEditable(true);
            // 处理调度类型
            ViewUtils.setVisibility(View.VISIBLE, timePeriodText, taskSchedule, repeatLinear,mTaskValidLayout);

            planPageIndex = 1;
            presenter.loadPlanBatches(CreatorInspectDetailActivity.this, data.getPlanId(), planPageIndex);
            actionText.setText(data.getBeginTime());
        } else if (planType == 2) {
            // 重复类型
            trackingPageIndex = 1;
            // For type 2 the assignment list is shown at once and the batch list hidden, so back
            // and load-more act on the assignments.
            ViewUtils.setVisibility(View.VISIBLE, trackingLinear, trackingText, trackingRecycler);

            requestPlanAssignments(trackingPageIndex);

            ViewUtils.setVisibility(View.GONE, taskSchedule, symbolText,mTaskValidLayout);
            actionText.setText(data.getStartTime());
        }

        // Assignment rows are drawn according to the plan's result type.
        trackingAdapter.setDisplayMode(data.getResultType());
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so onEvent can reload the plan after
        // actions.
        EventBus.getDefault().register(this);

        titleText.setText(this.getString(R.string.task_desc_title_text));

        Intent intent = this.getIntent();
        loadIntentData(intent);
    }

    /**
     * Returns from one batch's assignments to the batch list. Type 2 plans have no batch list and
     * return at once, as does a call when the tracking label is already gone. Search text and
     * loaded rows are cleared, but the filter and sort tags stay for the next batch.
     */
    public void hideTrackingView() {
        if (presenter.getPlanType() == 2) {
            return;
        }

        if (trackingText.getVisibility() == View.GONE) {
            return;
        }

        trackingEdit.setText("");
        if (trackingAdapter != null) {
            trackingAdapter.clear();
        }

        timePeriodText.setTextColor(this.getColor(R.color.alpha_black_85));

        ViewUtils.setVisibility(View.GONE, trackingLinear, trackingTextLinear, trackingRecycler);
        ViewUtils.setVisibility(View.VISIBLE, taskSchedule);
    }

    /**
     * Empty because pull refresh is disabled on both lists.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onRefreshCancelled() {

    }

    /**
     * A visible assignment list means the request is for more assignments; otherwise the next
     * batch page is fetched.
     */
    @Override
    public void onLoadMore() {
        String planId = presenter.getPlanId();

        if (trackingRecycler.getVisibility() == View.VISIBLE) {
            trackingPageIndex++;
            loadAssignments(trackingPageIndex);
            return;
        }

        planPageIndex++;
        presenter.loadPlanBatches(CreatorInspectDetailActivity.this, planId, planPageIndex);
    }

    @Override
    public void onUpdateFinished() {
        // Tells every registered subscriber, this activity included, that the plan changed, then
        // closes the screen.
        EventBus.getDefault().post(new UpdateItemInfoEvent());
        this.finish();
    }

    private void hideLinearAfterLayout() {
        // Runs once after the first layout. Every label takes the measured width of the time label
        // so the value column lines up, and the listener removes itself so later layouts don't
        // repeat this. The details block then starts collapsed.
        timeHintText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = timeHintText.getWidth();
                taskHintText.setWidth(width);
                checkHintText.setWidth(width);
                storeHintText.setWidth(width);
                processHintText.setWidth(width);
                timeHintText.setWidth(width);
                repeatHintText.setWidth(width);
                actionHintText.setWidth(width);
                lengthHintText.setWidth(width);
                timeHintText.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                ViewUtils.setVisibility(View.GONE, hideLinear);
            }
        });
    }

    @OnClick({R.id.left_back_icon, R.id.hide_btn, R.id.action_text, R.id.time_period_text, R.id.filter_linear, R.id.ll_pass_rate_layout})
    public void onViewClick(View v) {
        // Rapid repeat taps are dropped, and any open keyboard is closed before the click is
        // handled.
        if (UIUtils.isFastClick()) {
            return;
        }

        SoftInputUtil.hideSoftKeyboard(this);

        switch (v.getId()) {
            case R.id.left_back_icon:
                handleBack();
                break;
            case R.id.hide_btn:
                toggleHideLinear();
                break;
            case R.id.action_text:
                WeekWindowUtil.showActionWindow(this, presenter.getPlanState(),presenter.isEditable(),this);
                break;
            case R.id.filter_linear:
                // The current filter index, or null for all, is handed to the presenter before the
                // window opens with the presenter's filter list.
                Object tag = filterText.getTag();
                if (tag == null) {
                    presenter.setFilterState(null);
                } else {
                    int index = Integer.parseInt(tag.toString());
                    presenter.setFilterState(index);
                }

                WeekWindowUtil.showFilterWindow(this, presenter.getFilterList(), this);
                break;
            case R.id.time_period_text:
                hideTrackingView();
                break;
            case R.id.ll_pass_rate_layout: {
                // Each tap moves the sort through null, "passedRate", "-passedRate" and back to
                // null, with a matching arrow image; the tag is then sent as the order of the
                // reload.
                Object status = mPassRateLayout.getTag();
                if (status == null) {
                    mPassRateLayout.setTag("passedRate");
                    mPassRateTagImg.setImageResource(R.mipmap.coll_up);
                } else if (TextUtils.equals(status.toString(), "passedRate")) {
                    mPassRateLayout.setTag("-passedRate");
                    mPassRateTagImg.setImageResource(R.mipmap.coll_down);
                } else {
                    mPassRateLayout.setTag(null);
                    mPassRateTagImg.setImageResource(R.mipmap.coll_default);
                }

                // Page 1 replaces the rows in onAssignmentsLoaded, so no clear is needed before
                // reloading.
                trackingPageIndex = 1;
                loadAssignments(trackingPageIndex);
                break;
            }
        }
    }

    /**
     * Back from a batch's assignments returns to the batch list; type 2 plans, and the batch list
     * itself, close the screen.
     */
    private void handleBack() {
        int pageMode = presenter.getPlanType();
        if (pageMode == 2) {
            this.finish();
            return;
        }

        if (trackingRecycler.getVisibility() == View.VISIBLE) {
            hideTrackingView();
        } else {
            this.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateItemInfoEvent event) {
        // Asks the presenter for the plan again and resets the screen to the batch list; bindPlan
        // shows the assignment list again for type 2 plans.
        showLoading(null);
        String planId = presenter.getPlanId();
        presenter.loadPlanDetail(CreatorInspectDetailActivity.this, planId);

        ViewUtils.setVisibility(View.VISIBLE, taskSchedule);
        ViewUtils.setVisibility(View.GONE, noDataLinear, trackingTextLinear, trackingLinear, trackingRecycler);
    }

    @Override
    public void onNameAction(String name) {
        TxtDetailActivity.launch(context, name);
    }

    @Override
    public void onScheduleClick(PlanBatchItemModel model) {
        // A null model, such as a default batch missing from the first page, does nothing.
        if (model == null) {
            return;
        }

        // Opens a batch's assignments: the time-period label is dimmed as the way back, the batch
        // list is hidden, the batch id is stored for requestBatchAssignments and page 1 is
        // requested.
        timePeriodText.setTextColor(this.getColor(R.color.alpha_black_45));
        ViewUtils.setVisibility(View.VISIBLE, trackingLinear, symbolText,
                trackingText, trackingTextLinear, trackingRecycler);
        ViewUtils.setVisibility(View.GONE, taskSchedule);

        presenter.setBatchId(model.getBatchId());

        trackingPageIndex = 1;
        loadAssignments(trackingPageIndex);
    }

    @Override
    public void onAssignmentsLoaded(AssignmentListBatch data) {
        int pageMode = presenter.getPlanType();
        List<AssignmentItemBatch> list = data.getList();
        if (list != null && list.size() != 0) {
            ViewUtils.setVisibility(View.VISIBLE, trackingRecycler);
            ViewUtils.setVisibility(View.GONE, trackingNoDataLinear);

            // Page 1 replaces the rows and later pages append them.
            if (data.getPi() == 1) {
                trackingAdapter.setItems(list);
                trackingRecycler.refreshComplete();
            } else {
                trackingAdapter.addItems(list);
                trackingRecycler.loadMoreComplete();
            }

            // For type 2 plans the plan stops being editable once assignments exist, and becomes
            // editable again when the first page comes back empty.
            if (pageMode == 2) {
                presenter.setEditable(false);
            }

            // Only a full page of 10, the page size the requests set, leaves load-more on. With 23
            // rows the pages hold 10, 10 and 3, and the third turns it off; with exactly 20, the
            // empty third page turns it off in the branch below.
            trackingRecycler.setLoadingMoreEnabled(list.size() == 10);
            return;
        }

        if (pageMode == 2 && data.getPi() == 1) {
            presenter.setEditable(true);
        }

        // An empty first page clears old rows and shows the no-data view; an empty later page only
        // ends the loading footer.
        if (data.getPi() == 1) {
            trackingAdapter.clear();

            ViewUtils.setVisibility(View.GONE, trackingRecycler);
            ViewUtils.setVisibility(View.VISIBLE, trackingNoDataLinear);
        } else {
            trackingRecycler.loadMoreComplete();
            trackingRecycler.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through handleBack instead of super.onKeyDown, so from a batch's
        // assignments it returns to the batch list rather than closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPlanActionConfirmed(int actionType) {
        // The tip window that onPlanMenuAction shows for actions 1 and 2 is given this activity as
        // listener. Action 1 pauses the plan and every other value deletes it.
        String planId = presenter.getPlanId();
        PlanActionRequest request = new PlanActionRequest();
        request.setPlanId(planId);

        showLoading(null);
        if (actionType == 1) {
            presenter.doPlanAction(this, "pausePlan", request);
        } else {
            presenter.doPlanAction(this, "deletePlan", request);
        }
    }

    @Override
    public void onShowTracking(AssignmentItemBatch batch, RectificationListItemModel model) {
        WeekWindowUtil.showTrackingWindow(this, batch, model);
    }

    @Override
    public void onBatchClick(AssignmentItemBatch batch) {
        // only states 4 and 5 have an execution result to show
        int state = batch.getAssignmentState();
        if (state != 4 && state != 5) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("batchId", batch.getBatchId());
        bundle.putSerializable("shopId", batch.getShopId());
        InspectExecuteResultActivity.start(context, bundle);
    }

    @Override
    public void onWeekSelected(List<WeekSelectModel> list) {
        List<WeekSelectModel> allList = presenter.getFilterList();
        if (list.size() == allList.size()) {
            filterText.setTag(null);
            filterText.setText(this.getString(R.string.all_text));
        } else {
            WeekSelectModel model = list.get(0);
            Integer weekIndex = model.getWeekIndex();
            filterText.setTag("" + weekIndex.intValue());
            filterText.setText(model.getWeekName());
        }

        trackingPageIndex = 1;
        loadAssignments(trackingPageIndex);
    }

    /**
     * Same paging as the assignment list: page 1 replaces, later pages append, and only a full
     * page of 10 keeps load-more on. An empty first page swaps the list for the no-data view.
     */
    @Override
    public void onBatchListLoaded(PlanBatchListModel model) {
        if (model.getPi() == 1) {
            if (model.getList().size() == 0) {
                ViewUtils.setVisibility(View.GONE, taskSchedule);
                ViewUtils.setVisibility(View.VISIBLE, noDataLinear);
            }

            taskScheduleAdapter.setItems(model.getList());
            taskSchedule.refreshComplete();

            //恢复默认的调度选中状态
            String batchId = presenter.getDefaultBatchId();
            // A default batch from the intent is looked up in the first page and opened as if
            // tapped; if it isn't there, onScheduleClick gets null and nothing opens.
            if (!TextUtils.isEmpty(batchId)) {
                PlanBatchItemModel item = findBatchItem(model.getList(), batchId);
                onScheduleClick(item);
            }
        } else {
            taskScheduleAdapter.addItems(model.getList());
            taskSchedule.loadMoreComplete();
        }

        taskSchedule.setLoadingMoreEnabled(model.getList().size() == 10);
    }

    @Override
    public void onPlanMenuAction(int actionType) {
        // Actions 1 and 2 first ask for confirmation through the tip window, and 3 restarts the
        // plan without asking. Any other value opens NewInspectionActivity with the stored plan
        // item under "model".
        String planId = presenter.getPlanId();
        PlanActionRequest request = new PlanActionRequest();
        request.setPlanId(planId);
        if (actionType == 1 || actionType == 2) {
            WeekWindowUtil.showTipWindow(this, actionType, this);
        } else if (actionType == 3) {
            presenter.doPlanAction(this, "restartPlan", request);
        } else {
            PlanListItemModel entry = presenter.getPlanItem();
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", entry);
            NewInspectionActivity.start(this, bundle);
        }
    }

    /**
     * Builds the query for the selected batch from the current screen state: non-blank search text
     * as keyword (sent untrimmed), the filter tag as assignment state, the sort tag as order, page
     * size 10 and page pi. Only page 1 shows the loading view.
     */
    private void requestBatchAssignments(int pi) {
        if (pi == 1) {
            showLoading(null);
        }

        String batchId = presenter.getBatchId();
        AssignmentBatchRequest entry = new AssignmentBatchRequest();
        entry.setBatchId(batchId);

        String targetKey = trackingEdit.getText().toString();
        if (!TextUtils.isEmpty(targetKey) && targetKey.trim().length() > 0) {
            entry.setKeyword(targetKey);
        }

        Object tag = filterText.getTag();
        if (tag != null) {
            entry.setAssignmentState(Integer.parseInt(tag.toString()));
        }

        Object sortFlag = mPassRateLayout.getTag();
        if (sortFlag != null) {
            entry.setOrder(sortFlag.toString());
        }

        entry.setPs(10);
        entry.setPi(pi);

        LogUtils.e("TAG", "----->" + new Gson().toJson(entry));
        //获得巡检明细,查询巡检明细
        presenter.loadBatchAssignments(this, entry);
    }

    //巡检结果执行信息
    private void requestPlanAssignments(int pi) {
        // Same query as requestBatchAssignments, keyed by plan id instead of batch id, so the same
        // search, filter and sort apply to type 2 plans.
        if (pi == 1) {
            showLoading(null);
        }

        AssignmentBatchRequest entry = new AssignmentBatchRequest();
        entry.setPlanId(presenter.getPlanId());

        String targetKey = trackingEdit.getText().toString();
        if (!TextUtils.isEmpty(targetKey) && targetKey.trim().length() > 0) {
            entry.setKeyword(targetKey);
        }

        Object tag = filterText.getTag();
        if (tag != null) {
            entry.setAssignmentState(Integer.parseInt(tag.toString()));
        }

        Object sortFlag = mPassRateLayout.getTag();
        if (sortFlag != null) {
            entry.setOrder(sortFlag.toString());
        }

        entry.setPs(10);
        entry.setPi(pi);

        LogUtils.e("TAG", "----->" + new Gson().toJson(entry));
        //查询巡检结果
        //获得巡检明细,查询巡检明细
        presenter.loadPlanAssignments(this, entry);
    }
}
