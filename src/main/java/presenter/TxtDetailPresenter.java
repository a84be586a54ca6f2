package presenter;

import com.belriria.retail.base.presenter.BasePresenter;

import contract.TxtDetailContract;

/**
 * The text comes with the intent; the presenter requests nothing.
 */
public class TxtDetailPresenter extends BasePresenter<TxtDetailContract.View> {
}
