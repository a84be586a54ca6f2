/*
 * Unregisters this device's push token for a user and reports the outcome to the login user view.
 * saveLoginUser sends that unregister request and does not store anything. logout and getLoginUser
 * work on the login state in preferences directly. Both outcomes of the request dismiss the view's
 * loading state, but only a received response reaches onLogoutSuccess.
 */
package com.belriria.retail.presenter.fragment;

import android.content.Context;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.user.Token;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.ToastUtils;

import io.reactivex.schedulers.Schedulers;

import app.contract.LoginUserContract;

public class DeviceTokenPresenter extends BasePresenter<LoginUserContract.LoginUserView> implements LoginUserContract.LoginUserPresenter {

    @Override
    public void logout() {
        mPreference.LoginOut();
    }

    @Override
    public UserResponse getLoginUser() {
        return mPreference.getLoginUser();
    }

    @Override
    public void saveLoginUser(Context context, UserResponse loginUser, UserResponse.Cids curCid) {
        // Describes this device: the device token held in preferences, the fixed app and os tags,
        // the user's uid and urapp 0.
        Token token = new Token();
        token.setToken(mPreference.getDeviceToken());
        token.setApp("retailxapp");
        token.setOs("android");
        token.setUid(loginUser.getUid());
        token.setUrapp(0);
        // Uses the passed curCid rather than the user's selected cid. loginUser and curCid must
        // both be non-null, because they are dereferenced before any request is made.
        addSubscribe(mDataManager.unToken(token, curCid.getCid(), loginUser.getToken())
               .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> handleUnTokenResponse(response), e ->  handleUnTokenError(context, e))
        );
    }

    /**
     * The body is not inspected, so any response that arrives, even one that is not successful,
     * counts as a successful logout.
     */
    private void handleUnTokenResponse(BaseResponse response) throws Exception {
        mView.onLoadingDismissed();
        mView.onLogoutSuccess();
    }

    /**
     * On failure the view is told to dismiss loading but never gets onLogoutSuccess.
     */
    private void handleUnTokenError(Context context, Throwable e) throws Exception {
        e.printStackTrace();
        ToastUtils.showToast(context.getString(R.string.net_error_toast_text));
        mView.onLoadingDismissed();
    }
}
