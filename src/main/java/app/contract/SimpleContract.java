/*
 * A contract whose view and presenter declare nothing beyond the common StoreView states and
 * MvpPresenter.
 */
package app.contract;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;

public interface SimpleContract {

    interface SimpleView extends StoreView {
    }

    interface SimplePresenter extends MvpPresenter<SimpleView> {
    }
}
