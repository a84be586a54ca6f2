package com.belriria.retail.base.presenter;

import app.mvp.StoreView;

/**
 * 接口, 主要是绑定和释放View, 以及查询view绑定
 */
public interface MvpPresenter<T extends StoreView> {

    /**
     * view 绑定
     */
    void attachView(T view);

    /**
     * 释放
     */
    void detachView();

    /**
     * view是否存在
     */
    boolean isViewAttach();
}
