package app.mvp;

/**
 * Callbacks for loading, error, error-message and cleared display states.
 */
public interface StoreView {


    void showLoading();


    void onLoadingDismissed();


    void showNetworkError();


    void showError();


    void hideAllStates();


    void showErrorMessage(String errorMessage);


    void showLoadingState();
}
