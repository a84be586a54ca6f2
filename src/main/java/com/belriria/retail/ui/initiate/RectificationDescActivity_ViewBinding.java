/*
 * Binds the views of the rectification detail screen into a RectificationDescActivity's fields and
 * wires four clickable views to its onViewOnclick handler, using ButterKnife's Unbinder contract.
 * The constructor looks up every view under one root, fills the activity's fields and keeps its
 * own references to the clickable views. unbind() reverses this: it clears the activity's fields
 * and detaches every click listener. Construct once when the layout is set, then call unbind()
 * once; a second call throws.
 */
package com.belriria.retail.ui.initiate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.CshRoundImageView;

public class RectificationDescActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here marks the bindings as already released.
   */
  private RectificationDescActivity target;

  /**
   * This and the three view fields below exist only so unbind() can detach the click listeners it
   * set.
   */
  private View problemImgView;

  private View resultImgView;

  private View resetLinearView;

  private View arrowView;

  @UiThread
  public RectificationDescActivity_ViewBinding(RectificationDescActivity target) {
    // Uses the window's decor view as the search root, so each lookup covers the activity's whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RectificationDescActivity_ViewBinding(final RectificationDescActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text only names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
    target.checkNameText = Utils.findRequiredViewAsType(source, R.id.check_name_text, "field 'checkNameText'", TextView.class);
    target.taskStatusText = Utils.findRequiredViewAsType(source, R.id.task_status_text, "field 'taskStatusText'", TextView.class);
    target.taskHintText = Utils.findRequiredViewAsType(source, R.id.task_hint_text, "field 'taskHintText'", TextView.class);
    target.taskTypeText = Utils.findRequiredViewAsType(source, R.id.task_type_text, "field 'taskTypeText'", TextView.class);
    target.checkText = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkText'", TextView.class);
    target.checkItemNameText = Utils.findRequiredViewAsType(source, R.id.check_item_name_text, "field 'checkItemNameText'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name_text, "field 'storeName'", TextView.class);
    target.processorHintName = Utils.findRequiredViewAsType(source, R.id.processor_hint_name, "field 'processorHintName'", TextView.class);
    target.conductorText = Utils.findRequiredViewAsType(source, R.id.conductor_text, "field 'conductorText'", TextView.class);
    target.deadlineText = Utils.findRequiredViewAsType(source, R.id.deadline_text, "field 'deadlineText'", TextView.class);
    target.problemLinear = Utils.findRequiredViewAsType(source, R.id.problem_linear, "field 'problemLinear'", LinearLayout.class);
    target.problemHorDescText = Utils.findRequiredViewAsType(source, R.id.problem_hor_desc_text, "field 'problemHorDescText'", TextView.class);
    // The view is looked up first and cast afterwards, so the same instance can be stored in
    // problemImgView and given a listener as well as assigned to the activity field.
    view = Utils.findRequiredView(source, R.id.problem_image, "field 'problemImg' and method 'onViewOnclick'");
    target.problemImg = Utils.castView(view, R.id.problem_image, "field 'problemImg'", CshRoundImageView.class);
    problemImgView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onViewOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward the clicked view to the same handler, so onViewOnclick has to
        // tell the images, the reset row and the arrow apart by the view it receives.
        target.onViewOnclick(p0);
      }
    });
    target.problemDescText = Utils.findRequiredViewAsType(source, R.id.problem_desc_text, "field 'problemDescText'", TextView.class);
    target.taskTrackingLinear = Utils.findRequiredViewAsType(source, R.id.task_tracking_linear, "field 'taskTrackingLinear'", LinearLayout.class);
    target.resultImgLinear = Utils.findRequiredViewAsType(source, R.id.result_img_linear, "field 'resultImgLinear'", LinearLayout.class);
    target.performResultText = Utils.findRequiredViewAsType(source, R.id.perform_result_text, "field 'performResultText'", TextView.class);
    target.completedText = Utils.findRequiredViewAsType(source, R.id.completed_text, "field 'completedText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.result_image, "field 'resultImg' and method 'onViewOnclick'");
    target.resultImg = Utils.castView(view, R.id.result_image, "field 'resultImg'", CshRoundImageView.class);
    resultImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnclick(p0);
      }
    });
    target.imgCountRelative = Utils.findRequiredViewAsType(source, R.id.img_count_relative, "field 'imgCountRelative'", RelativeLayout.class);
    target.imgCountText = Utils.findRequiredViewAsType(source, R.id.img_count_text, "field 'imgCountText'", TextView.class);
    target.resultDescText = Utils.findRequiredViewAsType(source, R.id.result_desc_text, "field 'resultDescText'", TextView.class);
    target.taskUntreatedLinear = Utils.findRequiredViewAsType(source, R.id.task_untreated_linear, "field 'taskUntreatedLinear'", LinearLayout.class);
    target.taskExpiredLinear = Utils.findRequiredViewAsType(source, R.id.task_expired_linear, "field 'taskExpiredLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reset_linear, "field 'resetLinear' and method 'onViewOnclick'");
    target.resetLinear = Utils.castView(view, R.id.reset_linear, "field 'resetLinear'", LinearLayout.class);
    resetLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnclick(p0);
      }
    });
    // The arrow gets a click handler but no activity field, so only this binding's arrowView keeps
    // a reference to it.
    view = Utils.findRequiredView(source, R.id.tv_arrow, "method 'onViewOnclick'");
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnclick(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass override to call this method, or the fields and listeners
   * below stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first makes a repeated unbind() fail fast
    // with the exception instead of clearing views twice.
    RectificationDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so activity code that runs after
    // unbind() and touches them gets a NullPointerException.
    target.titleText = null;
    target.checkNameText = null;
    target.taskStatusText = null;
    target.taskHintText = null;
    target.taskTypeText = null;
    target.checkText = null;
    target.checkItemNameText = null;
    target.storeName = null;
    target.processorHintName = null;
    target.conductorText = null;
    target.deadlineText = null;
    target.problemLinear = null;
    target.problemHorDescText = null;
    target.problemImg = null;
    target.problemDescText = null;
    target.taskTrackingLinear = null;
    target.resultImgLinear = null;
    target.performResultText = null;
    target.completedText = null;
    target.resultImg = null;
    target.imgCountRelative = null;
    target.imgCountText = null;
    target.resultDescText = null;
    target.taskUntreatedLinear = null;
    target.taskExpiredLinear = null;
    target.resetLinear = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // the activity reachable; the view references are then dropped too.
    problemImgView.setOnClickListener(null);
    problemImgView = null;
    resultImgView.setOnClickListener(null);
    resultImgView = null;
    resetLinearView.setOnClickListener(null);
    resetLinearView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
  }
}
