/*
 * Plays an alarm's video and reports an alarm as an error for the video screen, and passes logout,
 * store selection and the cached special-power model through to the data manager. Both requests
 * check for a logged-in user with a selected company first; without one they clear the login and
 * cookie, open the login screen and finish the activity. Video detail goes to showVideoDetail
 * together with the player, and a true report reply goes to showAlarmItem. The video subscription
 * uses the caller's CompositeDisposable, the report uses the presenter's own.
 */
package com.belriria.retail.presenter.alarm;

import android.app.Activity;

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
import com.belriria.retail.util.manager.AlarmVideoManager;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.video.LocalVideoPlayer;

import app.alarm.contract.AlarmVideoContract;

import io.reactivex.disposables.CompositeDisposable;

public class AlarmVideoPresenter extends BasePresenter<AlarmVideoContract.AlarmVideoView> implements AlarmVideoContract.AlarmVideoPresenter {
    public void logout() {
        // Only clears the stored login; unlike the failed-check paths below, it neither clears the
        // cookie nor opens the login screen.
        mDataManager.LoginOut();
    }

    public SpecialPowerModel getCachedSpecialPower() {
        return mDataManager.getSpecialPowerModel();
    }

    public void setSelectedStore(StoreListModel selectedStore) {
        // Stores one selected store in the data manager for later reads.
        mDataManager.setSingleSelectStoreModel(selectedStore);
    }

    @Override
    public void loadAlarmVideo(Activity activity, AlarmListItemModel itemModel, LocalVideoPlayer localVideoPlayer, CompositeDisposable disposable) {
        UserResponse userResponse = getLoginUser();
        if (userResponse != null && userResponse.getSelCid() != null) {
            // The video id comes from the item, and the caller's CompositeDisposable is handed to
            // BaseObserver instead of mCompositeDisposable.
            mDataManager
                    .getVideoUrl(itemModel.getAlertVideoId(), userResponse.getToken(), userResponse.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new BaseObserver<VideoDetailModel>(disposable) {
                        @Override
                        public void onSuccess(VideoDetailModel responseData) {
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
            // Logout order: clear login and cookie, then open the login screen and finish this
            // activity.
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
            mDataManager
                    .updateReportTag(request, userResponse.getToken(), userResponse.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new BaseObserver<Boolean>(mCompositeDisposable) {
                        @Override
                        public void onSuccess(Boolean responseData) {
                            // Only a true reply calls showAlarmItem with the original item and
                            // position; false leaves the view unchanged.
                            if (responseData) {
                                mView.showAlarmItem(item, eventTargetPosition);
                            }
                        }

                        @Override
                        public void onError(NetException e) {
                            // A report failure only shows the message; the item on screen is not
                            // changed.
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
    public UserResponse getLoginUser() {
        // Delegates to BasePresenter unchanged; the result may be null when nobody is logged in.
        return super.getLoginUser();
    }
}
