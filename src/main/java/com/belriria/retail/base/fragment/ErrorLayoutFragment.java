/*
 * Shows load state through views in its own layout: an error layout with a message, a loading
 * overlay, and a network-error layout with a refresh button. onViewCreated looks these views up by
 * id and throws at once when the error text, loading view or network layout is missing. Each show
 * method makes one state visible and hides the others. The error and network-error methods also
 * dismiss the progress dialog inherited from BaseFragment.
 */
package com.belriria.retail.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;

/**
 * 展示加载状态不同 view
 */
public abstract class ErrorLayoutFragment<T extends BasePresenter> extends BasePresenterFragment<T> {


  RelativeLayout mErrorLayout;

  ImageView mErrorImage;

  TextView mErrorView;

  RelativeLayout mLoadingView;

  RelativeLayout mNetworkErrorLayout;

  Button mRefreshButton;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mErrorLayout = (RelativeLayout) view.findViewById(R.id.error_layout);
    mErrorView = (TextView) view.findViewById(R.id.errorView);
    mErrorImage = (ImageView) view.findViewById(R.id.error_image);
    mLoadingView = (RelativeLayout) view.findViewById(R.id.loadingView);
    mNetworkErrorLayout = (RelativeLayout) view.findViewById(R.id.network_layout);
    mRefreshButton = (Button) view.findViewById(R.id.refresh_btn);
    if (mErrorView == null) {
      throw new IllegalStateException("根视图必须包含一个ErrorView");
    }
    if (mLoadingView == null) {
      throw new IllegalStateException("根视图必须包含一个LoadingView");
    }
    if (mNetworkErrorLayout == null) {
      throw new IllegalStateException("根视图必须包含一个NetWorkError");
    }
    // A null listener still makes the overlay clickable, so taps on it are consumed instead of
    // reaching the views beneath.
    mLoadingView.setOnClickListener(null);

    // Both this click and the error-text click call showLoading, which is not overridden here.
    // They therefore show the inherited progress dialog, not mLoadingView.
    mRefreshButton.setOnClickListener(v -> {
      onRefreshClicked(v);
    });

    // 单机展示loading
    mErrorView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showLoading();
      }
    });


  }

  private void onRefreshClicked(View v) {
    showLoading();
  }

  @Override
  public void onLoadingDismissed() {
    hideLoadingDialog();
  }

  /**
   * 展示网络错误
   */
  @Override
  public void showNetworkError() {
    hideLoadingDialog();
    mLoadingView.setVisibility(View.GONE);
    mErrorView.setVisibility(View.GONE);
    mErrorLayout.setVisibility(View.GONE);
    mNetworkErrorLayout.setVisibility(View.VISIBLE);
  }

  /**
   * 展示错误
   */
  @Override
  public void showError() {
    hideLoadingDialog();
    mLoadingView.setVisibility(View.GONE);
    mErrorLayout.setVisibility(View.VISIBLE);
    mErrorView.setVisibility(View.VISIBLE);
    mNetworkErrorLayout.setVisibility(View.GONE);
  }

  @Override
  public void showErrorMessage(String errorMessage) {
    hideLoadingDialog();
    mLoadingView.setVisibility(View.GONE);
    mErrorLayout.setVisibility(View.VISIBLE);
    mErrorView.setText(errorMessage);
    mErrorView.setVisibility(View.VISIBLE);
    mNetworkErrorLayout.setVisibility(View.GONE);
  }

  @Override
  public void showLoadingState() {
    // Shows only the in-layout loading view and leaves the progress dialog as it is.
    mLoadingView.setVisibility(View.VISIBLE);
    mErrorView.setVisibility(View.GONE);
    mErrorLayout.setVisibility(View.GONE);
    mNetworkErrorLayout.setVisibility(View.GONE);
  }

  @Override
  public void hideAllStates() {
    // Unlike the base version, this hides only the layout states, so showContent leaves any open
    // progress dialog showing.
    this.mLoadingView.setVisibility(View.GONE);
    this.mErrorView.setVisibility(View.GONE);
    this.mErrorLayout.setVisibility(View.GONE);
    this.mNetworkErrorLayout.setVisibility(View.GONE);
  }
}
