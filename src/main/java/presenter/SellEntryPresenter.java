/*
 * Fetches, for one shop, the dates still without sales in a range and the sales of one date, and
 * saves one date's sales, each time with the user's token and selected cid. Each public request
 * first passes checkLogin, which sends the user to login instead when there is no user or no cid.
 * A handler then passes the answer's data to the view, or dismisses loading and shows a message
 * when the answer is rejected; thrown errors all go to onRequestFailed. The selected store and
 * sale data are only held here for the screen; no request reads them.
 */
package presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.customer.SaleDataDateModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import contract.SellContract;

/**
 * Presenter of the daily sales entry. It loads the days of a month still without sales, loads the
 * sales of one day and saves a day, for the selected store.
 */
public class SellEntryPresenter extends BasePresenter<SellContract.SellView> implements SellContract.Presenter {

    private StoreListModel selectStore;
    private SaleDataDateModel saleData;

    @Override
    public void requestSaleData(Activity activity, String shopId, String date) {
        UserResponse user = getLoginUser();
        // This check must come first, because the request below dereferences user.getSelCid(),
        // which checkLogin guarantees is not null.
        if (!checkLogin(activity, user)) {
            return;
        }
        // A rejected answer from the server still arrives in onSaleDataResponse; only an error
        // thrown by the call reaches onRequestFailed.
        addSubscribe(mDataManager.getSaleDataByDateline(shopId, date, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onSaleDataResponse(activity, response),
                        throwable -> onRequestFailed(activity, throwable)));
    }

    @Override
    public void requestSaleDates(Activity activity, String shopId, String startDate, String endDate) {
        UserResponse user = getLoginUser();
        if (!checkLogin(activity, user)) {
            return;
        }
        addSubscribe(mDataManager.getDatelinesUnsaved(shopId, startDate, endDate, user.getToken(),
                user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onSaleDatesResponse(activity, response),
                        throwable -> onRequestFailed(activity, throwable)));
    }

    @Override
    public void submitSaleData(Activity activity, SaleDataDateModel model) {
        UserResponse user = getLoginUser();
        if (!checkLogin(activity, user)) {
            return;
        }
        addSubscribe(mDataManager.saveSaleDataByDateline(model, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onSubmitResponse(activity, response),
                        throwable -> onRequestFailed(activity, throwable)));
    }

    /**
     * Without a user and a selected cid the session is cleared and the login screen opens.
     */
    private boolean checkLogin(Activity activity, UserResponse user) {
        if (user != null && user.getSelCid() != null) {
            return true;
        }
        // Drops the stored session and cookie, opens login and finishes this screen; returning
        // false tells the caller to send no request.
        mDataManager.LoginOut();
        mDataManager.clearCookie();
        LoginActivity.start(activity);
        activity.finish();
        return false;
    }

    private void onSaleDataResponse(Activity activity, BaseResponse<SaleDataDateModel> response) throws Exception {
        // A successful answer without data counts as a failure: loading is dismissed, the content
        // is hidden and a message is shown.
        if (response.isSuccess() && response.getData() != null) {
            mView.onSaleData(response.getData());
        } else {
            mView.onLoadingDismissed();
            mView.hideContent();
            showMessage(activity, response.getMsg());
        }
    }

    private void onSaleDatesResponse(Activity activity, BaseResponse<List<String>> response) throws Exception {
        // Unlike the sale data, a successful answer is passed to the view even when its data is
        // null.
        if (response.isSuccess()) {
            mView.onSaleDateList(response.getData());
        } else {
            mView.onLoadingDismissed();
            showMessage(activity, response.getMsg());
        }
    }

    private void onSubmitResponse(Activity activity, BaseResponse<Boolean> response) throws Exception {
        if (response.isSuccess()) {
            // Boolean.TRUE.equals turns null data into false, so a success without a body reports
            // a failed save instead of throwing on unboxing.
            mView.onSubmitResult(Boolean.TRUE.equals(response.getData()));
        } else {
            mView.onLoadingDismissed();
            showMessage(activity, response.getMsg());
        }
    }

    private void showMessage(Activity activity, String msg) {
        // A null or empty server message, such as msg = "", falls back to the generic network
        // error text.
        mView.showErrorMessage(TextUtils.isEmpty(msg) ? activity.getString(R.string.net_error_toast_text) : msg);
    }

    private void onRequestFailed(Activity activity, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        mView.onLoadingDismissed();
        // Connectivity at the moment of failure picks the view's response: offline shows the
        // network error state, and online shows the generic error text.
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
        } else {
            mView.showErrorMessage(activity.getString(R.string.net_error_toast_text));
        }
    }

    /**
     * The whole store tree the store window is built from.
     */
    public StoreListModel getAllStore() {
        // Read from the data manager on each call; this presenter keeps no copy.
        return mDataManager.getStoreListModel();
    }

    public StoreListModel getSelectStore() {
        return selectStore;
    }

    public void setSelectStore(StoreListModel selectStore) {
        this.selectStore = selectStore;
    }

    public SaleDataDateModel getSaleData() {
        return saleData;
    }

    public void setSaleData(SaleDataDateModel saleData) {
        this.saleData = saleData;
    }
}
