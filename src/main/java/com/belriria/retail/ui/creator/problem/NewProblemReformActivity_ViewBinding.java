/*
 * Connects NewProblemReformActivity to the views of its reform form. Fourteen typed fields are
 * looked up under a root view and assigned to the activity. Seven views get click handlers that
 * all forward to the activity's onViewClick. Five of those clickable views are also stored in
 * activity fields, while the back icon and the inspection-item row are kept only inside this
 * binding. The kept view references let unbind detach every listener after it nulls the activity's
 * fields, and a second unbind throws.
 */
package com.belriria.retail.ui.creator.problem;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class NewProblemReformActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which checks it to refuse a repeat call.
   */
  private NewProblemReformActivity target;

  private View submitView;

  private View settingView;

  private View rectifyStoreView;

  private View processorView;

  private View deadlineView;

  /**
   * Has no matching activity field: the back icon only gets a click handler, so this reference is
   * the only way unbind can reach it to clear the listener.
   */
  private View backView;

  private View inspectItemView;

  @UiThread
  public NewProblemReformActivity_ViewBinding(NewProblemReformActivity target) {
    // Takes the decor view as the root; if the content view has not been set yet, the required
    // lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProblemReformActivity_ViewBinding(final NewProblemReformActivity activity, View source) {
    this.target = activity;

    // ButterKnife's findRequiredViewAsType throws an exception naming the field when the id is
    // absent or the view has another type, so a layout mismatch fails here at binding rather than
    // later.
    activity.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    View view;
    // Fetched untyped first because the same view feeds both the submitText field and a click
    // handler; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.submit_text, "field 'submitText' and method 'onViewClick'");
    activity.submitText = Utils.castView(view, R.id.submit_text, "field 'submitText'", TextView.class);
    submitView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the main thread
    // re-enables it after the previous one, which keeps a quick double tap from reaching
    // onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClick(p0);
      }
    });
    activity.pagerLinear = Utils.findRequiredViewAsType(source, R.id.pager_linear, "field 'pagerLinear'", LinearLayout.class);
    activity.checkText = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkText'", TextView.class);
    activity.checkItemText = Utils.findRequiredViewAsType(source, R.id.check_item_text, "field 'checkItemText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guide_setting_text, "field 'settingText' and method 'onViewClick'");
    activity.settingText = Utils.castView(view, R.id.guide_setting_text, "field 'settingText'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClick(p0);
      }
    });
    activity.reformNameEdit = Utils.findRequiredViewAsType(source, R.id.reform_name_edit, "field 'reformNameEdit'", EditText.class);
    activity.feedContent = Utils.findRequiredViewAsType(source, R.id.feed_content, "field 'feedContent'", EditText.class);
    activity.feedCountText = Utils.findRequiredViewAsType(source, R.id.feed_count_text, "field 'feedCountText'", TextView.class);
    activity.mostSupportTips = Utils.findRequiredViewAsType(source, R.id.feed_tip_text, "field 'mostSupportTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rectify_store_item_text, "field 'rectifyStoreItem' and method 'onViewClick'");
    activity.rectifyStoreItem = Utils.castView(view, R.id.rectify_store_item_text, "field 'rectifyStoreItem'", TextView.class);
    rectifyStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.processor_item_text, "field 'processorItem' and method 'onViewClick'");
    activity.processorItem = Utils.castView(view, R.id.processor_item_text, "field 'processorItem'", TextView.class);
    processorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deadline_date_text, "field 'deadlineDate' and method 'onViewClick'");
    activity.deadlineDate = Utils.castView(view, R.id.deadline_date_text, "field 'deadlineDate'", TextView.class);
    deadlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClick(p0);
      }
    });
    // Despite its field name, this field holds the recycler with id recycler_view_photo.
    activity.inspectRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view_photo, "field 'inspectRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_back_icon, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClick(p0);
      }
    });
    // The whole inspection-item row is the click target and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_inspect_item_layout, "method 'onViewClick'");
    inspectItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProblemReformActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is nulled before anything else, so any later call sees null and throws.
    this.target = null;

    target.titleText = null;
    target.submitText = null;
    target.pagerLinear = null;
    target.checkText = null;
    target.checkItemText = null;
    target.settingText = null;
    target.reformNameEdit = null;
    target.feedContent = null;
    target.feedCountText = null;
    target.mostSupportTips = null;
    target.rectifyStoreItem = null;
    target.processorItem = null;
    target.deadlineDate = null;
    target.inspectRecycler = null;

    // Removing the listeners stops the anonymous handlers, each holding the activity, from keeping
    // it reachable through these views.
    submitView.setOnClickListener(null);
    submitView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    rectifyStoreView.setOnClickListener(null);
    rectifyStoreView = null;
    processorView.setOnClickListener(null);
    processorView = null;
    deadlineView.setOnClickListener(null);
    deadlineView = null;
    backView.setOnClickListener(null);
    backView = null;
    inspectItemView.setOnClickListener(null);
    inspectItemView = null;
  }
}
