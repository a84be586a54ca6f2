/*
 * Binds the views of a FindProblemActivity to its fields and sends their clicks back to it. The
 * constructor looks up each view by id under one root view and assigns it to the matching field on
 * the target. For the four filter rows and the floating button, it also keeps the view in a
 * private field and installs a debouncing click listener that calls target.onViewClick. unbind
 * clears the target's view fields and then removes those listeners through the kept views, so
 * neither side keeps the other alive. A second unbind throws.
 */
package com.belriria.retail.ui.creator.problem;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.FloatView;
import com.belriria.retail.widget.xrecyclerview.XRecyclerView;

public class FindProblemActivity_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind; null means the bindings are already cleared.
   */
  private FindProblemActivity target;

  /**
   * Kept only so unbind can detach the listener; the other click-view fields below follow the same
   * rule.
   */
  private View allStoreClickView;

  private View checkClickView;

  private View allStatusClickView;

  private View taskStatusClickView;

  private View floatBtnView;

  @UiThread
  public FindProblemActivity_ViewBinding(FindProblemActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindProblemActivity_ViewBinding(final FindProblemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has a different type; the
    // quoted text names the field in that failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    // Lookup and cast are split for clickable views, so one View both fills the field and receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.all_store_relative, "field 'allStoreRelative' and method 'onViewClick'");
    target.allStoreRelative = Utils.castView(view, R.id.all_store_relative, "field 'allStoreRelative'", RelativeLayout.class);
    allStoreClickView = view;
    // The debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share onViewClick, so the activity has to tell them apart by
        // the id of the view passed in.
        target.onViewClick(p0);
      }
    });
    target.allStoreText = Utils.findRequiredViewAsType(source, R.id.all_store_text, "field 'allStoreText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_relative, "field 'checkRelative' and method 'onViewClick'");
    target.checkRelative = Utils.castView(view, R.id.check_relative, "field 'checkRelative'", RelativeLayout.class);
    checkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.checkText = Utils.findRequiredViewAsType(source, R.id.check_hint_text, "field 'checkText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_status_relative, "field 'allStatusRelative' and method 'onViewClick'");
    target.allStatusRelative = Utils.castView(view, R.id.all_status_relative, "field 'allStatusRelative'", RelativeLayout.class);
    allStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.allStatusText = Utils.findRequiredViewAsType(source, R.id.all_status_text, "field 'allStatusText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.task_status_relative, "field 'taskStatsRelative' and method 'onViewClick'");
    target.taskStatsRelative = Utils.castView(view, R.id.task_status_relative, "field 'taskStatsRelative'", RelativeLayout.class);
    taskStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.taskStatus = Utils.findRequiredViewAsType(source, R.id.task_status_text, "field 'taskStatus'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.date_recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.noRectificationLinear = Utils.findRequiredViewAsType(source, R.id.no_rectification_linear, "field 'noRectificationLinear'", LinearLayout.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.float_btn, "field 'mFloatView' and method 'onViewClick'");
    target.mFloatView = Utils.castView(view, R.id.float_btn, "field 'mFloatView'", FloatView.class);
    floatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, so the field can be nulled before the clears below still use it.
    FindProblemActivity target = this.target;
    // The first unbind leaves target null, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even if the activity object outlives its
    // layout.
    target.toolbar = null;
    target.titleText = null;
    target.searchEdit = null;
    target.allStoreRelative = null;
    target.allStoreText = null;
    target.checkRelative = null;
    target.checkText = null;
    target.allStatusRelative = null;
    target.allStatusText = null;
    target.taskStatsRelative = null;
    target.taskStatus = null;
    target.mRecyclerView = null;
    target.noRectificationLinear = null;
    target.noDataText = null;
    target.mFloatView = null;

    // The kept views live in this object rather than the activity, so they can still be reached
    // here after the target's fields are nulled.
    allStoreClickView.setOnClickListener(null);
    allStoreClickView = null;
    checkClickView.setOnClickListener(null);
    checkClickView = null;
    allStatusClickView.setOnClickListener(null);
    allStatusClickView = null;
    taskStatusClickView.setOnClickListener(null);
    taskStatusClickView = null;
    floatBtnView.setOnClickListener(null);
    floatBtnView = null;
  }
}
