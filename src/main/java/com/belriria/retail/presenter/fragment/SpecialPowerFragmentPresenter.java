/*
 * Exposes only the special-power model held by mDataManager; it makes no requests and never calls
 * its view.
 */
package com.belriria.retail.presenter.fragment;

import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.special.SpecialPowerModel;

import app.contract.EmptyContract;

public class SpecialPowerFragmentPresenter extends BasePresenter<EmptyContract.EmptyView>
        implements EmptyContract.EmptyPresenter {

    public SpecialPowerModel getSpecialPowerModel() {
        return mDataManager.getSpecialPowerModel();
    }
}
