/*
 * Loads the roles available for a rectification and submits a new rectification for an alarm,
 * reporting outcomes to the rectification view or with toasts. Both requests need a logged-in user
 * with a selected company; without one the session is cleared and the login screen replaces the
 * current activity. Submission replies and errors both dismiss the view's loading indicator before
 * anything else. Check items are read straight from the data manager.
 */
package com.belriria.retail.presenter.alarm;

import android.app.Activity;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseDeriveResponse;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.alarm.AlarmCreateRectificationRequest;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;
import com.belriria.retail.utilcode.util.ToastUtils;

import app.alarm.contract.RectificationContract;

import java.util.List;

public class AlarmRectificationPresenter extends BasePresenter<RectificationContract.RectificationView> implements RectificationContract.RectificationPresenter {

    @Override
    public void openRectification(Activity activity) {
        UserResponse userResponse = getLoginUser();
        if (userResponse != null && userResponse.getSelCid() != null) {
            // If loading the role list fails, an error toast is shown.
            addSubscribe(mDataManager
                    .getRectRoleList(userResponse.getToken(), userResponse.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(baseResponse -> handleRoleList(baseResponse),
                            throwable -> ToastUtils.showToast(activity.getString(R.string.net_error_toast_text))));
        } else {
            // Logout order: clear login and cookie, then open the login screen and finish this
            // activity so it leaves the back stack.
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }
    }

    @Override
    public List<CheckItemList> getCheckDataList() {
        return mDataManager.getCheckDataList();
    }

    @Override
    public void submitRectification(Activity activity, AlarmListItemModel item, AlarmCreateRectificationRequest request) {
        UserResponse userResponse = getLoginUser();
        if (userResponse != null && userResponse.getSelCid() != null) {
            // The item is captured in the success lambda so the result is shown against the alarm
            // it was submitted for.
            addSubscribe(mDataManager
                    .createRectification(request, userResponse.getToken(), userResponse.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(baseResponse -> handleRectificationResult(item, baseResponse),
                            throwable -> handleRectificationError(activity, throwable)));
        } else {
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }
    }

    private void handleRectificationResult(AlarmListItemModel item, BaseDeriveResponse baseDeriveResponse) throws Exception {
        // Dismissed before the branch, so a failed response or null data still closes the loading
        // indicator.
        mView.onLoadingDismissed();
        // Success with non-null data shows the Boolean result with the item; a failed response or
        // null data toasts the server's msg instead.
        if (baseDeriveResponse.isSuccess() && baseDeriveResponse.getData() != null) {
            mView.showRectificationResult((Boolean) baseDeriveResponse.getData(), item);
        } else {
            ToastUtils.showToast(baseDeriveResponse.getMsg());
        }
    }

    private void handleRectificationError(Activity activity, Throwable e) throws Exception {
        mView.onLoadingDismissed();
        // Only a lost connection produces a toast; other errors only close the loading indicator.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast(activity.getString(R.string.net_error_toast_text));
        }
    }

    private void handleRoleList(BaseResponse baseResponse) throws Exception {
        if (baseResponse.isSuccess()) {
            // Null data on success returns without calling showRoles, as does a failed response,
            // so the view keeps whatever roles it already had.
            if (baseResponse.getData() == null) {
                return;
            }
            // Passed on as a raw List; element types are not checked here.
            List data = (List) baseResponse.getData();
            mView.showRoles(data);
        }
    }

    private static void ignoreError(Throwable throwable) throws Exception {
    }

}
