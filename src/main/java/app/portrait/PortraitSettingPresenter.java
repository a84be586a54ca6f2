package app.portrait;

import com.belriria.retail.base.presenter.BasePresenter;

import app.portrait.contract.PortraitSettingContract;

/**
 * Presenter bound to PortraitSettingContract.View, with all behavior inherited from BasePresenter.
 */
public class PortraitSettingPresenter extends BasePresenter<PortraitSettingContract.View> {
}
