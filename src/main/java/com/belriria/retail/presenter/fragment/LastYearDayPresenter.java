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

import app.store.contract.StoreContract;

/**
 * Presenter of the 去年同日 page: three store value requests (getStoreList) for this week, today's
 * totals and today's hours, each against the same day last year. This week is kept under
 * "last_year_same" for the chart detail screen (ShowChartDateActivity).
 */
public class LastYearDayPresenter extends BasePresenter<StoreContract.View2> {

    /**
     * Key of the stored week, read back by ShowChartDateActivity.
     */
    public static final String KEY = "last_year_same";

    /**
     * The login is gone (StoreContract.View2.showTodayRates).
     */
    private static final int LOGIN_LOST = 3;

    private StoreListModel storeListModel;

    /**
     * This week, grouped by day: showTrafficCharts.
     */
    public void loadWeekData(StoreDataRequest request) {
        requestStoreList(request, model -> mView.showTrafficCharts(model));
    }

    /**
     * Today's totals: showTodayRates.
     */
    public void loadTodayData(StoreDataRequest request) {
        requestStoreList(request, model -> mView.showTodayRates(model, 0));
    }

    /**
     * Today's traffic by hour: showRealTimeChart.
     */
    public void loadRealTimeData(StoreDataRequest request) {
        requestStoreList(request, model -> mView.showRealTimeChart(model));
    }

    /**
     * Without a user and a selected cid nothing is sent and the view is told the login is gone.
     * Unsuccessful answers and failures stop the loading and show a message.
     */
    private void requestStoreList(StoreDataRequest request, Consumer<StoreValueModel> onData) {
        UserResponse user = getLoginUser();
        if (user == null || user.getSelCid() == null) {
            mView.showTodayRates(null, LOGIN_LOST);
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
                        mView.resetCharts();
                        mView.showMessage(response.getMsg());
                    }
                }, throwable -> {
                    mView.resetCharts();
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
    public void logout() {
        mDataManager.LoginOut();
        mDataManager.clearCookie();
    }

    /**
     * The stores of this page, else the stored store tree.
     */
    public StoreListModel getStoreListModel() {
        return storeListModel != null ? storeListModel : mDataManager.getStoreListModel();
    }

    public void setStoreListModel(StoreListModel storeListModel) {
        this.storeListModel = storeListModel;
    }

    /**
     * Keeps this week for the chart detail screen.
     */
    public void setStoreValueModel(StoreValueModel model) {
        mDataManager.setLastWeekListModel(model, KEY);
    }
}
