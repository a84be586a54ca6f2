package videocontract;

import android.app.Activity;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.store.StoreListModel;

/**
 * 摄像头树: the presenter loads the camera tree of the selected customer and the view shows it.
 */
public interface CameraTreeContract {

    interface CameraTreeView extends StoreView {

        void setCameraList(StoreListModel cameraList);
    }

    interface CameraTreePresenter extends MvpPresenter<CameraTreeView> {

        void loadCameraTree(Activity activity);
    }
}
