package app.portrait.contract;

import app.mvp.StoreView;

/**
 * View of app.portrait.PortraitDetailPresenter (the 本地 portrait tab, LocalFragment).
 */
public interface PortraitDetailContract {

    interface View extends StoreView {
    }
}
