package presenter;

import android.app.Activity;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;

import io.reactivex.schedulers.Schedulers;

import contract.AnalysisContract;

/**
 * Presenter of the 经营业绩 page. It loads the store values (getStoreList) of the selected stores
 * and keeps the store selection of the page.
 */
public class AnalysisPresenter extends BasePresenter<AnalysisContract.AnalysisView>
        implements AnalysisContract.Presenter {

    private StoreListModel storeListModel;

    @Override
    public void requestStoreData(Activity activity, StoreDataRequest storeDataRequest) {
        UserResponse user = getLoginUser();
        // Without a user and a selected cid no request is sent: the session is cleared and the
        // login screen replaces this one.
        if (user == null || user.getSelCid() == null) {
            clearStoreData();
            LoginActivity.start(activity);
            activity.finish();
            return;
        }
        mView.onLoadStart();
        addSubscribe(mDataManager.getStoreList(storeDataRequest, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onStoreDataResponse(response, storeDataRequest),
                        throwable -> onRequestFailed(activity, throwable)));
    }

    private void onStoreDataResponse(BaseResponse<StoreValueModel> response, StoreDataRequest request) throws Exception {
        if (response.isSuccess() && response.getData() != null) {
            mView.onDataLoaded(response.getData(), request);
        } else {
            mView.onLoadingDismissed();
            mView.onLoadError(response.getMsg());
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
            mView.onLoadError(activity.getString(R.string.net_error_toast_text));
        }
    }

    /**
     * The stores picked on this page, else the stored store tree.
     */
    public StoreListModel getStoreListModel() {
        return storeListModel != null ? storeListModel : mDataManager.getStoreListModel();
    }

    public void setStoreListModel(StoreListModel storeListModel) {
        this.storeListModel = storeListModel;
    }

    /**
     * Clears the login user and the cookie (no store tree to work on: back to login).
     */
    public void clearStoreData() {
        storeListModel = null;
        mDataManager.LoginOut();
        mDataManager.clearCookie();
    }
}
