package rectificationcontract;

import android.app.Activity;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.rectification.AssignmentRequest;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.store.StoreListModel;

import java.util.ArrayList;

import app.mvp.StoreView;

/**
 * 整改/任务处理: load one assignment (or its task form) and submit the handling result.
 */
public interface AssignmentContract {

    interface AssignmentView extends StoreView {
        void showDetail(RectificationListItemModel detail);

        /**
         * The request that was sent, and whether the server accepted it.
         */
        void onSubmitResult(AssignmentRequest request, boolean result);
    }

    interface AssignmentPresenter extends MvpPresenter<AssignmentView> {
        void loadAssignmentDetail(Activity activity, String id);

        void submitAssignment(Activity activity, AssignmentRequest request);

        ArrayList<String> getImageList();

        void setImageList(ArrayList<String> imageList);

        StoreListModel getUserCameraList();
    }
}
