/*
 * Declares an empty view contract that adds nothing to StoreView.
 */
package app.portrait.contract;

import app.mvp.StoreView;

/**
 * View of app.portrait.PortraitListPresenter.
 */
public interface StoreListContract {

    interface View2 extends StoreView {
    }
}
