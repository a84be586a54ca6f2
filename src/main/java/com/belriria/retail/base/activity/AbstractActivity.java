/*
 * Base activity that inflates the layout a subclass supplies, binds its views with ButterKnife,
 * then runs the subclass's initViews and initData hooks in that order. When the activity is
 * recreated from saved state, it skips all of that and sends the user to the login screen instead.
 * One progress dialog is created on the first showLoading and reused after that.
 */
package com.belriria.retail.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import dialog.ProgressDialogHelper;
import com.belriria.retail.ui.login.LoginActivity;

public abstract class AbstractActivity extends AppCompatActivity {
    protected Activity activity;// 获取当前Activity的实例
    private Unbinder unbinder;
    private ProgressDialogHelper loadingDialog;

    public void hideLoading() {
        // If showLoading was never called there is no dialog, so hiding does nothing.
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.dismissDialog();
    }

    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialogHelper(this);
        }
        loadingDialog.showMessage(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 被系统回收后重建时回到登录页
        if (savedInstanceState != null) {
            Intent intent = new Intent(AbstractActivity.this, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK drops every activity in the current task, so the
            // restored screens are not left behind the login page.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            setContentView(getLayoutId());
            // Binding must come after setContentView, because ButterKnife finds views in the
            // inflated layout; initViews runs after it and can use the bound fields.
            unbinder = ButterKnife.bind(this);
            activity = this;
            initViews();
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();
}
