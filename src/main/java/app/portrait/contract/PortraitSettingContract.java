package app.portrait.contract;

import app.mvp.StoreView;

/**
 * View of app.portrait.PortraitSettingPresenter (the 媒体 portrait tab, MediaFragment).
 */
public interface PortraitSettingContract {

    interface View extends StoreView {
    }
}
