/*
 * Declares the home page's view and presenter pair. The presenter's query methods take request
 * beans and return nothing, so results reach the screen only through the view's show callbacks.
 * The view adds these callbacks on top of StoreView. Some presenter methods need an Activity and
 * others take only a request, so callers must have an Activity at hand for the alarm page and
 * alarm list and detail queries.
 */
package app.contract;

import android.app.Activity;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.alarm.AlarmRequest;
import com.belriria.retail.model.bean.alarm.AlarmStatisticsModel;
import com.belriria.retail.model.bean.alarm.AlarmTrendTypeModel;
import com.belriria.retail.model.bean.customer.HomeTotalDataModel;
import com.belriria.retail.model.bean.rectification.RectificationCountModel;
import com.belriria.retail.model.bean.request.FrequencyRequest;
import com.belriria.retail.model.bean.request.HomeTotalModel;
import com.belriria.retail.model.bean.request.StCustomerRequest;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.store.DistributionOnStayTimeModel;
import com.belriria.retail.model.bean.store.STCustomerParModel;
import com.belriria.retail.model.bean.store.StoreValueModel;

import java.util.List;

/**
 * Home page contract (HomeFragment and presenter.fragment.HomePresenter): special power, alarm
 * statistics and trend, totals, customer grid, store lines, stay time and the assignment count.
 */
public interface AlarmContract {

    interface AlarmView extends StoreView {

        /**
         * isCharts lets one callback serve two presentations of the same SpecialPowerModel; the
         * view decides what each value means.
         */
        void showSpecialPower(SpecialPowerModel model, boolean isCharts);

        void showAlarmMessage(String message);

        void showAlarmTrend(AlarmTrendTypeModel trendTypeModel);

        void showAlarmStatistics(List<AlarmStatisticsModel> dataList);

        void showHomeTotal(HomeTotalDataModel homeTotalDataModel);

        void showCustomerPar(STCustomerParModel model);

        /**
         * The month, week and day store values share StoreValueModel but arrive through separate
         * callbacks, so the method that is called tells the view which period a result belongs to.
         */
        void showStoreValueMonth(StoreValueModel result);

        void showStoreValueWeek(StoreValueModel result);

        void showStoreValueDay(StoreValueModel result);

        void showRectificationCount(RectificationCountModel model);

        void showStayTimeDistribution(DistributionOnStayTimeModel model);
    }

    interface AlarmPresenter extends MvpPresenter<AlarmView> {

        void openAlarmPage(Activity act);

        void queryAlarmList(Activity act, AlarmRequest request);

        void queryAlarmDetail(Activity act, AlarmRequest request);

        void queryHomeTotal(HomeTotalModel request);

        void queryCustomerStat(StCustomerRequest request);

        void queryStoreData(StoreDataRequest request);

        void queryStoreAlarm(StoreDataRequest request);

        void queryStoreTrend(StoreDataRequest request);

        /**
         * Takes no arguments, so whatever it reloads must come from state the presenter already
         * holds.
         */
        void refreshAlarm();

        void queryFrequency(FrequencyRequest request);
    }
}
