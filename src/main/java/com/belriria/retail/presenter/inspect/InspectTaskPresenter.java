package com.belriria.retail.presenter.inspect;

import android.content.Context;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseDeriveResponse;
import com.belriria.retail.model.bean.customer.WeekSelectModel;
import com.belriria.retail.model.bean.plan.PlanModelResponse;
import com.belriria.retail.model.bean.request.AssignmentByCreatorRequest;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.model.http.NetException;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import contract.PlanView;

/**
 * 我创建的巡检计划: the plan pages of the creator (getPlanListByCreator), the screen's store
 * selection and its plan state filter.
 */
public class InspectTaskPresenter extends BasePresenter<PlanView.PlanViewCallback> {

    private StoreListModel storeListModel;
    private List<WeekSelectModel> statusList;
    /**
     * The inspect type (tab) of the latest page request.
     */
    private Integer inspectType;

    /**
     * Starts from the data manager's stores and builds the status filters: all (null), 1 pending,
     * 2 completed, 0 paused, all checked.
     */
    public void initStoreList(Context context) {
        storeListModel = mDataManager.getStoreListModel();
        statusList = new ArrayList<>();
        statusList.add(status(context.getString(R.string.all_text), null));
        statusList.add(status(context.getString(R.string.pending_text), 1));
        statusList.add(status(context.getString(R.string.completed_text), 2));
        statusList.add(status(context.getString(R.string.task_status_pause), 0));
    }

    private WeekSelectModel status(String name, Integer index) {
        WeekSelectModel model = new WeekSelectModel();
        model.setWeekName(name);
        model.setWeekIndex(index);
        model.setCheck(true);
        return model;
    }

    public StoreListModel getStoreListModel() {
        return storeListModel;
    }

    public void setStoreListModel(StoreListModel storeListModel) {
        this.storeListModel = storeListModel;
    }

    public List<WeekSelectModel> getStatusList() {
        return statusList;
    }

    /**
     * null checks every status; otherwise only the one with that index.
     */
    public void setSelectedStatus(Integer status) {
        for (WeekSelectModel item : statusList) {
            item.setCheck(status == null || status.equals(item.getWeekIndex()));
        }
    }

    public void getPlanList(AssignmentByCreatorRequest request) {
        UserResponse user = getLoginUser();
        inspectType = request.getInspectType();
        addSubscribe(mDataManager.getPlanListByCreator(request, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onPlanResult(request, response), e -> onRequestError(e)));
    }

    /**
     * A reply for a tab the user has left since is dropped: the view shows it in the checked tab.
     */
    private void onPlanResult(AssignmentByCreatorRequest request, BaseDeriveResponse<PlanModelResponse> response) {
        if (mView == null || !Objects.equals(request.getInspectType(), inspectType)) {
            return;
        }
        if (response.isSuccess() && response.getData() != null) {
            mView.onPlanLoaded(response.getData());
        } else {
            mView.onLoadingDismissed();
            mView.onRequestError(new NetException(response.getStatus(), response.getMsg()));
        }
    }

    private void onRequestError(Throwable e) {
        e.printStackTrace();
        if (mView == null) {
            return;
        }
        mView.onLoadingDismissed();
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
        } else {
            mView.onRequestError(new NetException(-1, e.getMessage()));
        }
    }
}
