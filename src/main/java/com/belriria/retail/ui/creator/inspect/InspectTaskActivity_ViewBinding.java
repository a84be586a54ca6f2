/*
 * Connects an InspectTaskActivity to its layout through ButterKnife. The constructor finds each
 * required view by resource id and stores it in the activity's fields. It routes clicks on the
 * all-store row, the task-status row and the floating button to the activity's single onViewClick
 * handler. Those three views are also kept here so unbind can detach their listeners. Binding runs
 * on the UI thread after the activity's content view exists, and unbind works once: it nulls the
 * activity's view fields and drops the clicked views.
 */
package com.belriria.retail.ui.creator.inspect;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.xrecyclerview.XRecyclerView;

public class InspectTaskActivity_ViewBinding implements Unbinder {
    private InspectTaskActivity target;

    /**
     * Views that carry click listeners, held only so unbind can remove those listeners; each stays
     * set from the end of the constructor until unbind.
     */
    private View allStoreRelativeView;
    private View taskStatusRelativeView;
    private View floatBtnView;

    @UiThread
    public InspectTaskActivity_ViewBinding(InspectTaskActivity target) {
        // The window's decor view becomes the search root, so the activity's content view must
        // already be set or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectTaskActivity_ViewBinding(final InspectTaskActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent under source
        // or the view is not of the given class, and the quoted text names the field in that
        // message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
        target.tabRadioGroup = Utils.findRequiredViewAsType(source, R.id.tab_radio_group, "field 'tabRadioGroup'", RadioGroup.class);
        target.mTabAll = Utils.findRequiredViewAsType(source, R.id.btn_all, "field 'mTabAll'", RadioButton.class);
        target.mTabRemoteInspect = Utils.findRequiredViewAsType(source, R.id.btn_remote_inspect, "field 'mTabRemoteInspect'", RadioButton.class);
        target.mTabGoStoreInspect = Utils.findRequiredViewAsType(source, R.id.btn_go_store_inspect, "field 'mTabGoStoreInspect'", RadioButton.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
        View view;
        // The view is fetched once, cast into the field and saved for unbind. The debouncing
        // listener ignores a click that arrives while a previous one is still being handled, and
        // passes the view on so onViewClick can switch on its id.
        view = Utils.findRequiredView(source, R.id.all_store_relative, "field 'allStoreRelative' and method 'onViewClick'");
        target.allStoreRelative = Utils.castView(view, R.id.all_store_relative, "field 'allStoreRelative'", RelativeLayout.class);
        allStoreRelativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.onViewClick(v);
            }
        });

        target.allStoreText = Utils.findRequiredViewAsType(source, R.id.all_store_text, "field 'allStoreText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.task_status_relative, "field 'taskStatsRelative' and method 'onViewClick'");
        target.taskStatsRelative = Utils.castView(view, R.id.task_status_relative, "field 'taskStatsRelative'", RelativeLayout.class);
        taskStatusRelativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.onViewClick(v);
            }
        });

        target.taskStatus = Utils.findRequiredViewAsType(source, R.id.task_status_text, "field 'taskStatus'", TextView.class);
        target.mAllRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_recycler_view, "field 'mAllRecyclerView'", XRecyclerView.class);
        target.remoteRecyclerView = Utils.findRequiredViewAsType(source, R.id.remote_recycler_view, "field 'remoteRecyclerView'", XRecyclerView.class);
        target.goStoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.go_store_recycler_view, "field 'goStoreRecyclerView'", XRecyclerView.class);
        target.noRectificationLinear = Utils.findRequiredViewAsType(source, R.id.no_rectification_linear, "field 'noRectificationLinear'", LinearLayout.class);
        target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
        target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizon_scroll_view, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
        // The floating button has no field in the activity and is bound for clicks only, so this
        // object's reference is the only one unbind has for clearing its listener.
        view = Utils.findRequiredView(source, R.id.float_btn, "method 'onViewClick'");
        floatBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectTaskActivity target = this.target;
        // A second unbind fails here instead of quietly re-nulling fields that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else marks the binding as spent even if a later step
        // throws.
        this.target = null;

        target.toolbar = null;
        target.titleText = null;
        target.tabRadioGroup = null;
        target.mTabAll = null;
        target.mTabRemoteInspect = null;
        target.mTabGoStoreInspect = null;
        target.searchEdit = null;
        target.allStoreRelative = null;
        target.allStoreText = null;
        target.taskStatsRelative = null;
        target.taskStatus = null;
        target.mAllRecyclerView = null;
        target.remoteRecyclerView = null;
        target.goStoreRecyclerView = null;
        target.noRectificationLinear = null;
        target.noDataText = null;
        target.mHorizontalScrollView = null;

        // Removing each listener means the released view no longer holds the anonymous listener,
        // which in turn holds the activity.
        allStoreRelativeView.setOnClickListener(null);
        allStoreRelativeView = null;
        taskStatusRelativeView.setOnClickListener(null);
        taskStatusRelativeView = null;
        floatBtnView.setOnClickListener(null);
        floatBtnView = null;
    }
}
