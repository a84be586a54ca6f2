/*
 * Loads a store's sales summary and trend, and its channel distribution, for a date range, and
 * keeps page state between the two loads. Both requests need a login user with a selected cid.
 * When that is missing, the sales request sends the user back to login and the channel request
 * does nothing. onRequestFailed splits failures three ways: offline, a failed sales request and a
 * failed channel request. The period drop-down is kept in the data manager, not in this presenter.
 */
package presenter;

import android.app.Activity;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.customer.SaleDataDateModel;
import com.belriria.retail.model.bean.customer.SaleDataTrends;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import contract.SalesAnalysisContract;

/**
 * Presenter of the sales analysis page. It loads the sales summary and trend
 * (getStDataOfSale) and the channel distribution (getStDataOfChannel) of the selected store, and
 * keeps the selected store, the "start~end" period and the last results for the page.
 */
public class SalesAnalysisPresenter extends BasePresenter<SalesAnalysisContract.SalesAnalysisView>
        implements SalesAnalysisContract.Presenter {

    /**
     * Page state that the view sets and reads; the response handlers pass results to the view and
     * never fill these fields.
     */
    private StoreListModel selectStore;
    private String timeSegments;
    private SaleDataDateModel saleDataDateModel;
    private List<SaleDataTrends> saleDataTrends;

    @Override
    public void requestSaleData(Activity activity, String shopId, String startDate, String endDate, int type) {
        UserResponse user = getLoginUser();
        // Without a user and a selected cid no request is sent: the session is cleared and the
        // login screen replaces this one.
        if (user != null && user.getSelCid() != null) {
            addSubscribe(mDataManager.getStDataOfSale(shopId, startDate, endDate, type, user.getToken(),
                    user.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> onSaleDataResponse(response),
                            throwable -> onRequestFailed(activity, throwable)));
        } else {
            // Clears the session before opening login and finishing this activity.
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }
    }

    @Override
    public void requestChannelData(String shopId, String startDate, String endDate) {
        UserResponse user = getLoginUser();
        // No login redirect here; requestSaleData handles that case.
        if (user == null || user.getSelCid() == null) {
            return;
        }
        // The null activity marks this as a channel failure, which onRequestFailed answers with
        // showError rather than a message.
        addSubscribe(mDataManager.getStDataOfChannel(shopId, startDate, endDate, user.getToken(),
                user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onChannelDataResponse(response),
                        throwable -> onRequestFailed(null, throwable)));
    }

    /**
     * Only successful responses with data reach the view.
     */
    private void onSaleDataResponse(BaseResponse<SaleDataDateModel> response) throws Exception {
        // A failed response shows nothing, but onLoadFinished still runs, so loading ends either
        // way.
        if (response.isSuccess() && response.getData() != null) {
            mView.showSaleData(response.getData());
        }
        mView.onLoadFinished();
    }

    private void onChannelDataResponse(BaseResponse<SaleDataDateModel> response) throws Exception {
        // Unlike the sales handler, a failed channel response only dismisses loading.
        if (response.isSuccess() && response.getData() != null) {
            mView.onSaleDataLoaded(response.getData());
        } else {
            mView.onLoadingDismissed();
        }
    }

    /**
     * Offline failures show the network error view, other failures the net error message.
     */
    private void onRequestFailed(Activity activity, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        mView.onLoadingDismissed();
        // Example: offline gives showNetworkError; online with an activity (the sales request)
        // gives the message; online without one (the channel request) gives showError.
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
        } else if (activity != null) {
            mView.showErrorMessage(activity.getString(R.string.net_error_toast_text));
        } else {
            mView.showError();
        }
    }

    /**
     * Returns the stored store tree, not selectStore.
     */
    public StoreListModel getStoreListModel() {
        return mDataManager.getStoreListModel();
    }

    /**
     * The period drop-down (this week, last week, this month, custom range).
     */
    public List<DropDownModel> getSwitchItems() {
        // The period list is kept in the data manager; setDropDownList writes the same list back
        // there.
        return mDataManager.getDefaultDateSwitch();
    }

    /**
     * Keeps the checked period (StoreSwitchWindow.restSwitchItem).
     */
    public void setDropDownList(List<DropDownModel> dropDownList) {
        mDataManager.setDefaultDateSwitch(dropDownList);
    }

    public StoreListModel getSelectStore() {
        return selectStore;
    }

    public void setSelectStore(StoreListModel selectStore) {
        this.selectStore = selectStore;
    }

    public String getTimeSegments() {
        return timeSegments;
    }

    /**
     * Stored as the view passes it; this presenter never parses it.
     */
    public void setTimeSegments(String timeSegments) {
        this.timeSegments = timeSegments;
    }

    public SaleDataDateModel getSaleDataDateModel() {
        return saleDataDateModel;
    }

    public void setSaleDataDateModel(SaleDataDateModel saleDataDateModel) {
        this.saleDataDateModel = saleDataDateModel;
    }

    public List<SaleDataTrends> getSaleDataTrends() {
        return saleDataTrends;
    }

    public void setSaleDataTrends(List<SaleDataTrends> saleDataTrends) {
        this.saleDataTrends = saleDataTrends;
    }
}
