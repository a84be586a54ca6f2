/*
 * Binds a SalesChartDetailActivity's title, legend, contrast row, contrast legend and line chart
 * fields to views in a tree, and routes taps on the close icon to closeActivity. The one-argument
 * constructor searches the activity window's decor view, and the two-argument constructor does the
 * lookups. The close icon view is kept so that unbind can detach its listener. unbind clears the
 * fields and the listener, and it can succeed only once.
 */
package com.belriria.retail.ui.chart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.github.mikephil.charting.charts.LineChart;

public class SalesChartDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; that null is what unbind checks to
   * detect a second call.
   */
  private SalesChartDetailActivity target;

  private View closeIconView;

  @UiThread
  public SalesChartDetailActivity_ViewBinding(SalesChartDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesChartDetailActivity_ViewBinding(final SalesChartDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted string names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.legendText = Utils.findRequiredViewAsType(source, R.id.legend_text, "field 'legendText'", TextView.class);
    target.contrastLinear = Utils.findRequiredViewAsType(source, R.id.contrast_linear, "field 'contrastLinear'", LinearLayout.class);
    target.contrastLegendText = Utils.findRequiredViewAsType(source, R.id.contrast_legend_text, "field 'contrastLegendText'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'closeActivity'");
    closeIconView = view;
    // The debouncing listener ignores taps that arrive right after a handled one, so rapid taps do
    // not call closeActivity repeatedly.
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
    SalesChartDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails the check above instead of
    // running on a half-cleared activity.
    this.target = null;

    target.titleText = null;
    target.legendText = null;
    target.contrastLinear = null;
    target.contrastLegendText = null;
    target.lineChart = null;

    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
