/*
 * Presents alarm video playback: it fetches an alarm's video details for a player and submits
 * alarm status corrections, and it exposes a few reads and writes on mDataManager. Both requests
 * sit behind the same login guard. Each sends the logged-in user's token and getSelCid().getCid()
 * value through RxSchedulers.applySchedulers() and reports to one mView method or to a toast.
 * loadAlarmVideo ties its subscription to the caller's CompositeDisposable, while reportAlarmError
 * uses the presenter's mCompositeDisposable.
 */
package com.belriria.retail.presenter.alarm;

import android.app.Activity;

import app.alarm.contract.AlarmPlaybackContract;

import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.alarm.AlarmErrorReportRequest;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.model.bean.video.VideoDetailModel;
import com.belriria.retail.model.http.BaseObserver;
import com.belriria.retail.model.http.NetException;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.util.manager.ErrorAlarmVideoManager;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.video.LocalVideoPlayer;

import io.reactivex.disposables.CompositeDisposable;

public class AlarmVideoPresenter2 extends BasePresenter<AlarmPlaybackContract.AlarmPlaybackView>
        implements AlarmPlaybackContract.AlarmPlaybackPresenter {

    /**
     * Only calls mDataManager.LoginOut(); unlike the guards below, it clears no cookies and opens
     * no login screen.
     */
    public void logOut() {
        mDataManager.LoginOut();
    }

    public SpecialPowerModel getSpecialPowerModel() {
        return mDataManager.getSpecialPowerModel();
    }

    /**
     * Stores the model in mDataManager as the single selected store; this presenter does not read
     * it back.
     */
    public void setSingleSelectStore(StoreListModel model) {
        mDataManager.setSingleSelectStoreModel(model);
    }

    /**
     * 加载告警视频
     */
    @Override
    public void loadAlarmVideo(Activity act, AlarmListItemModel alarmModel, LocalVideoPlayer videoPlayer, CompositeDisposable lifecycle) {
        // With no user or selected Cid, LoginOut and clearCookie are called, LoginActivity is
        // started and act is finished; the return stops the request from being made.
        UserResponse userResponse = getLoginUser();
        if (userResponse == null || userResponse.getSelCid() == null) {
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(act);
            act.finish();
            return;
        }

        // The subscription is bound to the caller's lifecycle container, not to
        // mCompositeDisposable.
        mDataManager.getVideoUrl(alarmModel.getAlertVideoId(),
                userResponse.getToken(), userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<VideoDetailModel>(lifecycle) {
                    @Override
                    public void onSuccess(VideoDetailModel responseData) {
                        mView.showVideoDetail(responseData, videoPlayer);//播放
                    }

                    @Override
                    public void onError(NetException e) {
                        ToastUtils.showToast(e.getMessage());
                        // A failed fetch toasts the message and calls destory() on the shared
                        // ErrorAlarmVideoManager; the view gets no callback.
                        ErrorAlarmVideoManager.getInstance().destory();
                    }
                });
    }

    /**
     * 告警状态纠正
     */
    @Override
    public void reportAlarmError(Activity activity, final AlarmListItemModel item, final int type, AlarmErrorReportRequest request) {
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
                        // Only a true answer updates the view; false does nothing, and failures
                        // only toast.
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
     * Delegates straight to BasePresenter's getLoginUser().
     */
    @Override
    public UserResponse getLoginUser() {
        return super.getLoginUser();
    }

}
