/*
 * Shows a screen titled with the cancel-account string and a back arrow that closes it. It is
 * built on a MainPresenter and implements the account view callbacks. Every callback has an empty
 * body, so nothing the presenter reports changes this screen.
 */
package com.belriria.retail.ui.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.BaseActivity;
import com.belriria.retail.presenter.main.MainPresenter;
import com.belriria.retail.util.StatusBarUtil;

import contract.MainContract;

public class LogOutAccountActivity extends BaseActivity<MainPresenter> implements MainContract.AccountView {

    @BindView(R.id.common_toolbar_title_tv) TextView titleText;

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBar(this);
        titleText.setText(getString(R.string.cancel_account));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout_account_layout;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @OnClick({R.id.tv_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_arrow:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String error) {

    }

    @Override
    public void onLogoutSuccess() {

    }

    @Override
    public void onCancelSuccess() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onComplete() {

    }

    /**
     * No task flags are added, so this start is meant to be called with an Activity context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LogOutAccountActivity.class);
        context.startActivity(intent);
    }
}
