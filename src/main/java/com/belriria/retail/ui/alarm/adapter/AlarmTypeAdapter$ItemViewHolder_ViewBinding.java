/*
 * Binds the row container, type name and count views of one alarm type row into an
 * AlarmTypeAdapter.ItemViewHolder. unbind sets those three fields and the stored holder to null.
 */
package com.belriria.retail.ui.alarm.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class AlarmTypeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AlarmTypeAdapter.ItemViewHolder target;

  @UiThread
  public AlarmTypeAdapter$ItemViewHolder_ViewBinding(AlarmTypeAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class stops construction with an IllegalStateException
    // that names the field.
    target.alarmLinear = Utils.findRequiredViewAsType(source, R.id.alarm_linear, "field 'alarmLinear'", LinearLayout.class);
    target.alarmName = Utils.findRequiredViewAsType(source, R.id.alarm_type_name, "field 'alarmName'", TextView.class);
    target.alarmCount = Utils.findRequiredViewAsType(source, R.id.alarm_count_text, "field 'alarmCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmTypeAdapter.ItemViewHolder target = this.target;
    // Calling unbind a second time throws, because the holder was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarmLinear = null;
    target.alarmName = null;
    target.alarmCount = null;
  }
}
