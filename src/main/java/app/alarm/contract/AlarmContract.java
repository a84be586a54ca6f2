/*
 * Declares the alarm screen's view and presenter pair. The presenter takes loads, refreshes,
 * filter opening, store list reads and writes, video loads and error reports from the screen. It
 * answers through the view's methods for the list, the status, one item, video detail and error
 * text. MvpPresenter is typed on AlarmView, so each presenter is bound to this kind of view.
 */
package app.alarm.contract;

import android.app.Activity;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.alarm.AlarmErrorReportRequest;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.model.bean.alarm.AlarmListModel;
import com.belriria.retail.model.bean.alarm.AlarmRequest;
import com.belriria.retail.model.bean.alarm.AlarmTypeModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.video.VideoDetailModel;
import com.belriria.retail.widget.video.LocalVideoPlayer;

import java.util.List;

public interface AlarmContract {
    /**
     * V:处理数据的显示、收集，用户交互信息等
     */
    interface AlarmView extends StoreView {

        void showAlarmList(AlarmListModel alarmListModel);

        void setSpecialPowerModel(SpecialPowerModel model);


        void showAlarmStatus(AlarmListModel alarmListModel);

        void showError(String msg);

        void showAlarmItem(AlarmListItemModel model, int index);

        void showVideoDetail(VideoDetailModel model, LocalVideoPlayer localVideoPlayer);

    }

    /**
     * P: 主要处理V和M的通讯
     */
    interface AlarmPresenter extends MvpPresenter<AlarmView> {

        void loadAlarmList(Activity activity, AlarmRequest request);

        /**
         * Takes the caller's CompositeDisposable along with the player, so the caller holds the
         * container for any work started for this video.
         */
        void loadAlarmVideo(Activity activity, AlarmListItemModel id, LocalVideoPlayer videoPlayer, io.reactivex.disposables.CompositeDisposable cd);

        void refresh();


        List<AlarmTypeModel> getAIItemEnable();

        void openFilter(Activity activity);

        StoreListModel getStoreList();

        void setStoreListModel(StoreListModel storeListModel);

        /**
         * Takes both the item and its position, the same pair that showAlarmItem hands to the
         * view.
         */
        void reportAlarmError(Activity activity,AlarmListItemModel model,int position, AlarmErrorReportRequest request);

    }
}
