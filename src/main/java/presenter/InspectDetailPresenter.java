/*
 * Drives the plan-detail screen for the creator of an inspection plan: each request method checks
 * the login user, sends one request and routes the reply to a matching PlanView callback. Every
 * response and error handler first returns if the view is gone, then dismisses loading, so a reply
 * that arrives after detach is ignored. A failed response shows the server message as a toast, and
 * a thrown error shows a toast only when offline. The presenter also holds the screen's plan
 * fields and the state filter list, which init builds and setFilterState updates.
 */
package presenter;

import android.content.Context;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseDeriveResponse;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.customer.WeekSelectModel;
import com.belriria.retail.model.bean.plan.AssignmentListBatch;
import com.belriria.retail.model.bean.plan.PlanBatchListModel;
import com.belriria.retail.model.bean.plan.PlanListItemModel;
import com.belriria.retail.model.bean.request.AssignmentBatchRequest;
import com.belriria.retail.model.bean.request.PlanActionRequest;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;
import com.belriria.retail.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import contract.PlanContract;

/**
 * 巡检计划详情 (creator): plan detail, its batches, the assignments of a batch or the whole plan,
 * and pause / restart / delete, with the screen's plan and filter state.
 */
public class InspectDetailPresenter extends BasePresenter<PlanContract.PlanView> {

    /**
     * Screen state held for the activity; the request methods here take their ids as arguments and
     * never read these fields.
     */
    private String planId;
    private String batchId;
    private String defaultBatchId;
    private PlanListItemModel planItem;
    private int planType;
    private int planState;
    private boolean editable;
    /**
     * Null until init runs; getFilterList and setFilterState depend on it.
     */
    private List<WeekSelectModel> filterList;

    /**
     * Builds the assignment state filters: all (null), 1..5, paused 0, invalid -2, all checked.
     */
    public void init(Context context) {
        // This order sets the filter rows: all first, then states 1 to 5, then paused 0 and
        // invalid -2, eight entries in total.
        filterList = new ArrayList<>();
        filterList.add(filter(context.getString(R.string.all_text), null));
        filterList.add(filter(context.getString(R.string.no_activated_text), 1));
        filterList.add(filter(context.getString(R.string.pending_text), 2));
        filterList.add(filter(context.getString(R.string.out_date_text), 3));
        filterList.add(filter(context.getString(R.string.completed_text), 4));
        filterList.add(filter(context.getString(R.string.overdue_completed_text), 5));
        filterList.add(filter(context.getString(R.string.task_status_pause), 0));
        filterList.add(filter(context.getString(R.string.invalid_task), -2));
    }

    private WeekSelectModel filter(String name, Integer index) {
        // Each entry keeps its display name as weekName and its state code as weekIndex.
        WeekSelectModel model = new WeekSelectModel();
        model.setWeekName(name);
        model.setWeekIndex(index);
        model.setCheck(true);
        return model;
    }

    public List<WeekSelectModel> getFilterList() {
        return filterList;
    }

    /**
     * null checks every entry; otherwise only the entry with that state.
     */
    public void setFilterState(Integer state) {
        for (WeekSelectModel item : filterList) {
            // Example: state 3 checks only the out-of-date entry and unchecks even the all entry,
            // whose index is null; state null checks all eight; a code not in the list, such as 7,
            // unchecks every entry.
            item.setCheck(state == null || state.equals(item.getWeekIndex()));
        }
    }

    public void loadPlanDetail(final Context context, String planId) {
        UserResponse user = getLoginUser();
        // Without a user or a selected cid, noUser has already dismissed loading and no request is
        // sent.
        if (noUser(user)) {
            return;
        }
        addSubscribe(mDataManager.getPlanDetail(planId, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onPlanDetail(response), e -> onError(context, e)));
    }

    private void onPlanDetail(BaseDeriveResponse<PlanListItemModel> response) {
        // The view may have detached while the request ran.
        if (mView == null) {
            return;
        }
        mView.onLoadingDismissed();
        // Success needs both the success flag and non-null data; anything else shows the server
        // message.
        if (response.isSuccess() && response.getData() != null) {
            mView.bindPlan(response.getData());
        } else {
            ToastUtils.showToast(response.getMsg());
        }
    }

    /**
     * page is passed straight to the batch list call; this presenter keeps no paging position.
     */
    public void loadPlanBatches(final Context context, String planId, int page) {
        UserResponse user = getLoginUser();
        if (noUser(user)) {
            return;
        }
        addSubscribe(mDataManager.getBatchStList(planId, page, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onBatches(response), e -> onError(context, e)));
    }

    private void onBatches(BaseResponse<PlanBatchListModel> response) {
        if (mView == null) {
            return;
        }
        mView.onLoadingDismissed();
        if (response.isSuccess() && response.getData() != null) {
            mView.onBatchListLoaded(response.getData());
        } else {
            ToastUtils.showToast(response.getMsg());
        }
    }

    public void loadBatchAssignments(final Context context, AssignmentBatchRequest request) {
        UserResponse user = getLoginUser();
        if (noUser(user)) {
            return;
        }
        // Shares its reply handler with loadPlanAssignments; only the endpoint differs: the
        // assignments of one batch here, those of the whole plan there.
        addSubscribe(mDataManager.getAssignmentListByBatch(request, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onAssignments(response), e -> onError(context, e)));
    }

    public void loadPlanAssignments(final Context context, AssignmentBatchRequest request) {
        UserResponse user = getLoginUser();
        if (noUser(user)) {
            return;
        }
        addSubscribe(mDataManager.getAssignmentListByPlan(request, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onAssignments(response), e -> onError(context, e)));
    }

    /**
     * Shared by both assignment loads, so the view cannot tell which request produced the list.
     */
    private void onAssignments(BaseResponse<AssignmentListBatch> response) {
        if (mView == null) {
            return;
        }
        mView.onLoadingDismissed();
        if (response.isSuccess() && response.getData() != null) {
            mView.onAssignmentsLoaded(response.getData());
        } else {
            ToastUtils.showToast(response.getMsg());
        }
    }

    /**
     * op is the endpoint name: pausePlan, restartPlan or deletePlan. Deleting closes the screen;
     * the other two reload it.
     */
    public void doPlanAction(final Context context, final String op, PlanActionRequest request) {
        UserResponse user = getLoginUser();
        if (noUser(user)) {
            return;
        }
        // All three actions go through the same pausePlan call, and op chooses the endpoint.
        addSubscribe(mDataManager.pausePlan(op, request, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onPlanAction(op, response), e -> onError(context, e)));
    }

    private void onPlanAction(String op, BaseResponse<Boolean> response) {
        if (mView == null) {
            return;
        }
        mView.onLoadingDismissed();
        // Only a data value of TRUE counts as done; a false or null result is treated like a
        // failed response.
        if (response.isSuccess() && Boolean.TRUE.equals(response.getData())) {
            if ("deletePlan".equals(op)) {
                mView.onUpdateFinished();
            } else {
                mView.onActionSuccess();
            }
        } else {
            ToastUtils.showToast(response.getMsg());
            // Cancels the pending refresh so that the screen stops waiting after a failed action.
            mView.onRefreshCancelled();
        }
    }

    private boolean noUser(UserResponse user) {
        // A user without a selected cid counts as missing, since every request here needs the cid.
        if (user != null && user.getSelCid() != null) {
            return false;
        }
        if (mView != null) {
            mView.onLoadingDismissed();
        }
        return true;
    }

    private void onError(Context context, Throwable e) {
        e.printStackTrace();
        if (mView == null) {
            return;
        }
        mView.onLoadingDismissed();
        // While connected, a thrown error only dismisses loading and shows no message.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast(context.getString(R.string.net_error_toast_text));
        }
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getDefaultBatchId() {
        return defaultBatchId;
    }

    public void setDefaultBatchId(String defaultBatchId) {
        this.defaultBatchId = defaultBatchId;
    }

    public PlanListItemModel getPlanItem() {
        return planItem;
    }

    public void setPlanItem(PlanListItemModel planItem) {
        this.planItem = planItem;
    }

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public int getPlanState() {
        return planState;
    }

    public void setPlanState(int planState) {
        this.planState = planState;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
