package app.portrait;

import com.belriria.retail.base.presenter.BasePresenter;

import app.portrait.contract.StoreListContract;

/**
 * Presenter bound to StoreListContract.View2, with all behavior inherited from BasePresenter.
 */
public class PortraitListPresenter extends BasePresenter<StoreListContract.View2> {
}
