/*
 * Connects EffectiveDurationDayAdapter's DayViewHolder to its row layout. The constructor looks up
 * week_day_linear as a RelativeLayout and week_day_text as a TextView in the given view and stores
 * them in the holder. unbind nulls both fields and the target, releasing the views the holder
 * kept.
 */
package com.belriria.retail.ui.creator.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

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
    // Reading and nulling the target before touching the fields makes any second unbind throw
    // here, so the fields are cleared only once.
    EffectiveDurationDayAdapter.DayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekDayLinear = null;
    target.weekDayText = null;
  }
}
