package com.belriria.retail.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import dialog.ProgressDialogHelper;

public abstract class BaseFragment extends Fragment {

  private boolean mActivityCreated;

  private Unbinder mUnbinder;

  protected boolean mUserVisible;
  private View mRootView = null;
  protected Context mContext;

  private ProgressDialogHelper mLoadingDialog;

  /**
   * activity 创建回调
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The flag is set before initViews. Any visibility hint that arrives before this point does no
    // work.
    mActivityCreated = true;
    initViews();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    mContext = context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The root view is kept across view destruction and returned again on the next creation.
    if (mRootView == null) {
      mRootView = inflater.inflate(getLayoutId(), container, false);
    } else {
      ViewGroup viewGroup = (ViewGroup) mRootView.getParent();
      if (viewGroup != null) {
        // A view can have only one parent. The cached root is detached from its old container
        // before it is returned for a new one.
        viewGroup.removeAllViews();
      }
    }
    // Views are bound again on every creation because onDestroyView unbinds them.
    mUnbinder = ButterKnife.bind(this, mRootView);
    return mRootView;
  }

  @Override
  public void onDestroyView() {
    // Views are unbound before super so bound fields are released while the view is torn down.
    mUnbinder.unbind();
    super.onDestroyView();
  }

  /**
   * 显示Loading框
   */
  public void showLoadingDialog(String msg) {
    if (mLoadingDialog == null) {
      // The dialog is created on first use with the current activity. Hiding before any show does
      // nothing.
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

  /**
   * 布局资源id
   */
  protected abstract int getLayoutId();

  /**
   * 初始化view
   */
  protected abstract void initViews();

  /**
   * 懒加载, fragment对用户可见时调用
   */
  protected abstract void lazyLoadData();

  /**
   * 用户不可见
   */
  protected void onUserInvisible() {
  }

  /**
   * 用户可见性变化
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // lazyLoadData runs only from here. A visible hint delivered before onActivityCreated is not
    // replayed later.
    if (getUserVisibleHint()) {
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
