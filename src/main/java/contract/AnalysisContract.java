package contract;

import android.app.Activity;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.StoreValueModel;

/**
 * 经营业绩 (ResultAnalysisActivity and presenter.AnalysisPresenter): sales, conversion,
 * transactions and traffic of the selected stores over a month or a week, with an optional
 * comparison period.
 */
public interface AnalysisContract {

    interface AnalysisView extends StoreView {

        /**
         * The store values (getStoreList) of the request that was sent.
         */
        void onDataLoaded(StoreValueModel storeValueModel, StoreDataRequest storeDataRequest);

        void onLoadStart();

        void onLoadError(String msg);
    }

    interface Presenter extends MvpPresenter<AnalysisView> {

        void requestStoreData(Activity activity, StoreDataRequest storeDataRequest);
    }
}
