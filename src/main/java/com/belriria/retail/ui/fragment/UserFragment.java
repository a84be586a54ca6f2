/*
 * Shows the logged-in user's profile and handles the taps on the profile screen. initViews fills
 * the name, account, phone and email texts from the presenter's stored UserResponse. Tapping
 * logout shows a loading dialog and passes the user and its getSelCid value to the presenter. When
 * success comes back through onLogoutSuccess, the fragment calls logout, opens the login screen
 * and finishes the host activity. The other taps open the about, language and account-cancel
 * screens.
 */
package com.belriria.retail.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.fragment.ErrorLayoutFragment;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.presenter.fragment.DeviceTokenPresenter;
import com.belriria.retail.ui.about.AboutActivity;
import com.belriria.retail.ui.language.LanguageActivity;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.ui.main.LogOutAccountActivity;

import app.contract.LoginUserContract;

/**
 * 用户
 */
public class UserFragment extends ErrorLayoutFragment<DeviceTokenPresenter> implements LoginUserContract.LoginUserView {
    @BindView(R.id.user_fragment_layout)
    LinearLayout userLayout;
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText;

    @BindView(R.id.user_name_text)
    TextView userName;

    @BindView(R.id.user_head_img)
    ImageView headImage;

    @BindView(R.id.customer_account_text)
    TextView customerName;

    @BindView(R.id.customer_phone_text)
    TextView customerPhone;

    @BindView(R.id.customer_email_text)
    TextView customerEmail;

    public static UserFragment newInstance() {
        UserFragment fragment = new UserFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment;
    }

    @Override
    protected DeviceTokenPresenter createPresenter() {
        return new DeviceTokenPresenter();
    }

    @Override
    protected void lazyLoadData() {
    }

    /**
     * These empty overrides replace the base class versions, so this screen shows no loading or
     * error states.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showErrorMessage(String msg) {

    }

    @Override
    public void hideAllStates() {
    }

    @Override
    public void showLoadingState() {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    /**
     * The presenter's logout runs before the login screen starts, and the host activity is
     * finished last so going back does not return to it.
     */
    @Override
    public void onLogoutSuccess() {
        mPresenter.logout();
        LoginActivity.start(getContext());
        getActivity().finish();
    }

    @OnClick(R.id.ll_logout_layout)
    public void loginOut(View view) {
        showLoadingDialog("");
        // A null user would fail here on getSelCid.
        UserResponse response = mPresenter.getLoginUser();
        mPresenter.saveLoginUser(mContext, response, response.getSelCid());
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.my_text);
        UserResponse response = mPresenter.getLoginUser();
        String account = response.getLoginName();
        String name = response.getName();
        String phone = response.getMobile();
        String email = response.getEmail();

        // Null values show as "--"; an empty string is shown as it is.
        userName.setText(name == null ? "--" : name);
        customerPhone.setText(phone == null ? "--" : phone);
        customerName.setText(account == null ? "--" : account);
        customerEmail.setText(email == null ? "--" : email);
    }

    @OnClick(R.id.about_relative)
    public void update() {
        AboutActivity.start(mContext);
    }


    @OnClick(R.id.rl_multi_language)
    public void multiLanguage() {
        // mContext is cast to Activity, so this fragment must be attached to an Activity context.
        LanguageActivity.start((Activity) mContext);
    }

    @OnClick(R.id.cancel_relative)
    public void onViewClick(View view) {
        // Only cancel_relative is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.cancel_relative:
                LogOutAccountActivity.launch(mContext);
                break;
        }
    }

}
