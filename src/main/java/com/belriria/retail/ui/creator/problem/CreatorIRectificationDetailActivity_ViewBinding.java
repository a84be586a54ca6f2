/*
 * Binds view fields of a rectification-detail activity to views in its layout and wires two of
 * those views' clicks to the activity's onViewOnclick handler, then undoes all of it in unbind.
 * The one-argument constructor uses the window's decor view as the search root and hands off to
 * the two-argument constructor, which looks up each id, checks or casts its type, and assigns it
 * to the matching field on the activity. The two clickable views are also kept here so unbind can
 * detach their listeners. After unbind the activity's bound fields are null, and calling unbind a
 * second time throws.
 */
package com.belriria.retail.ui.creator.problem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class CreatorIRectificationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null means the bindings were already cleared.
   */
  private CreatorIRectificationDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener that was set on this view.
   */
  private View resetLinearView;

  /**
   * The arrow view gets a click listener but no field on the activity, so this reference is the
   * only way unbind can reach it.
   */
  private View arrowView;

  @UiThread
  public CreatorIRectificationDetailActivity_ViewBinding(
      CreatorIRectificationDetailActivity target) {
    // The layout must already be set on the window, because every lookup below is required and
    // fails when its id is missing from the view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatorIRectificationDetailActivity_ViewBinding(
      final CreatorIRectificationDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException built from the quoted description when
    // the id is absent or the view is not of the requested type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
    target.checkNameText = Utils.findRequiredViewAsType(source, R.id.check_name_text, "field 'checkNameText'", TextView.class);
    target.taskStatusText = Utils.findRequiredViewAsType(source, R.id.task_status_text, "field 'taskStatusText'", TextView.class);
    target.checkText = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkText'", TextView.class);
    target.checkItemNameText = Utils.findRequiredViewAsType(source, R.id.check_item_name_text, "field 'checkItemNameText'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name_text, "field 'storeName'", TextView.class);
    target.processorHintName = Utils.findRequiredViewAsType(source, R.id.processor_hint_name, "field 'processorHintName'", TextView.class);
    target.conductorText = Utils.findRequiredViewAsType(source, R.id.conductor_text, "field 'conductorText'", TextView.class);
    target.deadlineText = Utils.findRequiredViewAsType(source, R.id.deadline_text, "field 'deadlineText'", TextView.class);
    target.problemHorDescText = Utils.findRequiredViewAsType(source, R.id.problem_hor_desc_text, "field 'problemHorDescText'", TextView.class);
    target.taskTrackingLinear = Utils.findRequiredViewAsType(source, R.id.task_tracking_linear, "field 'taskTrackingLinear'", LinearLayout.class);
    target.completedText = Utils.findRequiredViewAsType(source, R.id.completed_text, "field 'completedText'", TextView.class);
    target.resultDescText = Utils.findRequiredViewAsType(source, R.id.result_desc_text, "field 'resultDescText'", TextView.class);
    target.taskUntreatedLinear = Utils.findRequiredViewAsType(source, R.id.task_untreated_linear, "field 'taskUntreatedLinear'", LinearLayout.class);
    target.taskExpiredLinear = Utils.findRequiredViewAsType(source, R.id.task_expired_linear, "field 'taskExpiredLinear'", LinearLayout.class);
    // The view is looked up untyped first because it serves two roles: it is cast for the
    // resetLinear field and also used as a click target. The description names both roles so a
    // failure message covers either one.
    view = Utils.findRequiredView(source, R.id.reset_linear, "field 'resetLinear' and method 'onViewOnclick'");
    target.resetLinear = Utils.castView(view, R.id.reset_linear, "field 'resetLinear'", LinearLayout.class);
    resetLinearView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
    // click has been re-enabled, so a quick double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so a single handler can serve both the reset row and
        // the arrow.
        target.onViewOnclick(p0);
      }
    });
    target.mStoreTips = Utils.findRequiredViewAsType(source, R.id.store_hint_name, "field 'mStoreTips'", TextView.class);
    target.mStatusImg = Utils.findRequiredViewAsType(source, R.id.iv_status_img, "field 'mStatusImg'", ImageView.class);
    target.mHandlePerson = Utils.findRequiredViewAsType(source, R.id.tv_handle_person, "field 'mHandlePerson'", TextView.class);
    target.mProblemPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.problem_img_recycler_view, "field 'mProblemPhotoRecyclerView'", RecyclerView.class);
    target.mHandleProblemPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.handle_problem_img_recycler_view, "field 'mHandleProblemPhotoRecyclerView'", RecyclerView.class);
    target.mProblemPhotoLayout = Utils.findRequiredViewAsType(source, R.id.ll_problem_photo_layout, "field 'mProblemPhotoLayout'", LinearLayout.class);
    target.mProblemDescLayout = Utils.findRequiredViewAsType(source, R.id.ll_problem_desc_layout, "field 'mProblemDescLayout'", LinearLayout.class);
    target.mResultPhotoLayout = Utils.findRequiredViewAsType(source, R.id.ll_handle_problem_photo_layout, "field 'mResultPhotoLayout'", LinearLayout.class);
    target.mResultNoteLayout = Utils.findRequiredViewAsType(source, R.id.ll_result_note_layout, "field 'mResultNoteLayout'", LinearLayout.class);
    // Only a plain View is needed here: there is no field to assign, so no cast is done.
    view = Utils.findRequiredView(source, R.id.tv_arrow, "method 'onViewOnclick'");
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatorIRectificationDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the listener fields that are
    // already null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the activity before clearing the activity's fields.
    this.target = null;

    target.titleText = null;
    target.checkNameText = null;
    target.taskStatusText = null;
    target.checkText = null;
    target.checkItemNameText = null;
    target.storeName = null;
    target.processorHintName = null;
    target.conductorText = null;
    target.deadlineText = null;
    target.problemHorDescText = null;
    target.taskTrackingLinear = null;
    target.completedText = null;
    target.resultDescText = null;
    target.taskUntreatedLinear = null;
    target.taskExpiredLinear = null;
    target.resetLinear = null;
    target.mStoreTips = null;
    target.mStatusImg = null;
    target.mHandlePerson = null;
    target.mProblemPhotoRecyclerView = null;
    target.mHandleProblemPhotoRecyclerView = null;
    target.mProblemPhotoLayout = null;
    target.mProblemDescLayout = null;
    target.mResultPhotoLayout = null;
    target.mResultNoteLayout = null;

    // Both anonymous listeners capture the activity, so they are detached to stop the views from
    // keeping the activity reachable.
    resetLinearView.setOnClickListener(null);
    resetLinearView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
  }
}
