/*
 * Generated ButterKnife binding for InspectHandleDetailActivity. The constructor finds each view
 * by id under the source root, writes it into the activity's fields, and sends clicks on
 * filter_linear and hide_btn to onViewClick. It keeps those two views so that unbind can remove
 * their listeners. unbind then nulls every field and may run only once.
 */
package com.belriria.retail.ui.handler.inspect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class InspectHandleDetailActivity_ViewBinding implements Unbinder {
  private InspectHandleDetailActivity target;

  private View viewFilterLinear;

  private View viewHideBtn;

  @UiThread
  public InspectHandleDetailActivity_ViewBinding(InspectHandleDetailActivity target) {
    // With no root given, the window's decor view is the search root, so every id must be present
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectHandleDetailActivity_ViewBinding(final InspectHandleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the field description, when the id is missing or the
    // view has another type.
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
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    target.filterText = Utils.findRequiredViewAsType(source, R.id.filter_text, "field 'filterText'", TextView.class);
    target.taskName = Utils.findRequiredViewAsType(source, R.id.check_name_text, "field 'taskName'", TextView.class);
    target.taskStatus = Utils.findRequiredViewAsType(source, R.id.task_status_text, "field 'taskStatus'", TextView.class);
    target.mScoreLayout = Utils.findRequiredViewAsType(source, R.id.ll_score_layout, "field 'mScoreLayout'", LinearLayout.class);
    target.mScoreTxt = Utils.findRequiredViewAsType(source, R.id.tv_score_txt, "field 'mScoreTxt'", TextView.class);
    // filter_linear is both the mPassRateFilterLayout field and a click source. It is looked up
    // untyped once, cast for the field, and kept in viewFilterLinear for unbind.
    view = Utils.findRequiredView(source, R.id.filter_linear, "field 'mPassRateFilterLayout' and method 'onViewClick'");
    target.mPassRateFilterLayout = Utils.castView(view, R.id.filter_linear, "field 'mPassRateFilterLayout'", LinearLayout.class);
    viewFilterLinear = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, and
    // onViewClick applies its own isFastClick check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // hide_btn has no field; the view is kept only so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.hide_btn, "method 'onViewClick'");
    viewHideBtn = view;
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
    InspectHandleDetailActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.filterText = null;
    target.taskName = null;
    target.taskStatus = null;
    target.mScoreLayout = null;
    target.mScoreTxt = null;
    target.mPassRateFilterLayout = null;

    // The listeners capture the activity, so they are removed from the kept views before those
    // references are dropped.
    viewFilterLinear.setOnClickListener(null);
    viewFilterLinear = null;
    viewHideBtn.setOnClickListener(null);
    viewHideBtn = null;
  }
}
