/*
 * Declares the last-week screen's view and presenter. The presenter's three queries return nothing
 * and answer through the view's callbacks. Two callbacks take the same StoreValueModel, so which
 * one is called decides where the result is shown. The frequency and store-detail queries also
 * need a Context.
 */
package app.contract;

import android.content.Context;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.request.FrequencyRequest;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.FreqResponse;
import com.belriria.retail.model.bean.store.StoreValueModel;

/**
 * Last-week traffic, visit rates and frequency (LastWeekFragment and
 * presenter.fragment.StoreListPresenter).
 */
public interface FrequencyContract {

    interface FrequencyView extends StoreView {
        void showStoreValueList(StoreValueModel storeValueModel);

        void showFrequency(FreqResponse freqResponse);

        void showStoreValue(StoreValueModel storeValueModel);
    }

    interface FrequencyPresenter extends MvpPresenter<FrequencyView> {
        void queryStoreValue(StoreDataRequest request);

        void queryFrequencyStat(Context context, FrequencyRequest request);

        void queryStoreDetail(Context context, StoreDataRequest request);
    }
}
