package contract;

import android.app.Activity;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.customer.SaleDataDateModel;

/**
 * Sales analysis (SalesAnalysisActivity and presenter.SalesAnalysisPresenter): the sales summary
 * and trend of a period, and the channel and cash register distribution.
 */
public interface SalesAnalysisContract {

    interface SalesAnalysisView extends StoreView {

        /**
         * Summary and trend (getStDataOfSale).
         */
        void showSaleData(SaleDataDateModel model);

        /**
         * Channel and cash register distribution (getStDataOfChannel).
         */
        void onSaleDataLoaded(SaleDataDateModel model);

        void onLoadFinished();
    }

    interface Presenter extends MvpPresenter<SalesAnalysisView> {

        void requestSaleData(Activity activity, String shopId, String startDate, String endDate, int type);

        void requestChannelData(String shopId, String startDate, String endDate);
    }
}
