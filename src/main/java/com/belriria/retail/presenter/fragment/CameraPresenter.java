/*
 * Loads the camera tree for the logged-in user's selected cid and hands it to the camera list
 * view. A copy is kept in the data manager, and getCameraList reads it back. openCameraList checks
 * the login first: a missing user or selected cid logs out, clears cookies and sends the activity
 * to the login screen. A store model passed to setStoreListModel lives only in this presenter and,
 * once set, is preferred over the data manager's in getStoreListModelOrDefault.
 */
package com.belriria.retail.presenter.fragment;

import android.app.Activity;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;

import io.reactivex.schedulers.Schedulers;

import app.contract.CameraListContract;

import io.reactivex.functions.Consumer;

public class CameraPresenter extends BasePresenter<CameraListContract.CameraListView> implements CameraListContract.CameraListPresenter {

    /**
     * Presenter-local store override. It stays null until setStoreListModel is called.
     */
    private StoreListModel storeListModel;

    public StoreListModel getCameraList() {
        return mDataManager.getCameraList();
    }

    public StoreListModel getStoreListModelOrDefault() {
        if (storeListModel != null)
            return storeListModel;
        return mDataManager.getStoreListModel();
    }

    @Override
    public void openCameraList(Activity activity) {
        UserResponse loginUser = getLoginUser();
        // The request needs both the token and the selected cid, so a missing user or cid ends the
        // session rather than sending a call.
        if (loginUser == null||loginUser.getSelCid()== null) {
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
            return;
        }
        addSubscribe(mDataManager.getCameraTree(loginUser.getToken(), loginUser.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BaseResponse<StoreListModel>>() {
                    @Override
                    public void accept(final BaseResponse<StoreListModel> baseResponse) throws Exception {
                        // A null or unsuccessful response is dropped silently: neither the cached
                        // tree nor the view changes, and no error is shown.
                        if (baseResponse == null || !baseResponse.isSuccess()) {
                            return;
                        }
                        StoreListModel cameraTree = baseResponse.getData();
                        // The cache is written before the view is updated, so a getCameraList call
                        // made from within setCameraList already sees the new tree.
                        mDataManager.setCameraList(cameraTree);
                        mView.setCameraList(cameraTree);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Failures are split by connectivity. With no network the view shows its
                        // network error state; any other failure shows the generic network error
                        // toast text.
                        if (!NetworkUtils.isConnected()) {
                            mView.showNetworkError();
                        } else {
                            mView.showErrorMessage(activity.getString(R.string.net_error_toast_text));
                        }
                    }
                }));
    }

    public void setStoreListModel(StoreListModel storeListModel) {
        this.storeListModel = storeListModel;
    }


}
