/*
 * Shows the about screen: a toolbar title, the installed version name, and rows that open web
 * pages or start an update check. initView fills the texts and shows the record row only when
 * AppConstants.enabledFlag is false. The same flag also blocks the update check when the version
 * row is tapped. As the update choice listener, it receives the user's answer from the update
 * prompt: accepting hands the UpdateModel to the presenter's updateManager to download. Every
 * resume runs PackageUtil.checkLogin.
 */
package com.belriria.retail.ui.about;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import about.AboutPresenter;
import app.constants.AppConstants;
import app.constants.StorageKeys;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.update.UpdateModel;
import com.belriria.retail.ui.listener.UpdateListener;
import com.belriria.retail.ui.web.WebActivity;
import com.belriria.retail.util.PackageUtil;

public class AboutActivity extends RootActivity<AboutPresenter> implements
        UpdateListener.UpdateChoiceListener {
    @BindView(R.id.app_version_text)
    TextView versionText;
    @BindView(R.id.rl_record_number_layout)
    RelativeLayout recordLayout;
    @BindView(R.id.common_toolbar_title_tv)
    TextView title;

    /**
     * Opens this screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        title.setText(R.string.about_text);
        versionText.setText(PackageUtil.getVersionName(context));

        // updateVersion checks the same flag, so when the flag is true the record row is hidden
        // and tapping the version row does nothing.
        if (AppConstants.enabledFlag) {
            recordLayout.setVisibility(View.GONE);
        } else {
            recordLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.common_toolbar)
    public void backOnclick() {
        this.finish();
    }

    @Override
    protected AboutPresenter createPresenter() {
        return new AboutPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_layout;
    }

    @Override
    public void nowUpdate(UpdateModel updateModel) {
        presenter.updateManager.downloadApk(this, updateModel);
    }

    @Override
    public void cancelUpdate(UpdateModel updateModel) {
        // Declining an update leaves the screen open only when the policy is 0; any other value,
        // for example 1, finishes it.
        if (updateModel.getPolicy() != 0) {
            finish();
        }
    }

    @Override
    public void onPageHidden() {
    }

    @OnClick(R.id.rl_record_number_layout)
    public void recordNum() {
        WebActivity.start(context, "https://beian.miit.gov.cn", "");
    }

    @OnClick(R.id.version_relative)
    public void updateVersion() {
        if (!AppConstants.enabledFlag) {
            // This activity is passed both as the context and as the choice listener, so the
            // user's answer comes back through nowUpdate or cancelUpdate.
            presenter.updateManager.update(this, this, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PackageUtil.checkLogin(this);
    }

    @OnClick(R.id.private_relative)
    public void privateRelative() {
        WebActivity.start(context, StorageKeys.getPrivacyPolicyUrl(), getString(R.string.private_detail_text));
    }
}
