/*
 * Presents the alarm list screen: it loads alarm pages and today's alarm status, plays an alarm's
 * video, submits alarm status corrections and refreshes the special-power permissions. Each
 * network method reads the logged-in user, sends its token and getSelCid().getCid() value to an
 * mDataManager call, switches threads with RxSchedulers.applySchedulers() and hands the result to
 * one mView method. loadAlarmVideo, reportAlarmError and loadAlarmStatus first check for a user
 * and a selected Cid. Without one, they log out, clear cookies, open LoginActivity and finish the
 * activity before any request is built. A store list set through setStoreListModel takes
 * precedence over the one held by mDataManager.
 */
package com.belriria.retail.presenter.alarm;

import android.app.Activity;

import app.alarm.contract.AlarmFullContract;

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
import com.belriria.retail.util.manager.ErrorAlarmVideoManager;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.video.LocalVideoPlayer;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class AlarmListPresenter2 extends BasePresenter<AlarmFullContract.AlarmFullView>
        implements AlarmFullContract.AlarmFullPresenter {

    /**
     * Store list chosen on this screen; while it is null, getStoreList falls back to the one
     * mDataManager holds.
     */
    private StoreListModel storeListModel;

    /**
     * 查询默认的日期选择、日期选择的选中的数据
     */
    public List<DropDownModel> getDefaultDateSwitch() {
        return mDataManager.getAlarmDefaultDateSwitch();
    }

    public String getLocalDate() {
        return mDataManager.getLocalDate();
    }

    public SpecialPowerModel getSpecialPowerModel() {
        return mDataManager.getSpecialPowerModel();
    }

    public UserResponse getCurrentUser() {
        return getLoginUser();
    }

    /**
     * Example: before setStoreListModel is called, or after it is called with null, this returns
     * mDataManager.getStoreListModel(); after setStoreListModel(m) with a non-null m, it returns
     * m.
     */
    @Override
    public StoreListModel getStoreList() {
        return storeListModel != null ? storeListModel : mDataManager.getStoreListModel();
    }

    public void setLocalDate(String date) {
        mDataManager.setLocalDate(date);
    }

    /**
     * 加载告警视频
     */
    @Override
    public void loadAlarmVideo(Activity act, AlarmListItemModel alarmModel, LocalVideoPlayer videoPlayer, CompositeDisposable lifecycle) {
        // Without a user or a selected Cid there is no token or Cid to send, so LoginOut and
        // clearCookie are called, the login screen is opened and act is finished; the return keeps
        // the request from being built.
        UserResponse userResponse = getLoginUser();
        if (userResponse == null || userResponse.getSelCid() == null) {
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(act);
            act.finish();
            return;
        }

        // The observer is handed the caller's lifecycle container instead of mCompositeDisposable,
        // so this subscription goes with whatever the caller passes rather than with the
        // presenter.
        mDataManager.getVideoUrl(alarmModel.getAlertVideoId(),
                userResponse.getToken(), userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<VideoDetailModel>(lifecycle) {

                    @Override
                    public void onSuccess(VideoDetailModel responseData) {
                        LogUtils.e("TGA", "responseData.getVdMp4Url()----->" + responseData.getVdMp4Url());
                        // The same player that was passed in is handed back to the view with the
                        // fetched details, so the view knows which player the video belongs to.
                        mView.showVideoDetail(responseData, videoPlayer);//播放
                    }

                    @Override
                    public void onError(NetException e) {
                        ToastUtils.showToast(e.getMessage());
                        // On failure the message is toasted and destory() is called on the shared
                        // ErrorAlarmVideoManager instance; the view gets no callback.
                        ErrorAlarmVideoManager.getInstance().destory();
                    }
                });
    }

    /**
     * 告警状态纠正
     */
    @Override
    public void reportAlarmError(Activity activity, final AlarmListItemModel item, final int type, AlarmErrorReportRequest request) {
        // Same login guard as loadAlarmVideo, with the same logout and return.
        UserResponse userResponse = getLoginUser();
        if (userResponse == null || userResponse.getSelCid() == null) {
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
            return;
        }

        mDataManager.updateReportTag(request, userResponse.getToken(), userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<Boolean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(Boolean responseData) {
                        // The view is updated only when the server answers true; false leaves the
                        // item as it is, and failures only toast.
                        if (responseData) {
                            mView.showAlarmItemDetail(item, type);
                        }
                    }

                    @Override
                    public void onError(NetException e) {
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        //权限刷新
        UserResponse userResponse = getLoginUser();
        // No login check is made here, so a user with a selected Cid must already exist. Results
        // go to handleSpecialPowerResponse and any error is dropped by ignoreError.
        addSubscribe(mDataManager.getSpecialPower(userResponse.getToken(), userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleSpecialPowerResponse, AlarmListPresenter2::ignoreError));
    }

    /**
     * Only a successful response is applied: the view gets the new permissions first, then
     * mDataManager stores them for getSpecialPowerModel. The data is cast to SpecialPowerModel.
     */
    private void handleSpecialPowerResponse(BaseResponse response) throws Exception {
        if (response.isSuccess()) {
            mView.setSpecialPowerModel((SpecialPowerModel) response.getData());
            mDataManager.setSpecialPowerModel((SpecialPowerModel) response.getData());
        }
    }

    /**
     * Swallows every error from the permission refresh, so a failed refresh sets nothing and the
     * view is not told.
     */
    private static void ignoreError(Throwable throwable) throws Exception {
    }

    @Override
    public List<AlarmTypeModel> getAIItemEnable() {
        return mDataManager.getAIItemEnable();
    }

    /**
     * 查询当天的告警汇总
     */
    @Override
    public void openFilter(Activity act) {
        // Unlike the other guarded methods, a missing user or Cid just returns, without logging
        // out.
        UserResponse userResponse = getLoginUser();
        if (userResponse == null || userResponse.getSelCid() == null) {
            //未登录
            return;
        }

        StoreListModel storeListModel = getStoreList();
        // No store list from either source means no shop ids to send, so nothing is requested.
        if (storeListModel == null)
            return;

        // The request covers today only. For example, if DateUtil.getToDayData() returns D, both
        // startDate and endDate are D. It asks for page 1 with page size 1 across all shop ids of
        // the store list, with tag, includeError and rectificationTag set to 0 and order set to
        // -alertTime.
        AlarmRequest request = new AlarmRequest();
        request.setItemIds(null);

        String date = DateUtil.getToDayData();
        request.setStartDate(date);
        request.setEndDate(date);
        request.setPi(1);
        request.setPs(1);
        request.setShopIds(StoreSwitchWindow.getAllShopIds(storeListModel));
        request.setTag(0);
        request.setIncludeError(0);
        request.setOrder("-alertTime");
        request.setRectificationTag(0);


        mDataManager.getAlertDetails(request, userResponse.getToken(), userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<AlarmListModel>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(AlarmListModel responseData) {
                        mView.showAlarmStatus(responseData);
                    }

                    // Failures are ignored and the view is not told.
                    @Override
                    public void onError(NetException e) {

                    }
                });
    }

    @Override
    public void setStoreListModel(StoreListModel model) {
        // Overrides getStoreList; passing null makes it fall back to mDataManager's list again.
        this.storeListModel = model;
    }

    /**
     * 查询当前页面的数据
     */
    @Override
    public void loadAlarmStatus(Activity act, AlarmRequest request) {


        UserResponse userResponse = getLoginUser();
        if (userResponse == null || userResponse.getSelCid() == null) {
            //未登录
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(act);
            act.finish();
            return;
        }

        //请求默认不包含误报
        request.setIncludeError(0);

        // The caller's request is changed in place: includeError is forced to 0 before sending,
        // whatever the caller set.
        mDataManager.getErrorAlarmDetails(request, userResponse.getToken(), userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<AlarmListModel>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(AlarmListModel responseData) {
                        mView.showAlarmPage(responseData);
                    }

                    @Override
                    public void onError(NetException e) {
                        // Unlike openFilter, failures here reach the view through showError.
                        mView.showError(e.getMessage());
                    }
                });
    }


}
