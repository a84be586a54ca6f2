/*
 * Pairs a view that shows one task assignment's handling record, or reports that there is none,
 * with a presenter that loads that record by its id.
 */
package rectificationcontract;

import android.app.Activity;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;

import app.mvp.StoreView;

/**
 * 任务处理记录: the result of one task assignment.
 */
public interface TaskAssignmentContract {

    interface TaskAssignmentView extends StoreView {
        void showDetail(RectificationListItemModel item);

        void onNoData();
    }

    interface TaskAssignmentPresenter extends MvpPresenter<TaskAssignmentView> {
        void loadTaskAssignmentDetail(Activity activity, String id);
    }
}
