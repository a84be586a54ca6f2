package contract;

import android.app.Activity;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.StoreValueModel;

/**
 * 销量分层 (ResultSalesLevelActivity and presenter.ResultSalesLevelPresenter): the per-day ticket
 * values of the selected stores (getStoreList) and their consumption levels (getData).
 */
public interface SalesLevelContract {

    interface SalesLevelView extends StoreView {

        /**
         * Per-day ATV and UPT of the period (getStoreList).
         */
        void onSalesLevelLoaded(StoreValueModel model);

        void onLoadError();

        /**
         * Customer groups and ticket price distribution of the period (getData).
         */
        void showCharts(StoreValueModel model);

        void onFinish();

        void onMessage(String msg);
    }

    interface Presenter extends MvpPresenter<SalesLevelView> {

        void requestSalesData(Activity activity, StoreDataRequest request);

        void requestShopData(StoreDataRequest request);
    }
}
