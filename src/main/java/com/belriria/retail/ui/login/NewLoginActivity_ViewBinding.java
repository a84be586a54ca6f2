/*
 * Connects NewLoginActivity's @BindView fields and @OnClick methods to views found under a given
 * root, and undoes both in unbind. Each lookup throws if the id is missing or has the wrong type,
 * and the error names the field or method. Click listeners are DebouncingOnClickListener wrappers
 * that forward to the activity's handler. The views that get listeners are also kept in fields,
 * because unbind still needs them after the activity's fields are set to null.
 */
package com.belriria.retail.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class NewLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private NewLoginActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View clearImgView;
  private View loginBtnView;
  private View goBtnView;
  private View agreeLinearView;
  private View dontAgreeView;

  @UiThread
  public NewLoginActivity_ViewBinding(NewLoginActivity target) {
    // Binds against the decor view, so the whole window is searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
    this.target = target;

    // Reused for each view that has both a field and a click method.
    View view;
    target.loginLinear = Utils.findRequiredViewAsType(source, R.id.login_linear, "field 'loginLinear'", LinearLayout.class);
    target.loginStatusText = Utils.findRequiredViewAsType(source, R.id.login_status_text, "field 'loginStatusText'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_account, "field 'userPhone'", EditText.class);
    // Views with a listener are found as plain Views first, then cast, so the same reference can
    // be stored for unbind.
    view = Utils.findRequiredView(source, R.id.clear_img, "field 'clearImg' and method 'deleteClick'");
    target.clearImg = Utils.castView(view, R.id.clear_img, "field 'clearImg'", ImageView.class);
    clearImgView = view;
    // DebouncingOnClickListener ignores a rapid repeat click before forwarding to deleteClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
    target.userPass = Utils.findRequiredViewAsType(source, R.id.user_pass, "field 'userPass'", EditText.class);
    target.showCheck = Utils.findRequiredViewAsType(source, R.id.show_check, "field 'showCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view; onClick reads only the form fields.
        target.onClick(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_status, "field 'checkBox'", CheckBox.class);
    target.agreementText = Utils.findRequiredViewAsType(source, R.id.agreement_text, "field 'agreementText'", TextView.class);
    target.customSearchEdit = Utils.findRequiredViewAsType(source, R.id.custom_search_edit, "field 'customSearchEdit'", EditText.class);
    target.customerLinear = Utils.findRequiredViewAsType(source, R.id.customer_linear, "field 'customerLinear'", LinearLayout.class);
    target.notCustomerLinear = Utils.findRequiredViewAsType(source, R.id.not_customer_linear, "field 'notCustomerLinear'", LinearLayout.class);
    target.customerRecyLinear = Utils.findRequiredViewAsType(source, R.id.customer_recycler_linear, "field 'customerRecyLinear'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.customer_recycler, "field 'mRecycler'", RecyclerView.class);
    // goHome then reads the adapter's selected customer.
    view = Utils.findRequiredView(source, R.id.go_btn, "field 'goBtn' and method 'goHome'");
    target.goBtn = Utils.castView(view, R.id.go_btn, "field 'goBtn'", Button.class);
    goBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome(p0);
      }
    });
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentLayout'", LinearLayout.class);
    target.privacyWindow = Utils.findRequiredViewAsType(source, R.id.privacy_window_relative, "field 'privacyWindow'", RelativeLayout.class);
    target.privacyDetailText = Utils.findRequiredViewAsType(source, R.id.privacy_detail_text, "field 'privacyDetailText'", TextView.class);
    // Both the agree and the decline views call onAgreeClick, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.agree_linear, "field 'agreeLinear' and method 'onAgreeClick'");
    target.agreeLinear = Utils.castView(view, R.id.agree_linear, "field 'agreeLinear'", LinearLayout.class);
    agreeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dont_agree_text, "field 'dontAgreeText' and method 'onAgreeClick'");
    target.dontAgreeText = Utils.castView(view, R.id.dont_agree_text, "field 'dontAgreeText'", TextView.class);
    dontAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLoginActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so unbind counts as done from here on.
    this.target = null;

    // Nulling the fields lets the view tree be collected while the activity is still referenced.
    target.loginLinear = null;
    target.loginStatusText = null;
    target.userPhone = null;
    target.clearImg = null;
    target.userPass = null;
    target.showCheck = null;
    target.loginBtn = null;
    target.checkBox = null;
    target.agreementText = null;
    target.customSearchEdit = null;
    target.customerLinear = null;
    target.notCustomerLinear = null;
    target.customerRecyLinear = null;
    target.mRecycler = null;
    target.goBtn = null;
    target.mContentLayout = null;
    target.privacyWindow = null;
    target.privacyDetailText = null;
    target.agreeLinear = null;
    target.dontAgreeText = null;

    // Detached listeners can no longer call into the activity after unbind.
    clearImgView.setOnClickListener(null);
    clearImgView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    goBtnView.setOnClickListener(null);
    goBtnView = null;
    agreeLinearView.setOnClickListener(null);
    agreeLinearView = null;
    dontAgreeView.setOnClickListener(null);
    dontAgreeView = null;
  }
}
