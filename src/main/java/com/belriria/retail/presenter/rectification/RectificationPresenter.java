package com.belriria.retail.presenter.rectification;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.BasePresenter;

/**
 * Presenter of the full-screen rectification pager. The pager gets its items from the intent,
 * so this presenter sends no requests.
 */
public class RectificationPresenter extends BasePresenter<StoreView> {
}
