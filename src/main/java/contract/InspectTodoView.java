package contract;

import com.belriria.retail.model.bean.inspect.InspectTableForClassModel;
import com.belriria.retail.model.bean.request.InspectTableForClassRequest;
import com.belriria.retail.model.http.NetException;

import app.mvp.StoreView;

/**
 * 远程巡检处理: the inspection table of one batch at one store, loaded, saved and submitted.
 */
public interface InspectTodoView {

    interface Callback extends StoreView {
        void onTableLoaded(InspectTableForClassModel model);

        void onSaveSuccess(InspectTableForClassRequest request);

        void onSubmitSuccess(InspectTableForClassRequest request);

        void onLoadFailed();

        void onNetError(NetException exception);

        void onRequestError();
    }
}
