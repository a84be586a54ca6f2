/*
 * Connects the row container, weekday label and check box of a day row to a DayViewHolder through
 * ButterKnife, with unbind releasing them once.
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

public class RepeatWeekAdapter$DayViewHolder_ViewBinding implements Unbinder {
    private RepeatWeekAdapter.DayViewHolder target;

    @UiThread
    public RepeatWeekAdapter$DayViewHolder_ViewBinding(RepeatWeekAdapter.DayViewHolder target, View source) {
        this.target = target;
        // Each lookup is required: if the id is missing or the view has another type, an exception
        // naming the field ends construction.
        target.weekDayLinear = Utils.findRequiredViewAsType(source, R.id.week_day_linear, "field 'weekDayLinear'", RelativeLayout.class);
        target.weekDayText = Utils.findRequiredViewAsType(source, R.id.week_day_text, "field 'weekDayText'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_week, "field 'checkBox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepeatWeekAdapter.DayViewHolder target = this.target;
        // target is null only after an earlier unbind, which makes a repeat call throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.weekDayLinear = null;
            target.weekDayText = null;
            target.checkBox = null;
        }
    }
}
