/*
 * Binds the three views of a CheckGridAdapter cell holder to its fields and clears them on unbind.
 * A missing id or wrong view type makes the constructor throw with the field named in the message.
 */
package com.belriria.retail.ui.rectification.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class CheckGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CheckGridAdapter.ViewHolder target;

  @UiThread
  public CheckGridAdapter$ViewHolder_ViewBinding(CheckGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.alarmItemLinear = Utils.findRequiredViewAsType(source, R.id.alarm_item_linear, "field 'alarmItemLinear'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.radio_item, "field 'textView'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box_view, "field 'checkBox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call throws.
    this.target = null;

    target.alarmItemLinear = null;
    target.textView = null;
    target.checkBox = null;
  }
}
