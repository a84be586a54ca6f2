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

import contract.SalesLevelContract;

/**
 * Presenter of the 销量分层 page. requestSalesData loads the per-day ticket values of the
 * selected stores (getStoreList), requestShopData their consumption levels
 * (api/consumption/getdata). It keeps the store selection of the page.
 */
public class ResultSalesLevelPresenter extends BasePresenter<SalesLevelContract.SalesLevelView>
        implements SalesLevelContract.Presenter {

    private StoreListModel storeListModel;

    @Override
    public void requestSalesData(Activity activity, StoreDataRequest request) {
        UserResponse user = getLoginUser();
        // Without a user and a selected cid no request is sent: the session is cleared and the
        // login screen replaces this one.
        if (user == null || user.getSelCid() == null) {
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
            return;
        }
        addSubscribe(mDataManager.getStoreList(request, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onSalesResponse(response),
                        throwable -> onRequestFailed(activity, throwable)));
    }

    @Override
    public void requestShopData(StoreDataRequest request) {
        UserResponse user = getLoginUser();
        if (user == null || user.getSelCid() == null) {
            return;
        }
        addSubscribe(mDataManager.getData(request, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onShopResponse(response),
                        throwable -> onRequestFailed(null, throwable)));
    }

    private void onSalesResponse(BaseResponse<StoreValueModel> response) throws Exception {
        if (response.isSuccess() && response.getData() != null) {
            mView.onSalesLevelLoaded(response.getData());
        } else {
            mView.onLoadError();
            mView.onMessage(response.getMsg());
        }
    }

    private void onShopResponse(BaseResponse<StoreValueModel> response) throws Exception {
        if (response.isSuccess() && response.getData() != null) {
            mView.showCharts(response.getData());
        } else {
            mView.onMessage(response.getMsg());
        }
    }

    /**
     * Offline failures show the network error view, other failures the net error message.
     */
    private void onRequestFailed(Activity activity, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        mView.onLoadError();
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
        } else if (activity != null) {
            mView.onMessage(activity.getString(R.string.net_error_toast_text));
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
}
