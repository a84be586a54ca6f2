package app.contract;

import android.content.Context;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.user.UserResponse;

import app.mvp.StoreView;

/**
 * The profile page: the saved user, and logout, which first withdraws the device token.
 */
public interface LoginUserContract {

    interface LoginUserView extends StoreView {
        void onLogoutSuccess();
    }

    interface LoginUserPresenter extends MvpPresenter<LoginUserView> {
        void logout();

        UserResponse getLoginUser();

        void saveLoginUser(Context context, UserResponse loginUser, UserResponse.Cids curCid);
    }
}
