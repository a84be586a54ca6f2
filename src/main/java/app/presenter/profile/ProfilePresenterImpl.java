/*
 * Hands the chosen language string straight to mDataManager. It implements the language view and
 * presenter pair rather than the profile one.
 */
package app.presenter.profile;

import app.contract.language.LanguageContract;

import com.belriria.retail.base.presenter.BasePresenter;

public class ProfilePresenterImpl extends BasePresenter<LanguageContract.LanguageView>
        implements LanguageContract.LanguagePresenter {



    @Override
    public void setLanguage(String languageString) {
        mDataManager.setLanguage(languageString);
    }
}
