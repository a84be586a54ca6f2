/*
 * Connects the three views of a weekday row to a RepeatWeekAdapter.DayViewHolder. ButterKnife.bind
 * in the holder's constructor finds this class by the holder's binary name with "_ViewBinding"
 * appended, and its constructor fills the fields. unbind sets them back to null and may run only
 * once.
 */
package com.belriria.retail.ui.initiate.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class RepeatWeekAdapter$DayViewHolder_ViewBinding implements Unbinder {
  private RepeatWeekAdapter.DayViewHolder target;

  @UiThread
  public RepeatWeekAdapter$DayViewHolder_ViewBinding(RepeatWeekAdapter.DayViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row or the view has another type, and the
    // quoted string names the field in that message.
    target.weekDayLinear = Utils.findRequiredViewAsType(source, R.id.week_day_linear, "field 'weekDayLinear'", RelativeLayout.class);
    target.weekDayText = Utils.findRequiredViewAsType(source, R.id.week_day_text, "field 'weekDayText'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_week, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepeatWeekAdapter.DayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so a second unbind fails at the check above.
    this.target = null;

    target.weekDayLinear = null;
    target.weekDayText = null;
    target.checkBox = null;
  }
}
