/*
 * Serves the temperature device screen: it holds the screen's store selection and sends two
 * requests, the status counts and a page of devices, with the logged-in user's token and cid.
 * Either request goes straight to onLoadFailed when no user or cid is logged in. Device pages
 * reach the view together with empty and clear signals that depend on the page number.
 */
package com.belriria.retail.presenter.temperature;

import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.request.TemperateDeviceRequest;
import com.belriria.retail.model.bean.request.TemperateDeviceStatusRequest;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.temperature.TemperatureDeviceList;
import com.belriria.retail.model.bean.temperature.TemperatureDeviceStatusModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.RxSchedulers;

import contract.TemperatureDetectContract;

import io.reactivex.schedulers.Schedulers;

/**
 * Loads the temperature devices of the selected stores and their status counts. The store
 * selection falls back to the saved store tree until the screen picks one.
 */
public class TemperatureDetectPresenter extends BasePresenter<TemperatureDetectContract.TemperatureDetectView>
        implements TemperatureDetectContract.TemperatureDetectPresenter {

    /**
     * Null until setStoreListModel is called; setting null again brings back the fallback.
     */
    private StoreListModel storeListModel;

    @Override
    public StoreListModel getStoreListModel() {
        // While no selection is set, the saved tree is read from mDataManager on each call.
        return storeListModel == null ? mDataManager.getStoreListModel() : storeListModel;
    }

    @Override
    public void setStoreListModel(StoreListModel storeListModel) {
        this.storeListModel = storeListModel;
    }

    @Override
    public void requestDeviceStatus(TemperateDeviceStatusRequest request) {
        UserResponse userResponse = getLoginUser();
        if (userResponse == null || userResponse.getSelCid() == null) {
            mView.onLoadFailed();
            return;
        }
        addSubscribe(mDataManager
                .getTemperatureDeviceStatus(request, userResponse.getToken(), userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(baseResponse -> handleStatus(baseResponse), throwable -> mView.onLoadFailed()));
    }

    @Override
    public void requestDeviceList(TemperateDeviceRequest request) {
        UserResponse userResponse = getLoginUser();
        if (userResponse == null || userResponse.getSelCid() == null) {
            mView.onLoadFailed();
            return;
        }
        addSubscribe(mDataManager
                .getTemperatureDeviceList(request, userResponse.getToken(), userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(baseResponse -> handleDeviceList(request, baseResponse), throwable -> mView.onLoadFailed()));
    }

    private void handleStatus(BaseResponse<TemperatureDeviceStatusModel> baseResponse) {
        // On success the data goes to the view as it is, even when null.
        if (baseResponse.isSuccess()) {
            mView.onStatusLoaded(baseResponse.getData());
        } else {
            mView.onLoadFailed();
        }
    }

    /**
     * An empty first page clears the list; an empty later page only says there is no more.
     */
    private void handleDeviceList(TemperateDeviceRequest request, BaseResponse<TemperatureDeviceList> baseResponse) {
        if (!baseResponse.isSuccess()) {
            mView.onLoadFailed();
            return;
        }
        TemperatureDeviceList data = baseResponse.getData();
        // Example: an empty page with pi 1 (or 0) calls onDataCleared, onDataEmpty and then
        // onDeviceListLoaded; with pi 3 only the last two run.
        if (data == null || ArrayUtil.isEmpty(data.getList())) {
            if (request.getPi() <= 1) {
                mView.onDataCleared();
            }
            mView.onDataEmpty();
        }
        // Reached for empty pages too, so the view may get null or an empty list here.
        mView.onDeviceListLoaded(data);
    }
}
