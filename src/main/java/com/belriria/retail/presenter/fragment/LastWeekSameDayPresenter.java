package com.belriria.retail.presenter.fragment;

import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import contract.StoreValueContract;

/**
 * Presenter of the 上周同日 page: three store value requests (getStoreList) for yesterday's
 * totals, the last seven days and today's hours, each against the same day last week. The last
 * seven days are kept under "last_week_same" for the chart detail screen (ShowChartDateActivity).
 */
public class LastWeekSameDayPresenter extends BasePresenter<StoreValueContract.DayValueView> {

    /**
     * Key of the stored last seven days, read back by ShowChartDateActivity.
     */
    public static final String KEY = "last_week_same";

    /**
     * The login is gone (StoreValueContract.DayValueView.onStoreValueResult).
     */
    private static final int LOGIN_LOST = 3;

    /**
     * Seven days, grouped by day: showLastWeekCharts.
     */
    public void requestDayData(StoreDataRequest request) {
        requestStoreList(request, model -> mView.showLastWeekCharts(model));
    }

    /**
     * Totals: onStoreValueResult.
     */
    public void requestTotalData(StoreDataRequest request) {
        requestStoreList(request, model -> mView.onStoreValueResult(model, 0));
    }

    /**
     * Today's traffic by hour: showRealTimeChart.
     */
    public void requestHoursData(StoreDataRequest request) {
        requestStoreList(request, model -> mView.showRealTimeChart(model));
    }

    /**
     * Without a user and a selected cid nothing is sent and the view is told the login is gone.
     * Unsuccessful answers and failures end the loading and show a message.
     */
    private void requestStoreList(StoreDataRequest request, Consumer<StoreValueModel> onData) {
        UserResponse user = getLoginUser();
        if (user == null || user.getSelCid() == null) {
            mView.onStoreValueResult(null, LOGIN_LOST);
            return;
        }
        Observable<BaseResponse<StoreValueModel>> observable = mDataManager.getStoreList(request,
                user.getToken(), user.getSelCid().getCid());
        addSubscribe(observable
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.isSuccess() && response.getData() != null) {
                        onData.accept(response.getData());
                    } else {
                        mView.onLoadFinished();
                        mView.showMessage(response.getMsg());
                    }
                }, throwable -> {
                    mView.onLoadFinished();
                    if (!NetworkUtils.isConnected()) {
                        mView.showNetworkError();
                    } else {
                        mView.showMessage(throwable.getMessage());
                    }
                }));
    }

    /**
     * The login is gone: the user and the cookie are cleared.
     */
    public void clearUserData() {
        mDataManager.LoginOut();
        mDataManager.clearCookie();
    }

    /**
     * The stored store tree.
     */
    public StoreListModel getStoreListModel() {
        return mDataManager.getStoreListModel();
    }

    /**
     * Keeps the last seven days for the chart detail screen.
     */
    public void setStoreValueModel(StoreValueModel model) {
        mDataManager.setLastWeekListModel(model, KEY);
    }
}
