package presenter;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.BasePresenter;

/**
 * Presenter of the 基础 portrait tab (BasicFragment); its data comes by PortraitEvent, so all
 * behaviour comes from BasePresenter.
 */
public class BasicPresenter extends BasePresenter<StoreView> {
}
