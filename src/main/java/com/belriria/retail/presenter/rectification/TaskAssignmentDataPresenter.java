/*
 * Loads one task assignment detail for the task-assignment form view and holds an image list that
 * the view sets and reads. loadTaskAssignmentDetail needs the logged-in user with a selected cid;
 * otherwise it logs out, clears cookies, opens login and finishes the activity. A successful
 * response goes to showDetail and an unsuccessful one is ignored. On failure, current connectivity
 * decides between the network-error and generic error states.
 */
package com.belriria.retail.presenter.rectification;

import android.app.Activity;

import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;

import java.util.ArrayList;

import rectificationcontract.TaskAssignmentContract;

/**
 * 任务指派填写表单
 */
public class TaskAssignmentDataPresenter extends BasePresenter<TaskAssignmentContract.TaskAssignmentView> implements TaskAssignmentContract.TaskAssignmentPresenter{

    /**
     * Plain holder for the view; nothing in this presenter reads or changes it apart from the
     * accessors.
     */
    private ArrayList<String> imageList;

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    @Override
    public void loadTaskAssignmentDetail(Activity activity, String id) {
        UserResponse userInfo = getLoginUser();
        if (userInfo != null && userInfo.getSelCid() != null) {
            addSubscribe(mDataManager.getTaskAssignmentDetail(id, userInfo.getToken(), userInfo.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(baseResponse -> handleTaskDetailResponse(baseResponse),
                            throwable -> handleTaskDetailError(throwable)));
        } else {
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }
    }

    private void handleTaskDetailResponse(BaseResponse<RectificationListItemModel> baseResponse)
    throws Exception {
        if (baseResponse.isSuccess()) {
            RectificationListItemModel data = baseResponse.getData();
            mView.showDetail(data);
        }
    }
    /**
     * Connectivity is checked when the failure arrives, not when the request began, so a
     * connection lost mid-request shows the network-error state.
     */
    private void handleTaskDetailError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
        } else {
            mView.showError();
        }
    }

}
