/*
 * Fetches the camera tree for the logged-in user's selected cid and hands it both to the data
 * manager and to the view. The same user and cid check as the other presenters guards the call and
 * tears down the session when it fails. A store list can also be set locally; getStoreList returns
 * that one and falls back to the data manager's store list model when none was set.
 */
package com.belriria.retail.presenter.video;

import android.app.Activity;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import videocontract.CameraTreeContract;

/**
 * 加载摄像头树形列表
 */
public class CameraTreeLoaderPresenter extends BasePresenter<CameraTreeContract.CameraTreeView> implements CameraTreeContract.CameraTreePresenter {

    private StoreListModel storeList;

    @Override
    public void loadCameraTree(Activity activity) {
        UserResponse userInfo = getLoginUser();
        if (userInfo != null && userInfo.getSelCid() != null) {
            addSubscribe(mDataManager.getCameraTree(userInfo.getToken(), userInfo.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<BaseResponse<StoreListModel>>() {
                        @Override
                        public void accept(BaseResponse<StoreListModel> baseResponse) throws Exception {
                            // Neither a null response nor an unsuccessful one reaches
                            // setCameraList; only a non-null unsuccessful response shows its
                            // server message, and a null one is silent.
                            if (baseResponse != null && baseResponse.isSuccess()){
                                StoreListModel cameraList = baseResponse.getData();
                                // Stored in the data manager first and then given to the view, so
                                // other readers of the data manager see the same list the view
                                // shows.
                                mDataManager.setCameraList(cameraList);
                                mView.setCameraList(cameraList);
                            } else {
                                if (baseResponse != null) {
                                    mView.showErrorMessage(baseResponse.getMsg());
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Offline failures show the network-error state; any other failure
                            // shows a fixed string resource instead of the throwable's message.
                            if (!NetworkUtils.isConnected()){
                                mView.showNetworkError();
                            } else {
                                mView.showErrorMessage(activity.getString(R.string.net_error_toast_text));
                            }
                        }
                    }));
        } else {
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }
    }

    public StoreListModel getStoreList() {
        // A null local value means nothing was set through setStoreListModel, so the data
        // manager's copy is returned instead.
        if (storeList == null) return mDataManager.getStoreListModel();
        else return storeList;
    }

    public void setStoreListModel(StoreListModel storeList) {
        this.storeList = storeList;
    }
}
