package com.belriria.retail.presenter.video;

import android.app.Activity;

import com.belriria.retail.model.bean.store.StoreListModel;

/**
 * 视频巡店: loads the camera tree like {@link CameraTreeLoaderPresenter} and keeps the store
 * selection of the screen.
 */
public class VideoTourShopPresenter extends CameraTreeLoaderPresenter {

    public void loadCameraList(Activity activity) {
        loadCameraTree(activity);
    }

    /**
     * The store selection: the one set on this screen, else the customer's store tree.
     */
    public StoreListModel getStoreListModel() {
        return getStoreList();
    }

    /**
     * The camera tree last loaded.
     */
    public StoreListModel getRootStore() {
        return mDataManager.getCameraList();
    }
}
