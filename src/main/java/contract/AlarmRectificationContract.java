/*
 * Pairs the view and presenter for creating a rectification from an alarm. The presenter loads
 * roles, a store's standard and check items, then submits an AlarmCreateRectificationRequest. The
 * view shows messages, roles and the standard model.
 */
package contract;

import android.content.Context;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.alarm.AlarmCreateRectificationRequest;
import com.belriria.retail.model.bean.alarm.RectRoleModel;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.rectification.RectificationStanderModel;

import java.util.List;

import app.mvp.StoreView;

public interface AlarmRectificationContract {

    interface AlarmRectificationView extends StoreView {
        void showMessage(String message);
        void showRoles(List<RectRoleModel> model);
        void showStandard(RectificationStanderModel model);
    }

    interface AlarmRectificationPresenter extends MvpPresenter<AlarmRectificationView> {
        public void loadRoles();
        public void loadStandard(String storeId);
        public void loadCheckItems();
        public void createRectification(Context context, AlarmCreateRectificationRequest request);

        /**
         * This is the only presenter method in this contract that returns a value; the others are
         * void.
         */
        public List<CheckItemList> loadAllInspectData();
    }
}
