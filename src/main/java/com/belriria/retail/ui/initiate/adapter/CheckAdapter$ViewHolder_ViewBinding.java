/*
 * Fills CheckAdapter.ViewHolder's single textView from R.id.check_item_text inside the row view,
 * and clears it in unbind. A second unbind throws IllegalStateException.
 */
package com.belriria.retail.ui.initiate.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class CheckAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckAdapter.ViewHolder target;

  @UiThread
  public CheckAdapter$ViewHolder_ViewBinding(CheckAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no check_item_text or if that view is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.check_item_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
