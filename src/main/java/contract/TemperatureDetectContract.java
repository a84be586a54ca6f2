/*
 * Pairs the temperature detection screen with its presenter. The presenter requests device status
 * counts and the device list. The view gets a callback for each result, one for failure, one for
 * no data and one for cleared data. The presenter also holds a StoreListModel through its getter
 * and setter.
 */
package contract;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.request.TemperateDeviceRequest;
import com.belriria.retail.model.bean.request.TemperateDeviceStatusRequest;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.temperature.TemperatureDeviceList;
import com.belriria.retail.model.bean.temperature.TemperatureDeviceStatusModel;

/**
 * 温度检测：所选门店的设备状态统计与设备列表
 */
public interface TemperatureDetectContract {

    interface TemperatureDetectView extends StoreView {

        void onLoadFailed();

        void onDeviceListLoaded(TemperatureDeviceList data);

        void onDataEmpty();

        void onDataCleared();

        void onStatusLoaded(TemperatureDeviceStatusModel temperatureDeviceStatusModel);
    }

    interface TemperatureDetectPresenter extends MvpPresenter<TemperatureDetectView> {

        void requestDeviceStatus(TemperateDeviceStatusRequest request);

        void requestDeviceList(TemperateDeviceRequest request);

        StoreListModel getStoreListModel();

        void setStoreListModel(StoreListModel storeListModel);
    }
}
