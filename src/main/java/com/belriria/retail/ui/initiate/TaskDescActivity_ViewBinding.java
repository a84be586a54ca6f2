/*
 * Connects TaskDescActivity to its layout by finding each required view by id under a root view
 * and storing it in the activity's fields. Five views also get click listeners, and all of them
 * forward to target.onViewClick. Those five clickable views are kept in private fields so that
 * unbind can detach their listeners later. Both methods run on the UI thread, and unbind works
 * only once: a second call throws.
 */
package com.belriria.retail.ui.initiate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.xrecyclerview.XRecyclerView;

public class TaskDescActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, which is how the binding knows
   * it has already been cleared.
   */
  private TaskDescActivity target;

  /**
   * This field and the four below hold the clickable views so unbind can remove their listeners.
   * left_back_icon, hide_btn and filter_linear have no field in the activity, so these are the
   * only references to them here.
   */
  private View actionTextView;

  private View timePeriodView;

  private View leftBackIconView;

  private View hideButtonView;

  private View filterLinearView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. It must be called after the activity's content view is set, otherwise the required
   * lookups fail.
   */
  @UiThread
  public TaskDescActivity_ViewBinding(TaskDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDescActivity_ViewBinding(final TaskDescActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with that id or the view has a different type. The
    // quoted text names the missing field in that error message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.taskHintText = Utils.findRequiredViewAsType(source, R.id.task_hint_text, "field 'taskHintText'", TextView.class);
    target.checkHintText = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkHintText'", TextView.class);
    target.storeHintText = Utils.findRequiredViewAsType(source, R.id.store_hint_name, "field 'storeHintText'", TextView.class);
    target.processHintText = Utils.findRequiredViewAsType(source, R.id.processor_hint_name, "field 'processHintText'", TextView.class);
    target.timeHintText = Utils.findRequiredViewAsType(source, R.id.time_hint_name, "field 'timeHintText'", TextView.class);
    target.repeatHintText = Utils.findRequiredViewAsType(source, R.id.repeat_hint_text, "field 'repeatHintText'", TextView.class);
    target.actionHintText = Utils.findRequiredViewAsType(source, R.id.action_hint_text, "field 'actionHintText'", TextView.class);
    target.lengthHintText = Utils.findRequiredViewAsType(source, R.id.length_hint_text, "field 'lengthHintText'", TextView.class);
    // For a clickable view, the view is found once, cast into the activity's field and kept for
    // unbind. The listener is attached to that same view instance.
    view = Utils.findRequiredView(source, R.id.action_text, "field 'actionBarText' and method 'onViewClick'");
    target.actionBarText = Utils.castView(view, R.id.action_text, "field 'actionBarText'", TextView.class);
    actionTextView = view;
    // Every listener in this constructor calls the same onViewClick, so the activity must tell
    // clicks apart by v's id. The debouncing base class drops a repeated click that arrives before
    // it re-arms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.taskName = Utils.findRequiredViewAsType(source, R.id.check_name_text, "field 'taskName'", TextView.class);
    target.taskStatus = Utils.findRequiredViewAsType(source, R.id.task_status_text, "field 'taskStatus'", TextView.class);
    target.taskType = Utils.findRequiredViewAsType(source, R.id.task_type_text, "field 'taskType'", TextView.class);
    target.checkName = Utils.findRequiredViewAsType(source, R.id.check_item_name_text, "field 'checkName'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name_text, "field 'storeName'", TextView.class);
    target.conductorText = Utils.findRequiredViewAsType(source, R.id.conductor_text, "field 'conductorText'", TextView.class);
    target.validText = Utils.findRequiredViewAsType(source, R.id.valid_time_text, "field 'validText'", TextView.class);
    target.repeatLinear = Utils.findRequiredViewAsType(source, R.id.repeat_linear, "field 'repeatLinear'", LinearLayout.class);
    target.repeatText = Utils.findRequiredViewAsType(source, R.id.repeat_text, "field 'repeatText'", TextView.class);
    target.actionText = Utils.findRequiredViewAsType(source, R.id.action_time_text, "field 'actionText'", TextView.class);
    target.actionLength = Utils.findRequiredViewAsType(source, R.id.action_length_text, "field 'actionLength'", TextView.class);
    target.hideLinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hideLinear'", LinearLayout.class);
    target.hideText = Utils.findRequiredViewAsType(source, R.id.hide_text, "field 'hideText'", TextView.class);
    target.hideUpImg = Utils.findRequiredViewAsType(source, R.id.hide_up_img, "field 'hideUpImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.time_period_text, "field 'timePeriodText' and method 'onViewClick'");
    target.timePeriodText = Utils.castView(view, R.id.time_period_text, "field 'timePeriodText'", TextView.class);
    timePeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.taskSchedule = Utils.findRequiredViewAsType(source, R.id.task_schedule_recyclerview, "field 'taskSchedule'", XRecyclerView.class);
    target.noDataLinear = Utils.findRequiredViewAsType(source, R.id.no_data_linear, "field 'noDataLinear'", LinearLayout.class);
    target.trackingTextLinear = Utils.findRequiredViewAsType(source, R.id.tracking_text_linear, "field 'trackingTextLinear'", LinearLayout.class);
    target.trackingLinear = Utils.findRequiredViewAsType(source, R.id.tracking_linear, "field 'trackingLinear'", LinearLayout.class);
    target.symbolText = Utils.findRequiredViewAsType(source, R.id.symbol_text, "field 'symbolText'", TextView.class);
    target.trackingText = Utils.findRequiredViewAsType(source, R.id.tracking_text, "field 'trackingText'", TextView.class);
    target.trackingEdit = Utils.findRequiredViewAsType(source, R.id.tracking_edit, "field 'trackingEdit'", EditText.class);
    target.filterText = Utils.findRequiredViewAsType(source, R.id.filter_text, "field 'filterText'", TextView.class);
    target.trackingRecycler = Utils.findRequiredViewAsType(source, R.id.task_tracking_recyclerview, "field 'trackingRecycler'", XRecyclerView.class);
    target.trackingNoDataLinear = Utils.findRequiredViewAsType(source, R.id.tracking_no_data_linear, "field 'trackingNoDataLinear'", LinearLayout.class);
    // No activity field is bound for this view. It is kept only in leftBackIconView so its
    // listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.left_back_icon, "method 'onViewClick'");
    leftBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hide_btn, "method 'onViewClick'");
    hideButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_linear, "method 'onViewClick'");
    filterLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDescActivity target = this.target;
    // Reading target into a local and nulling the field before doing any work makes a second
    // unbind fail fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that still reads these fields gets null instead
    // of a view.
    target.titleText = null;
    target.taskHintText = null;
    target.checkHintText = null;
    target.storeHintText = null;
    target.processHintText = null;
    target.timeHintText = null;
    target.repeatHintText = null;
    target.actionHintText = null;
    target.lengthHintText = null;
    target.actionBarText = null;
    target.taskName = null;
    target.taskStatus = null;
    target.taskType = null;
    target.checkName = null;
    target.storeName = null;
    target.conductorText = null;
    target.validText = null;
    target.repeatLinear = null;
    target.repeatText = null;
    target.actionText = null;
    target.actionLength = null;
    target.hideLinear = null;
    target.hideText = null;
    target.hideUpImg = null;
    target.timePeriodText = null;
    target.taskSchedule = null;
    target.noDataLinear = null;
    target.trackingTextLinear = null;
    target.trackingLinear = null;
    target.symbolText = null;
    target.trackingText = null;
    target.trackingEdit = null;
    target.filterText = null;
    target.trackingRecycler = null;
    target.trackingNoDataLinear = null;

    // The listeners are removed before the references are dropped. This matters because each
    // anonymous listener holds the activity, which would otherwise stay reachable from the views.
    actionTextView.setOnClickListener(null);
    actionTextView = null;
    timePeriodView.setOnClickListener(null);
    timePeriodView = null;
    leftBackIconView.setOnClickListener(null);
    leftBackIconView = null;
    hideButtonView.setOnClickListener(null);
    hideButtonView = null;
    filterLinearView.setOnClickListener(null);
    filterLinearView = null;
  }
}
