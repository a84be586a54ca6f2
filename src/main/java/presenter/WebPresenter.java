package presenter;

import com.belriria.retail.base.presenter.BasePresenter;

/**
 * The web page loads everything in its WebView; the presenter requests nothing.
 */
public class WebPresenter extends BasePresenter {
}
