/*
 * Binds the row container, label and check box of a remind row into a RemindViewHolder through
 * ButterKnife, and lets unbind clear them once.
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

public class RemindObjectAdapter$RemindViewHolder_ViewBinding implements Unbinder {
    private RemindObjectAdapter.RemindViewHolder target;

    @UiThread
    public RemindObjectAdapter$RemindViewHolder_ViewBinding(RemindObjectAdapter.RemindViewHolder target, View source) {
        this.target = target;
        // Each lookup throws, naming the field, if the id is missing from the source view or the
        // found view is not of the given type.
        target.weekDayLinear = Utils.findRequiredViewAsType(source, R.id.week_day_linear, "field 'weekDayLinear'", RelativeLayout.class);
        target.weekDayText = Utils.findRequiredViewAsType(source, R.id.week_day_text, "field 'weekDayText'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_week, "field 'checkBox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemindObjectAdapter.RemindViewHolder target = this.target;
        // A second unbind finds target null and throws rather than clearing twice.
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
