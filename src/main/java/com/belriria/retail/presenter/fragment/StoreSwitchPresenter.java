/*
 * Gives the store switch view access to the logout action, the switch drop-down entries, the
 * selected store, the login user and the store list, all through the data manager. The one piece
 * of local state is a store model that, once set, is preferred over the data manager's list.
 * setDefaultDropDown writes the default switch entries back to the data manager.
 */
package com.belriria.retail.presenter.fragment;

import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.UserResponse;

import java.util.List;

import app.contract.PlaceholderContract;

public class StoreSwitchPresenter extends BasePresenter<PlaceholderContract.PlaceholderView> implements PlaceholderContract.PlaceholderPresenter {

    /**
     * Null until setStoreListModel is called; getStoreListModelOrDefault falls back to the data
     * manager while it is null.
     */
    private StoreListModel storeListModel;

    /**
     * Logs out through the data manager only; cookies are not cleared and no screen is opened
     * here.
     */
    public void logout() {
        mDataManager.LoginOut();
    }

    public List<DropDownModel> getSwitchInfo() {
        return mDataManager.getSwitchInfo();
    }

    public StoreListModel getSelectStoreModel() {
        return mDataManager.getSelectStoreModel();
    }

    public StoreListModel getStoreListModelOrDefault() {
        if (storeListModel != null) {
            return storeListModel;
        }
        return mDataManager.getStoreListModel();
    }

    public UserResponse fetchLoginUser() {
        return mDataManager.getLoginUser();
    }

    /**
     * Saves the chosen entries as the default switch setting in the data manager.
     */
    public void setDefaultDropDown(List<DropDownModel> resultList) {
        mDataManager.setDefaultSwitch(resultList);
    }

    public void setStoreListModel(StoreListModel model) {
        this.storeListModel = model;
    }
}
