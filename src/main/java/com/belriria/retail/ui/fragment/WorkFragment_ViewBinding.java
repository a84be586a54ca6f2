/*
 * Connects WorkFragment's view fields and its ten click handlers to the inflated layout, and
 * releases them. Three views are both fields and click targets (problem_relative,
 * inspection_relative, sell_entry_tab); each is looked up once, cast, stored in the fragment and
 * given a listener. The other seven click targets are kept only in private fields so unbind can
 * detach them. Every listener is a DebouncingOnClickListener. unbind can run only once after
 * binding, and clears the fragment fields and then the listeners.
 */
package com.belriria.retail.ui.fragment;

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

public class WorkFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it marks whether the bindings are still live.
   */
  private WorkFragment target;

  /**
   * Holds the clicked view separately from the fragment's typed field, so its listener can still
   * be removed after that field is nulled.
   */
  private View viewProblemRelative;

  private View viewInspectionRelative;

  private View viewSellEntryTab;

  private View viewTrafficFlowRelative;

  private View viewTrafficRelative;

  private View viewStoreContrastRelative;

  private View viewStoreRankingRelative;

  private View viewPeriodAnalysisLinear;

  private View viewSellAnalysisRelative;

  private View viewMyTaskTab;

  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. castView then throws if the view
    // is not a RelativeLayout, and the description string names the field in the error message.
    view = Utils.findRequiredView(source, R.id.problem_relative, "field 'problemRelative' and method 'toProblemActivity'");
    target.problemRelative = Utils.castView(view, R.id.problem_relative, "field 'problemRelative'", RelativeLayout.class);
    viewProblemRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toProblemActivity(v);
      }
    });
    // Plain field lookups with no click handling; a missing id or a different view class throws
    // here.
    target.problemZhanWeiLayout = Utils.findRequiredViewAsType(source, R.id.ll_rectification_zhanwei, "field 'problemZhanWeiLayout'", LinearLayout.class);
    target.problemText = Utils.findRequiredViewAsType(source, R.id.problem_count_text, "field 'problemText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inspection_relative, "field 'inspectionRelative' and method 'toInspectionActivity'");
    target.inspectionRelative = Utils.castView(view, R.id.inspection_relative, "field 'inspectionRelative'", RelativeLayout.class);
    viewInspectionRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toInspectionActivity(v);
      }
    });
    target.inspectionText = Utils.findRequiredViewAsType(source, R.id.inspection_count_text, "field 'inspectionText'", TextView.class);
    target.mTaskCenterLayout = Utils.findRequiredViewAsType(source, R.id.ll_task_center, "field 'mTaskCenterLayout'", LinearLayout.class);
    target.sellLinear = Utils.findRequiredViewAsType(source, R.id.ll_sell_center, "field 'sellLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sell_entry_tab, "field 'sellEntryLayout' and method 'sellEntryClick'");
    target.sellEntryLayout = Utils.castView(view, R.id.sell_entry_tab, "field 'sellEntryLayout'", LinearLayout.class);
    viewSellEntryTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sellEntryClick(v);
      }
    });
    target.placeholderLayout = Utils.findRequiredViewAsType(source, R.id.placeholder_layout, "field 'placeholderLayout'", RelativeLayout.class);
    // Click-only target: it has no fragment field, only the listener and the private reference
    // used by unbind.
    view = Utils.findRequiredView(source, R.id.traffic_flow_relative, "method 'toTrafficFlowActivity'");
    viewTrafficFlowRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTrafficFlowActivity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.traffic_relative, "method 'toTrafficActivity'");
    viewTrafficRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTrafficActivity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_contrast_relative, "method 'toStoreContrast'");
    viewStoreContrastRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toStoreContrast(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_ranking_relative, "method 'toStoreRanking'");
    viewStoreRankingRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toStoreRanking(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.period_analysis_linear, "method 'toPeriodAnalysis'");
    viewPeriodAnalysisLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPeriodAnalysis(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_analysis_relative, "method 'sellAnalysisClick'");
    viewSellAnalysisRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sellAnalysisClick(v);
      }
    });
    // The my-task click goes to toMyTaskActivity, which sets the fragment's refresh flag before it
    // opens the next screen.
    view = Utils.findRequiredView(source, R.id.my_task_tab, "method 'toMyTaskActivity'");
    viewMyTaskTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMyTaskActivity(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    // A second unbind throws here because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it does not keep views after unbinding; the three
    // click targets that are also fields are cleared here and again through their private
    // references below.
    target.problemRelative = null;
    target.problemZhanWeiLayout = null;
    target.problemText = null;
    target.inspectionRelative = null;
    target.inspectionText = null;
    target.mTaskCenterLayout = null;
    target.sellLinear = null;
    target.sellEntryLayout = null;
    target.placeholderLayout = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the views
    // no longer hold on to it.
    viewProblemRelative.setOnClickListener(null);
    viewProblemRelative = null;
    viewInspectionRelative.setOnClickListener(null);
    viewInspectionRelative = null;
    viewSellEntryTab.setOnClickListener(null);
    viewSellEntryTab = null;
    viewTrafficFlowRelative.setOnClickListener(null);
    viewTrafficFlowRelative = null;
    viewTrafficRelative.setOnClickListener(null);
    viewTrafficRelative = null;
    viewStoreContrastRelative.setOnClickListener(null);
    viewStoreContrastRelative = null;
    viewStoreRankingRelative.setOnClickListener(null);
    viewStoreRankingRelative = null;
    viewPeriodAnalysisLinear.setOnClickListener(null);
    viewPeriodAnalysisLinear = null;
    viewSellAnalysisRelative.setOnClickListener(null);
    viewSellAnalysisRelative = null;
    viewMyTaskTab.setOnClickListener(null);
    viewMyTaskTab = null;
  }
}
