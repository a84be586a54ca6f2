/*
 * Presenter bound to DetailContract.View2, with all behavior inherited from BasePresenter.
 */
package app.home;

import com.belriria.retail.base.presenter.BasePresenter;

import app.home.contract.DetailContract;

public class HomePresenter extends BasePresenter<DetailContract.View2> {
}
