/*
 * Fills EffectiveDurationDayAdapter.DayViewHolder's clickable row layout and its day label from a
 * row view by id. It throws if either view is missing or has another type, and unbind nulls both
 * fields.
 */
package com.belriria.retail.ui.initiate.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class EffectiveDurationDayAdapter$DayViewHolder_ViewBinding implements Unbinder {
  private EffectiveDurationDayAdapter.DayViewHolder target;

  @UiThread
  public EffectiveDurationDayAdapter$DayViewHolder_ViewBinding(
      EffectiveDurationDayAdapter.DayViewHolder target, View source) {
    this.target = target;

    target.weekDayLinear = Utils.findRequiredViewAsType(source, R.id.week_day_linear, "field 'weekDayLinear'", RelativeLayout.class);
    target.weekDayText = Utils.findRequiredViewAsType(source, R.id.week_day_text, "field 'weekDayText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EffectiveDurationDayAdapter.DayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a second unbind throw instead of passing
    // silently.
    this.target = null;

    target.weekDayLinear = null;
    target.weekDayText = null;
  }
}
