/*
 * Drives the main alarm screen: loading alarm pages, playing an alarm's video, reporting an alarm
 * as an error, fetching today's alarm status and refreshing the user's special-power settings.
 * Methods that take an Activity first check for a logged-in user with a selected company; most
 * fall back to clearing the session and opening the login screen, while openFilter just does
 * nothing. BaseObserver subscriptions are bound to the presenter's mCompositeDisposable, except
 * video loading, which uses the caller's disposable. Special-power data goes both to the view and
 * into the data manager, where getCachedSpecialPower reads it back.
 */
package com.belriria.retail.presenter.alarm;

import android.app.Activity;

import app.alarm.contract.AlarmContract;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.alarm.AlarmErrorReportRequest;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.model.bean.alarm.AlarmListModel;
import com.belriria.retail.model.bean.alarm.AlarmRequest;
import com.belriria.retail.model.bean.alarm.AlarmTypeModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.model.bean.video.VideoDetailModel;
import com.belriria.retail.model.http.BaseObserver;
import com.belriria.retail.model.http.NetException;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.manager.AlarmVideoManager;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.video.LocalVideoPlayer;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class AlarmMainPresenter extends BasePresenter<AlarmContract.AlarmView> implements AlarmContract.AlarmPresenter {
    /**
     * Store list set through setStoreListModel; while null, getStoreList and openFilter use the
     * data manager's copy.
     */
    private StoreListModel storeListModel;

    public List<DropDownModel> getDefaultDateSwitch() {
        return mDataManager.getAlarmDefaultDateSwitch();
    }

    public String getLocalDateString() {
        return mDataManager.getLocalDate();
    }

    public SpecialPowerModel getCachedSpecialPower() {
        return mDataManager.getSpecialPowerModel();
    }

    public UserResponse getCurrentUser() {
        // Public wrapper over the inherited getLoginUser; the result may be null when nobody is
        // logged in, which is why the request methods check it.
        return getLoginUser();
    }

    // Falls back to the stored store list when none was set on this presenter
    @Override
    public StoreListModel getStoreList() {
        return storeListModel == null ? mDataManager.getStoreListModel() : storeListModel;
    }

    public void setLocalDate(String localDate) {
        mDataManager.setLocalDate(localDate);
    }

    @Override
    public void loadAlarmVideo(Activity activity, AlarmListItemModel itemModel, LocalVideoPlayer localVideoPlayer, CompositeDisposable dis) {
        UserResponse userResponse = getLoginUser();
        if (userResponse != null && userResponse.getSelCid() != null) {
            // The video id comes from the item, and the caller's CompositeDisposable, not the
            // presenter's mCompositeDisposable, is handed to BaseObserver.
            mDataManager
                    .getVideoUrl(itemModel.getAlertVideoId(), userResponse.getToken(), userResponse.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new BaseObserver<VideoDetailModel>(dis) {
                        @Override
                        public void onSuccess(VideoDetailModel responseData) {
                            LogUtils.e("TGA", "responseData.getVdMp4Url()----->" + responseData.getVdMp4Url());
                            // The player passed in is returned with the detail so the view plays
                            // into the LocalVideoPlayer the caller chose.
                            mView.showVideoDetail(responseData, localVideoPlayer);
                        }

                        @Override
                        public void onError(NetException e) {
                            // On failure the message is toasted and destory is called on the
                            // AlarmVideoManager singleton.
                            ToastUtils.showToast(e.getMessage());
                            AlarmVideoManager.getInstance().destory();
                        }
                    });
        } else {
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }
    }

    @Override
    public void reportAlarmError(Activity activity, AlarmListItemModel item, int eventTargetPosition, AlarmErrorReportRequest request) {
        UserResponse userResponse = getLoginUser();
        if (userResponse != null && userResponse.getSelCid() != null) {
            // The item and its position are not sent; they are carried into the callback unchanged
            // so the view can update that one entry.
            mDataManager
                    .updateReportTag(request, userResponse.getToken(), userResponse.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new BaseObserver<Boolean>(mCompositeDisposable) {
                        @Override
                        public void onSuccess(Boolean responseData) {
                            // Only a true reply calls showAlarmItem with the original item and
                            // position; false changes nothing on the view.
                            if (responseData) {
                                mView.showAlarmItem(item, eventTargetPosition);
                            }
                        }

                        @Override
                        public void onError(NetException e) {
                            ToastUtils.showToast(e.getMessage());
                        }
                    });
        } else {
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }
    }

    @Override
    public void loadAlarmList(Activity activity, AlarmRequest alarmRequest) {
        UserResponse userResponse = getLoginUser();
        if (userResponse != null && userResponse.getSelCid() != null) {
            // includeError is forced to 0 on the caller's request object before sending, as on the
            // list screen.
            alarmRequest.setIncludeError(0);
            mDataManager
                    .getAlertDetails(alarmRequest, userResponse.getToken(), userResponse.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new BaseObserver<AlarmListModel>(mCompositeDisposable) {
                        @Override
                        public void onSuccess(AlarmListModel responseData) {
                            // The model is passed as received; no null or zero-total mapping
                            // happens here.
                            mView.showAlarmList(responseData);
                        }

                        @Override
                        public void onError(NetException e) {
                            // Errors show the NetException message directly, with no connectivity
                            // check.
                            mView.showError(e.getMessage());
                        }
                    });
        } else {
            // Same logout order as the other requests: clear login and cookie, open the login
            // screen, finish this activity.
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }
    }

    @Override
    public void refresh() {
        UserResponse userResponse = getLoginUser();
        // No login check here: getLoginUser() and getSelCid() must be non-null when refresh runs.
        // Errors go to ignoreError, so a failed refresh leaves the view and cache with their
        // previous special-power data.
        addSubscribe(mDataManager.getSpecialPower(userResponse.getToken(), userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        baseResponse -> handleSpecialPower(baseResponse),
                        throwable -> ignoreError(throwable)));
    }

    @Override
    public List<AlarmTypeModel> getAIItemEnable() {
        return mDataManager.getAIItemEnable();
    }

    // Requests the first alarm of today across all shops of the current store list
    @Override
    public void openFilter(Activity activity) {
        UserResponse userResponse = getLoginUser();
        if (userResponse != null && userResponse.getSelCid() != null) {
            // Read through getStoreList so the data manager fallback applies; with neither list
            // available the method returns without any request.
            StoreListModel storeListModel = getStoreList();
            if (storeListModel == null) {
                return;
            }
            // Builds a one-record query: pi 1 with ps 1 asks for a single row, start and end both
            // set to today restrict it to the current day, shop ids come from
            // StoreSwitchWindow.getAllShopIds, item ids are cleared, and tag, includeError and
            // rectificationTag are all 0.
            AlarmRequest alarmRequest = new AlarmRequest();
            alarmRequest.setItemIds(null);
            String today = DateUtil.getToDayData();
            alarmRequest.setStartDate(today);
            alarmRequest.setEndDate(today);
            alarmRequest.setPi(1);
            alarmRequest.setPs(1);
            alarmRequest.setShopIds(StoreSwitchWindow.getAllShopIds(storeListModel));
            alarmRequest.setTag(0);
            alarmRequest.setIncludeError(0);
            alarmRequest.setOrder("-alertTime");
            alarmRequest.setRectificationTag(0);
            mDataManager
                    .getAlertDetails(alarmRequest, userResponse.getToken(), userResponse.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new BaseObserver<AlarmListModel>(mCompositeDisposable) {
                        @Override
                        public void onSuccess(AlarmListModel responseData) {
                            // The result goes to showAlarmStatus, not showAlarmList, so this query
                            // does not replace the list page.
                            mView.showAlarmStatus(responseData);
                        }

                        @Override
                        public void onError(NetException e) {

                        }
                    });
        }
    }

    private void handleSpecialPower(BaseResponse baseResponse) throws Exception {
        // Only a successful response is used; the same object goes to the view first and is then
        // cached, so getCachedSpecialPower returns it later, even when it is null.
        if (baseResponse.isSuccess()) {
            mView.setSpecialPowerModel((SpecialPowerModel) baseResponse.getData());
            mDataManager.setSpecialPowerModel((SpecialPowerModel) baseResponse.getData());
        }
    }

    private static void ignoreError(Throwable e) throws Exception {

    }

    @Override
    public void setStoreListModel(StoreListModel storeListModel) {
        // Setting null restores the fallback to the data manager's store list.
        this.storeListModel = storeListModel;
    }


}
