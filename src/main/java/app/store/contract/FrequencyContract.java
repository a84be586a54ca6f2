/*
 * Declares the calls between the customer insight screen and its presenter. Each of the
 * presenter's two loads takes the calling activity and a request body. The view receives each
 * result model through its own show method, and onRequestDone is a separate signal.
 */
package app.store.contract;

import android.app.Activity;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.request.FrequencyRequest;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.FreqResponse;
import com.belriria.retail.model.bean.store.StoreAccessModel;
import com.belriria.retail.model.bean.store.StoreValueModel;

/**
 * Customer insight (CustomerInsightActivity and app.store.StorePresenter): traffic, visit rates,
 * visit frequency and stay-time distribution of one store.
 */
public interface FrequencyContract {

    interface InsightViewListener extends StoreView {

        void showFrequency(FreqResponse response);

        void showStoreAccess(StoreAccessModel model);

        void showStoreValue(StoreValueModel model);

        /**
         * Takes the same model type as showStoreValue, so the two differ only in which method the
         * presenter calls.
         */
        void showStoreList(StoreValueModel model);

        void onRequestDone();
    }

    interface Presenter extends MvpPresenter<InsightViewListener> {

        void loadDistributionOnStayTime(Activity activity, FrequencyRequest request);

        void loadStoreList(Activity activity, StoreDataRequest request);
    }
}
