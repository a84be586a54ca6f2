/*
 * Base fragment that inflates and caches its layout, binds ButterKnife, creates an optional
 * presenter and runs init hooks once the activity exists. onAttach stores the context, and
 * onCreateView inflates the root view or reuses it. onViewCreated creates the presenter and
 * attaches it when the fragment is a StoreView. onActivityCreated then marks the fragment ready
 * and calls initTitle, onInitView and initData, in that order. setUserVisibleHint turns visibility
 * changes into lazyLoadData/onPageShown or onUserInvisible/onPageHidden, but only after
 * onActivityCreated. The default loading and error states map onto a progress dialog and a toast.
 */
package com.belriria.retail.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import dialog.ProgressDialogHelper;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;

public abstract class BaseFragment<T extends MvpPresenter> extends Fragment {

  /**
   * Set in onActivityCreated and never reset. It keeps the visibility hooks from running before
   * initViews has run.
   */
  private boolean mActivityCreated;

  private Unbinder mUnbinder;

  protected boolean mUserVisible;
  /**
   * Kept across onDestroyView, so a fragment coming back reuses the same view tree instead of
   * inflating it again.
   */
  private View mRootView = null;
  protected Context mContext;
  protected Context context;
  protected Activity activity;

  /**
   * 子类 createPresenter() 返回的 presenter, 在 onViewCreated 中创建并绑定 (子类实现了 StoreView 时)
   */
  protected T presenter;

  private ProgressDialogHelper mLoadingDialog;

  /**
   * activity 创建回调
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    mActivityCreated = true;
    initViews();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    mContext = context;
    this.context = context;
    activity = getActivity();
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter = createPresenter();
    // The presenter is attached only when the subclass itself implements StoreView; otherwise it
    // exists but has no view.
    if (presenter != null && this instanceof StoreView) {
      presenter.attachView((StoreView) this);
    }
  }

  /**
   * 需要 presenter 的子类重写
   */
  protected T createPresenter() {
    return null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (mRootView == null) {
      mRootView = inflater.inflate(getLayoutId(), container, false);
    } else {
      // A reused root may still sit in its old container. A View can have only one parent, so it
      // is detached first, or the new container would throw when adding it.
      ViewGroup viewGroup = (ViewGroup) mRootView.getParent();
      if (viewGroup != null) {
        viewGroup.removeView(mRootView);
      }
    }
    // Binding happens on every onCreateView because onDestroyView unbinds.
    mUnbinder = ButterKnife.bind(this, mRootView);
    return mRootView;
  }

  @Override
  public void onDestroyView() {
    // mUnbinder is set in onCreateView, so this relies on onCreateView having run.
    mUnbinder.unbind();
    if (presenter != null) {
      presenter.detachView();
    }
    super.onDestroyView();
  }

  /**
   * 显示Loading框
   */
  public void showLoadingDialog(String msg) {
    // The dialog is created once, with the activity current at first use, and then reused.
    if (mLoadingDialog == null) {
      mLoadingDialog = new ProgressDialogHelper(getActivity());
    }
    mLoadingDialog.showMessage(msg);
  }

  /**
   * 隐藏loading框
   */
  public void hideLoadingDialog() {
    if (mLoadingDialog == null) {
      return;
    }
    mLoadingDialog.dismissDialog();
  }

  /*
   * 加载/错误状态 (StoreView 的方法, 同 BaseActivity): 直接继承本类的 fragment 用 loading 框表示,
   * ErrorLayoutFragment 用布局里的状态 view 重写.
   */

  public void showLoading() {
    showLoadingDialog(null);
  }

  public void hideLoading() {
    hideLoadingDialog();
  }

  public void onLoadingDismissed() {
    hideLoading();
  }

  public void showNetworkError() {
    hideLoading();
  }

  public void showError() {
    hideLoading();
  }

  public void hideAllStates() {
    hideLoading();
  }

  public void showErrorMessage(String errorMessage) {
    hideLoading();
    // No toast is shown for a null or empty message, or when the fragment has no activity.
    if (!TextUtils.isEmpty(errorMessage) && getActivity() != null) {
      Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }
  }

  public void showLoadingState() {
    showLoading();
  }

  /**
   * 显示内容 (隐藏加载/错误等状态)
   */
  public void showContent() {
    hideAllStates();
  }

  /**
   * 刷新, 子类重写
   */
  public void onRefresh() {
  }

  /**
   * 释放资源, 子类重写
   */
  protected void releaseResources() {
  }

  /**
   * 布局资源id
   */
  protected abstract int getLayoutId();

  /**
   * 初始化view; 子类也可以只实现 initTitle/onInitView/initData 这几个钩子
   */
  protected void initViews() {
    initTitle();
    onInitView();
    initData();
  }

  protected void initTitle() {
  }

  protected void onInitView() {
  }

  protected void initData() {
  }

  /**
   * 数据加载完成 (巡检结果/处理详情的子页面)
   */
  protected void onLoadFinished() {
  }

  /**
   * 懒加载, fragment对用户可见时调用
   */
  protected void lazyLoadData() {
    onPageShown();
  }

  /**
   * 页面可见
   */
  public void onPageShown() {
  }

  /**
   * 用户不可见
   */
  protected void onUserInvisible() {
    onPageHidden();
  }

  /**
   * 页面不可见
   */
  protected void onPageHidden() {
  }

  /**
   * 用户可见性变化
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (getUserVisibleHint()) {
      // A hint that arrives before onActivityCreated only updates mUserVisible. Nothing replays it
      // later, so the first page shown gets its data from initViews.
      mUserVisible = true;
      dispatchUserVisible();
    } else {
      mUserVisible = false;
      dispatchUserInvisible();
    }
  }

  /**
   * 分發用戶不可見调用和 用戶可见
   */
  private void dispatchUserInvisible() {
    if (!mActivityCreated) {
      return;
    }
    onUserInvisible();

  }

  private void dispatchUserVisible() {
    if (mActivityCreated && mUserVisible) {
      lazyLoadData();
    }
  }
}
