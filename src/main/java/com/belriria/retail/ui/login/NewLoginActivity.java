/*
 * Runs the sign-in screen in three stages: a privacy consent panel, then phone and password login,
 * then a customer (cid) picker that leads to MainActivity. initViews picks the starting stage from
 * presenter state. Without stored consent it shows the consent panel. With consent, it shows the
 * picker when the intent carries "show_customer", replays a stored login through onLoginResult, or
 * else runs the update check. Login results come back through onLoginResult into enterHome: a null
 * cid opens the picker through showCustomers, and a non-null cid hides the form and asks the
 * presenter to load permissions, which ends in startRealHome. The customerAdapter holds the
 * customer list and the selected position, which the search watcher, the go button and
 * onLoginResult all read.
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

import app.constants.StorageKeys;
import contract.LoginContract;
import app.presenter.login.LoginPresenterImpl;

import java.util.List;

/**
 * The activity is handed to downloadUtil.update in checkPrivacyUpdate, and nowUpdate and
 * cancelUpdate handle the choice made in that update flow.
 */
public class NewLoginActivity extends RootActivity<LoginPresenterImpl> implements LoginContract.LoginView, UpdateListener.UpdateChoiceListener {

    private static final String TAG = "NewLoginActivity";
    /**
     * Hidden as soon as any customer picker state is shown.
     */
    @BindView(R.id.login_linear)
    LinearLayout loginLinear;
    @BindView(R.id.login_status_text)
    TextView loginStatusText;
    /**
     * Its trimmed text is sent as the username, and its emptiness alone controls loginBtn.
     */
    @BindView(R.id.user_account)
    EditText userPhone;
    /**
     * Visible only while userPhone holds text.
     */
    @BindView(R.id.clear_img)
    ImageView clearImg;
    @BindView(R.id.user_pass)
    EditText userPass;
    /**
     * Each change flips the password masking through togglePasswordVisibility.
     */
    @BindView(R.id.show_check)
    CheckBox showCheck;
    @BindView(R.id.login_btn)
    Button loginBtn;

    /**
     * Must be ticked before onClick will send a login.
     */
    @BindView(R.id.check_status)
    CheckBox checkBox;
    @BindView(R.id.agreement_text)
    TextView agreementText;

    /**
     * Every edit re-filters the customer list through the watcher added in initCustomerSearch.
     */
    @BindView(R.id.custom_search_edit)
    EditText customSearchEdit;
    @BindView(R.id.customer_linear)
    LinearLayout customerLinear;
    /**
     * Shown in place of the recycler whenever the list or the search result is empty.
     */
    @BindView(R.id.not_customer_linear)
    LinearLayout notCustomerLinear;
    @BindView(R.id.customer_recycler_linear)
    LinearLayout customerRecyLinear;
    @BindView(R.id.customer_recycler)
    RecyclerView mRecycler;
    /**
     * Disabled and drawn with login_normal_btn whenever there is nothing to pick.
     */
    @BindView(R.id.go_btn)
    Button goBtn;

    /**
     * Hidden when a cid is already known.
     */
    @BindView(R.id.content)
    LinearLayout mContentLayout;

    /**
     * Shown until consent is stored with setPrivacyWindowStatus(true).
     */
    @BindView(R.id.privacy_window_relative)
    RelativeLayout privacyWindow;
    @BindView(R.id.privacy_detail_text)
    TextView privacyDetailText;
    @BindView(R.id.agree_linear)
    LinearLayout agreeLinear;
    @BindView(R.id.dont_agree_text)
    TextView dontAgreeText;

    /**
     * Created in initCustomerList during initViews, before any code path that reads or fills it.
     */
    private CustomerAdapter customerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity;
    }


    /**
     * Only acts when a view has focus, because the IME needs that view's window token;
     * HIDE_NOT_ALWAYS leaves a keyboard that was forced open.
     */
    private void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * setHasFixedSize tells RecyclerView that content changes do not resize it, and up to 100
     * offscreen item views are cached before recycling.
     */
    private void initCustomerList(Context context) {
        customerAdapter = new CustomerAdapter(context);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRecycler.setHasFixedSize(true);
        mRecycler.setAdapter(customerAdapter);
        mRecycler.setItemViewCacheSize(100);
    }


    /**
     * Shows the consent panel and turns the privacy_hint_text substring of its text into a link
     * that opens the policy in WebActivity.
     */
    private void initPrivacyText() {
        try {
            privacyWindow.setVisibility(View.VISIBLE);
            String text = privacyDetailText.getText().toString();
            SpannableString spanString = new SpannableString(text);
            ClickableSpan click = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ((TextView) widget).setHighlightColor(getResources().getColor(R.color.white));
                    WebActivity.start(context, StorageKeys.getPrivacyPolicyUrl(), getString(R.string.private_detail_text));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The link is drawn in version_blue_bg_color, with no shadow and no underline.
                    ds.clearShadowLayer();
                    ds.setColor(getResources().getColor(R.color.version_blue_bg_color));
                    ds.setUnderlineText(false);
                }
            };
            String hintText = getString(R.string.privacy_hint_text);
            // indexOf finds only the first occurrence; if the hint starts at 12 and is 6 long, the
            // span covers 12 to 18.
            int color1 = text.indexOf(hintText);
            spanString.setSpan(click, color1, color1 + hintText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            privacyDetailText.setText(spanString);
            // Without LinkMovementMethod the ClickableSpan would never receive taps.
            privacyDetailText.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {

        }
    }

    /**
     * Filters the cids in presenter.getLoginUser() as the search text changes. Nothing happens while
     * showError() returns null. An empty query restores the full list, a query with no hits
     * disables the go button, and a non-empty query with a null list only shows a toast.
     */
    private void initCustomerSearch() {
        // Reads the cids from presenter.getLoginUser() on each keystroke, so it always filters the
        // latest login. For example, with cids A, B and C and a query that matches only B, the
        // list shows B alone and selectCurrentCustomer marks B if it is the stored selCid.
        customSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String customName = s.toString();
                if (presenter.getLoginUser() != null) {
                    List<UserResponse.Cids> customerList = presenter.getLoginUser().getCids();
                    if (!TextUtils.isEmpty(customName)) {
                        if (customerList != null) {
                            // The result of ArrayUtil.searchCustom must be non-null, since its
                            // size is read right away.
                            List<UserResponse.Cids> data = ArrayUtil.searchCustom(customerList, customName);
                            if (data.size() == 0) {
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
                                // The list is set before selection because the selected index
                                // refers to the filtered list.
                                customerAdapter.setCustomers(data);
                                selectCurrentCustomer(data);
                            }
                        } else {
                            ToastUtils.showShort(context, R.string.no_data_view_text);

                        }
                    } else if (customerList == null || customerList.size() == 0) {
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
                        customerAdapter.setCustomers(customerList);
                        selectCurrentCustomer(customerList);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The update check runs only after consent and at most once while App.updateChecked stays
     * true; onKeyDown resets that flag on back.
     */
    private void checkPrivacyUpdate() {
        //是否同意了隐私协议
        boolean status = presenter.getPrivacyWindowStatus();
        if (status && App.getInstance().updateChecked == false) {
            App.getInstance().updateChecked = true;
            presenter.downloadUtil.update(this, this, false);
        }
    }

    private void initLoginInputs() {
        userPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the phone field controls the button; an empty password is caught later in
                // onClick.
                if (s != null && s.length() != 0) {
                    clearImg.setVisibility(View.VISIBLE);
                    loginBtn.setClickable(true);
                    loginBtn.setEnabled(true);
                    loginBtn.setBackground(getResources().getDrawable(R.drawable.login_btn));
                } else {
                    clearImg.setVisibility(View.INVISIBLE);
                    loginBtn.setClickable(false);
                    loginBtn.setEnabled(false);
                    loginBtn.setBackground(getResources().getDrawable(R.drawable.login_normal_btn));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // togglePasswordVisibility flips based on the current transformation and does not read
        // isChecked.
        showCheck.setOnCheckedChangeListener((buttonView, isChecked) -> togglePasswordVisibility(buttonView, isChecked));

        String text = getResources().getString(R.string.agreen_text);
        String privacyText = getResources().getString(R.string.privacy_check_text);
        SpannableString spanString = new SpannableString(text);
        ClickableSpan click = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ((TextView) widget).setHighlightColor(getResources().getColor(R.color.white));
                WebActivity.start(context, StorageKeys.getPrivacyPolicyUrl(), getString(R.string.private_detail_text));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.clearShadowLayer();
                ds.setColor(getResources().getColor(R.color.version_blue_bg_color));
                ds.setUnderlineText(false);
            }
        };
        // Same link mechanics as initPrivacyText, here applied to privacy_check_text inside
        // agreen_text, with no exception handling around setSpan.
        int color1 = text.indexOf(privacyText);
        spanString.setSpan(click, color1, color1 + privacyText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(spanString);
    }

    /**
     * Swaps between masked and plain display, then moves the cursor to the end, for example to 8
     * for an 8-character password, so typing continues after the last character.
     */
    private void togglePasswordVisibility(CompoundButton buttonView, boolean isChecked) {
        if (userPass.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            userPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            userPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        Spannable spanText = userPass.getText();

        if (spanText != null) {
            Selection.setSelection(spanText, spanText.length());
        }
    }

    /**
     * 选择当前使用的店铺
     */
    private void selectCurrentCustomer(List<UserResponse.Cids> customerList) {
        UserResponse userResponse = presenter.getLoginUser();
        if (userResponse != null && userResponse.getSelCid() != null) {
            UserResponse.Cids currCid = userResponse.getSelCid();
            // Compares by getCid and keeps scanning, so if a cid appears twice the later index
            // wins; with no match, the adapter's previous selection is left as it was.
            for (int i = 0; i < customerList.size(); i++) {
                if (customerList.get(i).getCid() == currCid.getCid()) {
                    customerAdapter.setSelectedPosition(i);
                }
            }
        }
    }


    /**
     * Starts with no extras, so initViews will not take the "show_customer" branch.
     */
    public static void start(Context content) {
        Intent intent = new Intent();
        intent.setClass(content, NewLoginActivity.class);
        content.startActivity(intent);
    }


    /**
     * A null cid means no customer is chosen yet, so the picker opens; otherwise the presenter
     * loads permissions for the chosen cid and store list.
     */
    private void enterHome(Context context, StoreListModel storeListModel, UserResponse.Cids cids) {
        LogUtils.e(TAG, "startHomeActivity------------");
        if (cids == null) {
            // Reads presenter.getCurrentUser(), not getLoginUser(), to build the list.
            showCustomers(presenter.getCurrentUser());  //显示店铺列表
            initCustomerSearch();
        } else {
            //这里不显示登录UI
            ViewUtils.setVisibility(View.GONE, mContentLayout);
            // The loading state stays up until a later callback such as showErrorMessage calls
            // hideAllStates.
            showLoadingState();
            presenter.loadSpecialPower(context, storeListModel, cids);
        }
    }

    @Override
    protected LoginPresenterImpl createPresenter() {
        return new LoginPresenterImpl();
    }

    /**
     * Chooses by cid count: 0 shows the empty picker with go disabled, 1 selects that cid at once
     * with no picker, and 2 or more show the list with the stored selCid marked. The response must
     * be non-null.
     */
    @Override
    public void showCustomers(UserResponse response) {
        // Clears the loading state left by the login request.
        hideAllStates();
        if (response.getCids() == null || response.getCids().size() == 0) {
            loginLinear.setVisibility(View.GONE);
            loginStatusText.setText(R.string.customer_text);
            customerLinear.setVisibility(View.VISIBLE);
            notCustomerLinear.setVisibility(View.VISIBLE);
            customerRecyLinear.setVisibility(View.GONE);
            goBtn.setBackground(getResources().getDrawable(R.drawable.login_normal_btn));
            goBtn.setEnabled(false);
            goBtn.setClickable(false);
        } else if (response.getCids().size() == 1) {
            showLoadingState();
            UserResponse.Cids cids = response.getCids().get(0);
            presenter.selectCompany(this, response, cids);
        } else {
            loginLinear.setVisibility(View.GONE);
            loginStatusText.setText(R.string.customer_text);
            customerLinear.setVisibility(View.VISIBLE);
            notCustomerLinear.setVisibility(View.GONE);
            customerRecyLinear.setVisibility(View.VISIBLE);
            List<UserResponse.Cids> customers = response.getCids();
            customerAdapter.setCustomers(customers);
            selectCurrentCustomer(customers);
        }
    }

    @Override
    public void startRealHome(Context context, StoreListModel storeListModel, UserResponse.Cids cids) {
        LogUtils.e(TAG, "startRealHomeActivity------------");
        // Clears the stored store so a later onLoginResult falls back to the store list it is
        // passed.
        presenter.setSelectedStore(null);
        Bundle bundle = new Bundle();
        // MainActivity gets the cid under "key" and the store list under "store".
        bundle.putSerializable("key", cids);
        bundle.putSerializable("store", storeListModel);
        MainActivity.startWithBundle(context, bundle);
        // Finishing removes the login screen from the back stack.
        NewLoginActivity.this.finish();
    }

    @Override
    protected void initData() {
        presenter.setupAlarmDateSwitch(this);
        //登录输入框
        initLoginInputs();
    }

    @Override
    protected void initViews() {
        // super runs first, before any bound view is touched.
        super.initViews();
        //店铺列表
        initCustomerList(this);
        //是否同意隐私协议
        boolean status = presenter.getPrivacyWindowStatus();
        if (!status) {
            //初始化隐私协议
            initPrivacyText();
        } else {
            privacyWindow.setVisibility(View.GONE);
            // Only the presence of the extra is checked, not its value.
            if (getIntent().getStringExtra("show_customer") != null) {
                UserResponse response = presenter.getLoginUser();
                showCustomers(response);
            } else {
                //是否登录过
                boolean login = presenter.checkLoginStatus();
                if (login) {
                    UserResponse response = presenter.getLoginUser();
                    StoreListModel storeListModel = presenter.getStoreList();
                    // Replays a stored login as if it had just succeeded, with the stored store
                    // list.
                    onLoginResult(storeListModel, response);
                } else {
                    checkPrivacyUpdate();
                }
            }
        }
        // Runs in every branch, so search filtering is active whichever stage is shown.
        initCustomerSearch();
    }

    @Override
    public void onLoadingStart() {

    }

    @Override
    public void onLoadingEnd() {

    }


    @Override
    public void cancelUpdate(UpdateModel viewModel) {
        if (viewModel.getPolicy() != 0) {
            finish();
        }
    }


    @OnClick(R.id.clear_img)
    public void deleteClick() {
        // setText("") also fires the phone watcher, which disables loginBtn.
        userPhone.setText("");
        clearImg.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.go_btn)     //返回主页面
    public void goHome(View view) {
        // Sends the adapter's current selection along with the stored login user, then shows
        // loading while the request runs.
        UserResponse.Cids cids = customerAdapter.getSelectedCustomer();
        presenter.selectCompany(this, presenter.getLoginUser(), cids);
        showLoadingState();
    }

    /**
     * The adapter's selection wins over cid.getSelCid(), and a stored selected store wins over
     * storeListModel. So with no pick in the list and a stored store, the result is
     * enterHome(this, storedStore, cid.getSelCid()). cid must be non-null whenever the adapter has
     * no selection.
     */
    @Override
    public void onLoginResult(StoreListModel storeListModel, UserResponse cid) {
        //返回上次选择的 店铺
        UserResponse.Cids cids = customerAdapter.getSelectedCustomer();
        if (cids == null) {
            cids = cid.getSelCid();
        }
        StoreListModel storeModel = presenter.getSelectedStore();
        if (storeModel != null) {
            enterHome(this, storeModel, cids);
        } else {
            enterHome(this, storeListModel, cids);
        }
    }

    @Override
    public void nowUpdate(UpdateModel viewModel) {
        presenter.downloadUtil.downloadApk(this, viewModel);
    }

    /**
     * Goes through enterHome, so a null cid reopens the picker instead of loading.
     */
    @Override
    public void onCustomerSelected(UserResponse.Cids cids) {
        hideAllStates();
        enterHome(this, presenter.getStoreList(), cids);
    }

    @OnClick({R.id.agree_linear, R.id.dont_agree_text})
    public void onAgreeClick(View view) {
        if (view.getId() == R.id.agree_linear) {
            //用户点击了同意按钮
            privacyWindow.setVisibility(View.GONE);
            // Consent must be stored before checkPrivacyUpdate, which reads it and would skip the
            // update check otherwise.
            presenter.setPrivacyWindowStatus(true);
            // Analytics and the Utils helpers start only after consent is given.
            UmengConfig.init(getApplication(), PackageUtil.getUMChannel(this));
            Utils.init(getApplication());
            checkPrivacyUpdate();
        } else {
            // Declining closes the screen.
            finish();
        }
    }

    @OnClick(R.id.login_btn)
    public void onClick(View v) {
        hideKeyboard(this);
        String phone = userPhone.getText().toString().trim();
        String pass = userPass.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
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
        user.setUsername(phone);
        user.setPassword(pass);
        user.setCaptcha("string");
        // Loading is shown before the request; onLoginResult, showCustomers or showErrorMessage
        // handle what comes back.
        showLoadingState();
        presenter.login(this, user);
    }


    /**
     * Back resets updateChecked so the next launch checks for updates again; returning true
     * consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            App.getInstance().updateChecked = false;
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * A null message only clears the loading and other states.
     */
    @Override
    public void showErrorMessage(String msg) {
        hideAllStates();
        if (msg != null)
            ToastUtils.showToast(msg);
    }
}
