package contract;

import android.app.Activity;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.customer.SaleDataDateModel;

import java.util.List;

/**
 * Daily sales entry (SellEntryActivity and presenter.SellEntryPresenter).
 */
public interface SellContract {

    interface SellView extends StoreView {

        /**
         * The sales of one day (getSaleDataByDateline).
         */
        void onSaleData(SaleDataDateModel model);

        /**
         * The days of the month still without sales (getDatelinesUnsaved), as yyyy-MM-dd.
         */
        void onSaleDateList(List<String> schemes);

        /**
         * The day was saved (saveSaleDataByDateline).
         */
        void onSubmitResult(boolean isClear);

        /**
         * Hides the edit, saved and no-data panels.
         */
        void hideContent();
    }

    interface Presenter extends MvpPresenter<SellView> {

        void requestSaleData(Activity activity, String shopId, String date);

        void requestSaleDates(Activity activity, String shopId, String startDate, String endDate);

        void submitSaleData(Activity activity, SaleDataDateModel model);
    }
}
