/*
 * Describes the login flow between view and presenter. After login, showCustomers is called.
 * Choosing a customer loads the store tree and then the special powers, and startRealHome enters
 * the home screen. The presenter also reports whether a login is still held and stores the privacy
 * window flag.
 */
package contract;

import android.content.Context;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.User;
import com.belriria.retail.model.bean.user.UserResponse;

import app.mvp.StoreView;

/**
 * 登录与选择客户
 */
public interface LoginContract {

    interface LoginView extends StoreView {

        /**
         * 登录成功, 显示 (或自动选择) 用户的客户
         */
        void showCustomers(UserResponse userResponse);

        /**
         * 选择客户后门店树已加载 (登录流程)
         */
        void onLoginResult(StoreListModel storeListModel, UserResponse userResponse);

        /**
         * 门店树已加载 (切换客户)
         */
        void onCustomerSelected(UserResponse.Cids customer);

        /**
         * 权限已加载, 进入首页
         */
        void startRealHome(Context context, StoreListModel storeListModel, UserResponse.Cids cids);

        /**
         * Has an empty default body, so views that show no progress need not implement it.
         */
        default void onLoadingStart() {
        }

        /**
         * 登录已失效 (权限请求被拒)
         */
        void onLoadingEnd();
    }

    interface LoginPresenter extends MvpPresenter<LoginView> {

        boolean checkLoginStatus();

        void login(Context context, User user);

        void selectCompany(Context context, UserResponse user, UserResponse.Cids selCid);

        void loadUserInfo(UserResponse loginUser);

        /**
         * isLogin separates the login flow, answered by onLoginResult, from a customer switch,
         * answered by onCustomerSelected.
         */
        void loadStoreTree(Context context, UserResponse user, UserResponse.Cids selCid, boolean isLogin);

        void loadSpecialPower(Context context, StoreListModel model, UserResponse.Cids selCid);

        void saveDeviceToken(UserResponse user, int cid);

        boolean getPrivacyWindowStatus();

        void setPrivacyWindowStatus(boolean status);
    }
}
