package app.contract;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;

/**
 * Contract of presenter.fragment.BlankPresenter, which has no members of its own: the view needs
 * no more than the common states.
 */
public interface AuxiliaryContract {

    interface AuxiliaryView extends StoreView {
    }

    interface AuxiliaryPresenter extends MvpPresenter<AuxiliaryView> {
    }
}
