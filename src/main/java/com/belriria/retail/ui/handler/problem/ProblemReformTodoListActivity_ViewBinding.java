/*
 * Connects the problem-rectification to-do list screen to its activity. The toolbar, filter
 * labels, two radio buttons with their XRecyclerView lists, the status filter rows and a search
 * box are looked up by id and assigned to the activity. Clicks on the time, all-status and
 * task-status rows go to onViewClick. Clicks on the store and check rows go to showStoreWind and
 * shoeCheckWind instead. Every click goes through a debounced listener. unbind clears the
 * activity's fields and all five listeners and throws if it is called again.
 */
package com.belriria.retail.ui.handler.problem;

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

public class ProblemReformTodoListActivity_ViewBinding implements Unbinder {
  private ProblemReformTodoListActivity target;

  /**
   * These handles exist for the five click targets so unbind can remove their listeners. The store
   * and check rows have no activity field and are reachable only through these handles.
   */
  private View timeLinearView;

  private View allStatusRelativeView;

  private View taskStatusRelativeView;

  private View storeLinearView;

  private View checkLinearView;

  @UiThread
  public ProblemReformTodoListActivity_ViewBinding(ProblemReformTodoListActivity target) {
    // Searches under the window's decor view, which only holds the screen's views once the
    // activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemReformTodoListActivity_ViewBinding(final ProblemReformTodoListActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
    // The time row is looked up once and used both as the timeLinear field and as an onViewClick
    // target.
    view = Utils.findRequiredView(source, R.id.time_linear, "field 'timeLinear' and method 'onViewClick'");
    target.timeLinear = Utils.castView(view, R.id.time_linear, "field 'timeLinear'", RelativeLayout.class);
    timeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.storeText = Utils.findRequiredViewAsType(source, R.id.store_text, "field 'storeText'", TextView.class);
    target.checkText = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkText'", TextView.class);
    target.selectedLinear = Utils.findRequiredViewAsType(source, R.id.selected_linear, "field 'selectedLinear'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.afterRadio = Utils.findRequiredViewAsType(source, R.id.after_todo_radio, "field 'afterRadio'", RadioButton.class);
    target.todoRadio = Utils.findRequiredViewAsType(source, R.id.todo_radio_list, "field 'todoRadio'", RadioButton.class);
    target.afterListView = Utils.findRequiredViewAsType(source, R.id.after_recycler_list, "field 'afterListView'", XRecyclerView.class);
    target.todoListView = Utils.findRequiredViewAsType(source, R.id.todo_recycler_list, "field 'todoListView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all_status_relative, "field 'allStatusRelative' and method 'onViewClick'");
    target.allStatusRelative = Utils.castView(view, R.id.all_status_relative, "field 'allStatusRelative'", RelativeLayout.class);
    allStatusRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.allStatusText = Utils.findRequiredViewAsType(source, R.id.all_status_text, "field 'allStatusText'", TextView.class);
    // The layout id task_status_relative is bound to the field recordStatsRelative, and
    // task_status_text is bound to recordStatusText. The ids and field names differ, so match them
    // by the id when changing either side.
    view = Utils.findRequiredView(source, R.id.task_status_relative, "field 'recordStatsRelative' and method 'onViewClick'");
    target.recordStatsRelative = Utils.castView(view, R.id.task_status_relative, "field 'recordStatsRelative'", RelativeLayout.class);
    taskStatusRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.recordStatusText = Utils.findRequiredViewAsType(source, R.id.task_status_text, "field 'recordStatusText'", TextView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    // The store and check rows dispatch to their own methods, so this binding does not route these
    // two ids to onViewClick.
    view = Utils.findRequiredView(source, R.id.store_linear, "method 'showStoreWind'");
    storeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showStoreWind(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_linear, "method 'shoeCheckWind'");
    checkLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shoeCheckWind(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemReformTodoListActivity target = this.target;
    // Clearing this.target first makes a repeated unbind throw instead of nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleText = null;
    target.timeLinear = null;
    target.timeText = null;
    target.storeText = null;
    target.checkText = null;
    target.selectedLinear = null;
    target.radioGroup = null;
    target.afterRadio = null;
    target.todoRadio = null;
    target.afterListView = null;
    target.todoListView = null;
    target.allStatusRelative = null;
    target.allStatusText = null;
    target.recordStatsRelative = null;
    target.recordStatusText = null;
    target.searchEdit = null;

    // Removing each listener releases the captured activity from the views that still hold those
    // listeners.
    timeLinearView.setOnClickListener(null);
    timeLinearView = null;
    allStatusRelativeView.setOnClickListener(null);
    allStatusRelativeView = null;
    taskStatusRelativeView.setOnClickListener(null);
    taskStatusRelativeView = null;
    storeLinearView.setOnClickListener(null);
    storeLinearView = null;
    checkLinearView.setOnClickListener(null);
    checkLinearView = null;
  }
}
