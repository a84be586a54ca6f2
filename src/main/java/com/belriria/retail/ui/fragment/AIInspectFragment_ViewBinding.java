/*
 * Wires AIInspectFragment's two tab headers, their texts and its pager to the fragment's fields.
 * Both headers forward clicks to the same onViewClicked, which tells them apart by view id, so the
 * clicked view is passed through. unbind() nulls the five fields and removes both listeners, and
 * may run once only.
 */
package com.belriria.retail.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.NoScrollViewPager;

public class AIInspectFragment_ViewBinding implements Unbinder {
  private AIInspectFragment target;
  /**
   * Kept only so unbind() can clear the listeners on the same header instances that received them.
   */
  private View alarmLayoutView;
  private View errorAlarmLayoutView;

  @UiThread
  public AIInspectFragment_ViewBinding(final AIInspectFragment target, View source) {
    this.target = target;

    View view;
    // Lookups throw if an id is missing, so the layout must contain both headers even when
    // createFragments later hides one.
    view = Utils.findRequiredView(source, R.id.rl_al_inspect_layout, "field 'mAlarmLayout' and method 'onViewClicked'");
    target.mAlarmLayout = Utils.castView(view, R.id.rl_al_inspect_layout, "field 'mAlarmLayout'", RelativeLayout.class);
    alarmLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_error_alarm_layout, "field 'mErrorAlarmLayout' and method 'onViewClicked'");
    target.mErrorAlarmLayout = Utils.castView(view, R.id.rl_error_alarm_layout, "field 'mErrorAlarmLayout'", RelativeLayout.class);
    errorAlarmLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAlarm = Utils.findRequiredViewAsType(source, R.id.tv_ai_inspect, "field 'mTvAlarm'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mTvErrorAlarm = Utils.findRequiredViewAsType(source, R.id.tv_error_alarm, "field 'mTvErrorAlarm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIInspectFragment target = this.target;
    // Throws on a repeat call rather than using the header views that the first call already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlarmLayout = null;
    target.mErrorAlarmLayout = null;
    target.mTvAlarm = null;
    target.mViewPager = null;
    target.mTvErrorAlarm = null;

    alarmLayoutView.setOnClickListener(null);
    alarmLayoutView = null;
    errorAlarmLayoutView.setOnClickListener(null);
    errorAlarmLayoutView = null;
  }
}
