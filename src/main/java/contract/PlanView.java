package contract;

import com.belriria.retail.model.bean.plan.PlanModelResponse;
import com.belriria.retail.model.http.NetException;

import app.mvp.StoreView;

/**
 * 我创建的巡检计划 (InspectTaskActivity): one page of plans, or the server's refusal.
 */
public interface PlanView {

    interface PlanViewCallback extends StoreView {
        void onPlanLoaded(PlanModelResponse response);

        void onRequestError(NetException e);
    }
}
