/*
 * Pairs the view and presenter for an assignment screen. Submitting and loading both take the same
 * AssignmentByCreatorRequest type. The view can show either a plan or a rectification model.
 */
package contract;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.plan.PlanModelResponse;
import com.belriria.retail.model.bean.rectification.RectificationModel;
import com.belriria.retail.model.bean.request.AssignmentByCreatorRequest;

import app.mvp.StoreView;

public interface AssignmentContract {

    interface AssignmentView extends StoreView {
        void showPlan(PlanModelResponse model);
        void showRectification(RectificationModel model);
    }

    interface AssignmentPresenter extends MvpPresenter<AssignmentView> {
        public void submitAssignment(AssignmentByCreatorRequest assignment);
        public void loadAssignments(AssignmentByCreatorRequest assignment);
    }
}
