/*
 * Declares the alarm video pair: the presenter loads an item's video into the given player and
 * reports item errors, and the view shows the item with its index and the video detail with its
 * player.
 */
package app.alarm.contract;

import android.app.Activity;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.alarm.AlarmErrorReportRequest;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.model.bean.video.VideoDetailModel;
import com.belriria.retail.widget.video.LocalVideoPlayer;

public interface AlarmVideoContract {

    interface AlarmVideoView extends StoreView {
        void showAlarmItem(AlarmListItemModel model, int index);

        void showVideoDetail(VideoDetailModel model, LocalVideoPlayer localVideoPlayer);

    }

    interface AlarmVideoPresenter extends MvpPresenter<AlarmVideoContract.AlarmVideoView> {
        void loadAlarmVideo(Activity activity, AlarmListItemModel id, LocalVideoPlayer videoPlayer,
                            io.reactivex.disposables.CompositeDisposable cd);


        /**
         * Item and position are passed together, matching the pair that showAlarmItem takes.
         */
        void reportAlarmError(Activity activity,AlarmListItemModel model,int position,AlarmErrorReportRequest request);

    }
}
