/*
 * Finds the activity's views in its layout, assigns them to its fields, and connects the three
 * clickable views to onViewClick through debounced listeners. The references kept for those three
 * views let unbind remove the listeners. unbind clears every field and listener; a second unbind
 * throws.
 */
package com.belriria.retail.ui.initiate;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class InspectionDescActivity_ViewBinding implements Unbinder {
    private InspectionDescActivity target;

    private View viewSave;

    private View viewCheckResult;

    private View viewArrow;

    @UiThread
    public InspectionDescActivity_ViewBinding(InspectionDescActivity target) {
        // Uses the window's decor view as the root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectionDescActivity_ViewBinding(final InspectionDescActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has the wrong type, and the error
        // names the field.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
        target.checkItemText = Utils.findRequiredViewAsType(source, R.id.check_item_text, "field 'checkItemText'", TextView.class);
        target.inspectEdit = Utils.findRequiredViewAsType(source, R.id.inspect_content, "field 'inspectEdit'", EditText.class);
        target.inspectCount = Utils.findRequiredViewAsType(source, R.id.inspect_count_text, "field 'inspectCount'", TextView.class);
        target.inspectRecycler = Utils.findRequiredViewAsType(source, R.id.inspect_recycler, "field 'inspectRecycler'", RecyclerView.class);
        target.resultLayout = Utils.findRequiredViewAsType(source,
            R.id.result_linear, "field 'resultLayout'", RelativeLayout.class);
        // The result label is both a bound field and a click source, so one lookup serves both
        // roles.
        view = Utils.findRequiredView(source, R.id.check_result_text, "field 'checkResultText' and method 'onViewClick'");
        target.checkResultText = Utils.castView(view, R.id.check_result_text, "field 'checkResultText'", TextView.class);
        viewCheckResult = view;
        // DebouncingOnClickListener lets only one click through per frame across every listener of
        // its kind, which blocks double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_arrow, "method 'onViewClick'");
        viewArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_btn, "method 'onViewClick'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes any later unbind call throw "Bindings already cleared."
        InspectionDescActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarTitle = null;
        target.checkItemText = null;
        target.inspectEdit = null;
        target.inspectCount = null;
        target.inspectRecycler = null;
        target.resultLayout = null;
        target.checkResultText = null;

        // Removing the listeners stops the views from holding references back to the activity
        // after unbinding.
        viewCheckResult.setOnClickListener(null);
        viewCheckResult = null;
        viewArrow.setOnClickListener(null);
        viewArrow = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
