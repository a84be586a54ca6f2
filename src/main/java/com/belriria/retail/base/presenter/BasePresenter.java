/*
 * Base presenter that holds the attached view, the shared DataManager and preference singletons,
 * and a CompositeDisposable for Rx subscriptions. attachView and detachView both clear outstanding
 * subscriptions. Requests started for one view are therefore disposed when it detaches or before
 * the next view attaches. This applies only to subscriptions registered through addSubscribe. The
 * presenter also gives access to the logged-in user, stored store data, and a logout call that
 * unregisters the device token.
 */
package com.belriria.retail.base.presenter;

import app.mvp.StoreView;

import com.belriria.retail.model.DataManager;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.model.bean.user.Token;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.model.prefs.PreferenceHelper;
import com.belriria.retail.model.prefs.PreferenceHelperImpl;
import com.belriria.retail.ui.listener.TaskCallback;
import com.belriria.retail.util.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public  class BasePresenter<T extends StoreView> implements MvpPresenter<T> {

    protected T mView;

    protected DataManager mDataManager;
    protected PreferenceHelper mPreference;

    protected CompositeDisposable mCompositeDisposable;

    public BasePresenter() {
        mPreference = PreferenceHelperImpl.getPreferenceHelperImpl();
        mDataManager = DataManager.getDataManager();
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * 增加订阅
     */
    protected void addSubscribe(Disposable s) {
        // The composite is first created in the constructor; this recreates it if it has been
        // nulled.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(s);
    }

    /**
     * 绑定view
     */
    @Override
    public void attachView(T view) {
        this.mView = view;
        if (mCompositeDisposable != null) {
            // clear disposes the current subscriptions but, unlike dispose, keeps the composite
            // usable, so addSubscribe keeps working after a reattach.
            mCompositeDisposable.clear();
        }
    }

    /**
     * 释放
     */
    @Override
    public void detachView() {
        this.mView = null;
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * 获取登录用户
     */
    protected UserResponse getLoginUser() {
        return mDataManager.getLoginUser();
    }

    /**
     * 按 key 读取本地保存的门店数据 (上周同日 / 去年同日页面保存, 图表详情页读取)
     */
    public StoreValueModel getStoreValueModel(String key) {
        return mDataManager.getLastWeekListModel(key);
    }

    @Override
    public boolean isViewAttach() {
        // True only between attachView and detachView, so async callbacks can check it before
        // touching mView.
        return mView != null;
    }


    /**
     * token删除
     */
    public void loginOutClearToken(UserResponse user, TaskCallback callback) {
        // The unregister request carries the device token from preferences, the app and os names,
        // the user's uid and urapp 0.
        Token token = new Token();
        token.setToken(mPreference.getDeviceToken());
        token.setApp("retailxapp");
        token.setOs("android");
        token.setUid(user.getUid());
        token.setUrapp(0);

        UserResponse.Cids cids = user.getSelCid();
        // With no selected cid, nothing is sent and the callback is never called.
        if (cids != null) {
            // The request is added through addSubscribe, so detachView disposes it if it is still
            // running, and both result paths check callback for null.
            addSubscribe(mDataManager.unToken(token, cids.getCid(), user.getToken())
                    .compose(RxSchedulers.<BaseResponse>applySchedulers())
                    .subscribeOn(Schedulers.io())
                    .subscribe((BaseResponse response) -> {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }, (Throwable throwable) -> {
                        if (callback != null) {
                            callback.onStart();
                        }
                        throwable.printStackTrace();
                    }));
        }

    }
}
