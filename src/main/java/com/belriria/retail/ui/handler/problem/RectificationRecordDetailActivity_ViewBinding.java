/*
 * Connects the rectification-record detail activity's view fields and click handlers to its
 * inflated layout, and later disconnects them. The two-argument constructor finds each view by id
 * under a root view, checks its type, and stores it in the activity's field; the one-argument form
 * passes the window's decor view as that root. Three views send debounced clicks to the activity's
 * single onViewClick, and this binding keeps those three views so unbind can remove their
 * listeners. unbind works once; a second call throws.
 */
package com.belriria.retail.ui.handler.problem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

/**
 * Holds the activity until unbind, plus the clickable views whose listeners must be removed later.
 */
public class RectificationRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private RectificationRecordDetailActivity target;

  private View todoCheckView;

  /**
   * The view-standard view gets no field on the activity, so this reference is the only way unbind
   * can reach it.
   */
  private View viewStandardView;

  private View hideBtnView;

  @UiThread
  public RectificationRecordDetailActivity_ViewBinding(RectificationRecordDetailActivity target) {
    // The decor view is the window's root, so every id in the content view is found under it; the
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RectificationRecordDetailActivity_ViewBinding(final RectificationRecordDetailActivity target,
      View source) {
    this.target = target;

    // One temporary reused for each clickable view, so the same instance gets both the field cast
    // and the listener.
    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.todoTitleText = Utils.findRequiredViewAsType(source, R.id.todo_title_text, "field 'todoTitleText'", TextView.class);
    target.todoStoreText = Utils.findRequiredViewAsType(source, R.id.todo_store_text, "field 'todoStoreText'", TextView.class);
    // Looked up as a plain View first; the description string appears in the exception if the id
    // is missing, and castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.todo_check_text, "field 'todoCheckText' and method 'onViewClick'");
    target.todoCheckText = Utils.castView(view, R.id.todo_check_text, "field 'todoCheckText'", TextView.class);
    todoCheckView = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables, so a quick
    // double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.todoSnapCameraText = Utils.findRequiredViewAsType(source, R.id.todo_snap_camera_text, "field 'todoSnapCameraText'", TextView.class);
    target.todoFounder = Utils.findRequiredViewAsType(source, R.id.todo_founder_text, "field 'todoFounder'", TextView.class);
    target.todoDisposeText = Utils.findRequiredViewAsType(source, R.id.todo_dispose_text, "field 'todoDisposeText'", TextView.class);
    target.founderTime = Utils.findRequiredViewAsType(source, R.id.founder_time_text, "field 'founderTime'", TextView.class);
    target.disposeTime = Utils.findRequiredViewAsType(source, R.id.dispose_time_text, "field 'disposeTime'", TextView.class);
    target.mTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'mTaskType'", TextView.class);
    target.rectificationStatus = Utils.findRequiredViewAsType(source, R.id.rectification_status, "field 'rectificationStatus'", ImageView.class);
    target.mTakePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ll_take_photo_layout, "field 'mTakePhotoLayout'", LinearLayout.class);
    target.mRectificationDescLayout = Utils.findRequiredViewAsType(source, R.id.ll_rectification_desc_layout, "field 'mRectificationDescLayout'", LinearLayout.class);
    target.mRectificationDesc = Utils.findRequiredViewAsType(source, R.id.tv_question_desc, "field 'mRectificationDesc'", TextView.class);
    target.mResultCameraName = Utils.findRequiredViewAsType(source, R.id.tv_camera_name, "field 'mResultCameraName'", TextView.class);
    target.mResultMemo = Utils.findRequiredViewAsType(source, R.id.tv_result_memo, "field 'mResultMemo'", TextView.class);
    target.mProblemPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.problem_img_recycler_view, "field 'mProblemPhotoRecyclerView'", RecyclerView.class);
    target.mHandleProblemPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.handle_problem_img_recycler_view, "field 'mHandleProblemPhotoRecyclerView'", RecyclerView.class);
    target.hideLinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hideLinear'", LinearLayout.class);
    target.hideText = Utils.findRequiredViewAsType(source, R.id.hide_text, "field 'hideText'", TextView.class);
    target.hideUpImg = Utils.findRequiredViewAsType(source, R.id.hide_up_img, "field 'hideUpImg'", ImageView.class);
    // Bound only for its click; onViewClick must tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.view_standar_text, "method 'onViewClick'");
    viewStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hide_btn, "method 'onViewClick'");
    hideBtnView = view;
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
    RectificationRecordDetailActivity target = this.target;
    // Guards against unbinding twice, since the listener views below would already be null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleView = null;
    target.toolbar = null;
    target.todoTitleText = null;
    target.todoStoreText = null;
    target.todoCheckText = null;
    target.todoSnapCameraText = null;
    target.todoFounder = null;
    target.todoDisposeText = null;
    target.founderTime = null;
    target.disposeTime = null;
    target.mTaskType = null;
    target.rectificationStatus = null;
    target.mTakePhotoLayout = null;
    target.mRectificationDescLayout = null;
    target.mRectificationDesc = null;
    target.mResultCameraName = null;
    target.mResultMemo = null;
    target.mProblemPhotoRecyclerView = null;
    target.mHandleProblemPhotoRecyclerView = null;
    target.hideLinear = null;
    target.hideText = null;
    target.hideUpImg = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    todoCheckView.setOnClickListener(null);
    todoCheckView = null;
    viewStandardView.setOnClickListener(null);
    viewStandardView = null;
    hideBtnView.setOnClickListener(null);
    hideBtnView = null;
  }
}
