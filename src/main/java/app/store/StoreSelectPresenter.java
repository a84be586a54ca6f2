/*
 * Holds the store selection for a picker view, keeping it both in a field and in mDataManager. It
 * also passes date-switch and local-date reads and writes straight to mDataManager.
 */
package app.store;

import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.StoreListModel;

import app.store.contract.StoreContract;

import java.util.List;

public class StoreSelectPresenter extends BasePresenter<StoreContract.DropDownListener> implements StoreContract.Presenter {

    /**
     * Null until setStoreListModel runs. A null value makes getStoreListModel fall back to
     * mDataManager.
     */
    private StoreListModel storeListModel;



    @Override
    public StoreListModel getStoreListModel() {
        // Prefers the in-memory selection. The fallback reads through
        // mDataManager.getStoreListModel(), which is a different method from the
        // setSelectStoreModel that the setter writes with.
        if (storeListModel == null) {
            return mDataManager.getStoreListModel();
        }
        return storeListModel;
    }

    public void setStoreListModel(StoreListModel storeListModel) {
        this.storeListModel = storeListModel;
        // shared with the page fragments (StoreDatePresenter.getShopData)
        mDataManager.setSelectStoreModel(storeListModel);
    }

    // ==================== Local Data Methods ====================

    public List<DropDownModel> getDateSwitchList() {
        return mDataManager.getDefaultDateSwitch();
    }

    public void setDateSwitchList(List<DropDownModel> dropDownList) {
        mDataManager.setDefaultDateSwitch(dropDownList);
    }

    public String getLocalDate() {
        return mDataManager.getLocalDate();
    }

    /**
     * Only calls LoginOut. Unlike the fallback in StorePresenter, it clears no cookies and starts
     * no activity.
     */
    public void logOut(){
        mDataManager.LoginOut();
    }
}
