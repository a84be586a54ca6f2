/*
 * Fetches store sales for a request and shows them in the store sales view. It also wraps
 * accessors for the selected store, the store list, the local date and the default date switch.
 * The selected store and the date switch are read from preferences, while the store list and the
 * local date go through the data manager. getShopData combines the two store sources, preferring
 * the selected store.
 */
package com.belriria.retail.presenter.fragment;

import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.contract.StoreSalesContract;

public class StoreDatePresenter extends BasePresenter<StoreSalesContract.StoreSalesView> implements StoreSalesContract.StoreSalesPresenter {

    @Override
    public void queryStoreSales(StoreDataRequest storeDataBean) {
        // No null check here: the method needs a logged-in user with a selected cid, or the token
        // and cid lookups on the next line throw.
        UserResponse user = getLoginUser();
        addSubscribe(mDataManager.getStoreList(storeDataBean, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.<BaseResponse<StoreValueModel>>applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> handleStoreResponse(response),
                        e -> handleStoreError(e))
        );
    }

    /**
     * Read from preferences and returned as stored; this presenter never writes it.
     */
    public List<DropDownModel> getDefaultDateSwitch() {
        return mPreference.getDefaultDateSwitch();
    }


    public String getLocalDate() {
        return mDataManager.getLocalDate();
    }

    public StoreListModel getSelectStoreModel() {
        return mPreference.getSelectStoreModel();
    }


    /**
     * Stored in the data manager, so a later getLocalDate returns this value.
     */
    public void setLocalDate(String localDate) {
        mDataManager.setLocalDate(localDate);
    }

    public StoreListModel getStoreListModel() {
        return mDataManager.getStoreListModel();
    }

    /**
     * The store tree the sales requests are built from: the shared selected store, or the whole
     * store list while none is selected.
     */
    public StoreListModel getShopData() {
        StoreListModel model = getSelectStoreModel();
        return model != null ? model : getStoreListModel();
    }



    /**
     * The raw BaseResponse type is why the data is cast. An unsuccessful response shows the
     * generic error, unlike StoreListPresenter, which ignores it.
     */
    private void handleStoreResponse(BaseResponse response) throws Exception {
        if (response.isSuccess()) {
            mView.showStoreSales((StoreValueModel) response.getData());
        } else{
            mView.showError();
        }
    }
    /**
     * With no network the view shows its network error; any other failure gets the same generic
     * error as an unsuccessful response.
     */
    private void handleStoreError(Throwable e) throws Exception {
        if (!NetworkUtils.isConnected()){
            mView.showNetworkError();
        }else{
            mView.showError();
        }
    }


    /**
     * Writes the selected store in preferences. getSelectStoreModel and getShopData read it back
     * from there.
     */
    public void setStoreListModel(StoreListModel storeListModel) {
        mPreference.setSelectStoreModel(storeListModel);
    }
}
