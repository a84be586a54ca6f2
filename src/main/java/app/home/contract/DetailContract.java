package app.home.contract;

import app.mvp.StoreView;

/**
 * View of app.home.HomePresenter (the city detail screen, CityDetailActivity).
 */
public interface DetailContract {

    interface View2 extends StoreView {
    }
}
