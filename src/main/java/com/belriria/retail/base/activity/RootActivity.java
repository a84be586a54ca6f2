/*
 * Base screen for presenter-backed pages whose layout contains a loading view, an error area, a
 * network-error area and a refresh button. Each show method hides the other areas, so at most one
 * of them is visible at a time. initViews finds these views by id and throws at setup if a
 * required one is missing. Every subclass layout must therefore define them before any state
 * method is called. The refresh button calls reload(), and the loading-dismissed callback closes
 * the progress dialog.
 */
package com.belriria.retail.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.util.StatusBarUtil;

public abstract class RootActivity<T extends BasePresenter> extends BaseActivity<T> {
    RelativeLayout errorLayout;
    ImageView errorImage;
    TextView errorText;
    RelativeLayout loadingView;
    RelativeLayout networkLayout;
    Button refreshButton;

    /**
     * Handler for the refresh button in the network-error layout; it asks the page to load its
     * data again.
     */
    private void onRefreshClicked(View view) {
        reload();
    }

    @Override
    public void onLoadingDismissed() {
        hideLoading();
    }

    @Override
    public void showNetworkError() {
        // The error area is hidden as well, so only the network-error layout is left visible.
        loadingView.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        networkLayout.setVisibility(View.VISIBLE);


    }

    @Override
    protected void initViews() {
        // The parent's initViews runs before these lookups.
        super.initViews();
        errorLayout = findViewById(R.id.error_layout);
        errorText = findViewById(R.id.errorView);
        errorImage = findViewById(R.id.error_image);
        loadingView = findViewById(R.id.loadingView);
        networkLayout = findViewById(R.id.network_layout);
        refreshButton = findViewById(R.id.refresh_btn);
        // A layout that lacks any of these three views fails here, during onCreate, not later
        // inside a show method.
        if (errorText == null) {
            throw new IllegalStateException("根视图必须包含一个ErrorView");
        }
        if (loadingView == null) {
            throw new IllegalStateException("根视图必须包含一个LoadingView");
        }
        if (networkLayout == null) {
            throw new IllegalStateException("根视图必须包含一个NetWorkError");
        }

        refreshButton.setOnClickListener(view -> onRefreshClicked(view));

    }

    @Override
    public void showError() {
        loadingView.setVisibility(View.GONE);
        // The error area is shown with whatever text errorText already holds; showErrorMessage
        // sets new text first.
        errorLayout.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.VISIBLE);
        networkLayout.setVisibility(View.GONE);


    }

    @Override
    public void hideAllStates() {
        loadingView.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        networkLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so the status bar style is applied again each time the screen
        // comes back to the foreground.
        StatusBarUtil.setStatusBar(this);
    }

    @Override
    public void showErrorMessage(String message) {
        // Same visibility as showError, except that the message replaces the error text.
        loadingView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
        networkLayout.setVisibility(View.GONE);

    }

    @Override
    public void showLoadingState() {
        // Showing the loading view hides both error areas, so an earlier error does not stay on
        // screen under it.
        loadingView.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        networkLayout.setVisibility(View.GONE);
    }
}
