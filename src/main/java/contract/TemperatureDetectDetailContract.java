/*
 * Joins the device detail screen and its presenter. The presenter keeps a context and the device
 * number, offers the date range choices and requests readings. The view gets readings, alarm
 * statistics and offline statistics.
 */
package contract;

import android.content.Context;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.request.TemperateNumListRequest;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.temperature.TempModel;
import com.belriria.retail.model.bean.temperature.TemperatureDeviceStatusModel;
import com.belriria.retail.model.bean.temperature.TemperatureNumListModel;

import java.util.List;

/**
 * 温度检测详情：一台设备在所选时间范围内的读数，以及它的告警、离线统计
 */
public interface TemperatureDetectDetailContract {

    interface TemperatureDetectDetailView extends StoreView {

        void onRequestFailed();

        void showTemperature(TempModel temperature);

        void showTemperatureDetail(TemperatureNumListModel model, TemperateNumListRequest request);

        void showAlarmStatistics(TemperatureDeviceStatusModel data);

        void showOfflineStatistics(TemperatureDeviceStatusModel data);

        /**
         * Readings, alarms and offline statistics each have their own empty callback, so one can
         * be empty while the others still show.
         */
        void onDataEmpty();

        void onAlarmEmpty();

        void onOfflineEmpty();
    }

    interface TemperatureDetectDetailPresenter extends MvpPresenter<TemperatureDetectDetailView> {

        void setContext(Context context);

        String getDeviceNo();

        void setDeviceNo(String deviceNo);

        /**
         * Supplies the choices for the date range drop-down as DropDownModel items.
         */
        List<DropDownModel> getDateOptions();

        void requestTemperatureNumList(TemperateNumListRequest request);

        void saveTemperatureRequest(TemperateNumListRequest request);

        void saveTrendRequest(TemperateNumListRequest request);
    }
}
