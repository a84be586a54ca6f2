/*
 * Declares the playback pair: the presenter loads an alarm's video into a given player and reports
 * an error on an item, and the view shows the item detail and the video detail with its player.
 */
package app.alarm.contract;

import android.app.Activity;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.alarm.AlarmErrorReportRequest;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.model.bean.video.VideoDetailModel;
import com.belriria.retail.widget.video.LocalVideoPlayer;

public interface AlarmPlaybackContract {

    interface AlarmPlaybackView extends StoreView {
        void showAlarmItemDetail(AlarmListItemModel model, int index);

        void showVideoDetail(VideoDetailModel model, LocalVideoPlayer localVideoPlayer);

    }

    interface AlarmPlaybackPresenter extends MvpPresenter<AlarmPlaybackContract.AlarmPlaybackView> {
        void loadAlarmVideo(Activity activity, AlarmListItemModel id, LocalVideoPlayer videoPlayer,
                            io.reactivex.disposables.CompositeDisposable cd);


        /**
         * position goes with the item, the same pair that showAlarmItemDetail receives.
         */
        void reportAlarmError(Activity activity,AlarmListItemModel model,int position,AlarmErrorReportRequest request);

    }
}
