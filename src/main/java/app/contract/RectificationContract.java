package app.contract;

import android.app.Activity;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.rectification.RectificationCountModel;
import com.belriria.retail.model.bean.rectification.RectificationModel;
import com.belriria.retail.model.bean.rectification.TodoRequestModel;
import com.belriria.retail.model.bean.store.StoreListModel;

import java.util.List;

/**
 * 我的待办 (整改/任务)
 */
public interface RectificationContract {

    interface RectificationView extends StoreView {
        void showRectificationList(RectificationModel model);

        void showRectificationDetail(RectificationModel model);

        /**
         * Carries its own message, separate from the StoreView states, so a to-do failure can be
         * shown with the server's text.
         */
        void showRectificationError(String message);

        void showRectificationTotal(RectificationCountModel rectificationCount);
    }

    interface RectificationPresenter extends MvpPresenter<RectificationView> {
        void queryTodoList(Activity activity, TodoRequestModel todoRequestModel);

        void queryTodoDetail(Activity activity, TodoRequestModel todoRequestModel);

        void queryTodoHistory(Activity activity, TodoRequestModel todoRequestModel);

        void queryTodoCount(Activity activity, TodoRequestModel todoRequestModel);

        void refreshTodo();

        /**
         * Paired with setStoreListModel: the presenter holds the chosen stores between queries.
         */
        StoreListModel getStoreListModel();

        void setStoreListModel(StoreListModel storeListModel);

        List<CheckItemList> getCheckDataList();
    }
}
