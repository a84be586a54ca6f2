/*
 * Pairs the view and presenter for a plan's batches and assignments. The presenter fetches plan
 * detail by id, pages through a plan's batches, and loads batch or plan assignments from a shared
 * AssignmentBatchRequest. It also runs a named action on a plan through doPlanAction. The view
 * receives single items or whole lists, plus payload-free success and failure callbacks.
 */
package contract;

import android.content.Context;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.plan.AssignmentItemBatch;
import com.belriria.retail.model.bean.plan.AssignmentListBatch;
import com.belriria.retail.model.bean.plan.PlanBatchListModel;
import com.belriria.retail.model.bean.plan.PlanListItemModel;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.request.AssignmentBatchRequest;
import com.belriria.retail.model.bean.request.PlanActionRequest;

import app.mvp.StoreView;

public interface PlanBatchContract {

    interface PlanBatchView extends StoreView {
        void showPlanItem(PlanListItemModel item);
        /**
         * The assignment item is shown together with a rectification list item that serves as its
         * standard.
         */
        void showAssignmentItem(AssignmentItemBatch item, RectificationListItemModel standardModel);
        void showPlanBatch(PlanBatchListModel model);
        void showAssignments(AssignmentListBatch model);

        /**
         * These two callbacks carry no data; they only signal the outcome of an operation, unlike
         * the show methods.
         */
        void onBatchSuccess();

        void onBatchFailure();
    }

    interface PlanBatchPresenter extends MvpPresenter<PlanBatchView> {
        public void getPlanDetail(Context context, final String planId);
        /**
         * getBatchAssignments and getPlanAssignments share the same AssignmentBatchRequest type.
         */
        public void getBatchAssignments(final Context context, final AssignmentBatchRequest request);
        public void getPlanAssignments(Context context, final AssignmentBatchRequest request);
        public void doPlanAction(Context context, String action, final PlanActionRequest request);
        /**
         * Batches are requested one page at a time for the given plan id.
         */
        public void getPlanBatches(final Context context, final String planId, final int page);
    }
}
