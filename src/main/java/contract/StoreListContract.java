/*
 * Joins the period analysis screen and its presenter: the presenter loads stores for one request
 * and hands the resulting StoreValueModel to showStoreValue.
 */
package contract;

import android.app.Activity;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.StoreValueModel;

/**
 * Period analysis (PeriodAnalysisActivity and app.store.presenter.StoreListPresenter).
 */
public interface StoreListContract {

    /**
     * This listener is the view type the presenter binds to.
     */
    interface StoreSelectListener extends StoreView {
        void showStoreValue(StoreValueModel models);
    }

    interface Presenter extends MvpPresenter<StoreSelectListener> {
        void loadStores(Activity activity, StoreDataRequest request);
    }
}
