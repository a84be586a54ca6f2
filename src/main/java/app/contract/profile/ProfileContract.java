/*
 * Declares an empty profile view and presenter pair, with the presenter typed on that view.
 */
package app.contract.profile;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;

public interface ProfileContract {
    interface ProfileView extends StoreView {

    }

    interface ProfilePresenter extends MvpPresenter<ProfileView> {



    }
}
