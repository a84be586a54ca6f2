/*
 * Presenter for a plan's detail screen. It loads the plan, its batches and its assignments, opens
 * one assignment's detail, and sends plan actions, each through one data manager call signed with
 * the login user's token and selected cid. Every request follows the same path: the call is
 * composed with RxSchedulers and registered through addSubscribe, and a private handler receives
 * its result or error. That handler dismisses the view's loading state, then hands the cast
 * payload to the view or shows a toast. Between requests it keeps screen state for the view, and
 * initWeekFilters must build the status filter list before setFilterState changes which entries
 * are checked.
 */
package app.plan;

import android.app.Activity;
import android.content.Context;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseDeriveResponse;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.customer.WeekSelectModel;
import com.belriria.retail.model.bean.plan.AssignmentItemBatch;
import com.belriria.retail.model.bean.plan.AssignmentListBatch;
import com.belriria.retail.model.bean.plan.PlanBatchListModel;
import com.belriria.retail.model.bean.plan.PlanListItemModel;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.request.AssignmentBatchRequest;
import com.belriria.retail.model.bean.request.PlanActionRequest;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;
import com.belriria.retail.utilcode.util.ToastUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import contract.PlanBatchContract;

public class PlanDetailPresenter extends BasePresenter<PlanBatchContract.PlanBatchView> implements PlanBatchContract.PlanBatchPresenter {

    private PlanListItemModel planItem;
    private String planId;
    /**
     * Status filter entries for the screen; initWeekFilters builds them and setFilterState then
     * changes their check flags in place rather than replacing the list.
     */
    private List<WeekSelectModel> weekFilters;
    private int planState;
    private int planType;
    private boolean editable;
    private String batchId;


    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void getPlanDetail(final Context context, String planId) {
        UserResponse user = getLoginUser();
        addSubscribe(mDataManager.getPlanDetail(planId, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onPlanDetailResult(response), e -> onPlanDetailError(context, e)));
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    @Override
    public void getBatchAssignments(final Context context, AssignmentBatchRequest req) {
        UserResponse user = getLoginUser();
        addSubscribe(mDataManager.getAssignmentListByBatch(req, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onAssignmentByBatchResult(response), e -> onAssignmentByBatchError(context, e)));
    }

    @Override
    public void getPlanAssignments(final Context context, AssignmentBatchRequest req) {
        UserResponse user = getLoginUser();
        addSubscribe(mDataManager.getAssignmentListByPlan(req, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onAssignmentByPlanResult(response), e -> onAssignmentByPlanError(context, e)));
    }

    /**
     * The act parameter is not used. The item is captured so the handler can give it back to the
     * view paired with the fetched detail, and only its assignment id goes into the request.
     */
    public void getAssignmentDetail(Activity act, final AssignmentItemBatch item) {
        UserResponse user = getLoginUser();
        addSubscribe(mDataManager.getTaskAssignmentDetail(item.getAssignmentId(), user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onTaskDetailResult(item, response), e -> onTaskDetailError(e)));
    }

    public String getBatchId() {
        return batchId;
    }

    public PlanListItemModel getPlanItem() {
        return planItem;
    }

    public List<WeekSelectModel> getWeekFilters() {
        return weekFilters;
    }

    public int getPlanState() {
        return planState;
    }

    public int getPlanType() {
        return planType;
    }

    public String getPlanId() {
        return planId;
    }


    /**
     * Builds the status filters in display order: an "all" entry with a null index, then indices 1
     * to 5, 0 and -2. All entries start checked, the same state setFilterState(null) produces.
     * This must run before setFilterState, which reads the list without a null check.
     */
    public void initWeekFilters(Context context) {
        List<WeekSelectModel> filters = new ArrayList<>();
        WeekSelectModel all = new WeekSelectModel();
        all.setWeekName(context.getString(R.string.all_text));
        // A null index marks the "all" entry, and setFilterState never matches it against a
        // concrete index.
        all.setWeekIndex(null);
        all.setCheck(true);

        WeekSelectModel f1 = new WeekSelectModel();
        f1.setWeekName(context.getString(R.string.no_activated_text));
        f1.setWeekIndex(1);
        f1.setCheck(true);

        WeekSelectModel f2 = new WeekSelectModel();
        f2.setWeekName(context.getString(R.string.pending_text));
        f2.setWeekIndex(2);
        f2.setCheck(true);

        WeekSelectModel f3 = new WeekSelectModel();
        f3.setWeekName(context.getString(R.string.out_date_text));
        f3.setWeekIndex(3);
        f3.setCheck(true);

        WeekSelectModel f4 = new WeekSelectModel();
        f4.setWeekName(context.getString(R.string.completed_text));
        f4.setWeekIndex(4);
        f4.setCheck(true);

        WeekSelectModel f5 = new WeekSelectModel();
        f5.setWeekName(context.getString(R.string.overdue_completed_text));
        f5.setWeekIndex(5);
        f5.setCheck(true);

        WeekSelectModel f6 = new WeekSelectModel();
        f6.setWeekName(context.getString(R.string.task_status_pause));
        f6.setWeekIndex(0);
        f6.setCheck(true);

        WeekSelectModel f7 = new WeekSelectModel();
        f7.setWeekName(context.getString(R.string.invalid_task));
        f7.setWeekIndex(-2);
        f7.setCheck(true);

        filters.add(all);
        filters.add(f1);
        filters.add(f2);
        filters.add(f3);
        filters.add(f4);
        filters.add(f5);
        filters.add(f6);
        filters.add(f7);
        setWeekFilters(filters);
    }

    @Override
    public void doPlanAction(final Context context, final String op, PlanActionRequest req) {
        UserResponse user = getLoginUser();
        addSubscribe(mDataManager.pausePlan(op, req, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onPlanActionResult(op, response), e -> onPlanActionError(context, e)));
    }

    /**
     * Loading is dismissed first so it clears on both branches; a success with null data counts as
     * a failure and shows the server message.
     */
    private void onPlanDetailResult(BaseDeriveResponse response) throws Exception {
        mView.onLoadingDismissed();
        if (response.isSuccess() && response.getData() != null) {
            PlanListItemModel model = (PlanListItemModel) response.getData();
            mView.showPlanItem(model);
        } else {
            ToastUtils.showToast(response.getMsg());
        }
    }

    /**
     * When the device is online an error is silent apart from the printed stack trace and the
     * cleared loading state; the network toast appears only when NetworkUtils reports no
     * connection.
     */
    private void onPlanDetailError(Context context, Throwable e) throws Exception {
        e.printStackTrace();
        mView.onLoadingDismissed();
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast(context.getString(R.string.net_error_toast_text));
        }
    }

    /**
     * Receives one page of batches from getPlanBatches and hands the whole model to showPlanBatch;
     * a success without data shows the server message instead.
     */
    private void onBatchStListResult(BaseResponse response) throws Exception {
        mView.onLoadingDismissed();
        if (response.isSuccess() && response.getData() != null) {
            PlanBatchListModel model = (PlanBatchListModel) response.getData();
            mView.showPlanBatch(model);
        } else {
            ToastUtils.showToast(response.getMsg());
        }
    }

    /**
     * Unlike onPlanDetailError, no stack trace is printed, so an online failure leaves no trace at
     * all.
     */
    private void onBatchStListError(Context context, Throwable e) throws Exception {
        mView.onLoadingDismissed();
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast(context.getString(R.string.net_error_toast_text));
        }
    }

    private void onAssignmentByPlanResult(BaseResponse response) throws Exception {
        mView.onLoadingDismissed();
        if (response.isSuccess() && response.getData() != null) {
            AssignmentListBatch batch = (AssignmentListBatch) response.getData();
            mView.showAssignments(batch);
        } else {
            ToastUtils.showToast(response.getMsg());
        }
    }

    private void onAssignmentByBatchResult(BaseResponse response) throws Exception {
        mView.onLoadingDismissed();
        if (response.isSuccess() && response.getData() != null) {
            AssignmentListBatch batch = (AssignmentListBatch) response.getData();
            mView.showAssignments(batch);
        } else {
            ToastUtils.showToast(response.getMsg());
        }
    }

    /**
     * Both assignment error handlers behave the same: clear the loading state and toast only when
     * offline.
     */
    private void onAssignmentByPlanError(Context context, Throwable e) throws Exception {
        mView.onLoadingDismissed();
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast(context.getString(R.string.net_error_toast_text));
        }
    }

    private void onAssignmentByBatchError(Context context, Throwable e) throws Exception {
        mView.onLoadingDismissed();
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast(context.getString(R.string.net_error_toast_text));
        }
    }

    /**
     * Offline, this reports through the view's showNetworkError instead of a toast; online, only
     * the loading state clears.
     */
    private void onTaskDetailError(Throwable e) throws Exception {
        mView.onLoadingDismissed();
        e.printStackTrace();
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
        }
    }

    /**
     * Data is not checked for null, so a success without data reaches showAssignmentItem with a
     * null model; a failed response just clears the loading state, with no toast.
     */
    private void onTaskDetailResult(AssignmentItemBatch item, BaseResponse response) throws Exception {
        mView.onLoadingDismissed();
        if (response.isSuccess()) {
            RectificationListItemModel model = (RectificationListItemModel) response.getData();
            mView.showAssignmentItem(item, model);
        }
    }

    /**
     * Success needs both the response flag and a data value of true, and a null data cannot be
     * unboxed. pausePlan and restartPlan lead to onBatchFailure, deletePlan to onBatchSuccess, and
     * any other op gets no view call beyond the cleared loading state.
     */
    private void onPlanActionResult(String op, BaseResponse response) throws Exception {
        mView.onLoadingDismissed();
        boolean success = response.isSuccess();
        if (success && (boolean) response.getData()) {
            if (op.equals("pausePlan") || op.equals("restartPlan")) {
                mView.onBatchFailure();
            } else if (op.equals("deletePlan")) {
                mView.onBatchSuccess();
            }
        } else {
            ToastUtils.showToast(response.getMsg());
        }
    }

    private void onPlanActionError(Context context, Throwable e) throws Exception {
        mView.onLoadingDismissed();
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast(context.getString(R.string.net_error_toast_text));
        }
    }

    public boolean isEditable() {
        return editable;
    }

    @Override
    public void getPlanBatches(Context context, String planId, int page) {
        UserResponse user = getLoginUser();
        addSubscribe(mDataManager.getBatchStList(planId, page, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onBatchStListResult(response), e -> onBatchStListError(context, e)));
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setPlanItem(PlanListItemModel planItem) {
        this.planItem = planItem;
    }

    public void setWeekFilters(List<WeekSelectModel> weekFilters) {
        this.weekFilters = weekFilters;
    }

    public void setPlanState(int planState) {
        this.planState = planState;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    /**
     * A null index checks every entry again. Any other index checks only entries whose index
     * equals it, so the all entry, whose index is null, is unchecked. Example: setFilterState(3)
     * leaves only the out-of-date entry checked, and setFilterState(7) matches nothing and
     * unchecks all eight.
     */
    public void setFilterState(Integer weekIndex) {
        List<WeekSelectModel> weekList = getWeekFilters();
        for (int i = 0; i < weekList.size(); i++) {
            WeekSelectModel item = weekList.get(i);
            if (weekIndex == null) {
                item.setCheck(true);
            } else {
                if (weekIndex.equals(item.getWeekIndex())) {
                    item.setCheck(true);
                } else {
                    item.setCheck(false);
                }
            }
        }
    }

}
