/*
 * Pairs a language screen view with a presenter whose only operation applies a chosen language
 * tag.
 */
package app.contract.language;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;

public interface LanguageContract {

    interface LanguageView extends StoreView {
    }

    interface LanguagePresenter extends MvpPresenter<LanguageView> {
        public void setLanguage(String languageTag);
    }
}
