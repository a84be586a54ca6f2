/*
 * Declares a list-only alarm pair: the presenter loads alarms for a request and exposes the types
 * from getAIItemEnable and the store list, while the view only shows the loaded list.
 */
package app.alarm.contract;

import android.app.Activity;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.alarm.AlarmListModel;
import com.belriria.retail.model.bean.alarm.AlarmRequest;
import com.belriria.retail.model.bean.alarm.AlarmTypeModel;
import com.belriria.retail.model.bean.store.StoreListModel;

import java.util.List;

public interface AlarmListContract {
    /**
     * V:处理数据的显示、收集，用户交互信息等
     */
    interface AlarmListView extends StoreView {

        void showAlarmList(AlarmListModel alarmListModel);

}

    /**
     * P: 主要处理V和M的通讯
     */
    interface AlarmListPresenter extends MvpPresenter<AlarmListContract.AlarmListView> {

        void loadAlarmList(Activity activity, AlarmRequest request);


        List<AlarmTypeModel> getAIItemEnable();


        StoreListModel getStoreList();

        /**
         * The store list can be handed in as well as read back through getStoreList.
         */
        void setStoreListModel(StoreListModel storeListModel);

    }
}
