/*
 * Binds the three views of one role grid row (the row container, its label and its check icon)
 * into an AlarmRectificationRoleGridAdapter.ViewHolder, and clears them again on unbind.
 */
package com.belriria.retail.ui.alarm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class AlarmRectificationRoleGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlarmRectificationRoleGridAdapter.ViewHolder target;

  @UiThread
  public AlarmRectificationRoleGridAdapter$ViewHolder_ViewBinding(
      AlarmRectificationRoleGridAdapter.ViewHolder target, View source) {
    this.target = target;

    // The row container is looked up as a RelativeLayout, and a view of another class under this
    // id throws IllegalStateException.
    target.alarmItemLinear = Utils.findRequiredViewAsType(source, R.id.alarm_item_linear, "field 'alarmItemLinear'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.radio_item, "field 'textView'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box_view, "field 'checkBox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmRectificationRoleGridAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarmItemLinear = null;
    target.textView = null;
    target.checkBox = null;
  }
}
