/*
 * Connects the activity's bound fields to views in its layout and routes clicks on the hide button
 * to onViewClick. The constructor looks up every view by id, and unbind clears them again, so the
 * fields are only usable between the two calls.
 */
package com.belriria.retail.ui.creator.inspect;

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
import com.belriria.retail.widget.NoScrollViewPager;

public class InspectExecuteResultActivity_ViewBinding implements Unbinder {
  private InspectExecuteResultActivity target;

  private View viewHideBtn;

  @UiThread
  public InspectExecuteResultActivity_ViewBinding(InspectExecuteResultActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectExecuteResultActivity_ViewBinding(final InspectExecuteResultActivity target,
      View source) {
    // The target is kept so unbind can clear the same fields later.
    this.target = target;

    // Each required lookup fails at bind time if the id is missing or the view has a different
    // type, naming the field in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.store_name_text, "field 'mStoreName'", TextView.class);
    target.mTaskTypeLeftTitle = Utils.findRequiredViewAsType(source, R.id.task_hint_text, "field 'mTaskTypeLeftTitle'", TextView.class);
    target.mTaskType = Utils.findRequiredViewAsType(source, R.id.task_type_text, "field 'mTaskType'", TextView.class);
    target.mInspectTable = Utils.findRequiredViewAsType(source, R.id.check_item_name_text, "field 'mInspectTable'", TextView.class);
    target.conductorText = Utils.findRequiredViewAsType(source, R.id.conductor_text, "field 'conductorText'", TextView.class);
    target.actionTime = Utils.findRequiredViewAsType(source, R.id.tv_reduce_time, "field 'actionTime'", TextView.class);
    target.hideLinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hideLinear'", LinearLayout.class);
    target.hideText = Utils.findRequiredViewAsType(source, R.id.hide_text, "field 'hideText'", TextView.class);
    target.hideUpImg = Utils.findRequiredViewAsType(source, R.id.hide_up_img, "field 'hideUpImg'", ImageView.class);
    target.mPassRate = Utils.findRequiredViewAsType(source, R.id.tv_pass_rate, "field 'mPassRate'", TextView.class);
    target.mPassRateDes = Utils.findRequiredViewAsType(source, R.id.tv_pass_rate_des, "field 'mPassRateDes'", TextView.class);
    target.mLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_left_recycler_view, "field 'mLeftRecyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.taskName = Utils.findRequiredViewAsType(source, R.id.check_name_text, "field 'taskName'", TextView.class);
    target.taskStatus = Utils.findRequiredViewAsType(source, R.id.task_status_text, "field 'taskStatus'", TextView.class);
    target.mScoreLayout = Utils.findRequiredViewAsType(source, R.id.ll_score_layout, "field 'mScoreLayout'", LinearLayout.class);
    target.mScoreTxt = Utils.findRequiredViewAsType(source, R.id.tv_score_txt, "field 'mScoreTxt'", TextView.class);
    // The hide button is kept in a field only so unbind can detach its listener; the activity has
    // no field for it.
    View view = Utils.findRequiredView(source, R.id.hide_btn, "method 'onViewClick'");
    viewHideBtn = view;
    // The debouncing listener drops quick repeat clicks, so one tap runs one toggle.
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
    InspectExecuteResultActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so any later unbind sees null and fails.
    this.target = null;

    target.toolbar = null;
    target.titleText = null;
    target.mStoreName = null;
    target.mTaskTypeLeftTitle = null;
    target.mTaskType = null;
    target.mInspectTable = null;
    target.conductorText = null;
    target.actionTime = null;
    target.hideLinear = null;
    target.hideText = null;
    target.hideUpImg = null;
    target.mPassRate = null;
    target.mPassRateDes = null;
    target.mLeftRecyclerView = null;
    target.mViewPager = null;
    target.taskName = null;
    target.taskStatus = null;
    target.mScoreLayout = null;
    target.mScoreTxt = null;

    // The listener is removed because it holds the activity through target and would otherwise
    // keep it reachable from the view.
    viewHideBtn.setOnClickListener(null);
    viewHideBtn = null;
  }
}
