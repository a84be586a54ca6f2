/*
 * Gives every screen a presenter that is attached to the view before the base onCreate runs and
 * detached before the base onDestroy runs. Retry actions pass down a chain, reload to onRetry to
 * onReload to onRefresh, so a subclass can override whichever level it names. Each state callback
 * here ends in hideLoading, and subclasses add their own state views on top. isVisible tracks the
 * span between onResume and onPause.
 */
package com.belriria.retail.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.BasePresenter;

/**
 * MVP 基类: 创建并绑定 presenter, 销毁时释放.
 * presenter 在 AbstractActivity.onCreate 之前创建并 attachView, 所以子类的 initViews/initData 里已可使用.
 * 子类的初始化钩子名各不相同 (initView, initListener, initWebView, initEventAndData), 都在 initData 里依次调用.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AbstractActivity implements StoreView {

    /**
     * presenter, mPresenter and dataCenter hold one and the same instance, so subclasses using any
     * of the names share it; all three are null when createPresenter returns null.
     */
    protected T presenter;
    protected T mPresenter;
    protected T dataCenter;
    /**
     * context, mContext and mActivity all refer to this activity.
     */
    protected Activity context;
    protected Activity mContext;
    protected Activity mActivity;

    /**
     * 界面是否在前台 (onResume 到 onPause 之间)
     */
    protected boolean isVisible;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        mContext = this;
        mActivity = this;
        presenter = createPresenter();
        mPresenter = presenter;
        dataCenter = presenter;
        // A null presenter is allowed; attaching here and detaching in onDestroy are both skipped.
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so code that runs during the pause already sees the screen
        // as hidden.
        isVisible = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so later results no longer reach this view.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * May return null for screens without a presenter.
     */
    protected abstract T createPresenter();

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        initView();
        initListener();
        initWebView();
        initEventAndData();
    }

    protected void initView() {
    }

    public void initListener() {
    }

    protected void initWebView() {
    }

    protected void initEventAndData() {
    }

    /**
     * 把 toolbar 设为 ActionBar; 传 null 时什么也不做.
     */
    protected void initToolbar(Toolbar toolbar) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    /**
     * 重新加载 (RootActivity 的刷新按钮); 子类以 reload/onRetry/onReload 之一实现.
     */
    public void reload() {
        // Overriding any method in this chain cuts off the calls below it; the default chain ends
        // in onRefresh, which does nothing.
        onRetry();
    }

    public void onRetry() {
        onReload();
    }

    public void onReload() {
        onRefresh();
    }

    /**
     * 刷新 (也由 onReload 调用), 子类重写
     */
    public void onRefresh() {
    }

    /**
     * 无数据时的回调, 子类重写
     */
    public void onDataEmpty() {
    }

    /**
     * 显示内容 (隐藏加载/错误等状态)
     */
    public void showContent() {
        hideAllStates();
    }

    /**
     * 页面不可见时的回调
     */
    public void onPageHidden() {
    }

    @Override
    public void showLoading() {
        // Passes a null message to the showLoading overload that takes a message.
        showLoading(null);
    }

    public void showLoadingDialog(String message) {
        showLoading(message);
    }

    public void hideLoadingDialog() {
        hideLoading();
    }

    @Override
    public void onLoadingDismissed() {
        hideLoading();
    }

    /**
     * showNetworkError, showError and hideAllStates only hide the loading indicator here.
     */
    @Override
    public void showNetworkError() {
        hideLoading();
    }

    @Override
    public void showError() {
        hideLoading();
    }

    @Override
    public void hideAllStates() {
        hideLoading();
    }

    /**
     * A null or empty message only hides loading, with no toast.
     */
    @Override
    public void showErrorMessage(String errorMessage) {
        hideLoading();
        if (!TextUtils.isEmpty(errorMessage)) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoadingState() {
        showLoading();
    }
}
