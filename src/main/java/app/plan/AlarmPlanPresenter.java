/*
 * Presenter of the 我发起的 screen. loadAssignments and submitAssignment each send a request with the
 * logged-in user's token and selected customer id, then pass the data to the view. The getters
 * fall back to the data manager's cached store list and check items until this screen has its own.
 * loadCheckItems must run before its response can label the all entry. initWeekSelects must run
 * before selectWeekIndex does anything. On failure, the loading state is dismissed and a network
 * error is shown only when offline.
 */
package app.plan;

import android.content.Context;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseDeriveResponse;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.alarm.AlarmTypeModel;
import com.belriria.retail.model.bean.customer.WeekSelectModel;
import com.belriria.retail.model.bean.plan.PlanModelResponse;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.rectification.RectificationModel;
import com.belriria.retail.model.bean.request.AssignmentByCreatorRequest;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;
import com.belriria.retail.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import contract.AssignmentContract;

/**
 * 我发起的: rectifications I created (loadAssignments) and plans I created (submitAssignment),
 * plus the filter state of that screen (store, check items, status, plan state).
 */
public class AlarmPlanPresenter extends BasePresenter<AssignmentContract.AssignmentView>
        implements AssignmentContract.AssignmentPresenter {

    /**
     * Set and read only through its accessors; no request in this class fills it.
     */
    private List<AlarmTypeModel> alarmTypes;
    private List<CheckItemList> checkItems;
    private StoreListModel storeListModel;
    private List<WeekSelectModel> weekSelects;
    /**
     * Label of the synthetic all entry. It is set in loadCheckItems before the request is sent, so
     * it is in place when the response arrives.
     */
    private String allText;

    public List<AlarmTypeModel> getAlarmTypes() {
        return alarmTypes;
    }

    public void setAlarmTypes(List<AlarmTypeModel> alarmTypes) {
        this.alarmTypes = alarmTypes;
    }

    /**
     * The loaded check items, or the ones cached in the data manager before the first load.
     */
    public List<CheckItemList> getCheckItems() {
        // Null means no load has succeeded on this screen. After one succeeds, the local list
        // wins, even if it is empty.
        if (checkItems == null) {
            return mDataManager.getCheckDataList();
        }
        return checkItems;
    }

    /**
     * Loads the check items (index 0 is the "all" entry the check windows toggle) and keeps them
     * for this screen and in the data manager, as the home screen does.
     */
    public void loadCheckItems(final Context context) {
        allText = context.getString(R.string.all_text);
        UserResponse user = getLoginUser();
        // getLoginUser() and its selected customer must be non-null, because the token and cid are
        // read without checks; the same holds for the other requests here.
        addSubscribe(mDataManager.getCheckItems(user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onCheckItemsResult(response), e -> e.printStackTrace()));
    }

    private void onCheckItemsResult(BaseResponse<List<CheckItemList>> response) throws Exception {
        if (response.isSuccess() && response.getData() != null) {
            // Copies the response list so that inserting the all entry leaves the response's own
            // list unchanged.
            checkItems = new ArrayList<>(response.getData());
            CheckItemList all = new CheckItemList();
            all.setItemName(allText);
            all.setCheck(true);
            checkItems.add(0, all);
            // Stores the list with the all entry in the data manager, so screens reading it there
            // see the same index 0.
            mDataManager.setCheckDataList(checkItems);
        }
    }

    /**
     * The selected stores of this screen, or the data manager's when none was chosen here.
     */
    public StoreListModel getStoreList() {
        // Null means no store was chosen here; setStoreListModel(null) restores the fallback.
        if (storeListModel == null) {
            return mDataManager.getStoreListModel();
        }
        return storeListModel;
    }

    public void setStoreListModel(StoreListModel storeListModel) {
        this.storeListModel = storeListModel;
    }

    /**
     * Plan state filters: all (null), 1 pending, 2 completed, 0 paused. All start checked.
     */
    public void initWeekSelects(Context context) {
        List<WeekSelectModel> list = new ArrayList<>();
        // The all entry has a null index, unlike every state, and selectWeekIndex compares with
        // equals. So 0 means paused, never all.
        list.add(weekSelect(context.getString(R.string.all_text), null));
        list.add(weekSelect(context.getString(R.string.pending_text), 1));
        list.add(weekSelect(context.getString(R.string.completed_text), 2));
        list.add(weekSelect(context.getString(R.string.task_status_pause), 0));
        weekSelects = list;
    }

    private WeekSelectModel weekSelect(String name, Integer index) {
        WeekSelectModel model = new WeekSelectModel();
        model.setWeekName(name);
        model.setWeekIndex(index);
        // Every entry starts checked, which matches what selectWeekIndex(null) produces.
        model.setCheck(true);
        return model;
    }

    public List<WeekSelectModel> getWeekSelects() {
        return weekSelects;
    }

    /**
     * null checks every entry; otherwise only the entry with that index is checked.
     */
    public void selectWeekIndex(Integer weekIndex) {
        // Before initWeekSelects there is nothing to mark, so the call is ignored.
        if (weekSelects == null) {
            return;
        }
        for (WeekSelectModel item : weekSelects) {
            if (weekIndex == null) {
                item.setCheck(true);
            } else {
                // Example: selectWeekIndex(2) checks only the completed entry. The all entry's
                // null index never equals 2, so it is unchecked. An index no entry has, such as 5,
                // unchecks every entry.
                item.setCheck(weekIndex.equals(item.getWeekIndex()));
            }
        }
    }

    /**
     * 我发起的整改
     */
    @Override
    public void loadAssignments(AssignmentByCreatorRequest request) {
        UserResponse user = getLoginUser();
        // The request bean is sent unchanged; the token and cid come from the saved user.
        addSubscribe(mDataManager.getAssignmentByCreator(request, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onAssignmentsResult(response), e -> onRequestError(e)));
    }

    private void onAssignmentsResult(BaseResponse<RectificationModel> response) throws Exception {
        if (response.isSuccess() && response.getData() != null) {
            // Only the failure branch dismisses the loading state here; on success, the data goes
            // straight to showRectification.
            mView.showRectification(response.getData());
        } else {
            mView.onLoadingDismissed();
            // Shows the server's own message for both a failed response and a successful response
            // without data.
            ToastUtils.showToast(response.getMsg());
        }
    }

    /**
     * 我发起的计划
     */
    @Override
    public void submitAssignment(AssignmentByCreatorRequest request) {
        UserResponse user = getLoginUser();
        // Fetches the plans this user created; the result arrives in onPlansResult as a
        // BaseDeriveResponse rather than a BaseResponse.
        addSubscribe(mDataManager.getPlanListByCreator(request, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onPlansResult(response), e -> onRequestError(e)));
    }

    private void onPlansResult(BaseDeriveResponse<PlanModelResponse> response) throws Exception {
        if (response.isSuccess() && response.getData() != null) {
            mView.showPlan(response.getData());
        } else {
            mView.onLoadingDismissed();
            ToastUtils.showToast(response.getMsg());
        }
    }

    /**
     * Shared by both list requests. It always ends the loading state, then shows the network error
     * only when offline, so an online failure leaves the view with no message.
     */
    private void onRequestError(Throwable e) throws Exception {
        e.printStackTrace();
        mView.onLoadingDismissed();
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
        }
    }
}
