/*
 * Fetches one alarm's details by id and marks alarms as read on the server, turning each reply
 * into a call on the attached detail view. Both requests take the token and company id from the
 * logged-in user, subscribe through addSubscribe and send results to private handlers. The detail
 * handler always ends in showAlarmDetail, while a confirmed read is broadcast as an
 * UpdateAlarmEvent on the default EventBus. Store selection and logout go straight to the data
 * manager.
 */
package com.belriria.retail.presenter.alarm;

import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.UpdateAlarmEvent;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.model.bean.alarm.AlarmReadRequest;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;

import app.alarm.contract.AlarmDetailContract;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class AlarmDetailPresenter extends BasePresenter<AlarmDetailContract.AlarmDetailView> implements AlarmDetailContract.AlarmDetailPresenter {
    @Override
    public void onTypeSelected(int selectTypeId) {
        UserResponse userResponse = getLoginUser();
        // Precondition: getLoginUser() and its getSelCid() must both be non-null here, since
        // neither is checked before the token and cid are read.
        addSubscribe(mDataManager.getAlertDetail(selectTypeId, userResponse.getToken(), userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(baseResponse -> handleAlertDetail(baseResponse), throwable -> handleDetailError(throwable)));
    }

    private void handleAlertDetail(BaseResponse baseResponse) throws Exception {
        // Every outcome reaches showAlarmDetail: a failed response and a successful one without
        // data both pass null, so the view has one entry point for an empty detail.
        if (baseResponse.isSuccess()) {
            if (baseResponse.getData() == null) {
                mView.showAlarmDetail(null);
            } else {
                // The cast relies on a successful detail response carrying an AlarmListItemModel
                // as its data.
                AlarmListItemModel itemModel = (AlarmListItemModel) baseResponse.getData();
                mView.showAlarmDetail(itemModel);
            }
        } else {
            mView.showAlarmDetail(null);
        }
    }

    public void logout() {
        mDataManager.LoginOut();
    }

    @Override
    public UserResponse getLoginUser() {
        return super.getLoginUser();
    }

    public void setSelectedStore(StoreListModel selectedStore) {
        mDataManager.setSingleSelectStoreModel(selectedStore);
    }

    private void handleDetailError(Throwable e) throws Exception {
        // Connectivity is checked when the error arrives, not taken from the throwable, which is
        // otherwise unused.
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
        } else {
            mView.showError();
        }
    }

    @Override
    public void onIndicesChanged(int[] indices) {
        UserResponse userResponse = getLoginUser();
        // The whole indices array is sent as eids, but only indices[0] is reused when the success
        // event is posted, so callers must pass at least one id.
        AlarmReadRequest readRequest = new AlarmReadRequest();
        readRequest.setEids(indices);
        addSubscribe(mDataManager.setAlertMsgAsRead(
                readRequest, userResponse.getToken(), userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(baseResponse -> postReadEvent(indices, baseResponse), throwable -> ignoreError(throwable)));
    }

    // Posts a read-status update for the first alarm id once the server confirms it
    private static void postReadEvent(int[] indices, BaseResponse baseResponse) throws Exception {
        // An event is posted only when the response succeeds and its data is Boolean true. For
        // indices {42, 43} and data true, one event with eid 42 and read status true is posted;
        // false, null or a failed response post nothing.
        if (baseResponse.isSuccess()) {
            Boolean outerStatus = (Boolean) baseResponse.getData();
            if (outerStatus != null && outerStatus) {
                UpdateAlarmEvent updateAlarmEvent = new UpdateAlarmEvent();
                updateAlarmEvent.setEid(indices[0]);
                updateAlarmEvent.setReadStatus(outerStatus);
                EventBus.getDefault().post(updateAlarmEvent);
            }
        }
    }

    /**
     * Read-marking failures reach no view method and post no event.
     */
    private static void ignoreError(Throwable e) throws Exception {
    }
}
