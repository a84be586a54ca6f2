/*
 * Runs the sign-in screen: a first-run privacy consent panel, the account and password form, and a
 * customer picker shown after login. Each step is handed to LoginPresenterImpl, and results come
 * back through the LoginContract.LoginView callbacks. initViews picks the starting panel from the
 * stored consent flag, a "show_customer" intent extra and the saved login state. After login,
 * onLoginResult resolves a customer and a store. enterHome then either shows the picker or calls
 * presenter.loadSpecialPower, and startRealHome opens MainActivity with both. The customer
 * adapter's selection is the state shared by the picker, the search box, the go button and login
 * results.
 */
package com.belriria.retail.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.constants.StorageKeys;
import app.presenter.login.LoginPresenterImpl;

import com.belriria.retail.App;
import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.update.UpdateModel;
import com.belriria.retail.model.bean.user.User;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.ui.listener.UpdateListener;
import com.belriria.retail.ui.login.adapter.CustomerAdapter;
import com.belriria.retail.ui.main.MainActivity;
import com.belriria.retail.ui.web.WebActivity;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.UmengConfig;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.utilcode.util.Utils;

import java.util.List;

import contract.LoginContract;

/**
 * Implements UpdateChoiceListener so the update dialog started by checkAppUpdate can report back
 * through cancelUpdate or nowUpdate.
 */
public class LoginActivity extends RootActivity<LoginPresenterImpl> implements LoginContract.LoginView,
        UpdateListener.UpdateChoiceListener {

    private static final String TAG = "LoginActivity";
    @BindView(R.id.login_linear)
    LinearLayout loginLinear;
    @BindView(R.id.login_status_text)
    TextView loginStatusText;
    @BindView(R.id.user_account)
    EditText userPhone;
    @BindView(R.id.clear_img)
    ImageView clearImg;
    @BindView(R.id.user_pass)
    EditText userPass;
    @BindView(R.id.show_check)
    CheckBox showCheck;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.check_status)
    CheckBox checkBox;
    @BindView(R.id.agreement_text)
    TextView agreementText;

    @BindView(R.id.custom_search_edit)
    EditText customSearchEdit;

    @BindView(R.id.customer_linear)
    LinearLayout customerLinear;
    @BindView(R.id.not_customer_linear)
    LinearLayout notCustomerLinear;
    @BindView(R.id.customer_recycler_linear)
    LinearLayout customerRecyLinear;
    @BindView(R.id.customer_recycler)
    RecyclerView mRecycler;
    /**
     * Created by initCustomerList during initViews. It holds the shown customer list, which may be
     * filtered, and the selected position that goHome and onLoginResult read back.
     */
    private CustomerAdapter customerAdapter;

    @BindView(R.id.go_btn)
    Button goBtn;


    @BindView(R.id.content)
    LinearLayout mContentLayout;
    @BindView(R.id.privacy_window_relative)
    RelativeLayout privacyWindow;
    @BindView(R.id.privacy_detail_text)
    TextView privacyDetailText;
    @BindView(R.id.agree_linear)
    LinearLayout agreeLinear;
    @BindView(R.id.dont_agree_text)
    TextView dontAgreeText;


    @Override
    protected int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    protected LoginPresenterImpl createPresenter() {
        return new LoginPresenterImpl();
    }


    /**
     * Does nothing when no view has focus, because the window token is taken from the focused
     * view.
     */
    private void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    private void initCustomerList(Context context) {
        customerAdapter = new CustomerAdapter(context);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRecycler.setHasFixedSize(true);
        mRecycler.setAdapter(customerAdapter);
        // Keeps up to 100 off-screen rows bound, so scrolling back through a long customer list
        // does not rebind them.
        mRecycler.setItemViewCacheSize(100);
    }

    public static void start(Context context) {
        Intent i = new Intent();
        i.setClass(context, LoginActivity.class);
        context.startActivity(i);
    }

    /**
     * A null customer means none could be resolved, so the picker is shown instead. Otherwise the
     * whole form is hidden behind the loading state while the presenter continues with the given
     * store and customer.
     */
    private void enterHome(Context context, StoreListModel storeListModel, UserResponse.Cids cids) {
        LogUtils.e(TAG, "startHomeActivity------------");
        if (cids == null) {
            showCustomers(presenter.getLoginUser());
            setupSearchWatcher();
        } else {
            ViewUtils.setVisibility(View.GONE, mContentLayout);
            showLoadingState();
            presenter.loadSpecialPower(context, storeListModel, cids);
        }
    }

    @Override
    public void showCustomers(UserResponse userResponse) {
        hideAllStates();
        // There are three cases by customer count. None or null shows the empty panel with the go
        // button disabled, exactly one skips the picker, and two or more fill the list. For
        // example, with three customers where the current user's selCid matches the second, the
        // list is shown with row index 1 highlighted.
        if (userResponse.getCids() != null && userResponse.getCids().size() != 0) {
            if (userResponse.getCids().size() == 1) {
                // A single customer is selected directly without showing the list
                showLoadingState();
                final UserResponse.Cids customer = userResponse.getCids().get(0);
                presenter.selectCompany(LoginActivity.this, userResponse, customer);
            } else {
                loginLinear.setVisibility(View.GONE);
                loginStatusText.setText(R.string.customer_text);
                customerLinear.setVisibility(View.VISIBLE);
                notCustomerLinear.setVisibility(View.GONE);
                customerRecyLinear.setVisibility(View.VISIBLE);


                List<UserResponse.Cids> cidsList = userResponse.getCids();
                customerAdapter.setCustomers(cidsList);
                // Must run after setCustomers, so the highlighted index refers to the list just
                // set.
                selectCurrentCustomer(cidsList);
            }

        } else {
            loginLinear.setVisibility(View.GONE);
            loginStatusText.setText(R.string.customer_text);
            customerLinear.setVisibility(View.VISIBLE);
            notCustomerLinear.setVisibility(View.VISIBLE);
            customerRecyLinear.setVisibility(View.GONE);
            goBtn.setBackground(getResources().getDrawable(R.drawable.login_normal_btn));
            goBtn.setEnabled(false);
            goBtn.setClickable(false);
        }

    }


    /**
     * On each keystroke it filters the full customer list of presenter.getCurrentUser(), not the
     * subset currently shown, so deleting characters widens the results again.
     */
    private void setupSearchWatcher() {
        customSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchString = s.toString();
                // Before any user is stored there is nothing to filter, so typing is ignored.
                if (presenter.getCurrentUser() == null) {
                    return;
                }
                List<UserResponse.Cids> customers = presenter.getCurrentUser().getCids();
                if (!TextUtils.isEmpty(searchString)) {
                    if (customers != null) {
                        List<UserResponse.Cids> filteredList = ArrayUtil.searchCustom(customers, searchString);
                        // No match: for example, query "xyz" against two customers gives an empty
                        // list. The empty panel then replaces the list, and the go button is
                        // disabled so goHome cannot run with no visible customer.
                        if (filteredList.size() == 0) {
                            notCustomerLinear.setVisibility(View.VISIBLE);
                            customerRecyLinear.setVisibility(View.GONE);
                            goBtn.setBackground(getResources().getDrawable(R.drawable.login_normal_btn));
                            goBtn.setEnabled(false);
                            goBtn.setClickable(false);
                        } else {
                            notCustomerLinear.setVisibility(View.GONE);
                            customerRecyLinear.setVisibility(View.VISIBLE);
                            goBtn.setBackground(getResources().getDrawable(R.drawable.login_btn));
                            goBtn.setEnabled(true);
                            goBtn.setClickable(true);
                            customerAdapter.setCustomers(filteredList);
                            selectCurrentCustomer(filteredList);
                        }
                    } else {
                        ToastUtils.showShort(context, R.string.no_data_view_text);
                    }
                } else if (customers != null && !customers.isEmpty()) {
                    notCustomerLinear.setVisibility(View.GONE);
                    customerRecyLinear.setVisibility(View.VISIBLE);
                    goBtn.setBackground(getResources().getDrawable(R.drawable.login_btn));
                    goBtn.setEnabled(true);
                    goBtn.setClickable(true);
                    customerAdapter.setCustomers(customers);
                    selectCurrentCustomer(customers);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void checkAppUpdate() {
        // Runs at most once while the shared App.updateChecked flag stays set, and only after
        // privacy consent. onKeyDown clears the flag so the check can run again.
        if (presenter.getPrivacyWindowStatus() && !App.getInstance().updateChecked) {
            App.getInstance().updateChecked = true;
            presenter.downloadUtil.update(this, this, false);
        }
    }

    /**
     * Ties the account field to the login button's enabled state and the show-password box to
     * togglePasswordVisibility. It also turns the privacy phrase inside the agreement sentence
     * into a link.
     */
    private void setupAgreementViews() {
        userPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button follows only the account field; an empty password is caught later in
                // onClick.
                if (s == null || s.length() == 0) {
                    clearImg.setVisibility(View.INVISIBLE);
                    loginBtn.setClickable(false);
                    loginBtn.setEnabled(false);
                    loginBtn.setBackground(getResources().getDrawable(R.drawable.login_normal_btn));

                } else {
                    clearImg.setVisibility(View.VISIBLE);
                    loginBtn.setClickable(true);
                    loginBtn.setEnabled(true);
                    loginBtn.setBackground(getResources().getDrawable(R.drawable.login_btn));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        showCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            togglePasswordVisibility(buttonView, isChecked);
        });


        String agreenText = getResources().getString(R.string.agreen_text);
        String privacyCheckText = getResources().getString(R.string.privacy_check_text);

        SpannableString mSpannableString_2 = new SpannableString(agreenText);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ((TextView) widget).setHighlightColor(getResources().getColor(R.color.white));
                WebActivity.start(context, StorageKeys.getPrivacyPolicyUrl(),
                        getString(R.string.private_detail_text));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.clearShadowLayer();
                ds.setColor(getResources().getColor(R.color.version_blue_bg_color));
                ds.setUnderlineText(false);
            }
        };

        // The span covers the first occurrence of privacy_check_text inside agreen_text, so that
        // phrase must appear within the sentence in every string resource set.
        int indexStart = agreenText.indexOf(privacyCheckText);
        mSpannableString_2.setSpan(clickableSpan2, indexStart, indexStart +
                privacyCheckText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the text to the ClickableSpan; without it the link
        // would not respond.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(mSpannableString_2);
    }


    /**
     * Flips according to the field's current transformation rather than isChecked: visible text
     * becomes masked, and masked text becomes visible.
     */
    private void togglePasswordVisibility(CompoundButton buttonView, boolean isChecked) {
        if (userPass.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            userPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            userPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the password after the display changes, so further
        // typing appends.
        Spannable text = userPass.getText();
        if (text != null) {
            Selection.setSelection(text, text.length());
        }
    }

    /**
     * Highlights the row whose cid equals the current user's selCid. With no user or no saved
     * selection, the adapter's selection is left as it was. Positions are indexes into the list
     * passed in, which may be a filtered subset.
     */
    private void selectCurrentCustomer(List<UserResponse.Cids> customers) {
        UserResponse user = presenter.getCurrentUser();
        if (user != null) {
            if (user.getSelCid() != null) {
                UserResponse.Cids selectCid = user.getSelCid();
                for (int i = 0; i < customers.size(); i++) {
                    if (customers.get(i).getCid() == selectCid.getCid()) {
                        customerAdapter.setSelectedPosition(i);
                    }
                }
            }
        }
    }

    /**
     * The stored privacy flag gates everything else: until consent, only the privacy panel is
     * prepared. After consent the first matching case wins: a "show_customer" extra, then a saved
     * login, then the update check.
     */
    @Override
    protected void initViews() {
        super.initViews();
        initCustomerList(this);
        if (!presenter.getPrivacyWindowStatus()) {
            setupPrivacyText();
        } else {
            privacyWindow.setVisibility(View.GONE);
            String custom = getIntent().getStringExtra("show_customer");
            if (custom != null) {
                showCustomers(presenter.getCurrentUser());
            } else if (presenter.checkLoginStatus()) {
                UserResponse user = presenter.getCurrentUser();
                onLoginResult(presenter.getStoreList(), user);
            } else {
                checkAppUpdate();
            }
        }
        // The search watcher is attached in every branch, including before consent.
        setupSearchWatcher();
    }

    private void setupPrivacyText() {
        // Any exception while building the link is caught and ignored, leaving the panel visible
        // with whatever text it already had.
        try {
            privacyWindow.setVisibility(View.VISIBLE);
            String privacyDetailStr = privacyDetailText.getText().toString();
            SpannableString mSpannableString = new SpannableString(privacyDetailStr);
            ClickableSpan privacyClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ((TextView) widget).setHighlightColor(getResources().getColor(R.color.white));
                    WebActivity.start(context, StorageKeys.getPrivacyPolicyUrl(),
                            getString(R.string.private_detail_text));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.clearShadowLayer();
                    ds.setColor(getResources().getColor(R.color.version_blue_bg_color));
                    ds.setUnderlineText(false);
                }
            };


            String privacyStr = getString(R.string.privacy_hint_text);
            // Links the first occurrence of privacy_hint_text found in the panel's current text.
            int indexStart = privacyDetailStr.indexOf(privacyStr);
            mSpannableString.setSpan(privacyClickableSpan, indexStart, indexStart + privacyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            privacyDetailText.setText(mSpannableString);
            privacyDetailText.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
        }
    }

    @Override
    protected void initData() {
        presenter.setupAlarmDateSwitch(this);
        setupAgreementViews();
    }

    @Override
    public void onLoadingEnd() {
        // Replaces this screen with NewLoginActivity; finish removes the login screen from the
        // back stack.
        NewLoginActivity.start(this);
        finish();
    }

    @Override
    public void cancelUpdate(UpdateModel updateModel) {
        // Any non-zero policy closes the screen when the update is declined, while policy 0 lets
        // the user stay and sign in.
        if (updateModel.getPolicy() != 0) {
            finish();
        }
    }

    @Override
    public void nowUpdate(UpdateModel updateModel) {
        // Accepting passes the update model to the presenter's download helper.
        presenter.downloadUtil.downloadApk(this, updateModel);
    }

    @OnClick(R.id.clear_img)
    public void deleteClick() {
        userPhone.setText("");
        clearImg.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.login_btn)
    public void onClick(View view) {
        hideKeyboard(this);
        // Both fields are trimmed, so input of only spaces such as "   " counts as empty. The
        // checks run in order (account, password, agreement box), and the first failure shows its
        // toast and stops.
        String tel = userPhone.getText().toString().trim();
        String pass = userPass.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showShort(context, R.string.input_user_name_text);
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            ToastUtils.showShort(context, R.string.input_pass_cannot_be_empty_text);
            return;
        }
        if (!checkBox.isChecked()) {
            ToastUtils.showShort(context, R.string.private_text);
            return;
        }
        User user = new User();
        user.setUsername(tel);
        user.setPassword(pass);
        user.setCaptcha("string");
        // The loading state covers the form before the login request starts.
        showLoadingState();
        presenter.login(this, user);
    }

    @OnClick(R.id.go_btn)
    public void goHome(View view) {
        // Uses whichever row the adapter has selected, which may come from a filtered list.
        UserResponse.Cids cids = customerAdapter.getSelectedCustomer();
        presenter.selectCompany(this, presenter.getCurrentUser(), cids);
        showLoadingState();
    }

    @OnClick({R.id.agree_linear, R.id.dont_agree_text})
    public void onAgreeClick(View view) {
        // Consent is stored first, and only then are UmengConfig and Utils initialised, so neither
        // starts before agreement. The update check follows. Declining closes the screen instead.
        if (view.getId() == R.id.agree_linear) {
            privacyWindow.setVisibility(View.GONE);
            presenter.setPrivacyWindowStatus(true);
            UmengConfig.init(getApplication(), PackageUtil.getUMChannel(this));
            Utils.init(getApplication());
            checkAppUpdate();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Clearing the flag lets checkAppUpdate run again the next time a login screen
            // initialises in this process.
            App.getInstance().updateChecked = false;
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoginResult(StoreListModel storeListModel, UserResponse userResponse) {
        // The adapter's current selection wins over the user's saved selCid. If both are null,
        // enterHome shows the picker.
        UserResponse.Cids cids = customerAdapter.getSelectedCustomer();
        if (cids == null) {
            cids = userResponse.getSelCid();
        }
        // A previously selected store takes precedence over the given one
        StoreListModel selectedStoreModel = presenter.getSelectedStore();
        if (selectedStoreModel != null) {
            enterHome(this, selectedStoreModel, cids);
        } else {
            enterHome(this, storeListModel, cids);
        }
    }


    @Override
    public void startRealHome(Context context, StoreListModel storeListModel, UserResponse.Cids cids) {
        LogUtils.e(TAG, "startRealHomeActivity------------");
        // Clearing the stored store stops onLoginResult from reusing it on a later login.
        presenter.setSelectedStore(null);
        Bundle bundle = new Bundle();
        // The customer and store travel under the keys "key" and "store"; finish stops the back
        // button from returning here.
        bundle.putSerializable("key", cids);
        bundle.putSerializable("store", storeListModel);
        MainActivity.startWithBundle(context, bundle);
        finish();
    }

    @Override
    public void onCustomerSelected(UserResponse.Cids customer) {
        // Clears the state panels before enterHome, which, for a non-null customer, hides the form
        // and shows loading.
        hideAllStates();
        enterHome(this, presenter.getStoreList(), customer);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        hideAllStates();
        // A null message only clears the state panels, without a toast.
        if (errorMessage != null) {
            ToastUtils.showToast(errorMessage);
        }
    }

    @Override
    public void showLoading() {
    }
}
