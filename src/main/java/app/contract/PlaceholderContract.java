package app.contract;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;

/**
 * Contract of presenter.fragment.StoreSwitchPresenter, which only keeps the store and drop-down
 * choices: the view needs no more than the common states.
 */
public interface PlaceholderContract {

    interface PlaceholderView extends StoreView {
    }

    interface PlaceholderPresenter extends MvpPresenter<PlaceholderView> {
    }
}
