/*
 * Connects an InspectTodoListActivity to its layout. The constructor looks up each required view
 * by id inside a source view, casts it and stores it in the activity's fields. It also attaches
 * click listeners that forward taps on four views to the activity's onViewClick or showStoreWind.
 * unbind reverses this by nulling the activity fields and detaching the listeners, and it may run
 * only once per instance. The four private View fields exist so unbind can still reach the
 * clickable views after the activity's own references are cleared.
 */
package com.belriria.retail.ui.handler.inspect;

import android.view.View;
import android.widget.EditText;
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

public class InspectTodoListActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It also serves as the bound/unbound flag: unbind treats null as "already
     * cleared".
     */
    private InspectTodoListActivity target;

    /**
     * These are kept only so unbind can remove their listeners; viewStoreLinear has no matching
     * activity field at all.
     */
    private View viewTaskStatusRelative;
    private View viewTimeLinear;
    private View viewTaskStatusRecordRelative;
    private View viewStoreLinear;


    @UiThread
    public InspectTodoListActivity_ViewBinding(InspectTodoListActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set before this runs, or the required lookups below will not find their ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectTodoListActivity_ViewBinding(final InspectTodoListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source or the view has another
        // type; the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
        // time_linear is fetched once as a plain View so the same object can be cast into the
        // field, remembered for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.time_linear, "field 'timeLinear' and method 'onViewClick'");
        target.timeLinear = Utils.castView(view, R.id.time_linear, "field 'timeLinear'", RelativeLayout.class);
        viewTimeLinear = view;
        // Debounced: a click arriving before the main thread re-enables clicks after the previous
        // one is ignored, and that lock is shared by all such listeners. Three views route to the
        // same onViewClick, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);

            }
        });
        target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
        target.storeText = Utils.findRequiredViewAsType(source, R.id.store_text, "field 'storeText'", TextView.class);
        target.selectedLinear = Utils.findRequiredViewAsType(source, R.id.selected_linear, "field 'selectedLinear'", LinearLayout.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.afterRadio = Utils.findRequiredViewAsType(source, R.id.after_todo_radio, "field 'afterRadio'", RadioButton.class);
        target.todoRadio = Utils.findRequiredViewAsType(source, R.id.todo_radio_list, "field 'todoRadio'", RadioButton.class);
        target.afterListView = Utils.findRequiredViewAsType(source, R.id.after_recycler_list, "field 'afterListView'", XRecyclerView.class);
        target.todoListView = Utils.findRequiredViewAsType(source, R.id.todo_recycler_list, "field 'todoListView'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.task_status_relative, "field 'taskStatsRelative' and method 'onViewClick'");
        target.taskStatsRelative = Utils.castView(view, R.id.task_status_relative, "field 'taskStatsRelative'", RelativeLayout.class);
        viewTaskStatusRelative = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);

            }
        });
        target.taskStatus = Utils.findRequiredViewAsType(source, R.id.task_status_text, "field 'taskStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.task_status_record_relative, "field 'taskRecordStatsRelative' and method 'onViewClick'");
        target.taskRecordStatsRelative = Utils.castView(view, R.id.task_status_record_relative, "field 'taskRecordStatsRelative'", RelativeLayout.class);
        viewTaskStatusRecordRelative = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);

            }
        });
        target.taskRecordStatus = Utils.findRequiredViewAsType(source, R.id.task_status_record_text, "field 'taskRecordStatus'", TextView.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
        // store_linear binds only a method, so no activity field is set; its view is reachable
        // only through viewStoreLinear.
        view = Utils.findRequiredView(source, R.id.store_linear, "method 'showStoreWind'");
        viewStoreLinear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showStoreWind(v);

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectTodoListActivity target = this.target;
        // A second unbind call on the same instance throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later call hits the check above.
        this.target = null;

        // Code in the activity that reads these fields after unbind sees null.
        target.toolbar = null;
        target.titleText = null;
        target.timeLinear = null;
        target.timeText = null;
        target.storeText = null;
        target.selectedLinear = null;
        target.radioGroup = null;
        target.afterRadio = null;
        target.todoRadio = null;
        target.afterListView = null;
        target.todoListView = null;
        target.taskStatsRelative = null;
        target.taskStatus = null;
        target.taskRecordStatsRelative = null;
        target.taskRecordStatus = null;
        target.searchEdit = null;

        // Removing the listeners stops the anonymous classes, which capture target, from keeping
        // the activity reachable through its old views.
        viewTimeLinear.setOnClickListener(null);
        viewTimeLinear = null;
        viewTaskStatusRelative.setOnClickListener(null);
        viewTaskStatusRelative = null;
        viewTaskStatusRecordRelative.setOnClickListener(null);
        viewTaskStatusRecordRelative = null;
        viewStoreLinear.setOnClickListener(null);
        viewStoreLinear = null;
    }
}
