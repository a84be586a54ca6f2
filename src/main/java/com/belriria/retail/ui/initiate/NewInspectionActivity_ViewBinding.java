/*
 * Wires the views of a NewInspectionActivity layout into the activity's fields, and sends clicks
 * on ten views to the activity's single onViewClick handler. The constructor looks up each view by
 * resource id under a root view and casts it to the field's type. For each clickable view it also
 * keeps the View in a private field, so that unbind can later remove its listener. unbind must
 * follow the constructor and runs once; a second call throws because target has already been
 * cleared. Every listener is a DebouncingOnClickListener, which ignores a click that arrives too
 * soon after the previous one.
 */
package com.belriria.retail.ui.initiate;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class NewInspectionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, and a null here is how a
   * repeated unbind is detected.
   */
  private NewInspectionActivity target;

  /**
   * This and the following View fields exist only so that unbind can remove the click listener
   * from the exact view instance that received it.
   */
  private View submitTextView;

  private View checkItemTextView;

  private View processorItemView;

  private View taskValidityView;

  private View taskRepeatView;

  private View taskActionView;

  private View taskLengthView;

  private View leftBackView;

  private View guideSettingView;

  private View storeRelativeView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window, which must already have its content view set.
   */
  @UiThread
  public NewInspectionActivity_ViewBinding(NewInspectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException that names the quoted field or method if
   * the id is absent or the view has the wrong type, so a layout change shows up at bind time
   * rather than as a later null.
   */
  @UiThread
  public NewInspectionActivity_ViewBinding(final NewInspectionActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast for the activity field, stored for
    // unbind, and then given its listener.
    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_text, "field 'submitText' and method 'onViewClick'");
    target.submitText = Utils.castView(view, R.id.submit_text, "field 'submitText'", TextView.class);
    submitTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.checkText = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_item_text, "field 'checkItemText' and method 'onViewClick'");
    target.checkItemText = Utils.castView(view, R.id.check_item_text, "field 'checkItemText'", TextView.class);
    checkItemTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Views with no click handling are found and cast in one step, and no private reference is
    // kept for them.
    target.checkHintLinear = Utils.findRequiredViewAsType(source, R.id.check_hitn_linear, "field 'checkHintLinear'", LinearLayout.class);
    target.taskNameEdit = Utils.findRequiredViewAsType(source, R.id.reform_name_edit, "field 'taskNameEdit'", EditText.class);
    target.storeItemText = Utils.findRequiredViewAsType(source, R.id.rectify_store_item_text, "field 'storeItemText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.processor_item_text, "field 'processorItem' and method 'onViewClick'");
    target.processorItem = Utils.castView(view, R.id.processor_item_text, "field 'processorItem'", TextView.class);
    processorItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_validity_item_text, "field 'taskValidity' and method 'onViewClick'");
    target.taskValidity = Utils.castView(view, R.id.task_validity_item_text, "field 'taskValidity'", TextView.class);
    taskValidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_repeat_item_text, "field 'taskRepeatText' and method 'onViewClick'");
    target.taskRepeatText = Utils.castView(view, R.id.task_repeat_item_text, "field 'taskRepeatText'", TextView.class);
    taskRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_action_item_text, "field 'taskActionText' and method 'onViewClick'");
    target.taskActionText = Utils.castView(view, R.id.task_action_item_text, "field 'taskActionText'", TextView.class);
    taskActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_length_item_text, "field 'taskLengthText' and method 'onViewClick'");
    target.taskLengthText = Utils.castView(view, R.id.task_length_item_text, "field 'taskLengthText'", TextView.class);
    taskLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The back icon, guide setting text and store row get a listener but no activity field, so
    // only the private reference keeps track of them for unbind.
    view = Utils.findRequiredView(source, R.id.left_back_icon, "method 'onViewClick'");
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_setting_text, "method 'onViewClick'");
    guideSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_relative, "method 'onViewClick'");
    storeRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Reads and clears target before any other work, so a second call fails fast instead of nulling
   * fields twice. CallSuper requires any override to call this method.
   */
  @CallSuper
  @Override
  public void unbind() {
    NewInspectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so no view is reached
    // through them after unbinding.
    target.titleText = null;
    target.submitText = null;
    target.checkText = null;
    target.checkItemText = null;
    target.checkHintLinear = null;
    target.taskNameEdit = null;
    target.storeItemText = null;
    target.processorItem = null;
    target.taskValidity = null;
    target.taskRepeatText = null;
    target.taskActionText = null;
    target.taskLengthText = null;

    // Each anonymous listener captured target, so removing the listeners breaks the link from the
    // views back to the activity; only after that are the private references cleared.
    submitTextView.setOnClickListener(null);
    submitTextView = null;
    checkItemTextView.setOnClickListener(null);
    checkItemTextView = null;
    processorItemView.setOnClickListener(null);
    processorItemView = null;
    taskValidityView.setOnClickListener(null);
    taskValidityView = null;
    taskRepeatView.setOnClickListener(null);
    taskRepeatView = null;
    taskActionView.setOnClickListener(null);
    taskActionView = null;
    taskLengthView.setOnClickListener(null);
    taskLengthView = null;
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    guideSettingView.setOnClickListener(null);
    guideSettingView = null;
    storeRelativeView.setOnClickListener(null);
    storeRelativeView = null;
  }
}
