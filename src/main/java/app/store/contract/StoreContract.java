package app.store.contract;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.store.StoreValueModel;

/**
 * Store and date drop-down of the flow screen (CustomerFlowActivity and
 * app.store.StoreSelectPresenter); View2: LastYearOfDayFragment.
 */
public interface StoreContract {

    interface DropDownListener extends StoreView {
        void onSwitchDismissed();
    }

    interface Presenter extends MvpPresenter<DropDownListener> {
        StoreListModel getStoreListModel();
    }

    /**
     * Today against the same day last year (LastYearOfDayFragment and
     * presenter.fragment.LastYearDayPresenter).
     */
    interface View2 extends StoreView {

        /**
         * Today's totals against the comparison day; code 3 means the login is gone.
         */
        void showTodayRates(StoreValueModel model, int code);

        /**
         * A request failed: the loading indicator stops, the charts keep what they show.
         */
        void resetCharts();

        /**
         * Today's traffic by hour against the comparison day.
         */
        void showRealTimeChart(StoreValueModel model);

        /**
         * The last seven days.
         */
        void showTrafficCharts(StoreValueModel model);

        void refreshData();

        void showMessage(String message);
    }
}
