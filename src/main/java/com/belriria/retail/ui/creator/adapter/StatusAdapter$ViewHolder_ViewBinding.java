/*
 * Wires the row container, label and check-mark image of a status row into
 * StatusAdapter.ViewHolder through ButterKnife, and clears them on unbind.
 */
package com.belriria.retail.ui.creator.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class StatusAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StatusAdapter.ViewHolder target;

    @UiThread
    public StatusAdapter$ViewHolder_ViewBinding(StatusAdapter.ViewHolder target, View source) {
        this.target = target;
        target.alarmItemLinear = Utils.findRequiredViewAsType(source, R.id.alarm_item_linear, "field 'alarmItemLinear'", RelativeLayout.class);
        // The field named checkBox is bound as an ImageView, matching its type in the holder; a
        // missing id or another view type throws.
        target.textView = Utils.findRequiredViewAsType(source, R.id.radio_item, "field 'textView'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box_view, "field 'checkBox'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatusAdapter.ViewHolder target = this.target;
        // Clearing happens only once, and a second unbind throws on the null target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.alarmItemLinear = null;
            target.textView = null;
            target.checkBox = null;
        }
    }
}
