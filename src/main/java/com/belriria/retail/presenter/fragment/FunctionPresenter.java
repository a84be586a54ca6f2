/*
 * Loads the two badge counts of the function page and holds the activity and store that the page's
 * entries use. Each count request first passes checkLogin; on success the count goes to the view,
 * and a failed stream is only logged. setActivity must be called before a missing login can lead
 * back to the login screen.
 */
package com.belriria.retail.presenter.fragment;

import android.app.Activity;

import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.rectification.RectificationCountModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.RxSchedulers;

import contract.FunctionContract;

/**
 * Presenter of the 功能 page: the unread alarm count (getAlertCountUnread) and the open
 * rectification count (getUserAssignmentCnt) of the alarm section, and the store the entries
 * pass on.
 */
public class FunctionPresenter extends BasePresenter<FunctionContract.FunctionView>
        implements FunctionContract.Presenter {

    /**
     * Null until setActivity is called; checkLogin then still clears the session but cannot
     * navigate.
     */
    private Activity activity;
    private StoreListModel store;

    @Override
    public void requestAlarmCount() {
        UserResponse user = getLoginUser();
        // Returns before any request, so getSelCid is never read from a missing user or customer.
        if (!checkLogin(user)) {
            return;
        }
        addSubscribe(mDataManager.getAlertCountUnread(user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleAlarmCount, FunctionPresenter::logCountError));
    }

    @Override
    public void requestSrCount() {
        UserResponse user = getLoginUser();
        if (!checkLogin(user)) {
            return;
        }
        addSubscribe(mDataManager.getUserAssignmentCnt(user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleSrCount, FunctionPresenter::logCountError));
    }

    /**
     * Without a user and a selected cid the session is cleared and, when an activity was set,
     * the login screen replaces it.
     */
    private boolean checkLogin(UserResponse user) {
        if (user != null && user.getSelCid() != null) {
            return true;
        }
        // Logout and cookie clearing happen whether or not an activity is set.
        mDataManager.LoginOut();
        mDataManager.clearCookie();
        if (activity != null) {
            LoginActivity.start(activity);
            // Finishing after starting the login screen removes the current screen from the back
            // stack.
            activity.finish();
        }
        return false;
    }

    private void handleAlarmCount(BaseResponse<Integer> response) throws Exception {
        // Only a successful response updates the badge; a failed one leaves it unchanged.
        if (response.isSuccess()) {
            mView.setAlarmCount(response.getData());
        }
    }

    private void handleSrCount(BaseResponse<RectificationCountModel> response) throws Exception {
        // Data is required because the count is read from inside it.
        if (response.isSuccess() && response.getData() != null) {
            mView.setSrCount(response.getData().getSrCount());
        }
    }

    /**
     * Count failures are only logged; the badges keep what they show.
     */
    private static void logCountError(Throwable throwable) throws Exception {
        LogUtils.e("FunctionPresenter", "count request failed: " + throwable.getMessage());
    }

    /**
     * Read from the data manager on every call, not cached here.
     */
    public SpecialPowerModel getSpecialPowerModel() {
        return mDataManager.getSpecialPowerModel();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public StoreListModel getStore() {
        return store;
    }

    public void setStore(StoreListModel store) {
        this.store = store;
    }
}
