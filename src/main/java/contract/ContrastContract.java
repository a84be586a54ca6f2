/*
 * Pairs the store contrast screen with its presenter: the presenter loads values for one request
 * or for two, and the view receives either one model or a store model with its contrast.
 */
package contract;

import android.app.Activity;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.StoreValueModel;

/**
 * Store contrast (StoreContrastActivity and app.store.presenter.StoreSelectPresenter).
 */
public interface ContrastContract {

    interface ContrastView extends StoreView {

        void onStoreValueLoaded(StoreValueModel value);

        void onContrastValueLoaded(StoreValueModel storeValue, StoreValueModel contrastValue);
    }

    interface Presenter extends MvpPresenter<ContrastView> {

        void loadStoreValue(Activity activity, StoreDataRequest request, StoreValueModel model);

        /**
         * Takes two requests, one for the filtered store list and one for the values.
         */
        void loadStoresFiltered(Activity activity, StoreDataRequest listRequest, StoreDataRequest valueRequest);
    }
}
