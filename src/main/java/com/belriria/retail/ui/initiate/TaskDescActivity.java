/*
 * Shows the details of one plan and the assignment records under it. The plan arrives through the
 * launch bundle and is fetched by the presenter, which calls back into showPlanItem. For plan type
 * 1 a paged list of batches is shown first, and tapping a batch switches to that batch's tracking
 * list; for type 2 the tracking list is loaded straight from the plan. Both lists page ten items
 * at a time through the shared onLoadMore, and the tracking list can be narrowed by a keyword and
 * a state filter. Plan actions (pause, delete, restart, edit) go through popups and the presenter,
 * and an UpdateItemInfoEvent on EventBus reloads the whole screen.
 */
package com.belriria.retail.ui.initiate;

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
import com.belriria.retail.ui.initiate.adapter.TaskScheduleAdapter;
import com.belriria.retail.ui.initiate.adapter.TaskTrackingAdapter;
import com.belriria.retail.ui.listener.IndexListener;
import com.belriria.retail.ui.listener.PositionListener;
import com.belriria.retail.ui.listener.WeekSelectListener;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.SoftInputUtil;
import com.belriria.retail.util.UIUtils;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.util.WeekWindowUtil;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.xrecyclerview.XRecyclerView;
import com.google.gson.Gson;

import contract.PlanBatchContract;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.plan.PlanDetailPresenter;

/**
 * 计划详情页面
 */

public class TaskDescActivity extends RootActivity<PlanDetailPresenter> implements PlanBatchContract.PlanBatchView,
        XRecyclerView.LoadingListener, TaskScheduleAdapter.ScheduleClickListener, WeekSelectListener, PositionListener, IndexListener, TaskTrackingAdapter.TrackingClickListener {

    /**
     * Views below are injected by ButterKnife from ids in the layout returned by getLayoutId.
     */
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.task_type_text)
    TextView taskType;
    @BindView(R.id.task_status_text)
    TextView taskStatus;
    @BindView(R.id.time_period_text)
    TextView timePeriodText;
    @BindView(R.id.symbol_text)
    TextView symbolText;
    @BindView(R.id.check_name_text)
    TextView taskName;
    @BindView(R.id.time_hint_name)
    TextView timeHintText;
    @BindView(R.id.action_time_text)
    TextView actionText;
    @BindView(R.id.valid_time_text)
    TextView validText;
    @BindView(R.id.task_hint_text)
    TextView taskHintText;
    @BindView(R.id.repeat_hint_text)
    TextView repeatHintText;
    @BindView(R.id.repeat_text)
    TextView repeatText;
    @BindView(R.id.check_text)
    TextView checkHintText;
    @BindView(R.id.length_hint_text)
    TextView lengthHintText;
    @BindView(R.id.check_item_name_text)
    TextView checkName;
    @BindView(R.id.action_length_text)
    TextView actionLength;
    @BindView(R.id.processor_hint_name)
    TextView processHintText;
    @BindView(R.id.conductor_text)
    TextView conductorText;
    @BindView(R.id.store_hint_name)
    TextView storeHintText;
    @BindView(R.id.store_name_text)
    TextView storeName;
    /**
     * Search keyword for the tracking list; each tracking request reads it again, and a blank or
     * whitespace-only value sends no keyword.
     */
    @BindView(R.id.tracking_edit)
    EditText trackingEdit;
    @BindView(R.id.tracking_text)
    TextView trackingText;
    @BindView(R.id.tracking_linear)
    LinearLayout trackingLinear;
    /**
     * Besides its label, this view's tag holds the chosen assignment state as a string, or null
     * for no filter; requests and the filter popup parse it back with Integer.parseInt.
     */
    @BindView(R.id.filter_text)
    TextView filterText;
    @BindView(R.id.action_text)
    TextView actionBarText;
    @BindView(R.id.action_hint_text)
    TextView actionHintText;


    @BindView(R.id.tracking_text_linear)
    LinearLayout trackingTextLinear;
    @BindView(R.id.task_schedule_recyclerview)
    XRecyclerView taskSchedule;
    @BindView(R.id.no_data_linear)
    LinearLayout noDataLinear;
    @BindView(R.id.task_tracking_recyclerview)
    XRecyclerView trackingRecycler;
    @BindView(R.id.tracking_no_data_linear)
    LinearLayout trackingNoDataLinear;

    @BindView(R.id.hide_linear)
    LinearLayout hideLinear;
    @BindView(R.id.hide_text)
    TextView hideText;
    @BindView(R.id.hide_up_img)
    ImageView hideUpImg;

    @BindView(R.id.repeat_linear)
    LinearLayout repeatLinear;

    /**
     * Adapters for the batch schedule list and the tracking list; both are created in
     * initRecyclers before any data callback can use them.
     */
    private TaskScheduleAdapter scheduleAdapter;
    private TaskTrackingAdapter trackingAdapter;

    /**
     * One-based page counters for the two lists; they are reset to 1 for each new query and
     * incremented in onLoadMore before the next page is requested.
     */
    private int schedulePage = 1;
    private int trackingPage = 1;

    @Override
    protected PlanDetailPresenter createPresenter() {
        return new PlanDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_desc_layout;
    }

    @Override
    protected void initData() {
        // Registration here must be matched by the unregister in onDestroy, or EventBus would keep
        // a reference to the finished activity.
        EventBus.getDefault().register(this);
        titleText.setText(getString(R.string.task_desc_title_text));
        // The view is attached before any presenter request so that callbacks such as showPlanItem
        // have a target.
        presenter.attachView(this);
        presenter.initWeekFilters(this);
        initRecyclers();
        initTrackingEditListener();
        // The caller supplies either a serialized PlanListItemModel under "item" or a plain plan
        // id under "id"; API 33 and later use the typed getSerializable overload, older versions
        // cast.
        Bundle bundle = getIntent().getExtras();
        PlanListItemModel itemModel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            itemModel = bundle.getSerializable("item", PlanListItemModel.class);
        } else {
            itemModel = (PlanListItemModel) bundle.getSerializable("item");
        }
        showLoading(null);

        // A model from the bundle takes priority for the plan id; only without it does the "id"
        // string get used.
        if (itemModel != null) {
            presenter.setPlanId(itemModel.getPlanId());
        } else {
            String planId = bundle.getString("id");
            presenter.setPlanId(planId);
        }
        // The id is read back from the presenter, so both launch styles end in the same detail
        // request.
        String planId = presenter.getPlanId();
        presenter.getPlanDetail(this, planId);
        // Label widths can only be aligned after layout, so this just registers a one-shot layout
        // listener.
        alignHintWidths();
    }

    /**
     * 将小时数拆分为天和小时
     */
    private int[] splitHours(int hours) {
        // Integer division and remainder give whole days and leftover hours, e.g. 50 hours gives
        // {2, 2} and 23 hours gives {0, 23}.
        int ph = hours / 24;
        int mh = hours % 24;
        return new int[]{ph, mh};
    }

    private void handleBackPress() {
        // A single-task plan (type 2) has no schedule list behind its tracking list, so back
        // always closes the screen; otherwise an open tracking list is closed first and the
        // schedule list returns.
        int planType = presenter.getPlanType();
        if (planType == 2) {
            finish();
            return;
        }
        if (trackingRecycler.getVisibility() == View.VISIBLE) {
            resetTrackingView();
        } else {
            finish();
        }
    }

    private void initRecyclers() {
        // Both lists get the same setup: load-more footer on, pull-to-refresh off, change
        // animations off so item updates redraw without a cross-fade. Both register this activity
        // as their LoadingListener, which is why onLoadMore must tell them apart by visibility.
        scheduleAdapter = new TaskScheduleAdapter(this);
        scheduleAdapter.setListener(this);
        taskSchedule.setNoMore(false);
        taskSchedule.setLoadingMoreEnabled(true);
        taskSchedule.setPullRefreshEnabled(false);
        taskSchedule.setHasFixedSize(true);
        taskSchedule.setFootViewText(getString(R.string.load_more_text), getString(R.string.no_more_text));
        ((SimpleItemAnimator) taskSchedule.getItemAnimator()).setSupportsChangeAnimations(false);
        taskSchedule.setLoadingListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        taskSchedule.setLayoutManager(linearLayoutManager);
        taskSchedule.setAdapter(scheduleAdapter);

        trackingAdapter = new TaskTrackingAdapter(this);
        trackingAdapter.setListener(this);

        trackingRecycler.setNoMore(false);
        trackingRecycler.setLoadingMoreEnabled(true);
        trackingRecycler.setPullRefreshEnabled(false);
        trackingRecycler.setHasFixedSize(true);
        trackingRecycler.setFootViewText(getString(R.string.load_more_text), getString(R.string.no_more_text));
        ((SimpleItemAnimator) trackingRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        trackingRecycler.setLoadingListener(this);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        trackingRecycler.setLayoutManager(layoutManager1);
        trackingRecycler.setAdapter(trackingAdapter);
    }

    private void initTrackingEditListener() {
        // Routes editor actions on the search box to onTrackingEditAction.
        trackingEdit.setOnEditorActionListener((v, actionId, event) -> onTrackingEditAction(v, actionId, event));
    }

    @SuppressLint("StringFormatMatches")
    private void showEffectiveDuration(int day, int hour) {
        // The format string takes the day count first and the hour count second; the lint
        // suppression covers its argument check.
        String msg = String.format(getString(R.string.effective_duration_text), day, hour);
        actionLength.setText(msg);
    }

    private boolean onTrackingEditAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a new query: the list is emptied and loading
        // restarts at page 1 with the current keyword and filter. Returning false leaves the event
        // unconsumed, so the editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (trackingAdapter != null) {
                trackingAdapter.clear();
            }
            trackingPage = 1;
            loadTrackingPage(trackingPage);

            SoftInputUtil.hideKeyboard(trackingEdit);
        }
        return false;
    }

    private void toggleHideLinear() {
        // Expands or collapses the extra detail section and swaps the label and arrow image to
        // match the new state.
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

    private void loadTrackingPage(int page) {
        // Chooses the request by plan type: type 1 loads the selected batch, type 2 loads the
        // whole plan, and any other type loads nothing.
        int planType = presenter.getPlanType();
        // 按批次加载轨迹
        if (planType == 1) {
            requestTrackingByBatch(page);
        } else if (planType == 2) {
            // 按计划加载轨迹
            requestTrackingByPlan(page);
        }
    }

    /**
     * 将重复日期掩码转换为星期文本
     */
    private String formatWeekDays(String freq) {
        // Each character of the mask is a flag for the weekday name that WeekWindowUtil gives for
        // that index. If index 0 is set, only that one name is returned and later flags are
        // ignored. Otherwise the set days are joined with a trailing comma that is cut off at the
        // end; for example "01010000" becomes the names for indexes 1 and 3 separated by a comma,
        // and a mask with no '1' gives an empty string.
        StringBuilder wk = new StringBuilder();
        char[] freqs = freq.toCharArray();
        for (int i = 0; i < freqs.length; i++) {
            String mask = String.valueOf(freqs[i]);
            String day = WeekWindowUtil.showWeekDay(this, i);
            if (mask.equals("1")) {
                if (i == 0) {
                    return wk.append(day).toString();
                } else {
                    wk.append(day);
                    wk.append(",");
                }
            }
        }
        String temp = wk.toString();
        int idx = temp.lastIndexOf(",");
        if (idx == -1)
            return temp;
        return temp.substring(0, idx);
    }

    /**
     * A mask made entirely of zeros means the plan does not repeat; the comparison is exact, so
     * any other string is passed to formatWeekDays.
     */
    private static final String EMPTY_FREQ_DATE = "00000000";

    /**
     * 按批次读取轨迹数据
     */
    private void requestTrackingByBatch(int page) {
        // A loading dialog is shown only for the first page; later pages rely on the list's
        // load-more footer.
        if (page == 1) {
            showLoading(null);
        }
        // The batch id is set in onScheduleClick, which must run before this request.
        String batchId = presenter.getBatchId();
        AssignmentBatchRequest batchRequest = new AssignmentBatchRequest();
        batchRequest.setBatchId(batchId);
        String planName = trackingEdit.getText().toString();
        // The keyword is sent only if it has non-space content, and it is sent untrimmed.
        if (!TextUtils.isEmpty(planName) && planName.trim().length() > 0) {
            batchRequest.setKeyword(planName);
        }
        Object tag = filterText.getTag();
        if (tag != null) {
            batchRequest.setAssignmentState(Integer.parseInt(tag.toString()));
        }
        // A page size of 10 matches the full-page check in showAssignments, which decides whether
        // more pages may exist.
        batchRequest.setPs(10);
        batchRequest.setPi(page);
        LogUtils.e("TAG", "----->" + new Gson().toJson(batchRequest));
        presenter.getBatchAssignments(this, batchRequest);
    }

    /**
     * 按计划读取轨迹数据
     */
    private void requestTrackingByPlan(int page) {
        // Builds the same request as requestTrackingByBatch but keyed by plan id and sent through
        // getPlanAssignments; unlike the batch version it shows no loading dialog on the first
        // page.
        AssignmentBatchRequest batchRequest = new AssignmentBatchRequest();
        String planId = presenter.getPlanId();
        batchRequest.setPlanId(planId);
        String planName = trackingEdit.getText().toString();
        if (!TextUtils.isEmpty(planName) && planName.trim().length() > 0) {
            batchRequest.setKeyword(planName);
        }
        Object tag = filterText.getTag();
        if (tag != null) {
            batchRequest.setAssignmentState(Integer.parseInt(tag.toString()));
        }
        batchRequest.setPs(10);
        batchRequest.setPi(page);
        LogUtils.e("TAG", "----->" + new Gson().toJson(batchRequest));
        presenter.getPlanAssignments(this, batchRequest);
    }

    private void alignHintWidths() {
        // Waits for the first global layout so timeHintText has a measured width, then gives every
        // hint label that width so the value columns line up.
        ViewTreeObserver vto = timeHintText.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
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

                // The listener removes itself after one run; left in place it would run again on
                // every layout, including the one its own setWidth calls trigger.
                timeHintText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The extra detail section is collapsed only after the widths are applied, so the
                // screen first appears with it hidden.
                ViewUtils.setVisibility(View.GONE, hideLinear);
            }
        });
    }

    /**
     * The bundle must contain "item" or "id" as read in initData.
     */
    public static void start(Context context, Bundle bundle) {
        Intent starter = new Intent();
        starter.putExtras(bundle);
        starter.setClass(context, TaskDescActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void showAssignments(AssignmentListBatch planBatch) {
        int planType = presenter.getPlanType();
        List<AssignmentItemBatch> items = planBatch.getList();
        if (items == null || items.size() == 0) {
            if (planType == 2) {
                presenter.setEditable(true);
            }
            if (planBatch.getPi() == 1) {
                trackingAdapter.clear();
                ViewUtils.setVisibility(View.GONE, trackingRecycler);
                ViewUtils.setVisibility(View.VISIBLE, trackingNoDataLinear);
            } else {
                trackingRecycler.loadMoreComplete();
                trackingRecycler.setLoadingMoreEnabled(false);
            }
            return;
        }
        ViewUtils.setVisibility(View.VISIBLE, trackingRecycler);
        ViewUtils.setVisibility(View.GONE, trackingNoDataLinear);
        // Page 1 replaces the items and later pages append; load more stays on only after a full
        // page of 10, so a page of 7 stops paging.
        if (planBatch.getPi() == 1) {
            trackingAdapter.setItems(items);
            trackingRecycler.refreshComplete();
        } else {
            trackingAdapter.addItems(items);
            trackingRecycler.loadMoreComplete();
        }
        if (planType == 2) {
            presenter.setEditable(false);
        }
        trackingRecycler.setLoadingMoreEnabled(items.size() == 10);
    }

    @Override
    public void onPositionSelected(int code) {
        String planId = presenter.getPlanId();
        PlanActionRequest request = new PlanActionRequest();
        request.setPlanId(planId);
        if (code == 1 || code == 2) {
            WeekWindowUtil.showTipWindow(this, code, this);
        } else if (code == 3) {
            presenter.doPlanAction(this, "restartPlan", request);
        } else {
            PlanListItemModel itemModel = presenter.getPlanItem();
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", itemModel);
            NewInspectionActivity.start(this, bundle);
        }
    }

    @Override
    public void showPlanItem(PlanListItemModel itemModel) {
        presenter.setPlanItem(itemModel);
        taskName.setText(itemModel.getPlanName());
        int planType = itemModel.getPlanType();
        presenter.setPlanType(planType);
        // Type 1 is a cyclic plan that shows its batch schedule starting from page 1. Type 2 is a
        // single plan whose tracking list loads directly. Any other type is labeled "AI" and no
        // list is requested.
        if (planType == 1) {
            presenter.setEditable(true);
            ViewUtils.setVisibility(View.VISIBLE, timePeriodText, taskSchedule, repeatLinear);
            schedulePage = 1;
            presenter.getPlanBatches(this, itemModel.getPlanId(), schedulePage);
            taskType.setText(getString(R.string.cyclic_task_text));
        } else if (planType == 2) {
            trackingPage = 1;
            ViewUtils.setVisibility(View.VISIBLE, trackingLinear, trackingText, trackingRecycler);
            requestTrackingByPlan(trackingPage);
            taskType.setText(getString(R.string.single_task_text));
            ViewUtils.setVisibility(View.GONE, taskSchedule, symbolText);
        } else {
            taskType.setText("AI");
        }
        // The plan state chooses the status badge text and colors. Only states 1 (pending) and 0
        // (paused) leave the action button visible and clickable. State 2 shows completed, and
        // every other value is shown as deleted.
        int planState = itemModel.getPlanState();
        presenter.setPlanState(planState);
        if (planState == 1) {
            ViewUtils.setVisibility(View.VISIBLE, actionBarText);
            actionBarText.setClickable(true);
            taskStatus.setText(context.getString(R.string.pending_text));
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


        checkName.setText(itemModel.getItemName());
        actionText.setText(itemModel.getBeginTime());
        // limitTime is in hours and is shown as days plus hours, e.g. 30 becomes 1 day and 6
        // hours.
        int[] diff = splitHours(itemModel.getLimitTime());
        showEffectiveDuration(diff[0], diff[1]);

        String freqDate = itemModel.getFreqDate();
        if (freqDate.equals(EMPTY_FREQ_DATE)) {
            repeatText.setText(getString(R.string.no_repeat_text));
        } else {
            String freqDates = formatWeekDays(freqDate);
            repeatText.setText(freqDates);
        }
        conductorText.setText(itemModel.getRname());
        // Several shops come as one comma-separated string and are shortened to the first name
        // plus a count, e.g. "A,B,C" becomes "A" followed by the "etc" text, 3 and the store text.
        String sname = itemModel.getShopName();
        if (sname.contains(",")) {
            String[] temp = sname.split(",");
            String etc = getString(R.string.etc_tag_text);
            String store = getString(R.string.store_tag_text);
            sname = temp[0] + etc + temp.length + store;
            storeName.setText(sname);
        } else {
            storeName.setText(sname);
        }
        // An empty end date means an open-ended period, shown with a dash after the tilde.
        if (TextUtils.isEmpty(itemModel.getEndDate())) {
            validText.setText(itemModel.getStartDate() + "~ -");
        } else {
            validText.setText(itemModel.getStartDate() + "~" + itemModel.getEndDate());
        }
        // The result type sets how the tracking adapter renders its items.
        trackingAdapter.setMode(itemModel.getResultType());
    }

    @Override
    public void showPlanBatch(PlanBatchListModel planBatches) {
        int pi = planBatches.getPi();
        List<PlanBatchItemModel> items = planBatches.getList();
        if (pi == 1) {
            if (items.size() == 0) {
                ViewUtils.setVisibility(View.GONE, taskSchedule);
                ViewUtils.setVisibility(View.VISIBLE, noDataLinear);
            }
            scheduleAdapter.setItems(items);
            taskSchedule.refreshComplete();
        } else {
            scheduleAdapter.addItems(items);
            taskSchedule.loadMoreComplete();
        }
        taskSchedule.setLoadingMoreEnabled(items.size() == 10);
    }

    @Override
    public void onScheduleClick(PlanBatchItemModel model) {
        timePeriodText.setTextColor(getColor(R.color.alpha_black_45));
        ViewUtils.setVisibility(View.VISIBLE, trackingLinear, symbolText, trackingText, trackingTextLinear, trackingRecycler);
        ViewUtils.setVisibility(View.GONE, taskSchedule);
        presenter.setBatchId(model.getBatchId());
        trackingPage = 1;
        loadTrackingPage(trackingPage);
    }

    @Override
    public void showAssignmentItem(AssignmentItemBatch itemBatch, RectificationListItemModel itemModel) {
        WeekWindowUtil.showTrackingWindow(this, itemBatch, itemModel);
    }

    @Override
    public void onBatchSuccess() {
        EventBus.getDefault().post(new UpdateItemInfoEvent());
        finish();
    }

    @Override
    public void showLoading() {

    }

    public void resetTrackingView() {
        // Goes back from a batch's tracking list to the schedule list. It does nothing for
        // single-task plans or when the tracking header is already hidden. The keyword and items
        // are cleared so the next batch starts empty.
        int planType = presenter.getPlanType();
        if (planType == 2) {
            return;
        }
        if (trackingText.getVisibility() == View.GONE) {
            return;
        }
        trackingEdit.setText("");
        if (trackingAdapter != null) {
            trackingAdapter.clear();
        }
        timePeriodText.setTextColor(getColor(R.color.alpha_black_85));
        ViewUtils.setVisibility(View.GONE, trackingLinear, trackingTextLinear, trackingRecycler);
        ViewUtils.setVisibility(View.VISIBLE, taskSchedule);
    }

    @Override
    public void onWeekSelected(List<WeekSelectModel> weeks) {
        if (weeks.size() == presenter.getWeekFilters().size()) {
            filterText.setTag(null);
            filterText.setText(getString(R.string.all_text));
        } else {
            WeekSelectModel model = weeks.get(0);
            Integer windex = model.getWeekIndex();
            filterText.setTag(windex.intValue() + "");
            filterText.setText(model.getWeekName());
        }
        trackingPage = 1;
        loadTrackingPage(trackingPage);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass tears the activity down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateItemInfoEvent event) {
        showLoading(null);
        String planId = presenter.getPlanId();
        presenter.getPlanDetail(this, planId);
        ViewUtils.setVisibility(View.VISIBLE, taskSchedule);
        ViewUtils.setVisibility(View.GONE, noDataLinear, trackingTextLinear, trackingLinear);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.time_period_text, R.id.action_text, R.id.filter_linear, R.id.hide_btn, R.id.left_back_icon})
    public void onViewClick(View view) {
        if (UIUtils.isFastClick()) {
            return;
        }
        SoftInputUtil.hideSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.left_back_icon:
                handleBackPress();
                break;
            case R.id.time_period_text:
                resetTrackingView();
                break;
            case R.id.action_text:
                WeekWindowUtil.showActionWindow(this, presenter.getPlanState(), presenter.isEditable(), this);
                break;
            case R.id.filter_linear:
                // The current filter tag is passed to the presenter before the popup opens; a null
                // tag means no filter.
                Object tag = filterText.getTag();
                if (tag == null) {
                    presenter.setFilterState(null);
                } else {
                    int checkId = Integer.parseInt(tag.toString());
                    presenter.setFilterState(checkId);
                }
                WeekWindowUtil.showFilterWindow(this, presenter.getWeekFilters(), this);
                break;
            case R.id.hide_btn:
                toggleHideLinear();
                break;
        }
    }

    @Override
    public void onIndexSelected(int actionCode) {
        String planId = presenter.getPlanId();
        PlanActionRequest request = new PlanActionRequest();
        request.setPlanId(planId);
        showLoading(null);
        if (actionCode == 1) {
            presenter.doPlanAction(this, "pausePlan", request);
        } else {
            presenter.doPlanAction(this, "deletePlan", request);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        String planId = presenter.getPlanId();
        if (trackingRecycler.getVisibility() == View.VISIBLE) {
            loadTrackingPage(++trackingPage);
        } else {
            presenter.getPlanBatches(this, planId, ++schedulePage);
        }
    }

    @Override
    public void onBatchClick(AssignmentItemBatch assignmentItemBatch) {
        showLoading(null);
        presenter.getAssignmentDetail(this, assignmentItemBatch);
    }

    @Override
    public void onBatchFailure() {
        ToastUtils.showToast(getString(R.string.action_success_text));
        EventBus.getDefault().post(new UpdateItemInfoEvent());
        showLoading(null);
        String planId = presenter.getPlanId();
        presenter.getPlanDetail(this, planId);
        presenter.getPlanBatches(this, planId, schedulePage);
        timePeriodText.setTextColor(getColor(R.color.alpha_black_85));
        ViewUtils.setVisibility(View.GONE, trackingLinear, trackingTextLinear);
        ViewUtils.setVisibility(View.VISIBLE, taskSchedule);
    }
}
