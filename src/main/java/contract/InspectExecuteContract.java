/*
 * Declares only the view side of the inspection result screen: one callback for the loaded table
 * and one for a network failure.
 */
package contract;

import com.belriria.retail.model.bean.inspect.InspectTableForClassModel;
import com.belriria.retail.model.http.NetException;

import app.mvp.StoreView;

/**
 * 巡检执行结果 (InspectExecuteResultActivity): one batch's result for one store.
 */
public interface InspectExecuteContract {

    interface ResultView extends StoreView {
        void showInspectResult(InspectTableForClassModel model);

        void onError(NetException e);
    }
}
