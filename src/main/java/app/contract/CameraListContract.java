package app.contract;

import android.app.Activity;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.store.StoreListModel;

/**
 * Camera list of the video tab: the presenter loads the camera tree of the selected customer and
 * the view shows it.
 */
public interface CameraListContract {

    interface CameraListView extends StoreView {

        void setCameraList(StoreListModel store);
    }

    interface CameraListPresenter extends MvpPresenter<CameraListView> {

        void openCameraList(Activity activity);
    }
}
