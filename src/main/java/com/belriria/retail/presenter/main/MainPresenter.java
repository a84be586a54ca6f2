package com.belriria.retail.presenter.main;

import com.belriria.retail.base.presenter.BasePresenter;

import contract.MainContract;

/**
 * The account cancellation page is static: its presenter requests nothing.
 */
public class MainPresenter extends BasePresenter<MainContract.AccountView> {
}
