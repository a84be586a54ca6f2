/*
 * Declares the alarm statistics pair: loadStatistics takes an AlarmRequest and the view receives a
 * list of statistics models, while loadTrend takes loose values and the view receives one trend
 * model.
 */
package app.alarm.contract;

import android.app.Activity;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.alarm.AlarmRequest;
import com.belriria.retail.model.bean.alarm.AlarmStatisticsModel;
import com.belriria.retail.model.bean.alarm.AlarmTrendTypeModel;
import com.belriria.retail.model.bean.store.StoreListModel;

import java.util.List;

public interface AlarmStatisticsContract {
    /**
     * V:处理数据的显示、收集，用户交互信息等
     */
    interface AlarmStatisticsView extends StoreView {

        void showStatistics(List<AlarmStatisticsModel> alarmListModel);

        void showTrend(AlarmTrendTypeModel alarmListModel);

    }

    /**
     * P: 主要处理V和M的通讯
     */
    interface AlarmStatisticsPresenter extends MvpPresenter<AlarmStatisticsContract.AlarmStatisticsView> {

        void loadStatistics(Activity activity,AlarmRequest request);
        /**
         * start, end and names are plain strings and sumCount an int, rather than fields of an
         * AlarmRequest.
         */
        void loadTrend(Activity activity,int sumCount,String start,String end,String names);


        StoreListModel getStoreList();


    }
}
