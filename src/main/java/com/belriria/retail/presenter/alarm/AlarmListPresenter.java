/*
 * Loads a filtered page of alarms for the list screen and passes it to the list view. It also
 * exposes date presets, enabled AI items, the local date and the current store list from the data
 * manager. loadAlarmList either subscribes to the alert query or, with no logged-in user or
 * selected company, clears the session and moves to the login screen. Replies go to
 * handleAlarmList and errors to handleListError.
 */
package com.belriria.retail.presenter.alarm;

import android.app.Activity;

import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.alarm.AlarmListModel;
import com.belriria.retail.model.bean.alarm.AlarmRequest;
import com.belriria.retail.model.bean.alarm.AlarmTypeModel;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;

import app.alarm.contract.AlarmListContract;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AlarmListPresenter extends BasePresenter<AlarmListContract.AlarmListView> implements AlarmListContract.AlarmListPresenter {
    /**
     * Null until setStoreListModel is called; while null, getStoreList falls back to the data
     * manager's copy.
     */
    private StoreListModel storeListModel;

    public List<DropDownModel> getDefaultDateSwitch() {
        return mDataManager.getAlarmDefaultDateSwitch();
    }

    public String getLocalDateString() {
        return mDataManager.getLocalDate();
    }

    public void setLocalDate(String localDate) {
        mDataManager.setLocalDate(localDate);
    }

    @Override
    public StoreListModel getStoreList() {
        return storeListModel == null ? mDataManager.getStoreListModel() : storeListModel;
    }

    @Override
    public void loadAlarmList(Activity activity, AlarmRequest alarmRequest) {
        UserResponse userResponse = getLoginUser();
        if (userResponse != null && userResponse.getSelCid() != null) {
            // The caller's AlarmRequest is changed in place: includeError is overwritten with 0
            // before every list request.
            alarmRequest.setIncludeError(0);
            addSubscribe(mDataManager
                    .getAlertDetails(alarmRequest, userResponse.getToken(), userResponse.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribeOn(Schedulers.io())
                    .subscribe(baseResponse -> handleAlarmList(baseResponse),
                            throwable -> handleListError(throwable)));
        } else {
            // Logout order: the stored login and cookie are cleared first, then the login screen
            // opens and this activity is finished so it leaves the back stack.
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }
    }

    @Override
    public List<AlarmTypeModel> getAIItemEnable() {
        return mDataManager.getAIItemEnable();
    }

    private void handleAlarmList(BaseResponse baseResponse) throws Exception {
        if (baseResponse.isSuccess()) {
            // Null data and a total of 0 both become showAlarmList(null); a model with total 5 is
            // passed through. A failed response calls nothing on the view.
            if (baseResponse.getData() == null || ((AlarmListModel) baseResponse.getData()).getTotal() == 0) {
                mView.showAlarmList(null);
            } else {
                AlarmListModel alarmListModel = (AlarmListModel) baseResponse.getData();
                mView.showAlarmList(alarmListModel);
            }
        }
    }

    @Override
    public void setStoreListModel(StoreListModel storeListModel) {
        this.storeListModel = storeListModel;
    }

    private void handleListError(Throwable e) throws Exception {
        // The stack trace is printed, then the view message is chosen by current connectivity
        // rather than by the exception type.
        e.printStackTrace();
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
        } else {
            mView.showError();
        }
    }
}
