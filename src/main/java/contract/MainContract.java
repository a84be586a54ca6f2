package contract;

import com.belriria.retail.model.bean.alarm.AlarmListModel;
import com.belriria.retail.model.bean.rectification.RectificationCountModel;

import app.mvp.StoreView;

/**
 * The main screen's view: today's alarms and the rectification counts feed the inspect tab's badges.
 */
public interface MainContract {

    interface MainView extends StoreView {
        void setInspectCount(Integer count);

        void onAlarmLoaded(AlarmListModel listModel);

        void onRectificationCountLoaded(RectificationCountModel countModel);
    }

    /**
     * The account cancellation page.
     */
    interface AccountView extends StoreView {
        void onLogoutSuccess();

        void onCancelSuccess();

        void onFailure();

        void onComplete();
    }
}
