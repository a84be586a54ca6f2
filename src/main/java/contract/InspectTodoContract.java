/*
 * Declares two view callbacks and no presenter. View serves the to-do and record lists with their
 * counts. InspectTodoCallback serves loading, saving and submitting one inspection table.
 */
package contract;

import com.belriria.retail.model.bean.inspect.InspectTableForClassModel;
import com.belriria.retail.model.bean.rectification.RectificationCountModel;
import com.belriria.retail.model.bean.rectification.RectificationModel;
import com.belriria.retail.model.bean.request.InspectTableForClassRequest;
import com.belriria.retail.model.http.NetException;

import app.mvp.StoreView;

/**
 * 我的巡检待办: the to-do / record lists (View) and the on-site inspection table (InspectTodoCallback).
 */
public interface InspectTodoContract {

    interface View extends StoreView {
        /**
         * Errors here arrive as a message string, while InspectTodoCallback passes the
         * NetException itself.
         */
        void onLoadError(String errorMsg);

        void onTodoLoaded(RectificationModel model);

        void onAfterLoaded(RectificationModel model);

        void onCountLoaded(RectificationCountModel model);
    }

    interface InspectTodoCallback extends StoreView {
        void onDataEmpty();

        void onError(NetException e);

        void onRequestDone();

        void onLoadingHidden();

        void onLoadSuccess(InspectTableForClassModel model);

        /**
         * Save and submit hand back an InspectTableForClassRequest rather than a loaded model.
         */
        void onSaveSuccess(InspectTableForClassRequest request);

        void onSubmitSuccess(InspectTableForClassRequest request);
    }
}
