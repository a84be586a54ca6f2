/*
 * Binds one customer row's container, name text and checkbox to the holder's fields, and clears
 * them again on unbind. The constructor looks up each id under the given row view and throws if a
 * view is missing or is not of the expected type.
 */
package com.belriria.retail.ui.login.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class CustomerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerAdapter.ViewHolder target;

  @UiThread
  public CustomerAdapter$ViewHolder_ViewBinding(CustomerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.customerLinear = Utils.findRequiredViewAsType(source, R.id.customer_linear, "field 'customerLinear'", RelativeLayout.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_status, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerLinear = null;
    target.customerName = null;
    target.checkBox = null;
  }
}
