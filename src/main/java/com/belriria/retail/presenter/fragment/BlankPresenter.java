/*
 * Binds the auxiliary view contract to BasePresenter and adds no requests, state or methods of its
 * own.
 */
package com.belriria.retail.presenter.fragment;

import com.belriria.retail.base.presenter.BasePresenter;

import app.contract.AuxiliaryContract;

public class BlankPresenter extends BasePresenter<AuxiliaryContract.AuxiliaryView> implements AuxiliaryContract.AuxiliaryPresenter{

}
