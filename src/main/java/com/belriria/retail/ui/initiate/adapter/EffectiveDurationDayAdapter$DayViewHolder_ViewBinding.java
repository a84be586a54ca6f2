package com.belriria.retail.ui.initiate.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.f1_2;
import b.i_2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

/**
 * Fills weekDayLinear and weekDayText of EffectiveDurationDayAdapter.DayViewHolder. unbind()
 * clears both, and a second call throws because target is already null.
 */
public class EffectiveDurationDayAdapter$DayViewHolder_ViewBinding implements Unbinder {
  private EffectiveDurationDayAdapter.DayViewHolder target;

  @f1_2
  public EffectiveDurationDayAdapter$DayViewHolder_ViewBinding(
      EffectiveDurationDayAdapter.DayViewHolder target, View source) {
    this.target = target;

    target.weekDayLinear = Utils.f(source, R.id.week_day_linear, "field 'weekDayLinear'", RelativeLayout.class);
    target.weekDayText = Utils.f(source, R.id.week_day_text, "field 'weekDayText'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    EffectiveDurationDayAdapter.DayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekDayLinear = null;
    target.weekDayText = null;
  }
}
