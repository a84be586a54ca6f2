/*
 * Finds the fragment's radio group, empty-text view and list in a given root view and assigns them
 * to its fields; unbind sets them back to null. Each lookup throws if the view is missing or of
 * the wrong type, so the layout must contain all three ids.
 */
package com.belriria.retail.ui.customer.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class LocalFragment_ViewBinding implements Unbinder {
    private LocalFragment target;

    @UiThread
    public LocalFragment_ViewBinding(LocalFragment target, View source) {
        this.target = target;

        target.visitGroup = Utils.findRequiredViewAsType(source, R.id.visit_group, "field 'visitGroup'", RadioGroup.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
        target.visitRecycler = Utils.findRequiredViewAsType(source, R.id.visit_recycler, "field 'visitRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalFragment target = this.target;
        // The first call clears target, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.visitGroup = null;
        target.noData = null;
        target.visitRecycler = null;
    }
}
