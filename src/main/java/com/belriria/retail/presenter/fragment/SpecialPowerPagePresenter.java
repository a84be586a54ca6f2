/*
 * Exposes only the special-power model held by mDataManager to its view; this presenter makes no
 * requests and never calls the view.
 */
package com.belriria.retail.presenter.fragment;

import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.special.SpecialPowerModel;

import app.contract.SimpleContract;

public class SpecialPowerPagePresenter extends BasePresenter<SimpleContract.SimpleView>
        implements SimpleContract.SimplePresenter {

    public SpecialPowerModel getSpecialPowerModel() {
        return mDataManager.getSpecialPowerModel();
    }
}
