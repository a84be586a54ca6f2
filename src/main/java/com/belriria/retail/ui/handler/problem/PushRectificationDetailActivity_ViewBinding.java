/*
 * Binds the views of a PushRectificationDetailActivity layout into its fields, sends clicks on
 * three of those views to its onVIewClick method, and undoes both in unbind. The two-argument
 * constructor looks up each required id under the source view and casts it to the field's type. It
 * keeps the three clickable views privately so that unbind can detach their listeners. unbind
 * clears target first, so it can succeed only once; a second call throws.
 */
package com.belriria.retail.ui.handler.problem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

/**
 * Holds the bound activity and the three click views from construction until unbind.
 */
public class PushRectificationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, which uses it to detect a repeated
   * unbind.
   */
  private PushRectificationDetailActivity target;

  private View todoCheckTextView;

  private View viewStandardTextView;

  private View correctedLinearView;

  @UiThread
  public PushRectificationDetailActivity_ViewBinding(PushRectificationDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushRectificationDetailActivity_ViewBinding(final PushRectificationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.todoImage = Utils.findRequiredViewAsType(source, R.id.todo_image, "field 'todoImage'", ImageView.class);
    target.todoTitleText = Utils.findRequiredViewAsType(source, R.id.todo_title_text, "field 'todoTitleText'", TextView.class);
    target.todoStoreText = Utils.findRequiredViewAsType(source, R.id.todo_store_text, "field 'todoStoreText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.todo_check_text, "field 'todoCheckText' and method 'onVIewClick'");
    target.todoCheckText = Utils.castView(view, R.id.todo_check_text, "field 'todoCheckText'", TextView.class);
    todoCheckTextView = view;
    // DebouncingOnClickListener drops clicks that follow another one too quickly, so a double tap
    // reaches onVIewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVIewClick(p0);
      }
    });
    target.cameraName = Utils.findRequiredViewAsType(source, R.id.todo_snap_camera_text, "field 'cameraName'", TextView.class);
    target.feedBackText = Utils.findRequiredViewAsType(source, R.id.todo_feedback_text, "field 'feedBackText'", TextView.class);
    target.todoFounderText = Utils.findRequiredViewAsType(source, R.id.todo_founder_text, "field 'todoFounderText'", TextView.class);
    target.founderTimeText = Utils.findRequiredViewAsType(source, R.id.founder_time_text, "field 'founderTimeText'", TextView.class);
    // view_standar_text and corrected_linear have no activity field; they are stored only so that
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.view_standar_text, "method 'onVIewClick'");
    viewStandardTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVIewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.corrected_linear, "method 'onVIewClick'");
    correctedLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVIewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushRectificationDetailActivity target = this.target;
    // Guards against a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.toolbar = null;
    target.todoImage = null;
    target.todoTitleText = null;
    target.todoStoreText = null;
    target.todoCheckText = null;
    target.cameraName = null;
    target.feedBackText = null;
    target.todoFounderText = null;
    target.founderTimeText = null;

    // Removing the listeners drops the anonymous classes that still reference the activity through
    // the captured target.
    todoCheckTextView.setOnClickListener(null);
    todoCheckTextView = null;
    viewStandardTextView.setOnClickListener(null);
    viewStandardTextView = null;
    correctedLinearView.setOnClickListener(null);
    correctedLinearView = null;
  }
}
