/*
 * Binds the seven views of one alarm list row into the fields of an
 * AlarmListAdapter.AlarmListItemViewHolder, and later releases them. The constructor looks each
 * view up by id under the row's root view and assigns it to the holder. unbind sets the same seven
 * fields to null and drops the holder reference, and it can succeed only once per instance.
 */
package com.belriria.retail.ui.alarm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class AlarmListAdapter$AlarmListItemViewHolder_ViewBinding implements Unbinder {
  private AlarmListAdapter.AlarmListItemViewHolder target;

  @UiThread
  public AlarmListAdapter$AlarmListItemViewHolder_ViewBinding(
      AlarmListAdapter.AlarmListItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the layout or the view is
    // not of the requested class, and the description string names the field in the message.
    target.alarmItemLinear = Utils.findRequiredViewAsType(source, R.id.alarm_item_linear, "field 'alarmItemLinear'", LinearLayout.class);
    target.readStatus = Utils.findRequiredViewAsType(source, R.id.read_status, "field 'readStatus'", ImageView.class);
    target.alarmTitle = Utils.findRequiredViewAsType(source, R.id.alarm_title, "field 'alarmTitle'", TextView.class);
    target.alarmNoText = Utils.findRequiredViewAsType(source, R.id.alarm_no_text, "field 'alarmNoText'", TextView.class);
    target.storeNameText = Utils.findRequiredViewAsType(source, R.id.store_name_text, "field 'storeNameText'", TextView.class);
    target.priorityText = Utils.findRequiredViewAsType(source, R.id.priority_text, "field 'priorityText'", TextView.class);
    target.submitDateText = Utils.findRequiredViewAsType(source, R.id.submit_date_text, "field 'submitDateText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmListAdapter.AlarmListItemViewHolder target = this.target;
    // The target field doubles as the bound flag, so a second unbind finds it null and throws
    // instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarmItemLinear = null;
    target.readStatus = null;
    target.alarmTitle = null;
    target.alarmNoText = null;
    target.storeNameText = null;
    target.priorityText = null;
    target.submitDateText = null;
  }
}
