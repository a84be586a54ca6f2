/*
 * Pairs the view and presenter for a plan-editing screen. The presenter loads roles and check
 * items, and adds, updates or saves an AddPlanModelRequest. The view exposes message, warning and
 * role-list display methods, and the presenter is typed to this view.
 */
package contract;

import android.content.Context;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.alarm.RectRoleModel;
import com.belriria.retail.model.bean.request.AddPlanModelRequest;

import java.util.List;

import app.mvp.StoreView;

public interface AddPlanContract {

    interface AddPlanView extends StoreView {
        void showMessage(String message);
        void showWarning(String message);
        void showRoles(List<RectRoleModel> model);
    }

    interface AddPlanPresenter extends MvpPresenter<AddPlanView> {
        public void loadRoles();
        public void addPlan(Context activity, final AddPlanModelRequest plan);
        public void updatePlan(Context activity, final AddPlanModelRequest plan);
        public void savePlan(Context activity, final AddPlanModelRequest plan);
        public void loadCheckItems();
    }
}
