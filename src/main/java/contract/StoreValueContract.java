package contract;

import android.app.Activity;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.StoreValueModel;

/**
 * Store ranking (StoreRankingActivity and app.store.presenter.StoreValuePresenter); DayValueView:
 * LastWeekSameDayFragment.
 */
public interface StoreValueContract {

    interface StoreValueView extends StoreView {
        void showStoreValue(StoreValueModel valueModel);
    }

    interface Presenter extends MvpPresenter<StoreValueView> {
        void loadStoreValues(Activity activity, StoreDataRequest request);
    }

    /**
     * Today against the same day last week (LastWeekSameDayFragment and
     * presenter.fragment.LastWeekSameDayPresenter).
     */
    interface DayValueView extends StoreView {

        /**
         * Today's totals against the same day last week; connError 3 means the login is gone.
         */
        void onStoreValueResult(StoreValueModel model, int connError);

        void onLoadFinished();

        /**
         * Today's traffic by hour against the same day last week.
         */
        void showRealTimeChart(StoreValueModel model);

        /**
         * The last seven days.
         */
        void showLastWeekCharts(StoreValueModel model);

        void reloadStoreData();

        void showMessage(String toastMessage);
    }
}
