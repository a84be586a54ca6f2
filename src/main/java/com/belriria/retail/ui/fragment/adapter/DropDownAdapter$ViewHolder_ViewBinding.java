/*
 * Wires the three views of a DropDownAdapter row into its holder's fields by id and releases them
 * again on unbind.
 */
package com.belriria.retail.ui.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class DropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DropDownAdapter.ViewHolder target;

  @UiThread
  public DropDownAdapter$ViewHolder_ViewBinding(DropDownAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the row layout or the view has another type.
    target.dropRelative = Utils.findRequiredViewAsType(source, R.id.drop_relative, "field 'dropRelative'", RelativeLayout.class);
    target.dropText = Utils.findRequiredViewAsType(source, R.id.drop_down_text, "field 'dropText'", TextView.class);
    target.checkStatus = Utils.findRequiredViewAsType(source, R.id.check_status, "field 'checkStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DropDownAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropRelative = null;
    target.dropText = null;
    target.checkStatus = null;
  }
}
