/*
 * Fragment whose subclasses must create a presenter. It keeps that presenter as mPresenter and
 * tracks in mIsResumed whether the fragment is between onResume and onPause.
 */
package com.belriria.retail.base.fragment;

import android.os.Bundle;
import android.view.View;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;

public abstract class BasePresenterFragment<T extends MvpPresenter> extends BaseFragment<T>
    implements StoreView {


    protected boolean mIsResumed = false;
    protected T mPresenter;

    /**
     * 创建
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is created and attached on each view creation (BaseFragment does it).
        // onDestroyView detaches it.
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView detaches the same object again through presenter, so detachView runs
        // twice for each view teardown.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    /**
     * 抽象方法,由子类实现
     */
    protected abstract T createPresenter();

    @Override
    public void onResume() {
        // The flag is set before super, so it already reads true during the superclass onResume.
        // onPause likewise clears it before super.
        mIsResumed = true;
        super.onResume();
    }

    @Override
    public void onPause() {
        mIsResumed = false;
        super.onPause();
    }

}
