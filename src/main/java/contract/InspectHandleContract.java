package contract;

import com.belriria.retail.model.bean.inspect.InspectTableForClassModel;
import com.belriria.retail.model.http.NetException;

import app.mvp.StoreView;

/**
 * 巡检处理详情 (记录): one batch's inspection at one store, as submitted.
 */
public interface InspectHandleContract {

    interface InspectHandleView extends StoreView {
        void onLoadSuccess(InspectTableForClassModel model);

        void onLoadError(NetException e);

        void onNoData();
    }
}
