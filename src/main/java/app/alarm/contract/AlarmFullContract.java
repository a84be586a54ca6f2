/*
 * Declares the full alarm screen's view and presenter pair. The presenter surface matches the
 * plain alarm contract, except that loading goes through loadAlarmStatus. Results return through
 * showAlarmPage, showAlarmStatus, showAlarmItemDetail, showVideoDetail and showError. MvpPresenter
 * binds the presenter to AlarmFullView.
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

public interface AlarmFullContract {
    /**
     * V:处理数据的显示、收集，用户交互信息等
     */
    interface AlarmFullView extends StoreView {

        void showAlarmPage(AlarmListModel alarmListModel);

        void setSpecialPowerModel(SpecialPowerModel model);


        void showAlarmStatus(AlarmListModel alarmListModel);

        void showError(String msg);

        void showAlarmItemDetail(AlarmListItemModel model, int index);

        void showVideoDetail(VideoDetailModel model, LocalVideoPlayer localVideoPlayer);

    }

    /**
     * P: 主要处理V和M的通讯
     */
    interface AlarmFullPresenter extends MvpPresenter<AlarmFullView> {

        void loadAlarmStatus(Activity activity, AlarmRequest request);

        /**
         * The caller supplies the player and its own CompositeDisposable, and showVideoDetail on
         * the view likewise takes a player alongside the detail model.
         */
        void loadAlarmVideo(Activity activity, AlarmListItemModel id, LocalVideoPlayer videoPlayer, io.reactivex.disposables.CompositeDisposable cd);

        void refresh();


        List<AlarmTypeModel> getAIItemEnable();

        void openFilter(Activity activity);

        StoreListModel getStoreList();

        void setStoreListModel(StoreListModel storeListModel);

        /**
         * Item and position travel together, matching the pair that showAlarmItemDetail takes.
         */
        void reportAlarmError(Activity activity, AlarmListItemModel model, int position, AlarmErrorReportRequest request);

    }
}
