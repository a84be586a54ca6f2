package app.portrait;

import com.belriria.retail.base.presenter.BasePresenter;

import app.portrait.contract.PortraitDetailContract;

/**
 * Presenter bound to PortraitDetailContract.View, with all behavior inherited from BasePresenter.
 */
public class PortraitDetailPresenter extends BasePresenter<PortraitDetailContract.View> {
}
