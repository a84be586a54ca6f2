/*
 * Pairs a view and a presenter contract for store data. The presenter is bound to a StoreDataView
 * through MvpPresenter and takes an Activity and a StoreDataRequest to load store lists or values.
 * The view receives customer lists and portrait results.
 */
package app.store.contract;

import android.app.Activity;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.customer.CustomerResponse;
import com.belriria.retail.model.bean.customer.PortraitResponse;
import com.belriria.retail.model.bean.request.StoreDataRequest;

import java.util.List;

public interface StoreDataContract {
    interface StoreDataView extends StoreView {
        void showCustomers(List<CustomerResponse> customers);

        void showPortrait(PortraitResponse response);
    }

    interface StoreDataPresenter extends MvpPresenter<StoreDataView> {
        void loadStoreList(Activity activity, StoreDataRequest request);

        void loadStoreValue(Activity activity, StoreDataRequest request);
    }
}
