/*
 * Serves one temperature device's detail screen: it holds the device number, the context and the
 * range options, and sends three requests with the logged-in user's token and cid.
 * requestTemperatureNumList fetches the readings and hands them back with the request that
 * produced them. saveTemperatureRequest and saveTrendRequest each store their request, then fetch
 * the alarm and the offline statistics. Without a logged-in user or cid every request is skipped,
 * and only the readings request then tells the view.
 */
package com.belriria.retail.presenter.temperature;

import android.content.Context;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.request.TemperateNumListRequest;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.temperature.TemperatureDeviceStatusModel;
import com.belriria.retail.model.bean.temperature.TemperatureNumListModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.util.RxSchedulers;

import contract.TemperatureDetectDetailContract;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One device's readings for the chosen range. Once a range has readings the screen saves its
 * request here, which loads the alarm statistics (temperature request) and the offline statistics
 * (trend request) of the same range.
 */
public class TemperatureDetectDetailPresenter extends BasePresenter<TemperatureDetectDetailContract.TemperatureDetectDetailView>
        implements TemperatureDetectDetailContract.TemperatureDetectDetailPresenter {

    /**
     * Set by setContext; getDateOptions reads its strings through it, so setContext must come
     * before the first getDateOptions call.
     */
    private Context context;
    private String deviceNo;
    private List<DropDownModel> dateOptions;
    private TemperateNumListRequest temperatureRequest;
    /**
     * Each save replaces its request field before the statistics are fetched with it.
     */
    private TemperateNumListRequest trendRequest;

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public String getDeviceNo() {
        return deviceNo;
    }

    @Override
    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    /**
     * The range options in tag order: 0 = 24 hours, 1 = 7 days, 2 = 14 days, 3 = 30 days. The same
     * list is returned each time, so its check flags persist.
     */
    @Override
    public List<DropDownModel> getDateOptions() {
        // Built once, on the first call; later calls return the same list without reading the
        // context.
        if (dateOptions == null) {
            dateOptions = new ArrayList<>();
            int[] names = {R.string.hour_24, R.string.last_7_days, R.string.last_14_days, R.string.last_30_days};
            for (int i = 0; i < names.length; i++) {
                DropDownModel model = new DropDownModel();
                model.setName(context.getString(names[i]));
                // Only index 0, the 24-hour range, starts checked.
                model.setCheck(i == 0);
                dateOptions.add(model);
            }
        }
        return dateOptions;
    }

    @Override
    public void requestTemperatureNumList(TemperateNumListRequest request) {
        UserResponse userResponse = getLoginUser();
        // A missing user or cid is reported as a failed request without calling the server.
        if (userResponse == null || userResponse.getSelCid() == null) {
            mView.onRequestFailed();
            return;
        }
        addSubscribe(mDataManager
                .getTemperatureNumList(request, userResponse.getToken(), userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(baseResponse -> handleNumList(request, baseResponse), throwable -> mView.onRequestFailed()));
    }

    private void handleNumList(TemperateNumListRequest request, BaseResponse<TemperatureNumListModel> baseResponse) {
        if (!baseResponse.isSuccess()) {
            mView.onRequestFailed();
            return;
        }
        // A null body calls onDataEmpty and then still calls showTemperatureDetail with null, so
        // the view has to accept null data.
        if (baseResponse.getData() == null) {
            mView.onDataEmpty();
        }
        // The request is passed back with the data, so the view can tell which range these
        // readings came from.
        mView.showTemperatureDetail(baseResponse.getData(), request);
    }

    @Override
    public void saveTemperatureRequest(TemperateNumListRequest request) {
        // The request is stored before the login check, so it is kept even when no statistics
        // request is sent.
        this.temperatureRequest = request;
        UserResponse userResponse = getLoginUser();
        if (userResponse == null || userResponse.getSelCid() == null) {
            return;
        }
        addSubscribe(mDataManager
                .getTemperatureAlertStatistics(temperatureRequest, userResponse.getToken(), userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(baseResponse -> {
                    // A failed response and a success with no data both end in onAlarmEmpty; only
                    // a thrown error reaches onRequestFailed.
                    if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                        mView.showAlarmStatistics(baseResponse.getData());
                    } else {
                        mView.onAlarmEmpty();
                    }
                }, throwable -> mView.onRequestFailed()));
    }

    @Override
    public void saveTrendRequest(TemperateNumListRequest request) {
        // Same order as saveTemperatureRequest: the request is stored first and fetched only with
        // a logged-in user and cid.
        this.trendRequest = request;
        UserResponse userResponse = getLoginUser();
        if (userResponse == null || userResponse.getSelCid() == null) {
            return;
        }
        addSubscribe(mDataManager
                .getTemperatureOfflineStatistics(trendRequest, userResponse.getToken(), userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(baseResponse -> {
                    // A failed response or missing data shows the offline-empty state; thrown
                    // errors go to onRequestFailed.
                    if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                        mView.showOfflineStatistics(baseResponse.getData());
                    } else {
                        mView.onOfflineEmpty();
                    }
                }, throwable -> mView.onRequestFailed()));
    }
}
