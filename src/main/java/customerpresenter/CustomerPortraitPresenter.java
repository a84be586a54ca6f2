package customerpresenter;

import android.app.Activity;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.customer.CustomerResponse;
import com.belriria.retail.model.bean.customer.PortraitResponse;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import contract.CustomerContract;

/**
 * Presenter of the 顾客画像 page. It loads the customers of the selected store (querybyorg) and
 * the portrait of one customer (querybyid), and keeps the store picked on the page.
 */
public class CustomerPortraitPresenter extends BasePresenter<CustomerContract.OnCustomerListListener>
        implements CustomerContract.Presenter {

    private StoreListModel selectStore;

    @Override
    public void loadCustomerList(Activity activity, StoreDataRequest request) {
        UserResponse user = getLoginUser();
        if (!checkLogin(activity, user)) {
            return;
        }
        addSubscribe(mDataManager.querybyorg(request, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onCustomerListResponse(response),
                        throwable -> onRequestFailed(activity, throwable)));
    }

    @Override
    public void loadPortrait(Activity activity, StoreDataRequest request) {
        UserResponse user = getLoginUser();
        if (!checkLogin(activity, user)) {
            return;
        }
        addSubscribe(mDataManager.querybyoId(request, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onPortraitResponse(response),
                        throwable -> onRequestFailed(activity, throwable)));
    }

    /**
     * Without a user and a selected cid the session is cleared and the login screen opens.
     */
    private boolean checkLogin(Activity activity, UserResponse user) {
        if (user != null && user.getSelCid() != null) {
            return true;
        }
        mDataManager.LoginOut();
        mDataManager.clearCookie();
        LoginActivity.start(activity);
        activity.finish();
        return false;
    }

    /**
     * An unsuccessful answer is shown as an empty customer list.
     */
    private void onCustomerListResponse(BaseResponse<List<CustomerResponse>> response) throws Exception {
        if (response.isSuccess()) {
            mView.onCustomerList(response.getData());
        } else {
            mView.onError(response.getMsg());
            mView.onCustomerList(null);
        }
    }

    private void onPortraitResponse(BaseResponse<PortraitResponse> response) throws Exception {
        mView.onLoadingDismissed();
        if (response.isSuccess()) {
            if (response.getData() == null) {
                mView.onEmpty();
            }
            mView.onPortraitLoaded(response.getData());
        } else {
            mView.onError(response.getMsg());
            mView.onPortraitLoaded(null);
        }
    }

    /**
     * Offline failures show the network error view, other failures the net error message.
     */
    private void onRequestFailed(Activity activity, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        mView.onLoadingDismissed();
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
        } else {
            mView.showErrorMessage(activity.getString(R.string.net_error_toast_text));
        }
    }

    /**
     * The store tree the single-store popup shows.
     */
    public StoreListModel getAllStoreModel() {
        return mDataManager.getStoreListModel();
    }

    /**
     * The store tree the default store is taken from.
     */
    public StoreListModel getStoreList() {
        return mDataManager.getStoreListModel();
    }

    public StoreListModel getSelectStore() {
        return selectStore;
    }

    public void setSelectStore(StoreListModel selectStore) {
        this.selectStore = selectStore;
    }
}
