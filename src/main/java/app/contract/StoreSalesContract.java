/*
 * Declares one query that takes a StoreDataRequest and one view callback that receives its
 * StoreValueModel.
 */
package app.contract;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.StoreValueModel;

/**
 * Store sales by date (ThisWeekFragment and presenter.fragment.StoreDatePresenter).
 */
public interface StoreSalesContract {

    interface StoreSalesView extends StoreView {
        void showStoreSales(StoreValueModel response);
    }

    interface StoreSalesPresenter extends MvpPresenter<StoreSalesView> {
        void queryStoreSales(StoreDataRequest request);
    }
}
