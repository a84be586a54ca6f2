/*
 * Fills the three views of a week-day row into a TaskFilterAdapter.DayViewHolder by looking each
 * one up by id in the row view, and sets them back to null on unbind. The constructor does all the
 * lookups at once; unbind works only once, because it clears target first and a second call finds
 * it null and throws.
 */
package com.belriria.retail.ui.creator.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class TaskFilterAdapter$DayViewHolder_ViewBinding implements Unbinder {
  private TaskFilterAdapter.DayViewHolder target;

  @UiThread
  public TaskFilterAdapter$DayViewHolder_ViewBinding(TaskFilterAdapter.DayViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row or the view has another type,
    // and puts the quoted field name into that error.
    target.weekDayLinear = Utils.findRequiredViewAsType(source, R.id.week_day_linear, "field 'weekDayLinear'", RelativeLayout.class);
    target.weekDayText = Utils.findRequiredViewAsType(source, R.id.week_day_text, "field 'weekDayText'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_week, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFilterAdapter.DayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekDayLinear = null;
    target.weekDayText = null;
    target.checkBox = null;
  }
}
