/*
 * Loads alarm statistics grouped by type and a trend series for the statistics screen, turning
 * each reply into a view call. loadStatistics takes a ready AlarmRequest and, without a logged-in
 * user or selected company, clears the session and opens the login screen. loadTrend builds its
 * own request from the date type, shop ids and date range, and returns without a request when the
 * login is missing. Failures of either request show a network or generic error by connectivity,
 * and empty data reaches the view as null.
 */
package com.belriria.retail.presenter.alarm;

import android.app.Activity;

import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.alarm.AlarmRequest;
import com.belriria.retail.model.bean.alarm.AlarmTrendTypeModel;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;

import app.alarm.contract.AlarmStatisticsContract;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AlarmTrendPresenter extends BasePresenter<AlarmStatisticsContract.AlarmStatisticsView> implements AlarmStatisticsContract.AlarmStatisticsPresenter {
    /**
     * Null until setStoreListModel is called; while null, getStoreList returns the data manager's
     * stored list.
     */
    private StoreListModel storeListModel;


    public List<DropDownModel> getDefaultDateSwitch() {
        return mDataManager.getAlarmDefaultDateSwitch();
    }


    @Override
    public StoreListModel getStoreList() {
        // A store list set on this presenter wins; otherwise the data manager's copy is returned.
        return storeListModel == null ? mDataManager.getStoreListModel() : storeListModel;
    }

    @Override
    public void loadStatistics(Activity activity, AlarmRequest alarmRequest) {
        UserResponse userResponse = getLoginUser();
        if (userResponse != null && userResponse.getSelCid() != null) {
            addSubscribe(mDataManager
                    .getAlertStByType(alarmRequest, userResponse.getToken(), userResponse.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribeOn(Schedulers.io())
                    .subscribe(baseResponse -> handleTrendList(baseResponse), throwable -> handleTrendError(throwable)));
        } else {
            // Logout order: clear login and cookie, then open the login screen and finish this
            // activity.
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }
    }

    @Override
    public void loadTrend(Activity activity, int position, String storeIds, String startDate, String endDate) {
        UserResponse userResponse = getLoginUser();
        // loadStatistics, called just before, has already sent a lost login to the login screen.
        if (userResponse == null || userResponse.getSelCid() == null) {
            return;
        }
        AlarmRequest alarmRequest = new AlarmRequest();
        // The position argument is stored as the date type unchanged, and storeIds is passed
        // through as one shop-id string.
        alarmRequest.setDateType(position);
        alarmRequest.setShopIds(storeIds);
        alarmRequest.setStartDate(startDate);
        alarmRequest.setEndDate(endDate);
        addSubscribe(mDataManager
                .getAlertTrendClassId(alarmRequest, userResponse.getToken(), userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(baseResponse -> handleTrendType(baseResponse),
                        throwable -> handleTrendTypeError(throwable)));
    }

    private void handleTrendList(BaseResponse baseResponse) throws Exception {
        if (baseResponse.isSuccess()) {
            // Null data or an empty list both become showStatistics(null); a list of 3 entries is
            // passed as is. A failed response reaches no view method.
            if (baseResponse.getData() == null || ((List) baseResponse.getData()).size() == 0) {
                mView.showStatistics(null);
            } else {
                mView.showStatistics((List) baseResponse.getData());
            }
        }
    }

    private void handleTrendError(Throwable e) throws Exception {
        // The view message is chosen by connectivity at the time of the error, not by the
        // throwable.
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
        } else {
            mView.showError();
        }
    }

    private void handleTrendType(BaseResponse baseResponse) throws Exception {
        if (baseResponse.isSuccess()) {
            // Null data gives showTrend(null); otherwise the data is cast to AlarmTrendTypeModel.
            // A failed response calls nothing.
            if (baseResponse.getData() == null) {
                mView.showTrend(null);
            } else {
                mView.showTrend((AlarmTrendTypeModel) baseResponse.getData());
            }
        }
    }

    private void handleTrendTypeError(Throwable e) throws Exception {
        // Same mapping as handleTrendError, so both requests report failures the same way.
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
        } else {
            mView.showError();
        }
    }

    /**
     * Setting null restores the fallback to the data manager's store list in getStoreList.
     */
    public void setStoreListModel(StoreListModel storeListModel) {
        this.storeListModel = storeListModel;
    }
}
