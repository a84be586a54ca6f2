/*
 * Connects CreatorInspectDetailActivity to the views of its layout and routes six clickable views
 * to its onViewClick method. The constructor finds each id under the source view and stores the
 * result in a field of the activity. For each clickable view it also keeps the view in a field of
 * this class and attaches a debouncing click listener. unbind does the reverse: it clears target,
 * sets every activity field to null, then removes each listener and drops the kept view. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.belriria.retail.ui.creator.inspect;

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

public class CreatorInspectDetailActivity_ViewBinding implements Unbinder {
  private CreatorInspectDetailActivity target;

  /**
   * These six fields hold the views that received click listeners, so unbind can remove each
   * listener afterwards. The activity does not expose these views for that purpose, and
   * left_back_icon, hide_btn and filter_linear have no activity field at all.
   */
  private View actionTextView;

  private View timePeriodView;

  private View passRateLayoutView;

  private View leftBackIconView;

  private View hideBtnView;

  private View filterLinearView;

  @UiThread
  public CreatorInspectDetailActivity_ViewBinding(CreatorInspectDetailActivity target) {
    // For an activity, the window's decor view is used as the search root, so every id below is
    // looked up across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatorInspectDetailActivity_ViewBinding(final CreatorInspectDetailActivity target,
      View source) {
    // target is kept so that unbind can reach the same activity. It is also the non-null marker
    // that unbind checks.
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.taskHintText = Utils.findRequiredViewAsType(source, R.id.task_hint_text, "field 'taskHintText'", TextView.class);
    target.checkHintText = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkHintText'", TextView.class);
    target.storeHintText = Utils.findRequiredViewAsType(source, R.id.store_hint_name, "field 'storeHintText'", TextView.class);
    target.processHintText = Utils.findRequiredViewAsType(source, R.id.processor_hint_name, "field 'processHintText'", TextView.class);
    target.timeHintText = Utils.findRequiredViewAsType(source, R.id.time_hint_name, "field 'timeHintText'", TextView.class);
    target.repeatHintText = Utils.findRequiredViewAsType(source, R.id.repeat_hint_text, "field 'repeatHintText'", TextView.class);
    target.actionHintText = Utils.findRequiredViewAsType(source, R.id.action_hint_text, "field 'actionHintText'", TextView.class);
    target.lengthHintText = Utils.findRequiredViewAsType(source, R.id.length_hint_text, "field 'lengthHintText'", TextView.class);
    View view;
    // A view that needs a click handler is found first as a plain View and then cast. This keeps
    // the same object available for setting the listener and for storing in actionTextView.
    view = Utils.findRequiredView(source, R.id.action_text, "field 'actionBarText' and method 'onViewClick'");
    target.actionBarText = Utils.castView(view, R.id.action_text, "field 'actionBarText'", TextView.class);
    actionTextView = view;
    // The debouncing listener drops rapid repeat clicks before it calls doClick. target is final
    // so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners call the same onViewClick and pass the clicked view, so that method
        // has to tell the sources apart by the view it receives, for example by its id.
        target.onViewClick(clickedView);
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
    // Same pattern as action_text: the field is cast from the found view, and that view is kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.time_period_text, "field 'timePeriodText' and method 'onViewClick'");
    target.timePeriodText = Utils.castView(view, R.id.time_period_text, "field 'timePeriodText'", TextView.class);
    timePeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // Both schedule and tracking lists use the project's XRecyclerView type. A view with any other
    // type under these ids makes the lookup throw.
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
    // The pass-rate layout is both a field of the activity and a click source. The tag image
    // beside it is bound only as a field.
    view = Utils.findRequiredView(source, R.id.ll_pass_rate_layout, "field 'mPassRateLayout' and method 'onViewClick'");
    target.mPassRateLayout = Utils.castView(view, R.id.ll_pass_rate_layout, "field 'mPassRateLayout'", LinearLayout.class);
    passRateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mPassRateTagImg = Utils.findRequiredViewAsType(source, R.id.iv_pass_rate_tag_img, "field 'mPassRateTagImg'", ImageView.class);
    target.mTaskValidLayout = Utils.findRequiredViewAsType(source, R.id.ll_task_valid_layout, "field 'mTaskValidLayout'", LinearLayout.class);
    // The back icon has no field on the activity. Only this class keeps a reference, and only so
    // it can remove the click listener.
    view = Utils.findRequiredView(source, R.id.left_back_icon, "method 'onViewClick'");
    leftBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The hide button is clickable only. Its visible parts, hideLinear, hideText and hideUpImg,
    // are bound separately above as plain fields.
    view = Utils.findRequiredView(source, R.id.hide_btn, "method 'onViewClick'");
    hideBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The filter row is clickable, while the filterText inside it is bound as a plain field.
    view = Utils.findRequiredView(source, R.id.filter_linear, "method 'onViewClick'");
    filterLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatorInspectDetailActivity target = this.target;
    // Reading target first and then setting this.target to null means any later unbind call fails
    // here instead of working on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set back to null, so the activity no longer holds
    // views once unbinding is done.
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
    target.mPassRateLayout = null;
    target.mPassRateTagImg = null;
    target.mTaskValidLayout = null;

    // The listeners are removed only after the activity fields are cleared. Each kept view is
    // non-null here because the constructor either assigned all six or threw before this object
    // existed.
    actionTextView.setOnClickListener(null);
    actionTextView = null;
    timePeriodView.setOnClickListener(null);
    timePeriodView = null;
    passRateLayoutView.setOnClickListener(null);
    passRateLayoutView = null;
    leftBackIconView.setOnClickListener(null);
    leftBackIconView = null;
    hideBtnView.setOnClickListener(null);
    hideBtnView = null;
    filterLinearView.setOnClickListener(null);
    filterLinearView = null;
  }
}
