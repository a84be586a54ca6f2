package contract;

import com.belriria.retail.model.bean.plan.AssignmentItemBatch;
import com.belriria.retail.model.bean.plan.AssignmentListBatch;
import com.belriria.retail.model.bean.plan.PlanBatchListModel;
import com.belriria.retail.model.bean.plan.PlanListItemModel;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;

import app.mvp.StoreView;

/**
 * 巡检计划详情 (CreatorInspectDetailActivity): the plan, its batches, the assignments of a batch or
 * of the plan, and the results of the plan actions.
 */
public interface PlanContract {

    interface PlanView extends StoreView {
        void bindPlan(PlanListItemModel data);

        void onBatchListLoaded(PlanBatchListModel model);

        void onAssignmentsLoaded(AssignmentListBatch data);

        void onShowTracking(AssignmentItemBatch batch, RectificationListItemModel model);

        /** pause / restart done: the plan is reloaded */
        void onActionSuccess();

        /** the plan was deleted */
        void onUpdateFinished();

        void onRefreshCancelled();
    }
}
