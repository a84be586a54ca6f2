/*
 * Binds the five view fields of ContrastChartDetailActivity to the layout, including the contrast
 * legend row and the line chart. It also wires the close icon to closeActivity through a
 * debouncing click listener. Lookups start from the given source view, or from the window's decor
 * view when only the activity is passed. Each lookup requires the id to exist with the expected
 * type.
 */
package com.belriria.retail.ui.chart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.github.mikephil.charting.charts.LineChart;

public class ContrastChartDetailActivity_ViewBinding implements Unbinder {
  private ContrastChartDetailActivity target;

  private View closeIcon;

  @UiThread
  public ContrastChartDetailActivity_ViewBinding(ContrastChartDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContrastChartDetailActivity_ViewBinding(final ContrastChartDetailActivity target,
      View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.legendText = Utils.findRequiredViewAsType(source, R.id.legend_text, "field 'legendText'", TextView.class);
    target.contrastLinear = Utils.findRequiredViewAsType(source, R.id.contrast_linear, "field 'contrastLinear'", LinearLayout.class);
    target.contrastLegendText = Utils.findRequiredViewAsType(source, R.id.contrast_legend_text, "field 'contrastLegendText'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'closeActivity'");
    // Stored so that unbind can later detach the listener from this exact view.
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
    // target is cleared before the fields, so a second unbind throws instead of repeating the
    // cleanup. After the first call, all five fields are null and the close icon has no listener.
    ContrastChartDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.legendText = null;
    target.contrastLinear = null;
    target.contrastLegendText = null;
    target.lineChart = null;

    closeIcon.setOnClickListener(null);
    closeIcon = null;
  }
}
