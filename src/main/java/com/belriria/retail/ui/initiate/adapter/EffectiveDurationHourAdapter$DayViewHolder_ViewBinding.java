/*
 * Attaches a DayViewHolder to its row layout. The constructor finds the two required views in
 * source by id and stores them on the holder, and unbind clears them again. unbind drops the
 * holder reference before anything else, so it can run only once per binding.
 */
package com.belriria.retail.ui.initiate.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class EffectiveDurationHourAdapter$DayViewHolder_ViewBinding implements Unbinder {
  private EffectiveDurationHourAdapter.DayViewHolder target;

  @UiThread
  public EffectiveDurationHourAdapter$DayViewHolder_ViewBinding(EffectiveDurationHourAdapter.DayViewHolder target,
      View source) {
    this.target = target;

    // The quoted text only names the field in the exception thrown when the id is missing or the
    // view has another type.
    target.weekDayLinear = Utils.findRequiredViewAsType(source, R.id.week_day_linear, "field 'weekDayLinear'", RelativeLayout.class);
    target.weekDayText = Utils.findRequiredViewAsType(source, R.id.week_day_text, "field 'weekDayText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EffectiveDurationHourAdapter.DayViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekDayLinear = null;
    target.weekDayText = null;
  }
}
