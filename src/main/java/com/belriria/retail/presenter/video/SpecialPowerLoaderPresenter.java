/*
 * Loads the special-power settings for the logged-in user's selected cid and stores them in the
 * data manager, where getSpecialPowerModel reads them. BaseObserver takes the composite disposable
 * and splits the outcome into onSuccess and onError. The view gets onSpecialPowerLoaded in both
 * outcomes, so it proceeds whether or not the load worked; only success replaces the stored model.
 */
package com.belriria.retail.presenter.video;

import android.app.Activity;

import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.model.http.BaseObserver;
import com.belriria.retail.model.http.NetException;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.RxSchedulers;

import videocontract.SpecialPowerContract;

/**
 * 加载特殊权限
 */
public class SpecialPowerLoaderPresenter extends BasePresenter<SpecialPowerContract.SpecialPowerView> implements SpecialPowerContract.SpecialPowerPresenter {

    @Override
    public void loadSpecialPower(Activity activity) {
        UserResponse userInfo = getLoginUser();
        if (userInfo != null && userInfo.getSelCid() != null) {
            mDataManager.getSpecialPower(userInfo.getToken(), userInfo.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new BaseObserver<SpecialPowerModel>(mCompositeDisposable) {
                        @Override
                        public void onSuccess(SpecialPowerModel specialPowerModel) {
                            mDataManager.setSpecialPowerModel(specialPowerModel);
                            mView.onSpecialPowerLoaded();
                        }
                        @Override
                        public void onError(NetException e) {
                            // A failure leaves any earlier stored model untouched and still
                            // signals loaded, so the view has to cope with a missing or older
                            // model.
                            mView.onSpecialPowerLoaded();
                        }
                    });
        } else {
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }
    }

    public SpecialPowerModel getSpecialPowerModel() {
        return mDataManager.getSpecialPowerModel();
    }

}
