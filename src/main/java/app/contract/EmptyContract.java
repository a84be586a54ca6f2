package app.contract;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;

/**
 * Contract of presenter.fragment.SpecialPowerFragmentPresenter, which only exposes the stored
 * special-power model: the view needs no more than the common states.
 */
public interface EmptyContract {

    interface EmptyView extends StoreView {
    }

    interface EmptyPresenter extends MvpPresenter<EmptyView> {
    }
}
