/*
 * Connects the rectification to-do handling activity's views to its layout and routes two
 * clickable views to its onViewClick. The two-argument constructor looks up each id under a root
 * view, type-checks it and stores it on the activity; the one-argument form uses the window's
 * decor view. The not-found and submit views are kept here too, so unbind can remove their
 * listeners after nulling the activity's fields. unbind may run only once.
 */
package com.belriria.retail.ui.handler.problem;

import android.view.View;
import android.widget.EditText;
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
import com.belriria.retail.widget.scrollview.NoScrollScrollView;

public class RectificationTodoHandleActivity_ViewBinding implements Unbinder {
  private RectificationTodoHandleActivity target;

  /**
   * Same view as the activity's notFoundLinear, kept so unbind can clear its click listener.
   */
  private View notFoundView;

  /**
   * Holds the view found under corrected_linear, which the activity knows as submitLinear.
   */
  private View submitView;

  @UiThread
  public RectificationTodoHandleActivity_ViewBinding(RectificationTodoHandleActivity target) {
    // The decor view contains the content view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RectificationTodoHandleActivity_ViewBinding(final RectificationTodoHandleActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
    // Checked against the app's own scroll view class, so a plain ScrollView in the layout fails
    // here.
    target.topScroll = Utils.findRequiredViewAsType(source, R.id.top_scroll, "field 'topScroll'", NoScrollScrollView.class);
    // Fetched as a plain View first so one instance both becomes the LinearLayout field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.not_found_linear, "field 'notFoundLinear' and method 'onViewClick'");
    target.notFoundLinear = Utils.castView(view, R.id.not_found_linear, "field 'notFoundLinear'", LinearLayout.class);
    notFoundView = view;
    // Debounced: a rapid second tap before the listener re-enables does not reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.notFoundBtnText = Utils.findRequiredViewAsType(source, R.id.not_found_btn_text, "field 'notFoundBtnText'", TextView.class);
    // Bound as a field only; unlike the two views around it, it gets no click listener.
    target.baseSubmitLinear = Utils.findRequiredViewAsType(source, R.id.base_submit_linear, "field 'baseSubmitLinear'", LinearLayout.class);
    // The id corrected_linear is bound to the field submitLinear; onViewClick sees this view's id
    // when telling the two clicks apart.
    view = Utils.findRequiredView(source, R.id.corrected_linear, "field 'submitLinear' and method 'onViewClick'");
    target.submitLinear = Utils.castView(view, R.id.corrected_linear, "field 'submitLinear'", LinearLayout.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mRectificationQuestionDesc = Utils.findRequiredViewAsType(source, R.id.tv_question_desc, "field 'mRectificationQuestionDesc'", TextView.class);
    target.mRectificationDescLayout = Utils.findRequiredViewAsType(source, R.id.ll_rectification_desc_layout, "field 'mRectificationDescLayout'", LinearLayout.class);
    target.mInsepctRequire = Utils.findRequiredViewAsType(source, R.id.tv_inspect_require, "field 'mInsepctRequire'", TextView.class);
    target.mTakePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ll_take_photo_layout, "field 'mTakePhotoLayout'", LinearLayout.class);
    target.mTakePhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_take_photo, "field 'mTakePhotoRecyclerView'", RecyclerView.class);
    target.mTakePhotoEditText = Utils.findRequiredViewAsType(source, R.id.et_photo_edit, "field 'mTakePhotoEditText'", EditText.class);
    target.mTakePhotoMemoNum = Utils.findRequiredViewAsType(source, R.id.tv_photo_memo_num, "field 'mTakePhotoMemoNum'", TextView.class);
    target.mProblemPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.problem_img_recycler_view, "field 'mProblemPhotoRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RectificationTodoHandleActivity target = this.target;
    // Prevents a second unbind, which would otherwise fail on the already nulled listener views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so any later unbind hits the guard above.
    this.target = null;

    target.toolbar = null;
    target.titleText = null;
    target.topScroll = null;
    target.notFoundLinear = null;
    target.notFoundBtnText = null;
    target.baseSubmitLinear = null;
    target.submitLinear = null;
    target.mRectificationQuestionDesc = null;
    target.mRectificationDescLayout = null;
    target.mInsepctRequire = null;
    target.mTakePhotoLayout = null;
    target.mTakePhotoRecyclerView = null;
    target.mTakePhotoEditText = null;
    target.mTakePhotoMemoNum = null;
    target.mProblemPhotoRecyclerView = null;

    // Removing the listeners releases the anonymous classes that hold the activity, so these views
    // stop keeping it reachable.
    notFoundView.setOnClickListener(null);
    notFoundView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
