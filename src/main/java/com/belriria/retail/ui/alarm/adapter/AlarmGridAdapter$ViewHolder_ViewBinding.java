/*
 * Fills the three view fields of an alarm type grid holder from its row view, checking that each
 * id exists and has the expected type. unbind later nulls them and may run only once.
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

public class AlarmGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlarmGridAdapter.ViewHolder target;

  @UiThread
  public AlarmGridAdapter$ViewHolder_ViewBinding(AlarmGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Here alarm_item_linear must be a RelativeLayout, unlike the list row, or the lookup throws.
    target.alarmItemLinear = Utils.findRequiredViewAsType(source, R.id.alarm_item_linear, "field 'alarmItemLinear'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.radio_item, "field 'textView'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box_view, "field 'checkBox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmGridAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarmItemLinear = null;
    target.textView = null;
    target.checkBox = null;
  }
}
