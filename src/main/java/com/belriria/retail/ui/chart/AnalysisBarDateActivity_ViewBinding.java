/*
 * Connects the view fields and close action of AnalysisBarDateActivity to the inflated layout, and
 * undoes that on unbind. The one-argument constructor searches from the window's decor view. Each
 * lookup requires the id to exist with the given type. The close icon gets a debouncing listener
 * that calls closeActivity.
 */
package com.belriria.retail.ui.chart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.github.mikephil.charting.charts.BarChart;

public class AnalysisBarDateActivity_ViewBinding implements Unbinder {
  private AnalysisBarDateActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View closeIcon;

  @UiThread
  public AnalysisBarDateActivity_ViewBinding(AnalysisBarDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalysisBarDateActivity_ViewBinding(final AnalysisBarDateActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.showChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'showChart'", BarChart.class);
    target.legendText = Utils.findRequiredViewAsType(source, R.id.legend_text, "field 'legendText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'closeActivity'");
    closeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisBarDateActivity target = this.target;
    // unbind may run only once. The first call nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.showChart = null;
    target.legendText = null;

    closeIcon.setOnClickListener(null);
    closeIcon = null;
  }
}
