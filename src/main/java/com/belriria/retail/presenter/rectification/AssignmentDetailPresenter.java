/*
 * Requests one rectification by id with the logged-in user's token and cid, then hands the result
 * either to the detail view or to one of two error states.
 */
package com.belriria.retail.presenter.rectification;

import android.app.Activity;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;
import com.belriria.retail.utilcode.util.ToastUtils;

import contract.AssignmentDetailContract;

/**
 * 整改详情: loads one rectification (pending or handled) for the detail and record screens.
 */
public class AssignmentDetailPresenter extends BasePresenter<AssignmentDetailContract.DetailView>
        implements AssignmentDetailContract.DetailPresenter {

    @Override
    public void loadAssignmentDetail(Activity activity, String rectificationId) {
        UserResponse userInfo = getLoginUser();
        // As in RectificationAssignmentPresenter, a missing user or cid ends the session.
        if (userInfo != null && userInfo.getSelCid() != null) {
            // Both callbacks run through the private handlers below; the activity is passed on so
            // the error handler can read the message string.
            addSubscribe(mDataManager.getAssignmentDetail(rectificationId, userInfo.getToken(), userInfo.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(response -> handleDetailResponse(response),
                            throwable -> handleDetailError(activity, throwable)));
        } else {
            // Logout and cookie clearing come before the login screen opens; finish then removes
            // this screen from the back stack.
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }
    }

    private void handleDetailResponse(BaseResponse<RectificationListItemModel> response) throws Exception {
        // A success flag with null data counts as a failure: the server message is toasted and the
        // error state shown.
        if (response.isSuccess() && response.getData() != null) {
            mView.showDetail(response.getData());
        } else {
            ToastUtils.showToast(response.getMsg());
            mView.showError();
        }
    }

    private void handleDetailError(Activity activity, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // Without a connection the view shows its network state and no toast; with one, the
        // network message is toasted and the general error state shown.
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
        } else {
            ToastUtils.showToast(activity.getString(R.string.net_work_message));
            mView.showError();
        }
    }
}
