/*
 * Binds HomeShopLineChartDetailActivity's title, legend, contrast row, contrast legend and line
 * chart fields to views from the layout, and makes the close icon finish the screen through
 * closeActivity. Every view is required, so the layout must contain each id or construction
 * throws. unbind reverses this once: it nulls each field and removes the click listener, and a
 * repeated call throws IllegalStateException.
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

public class HomeShopLineChartDetailActivity_ViewBinding implements Unbinder {
  private HomeShopLineChartDetailActivity target;

  /**
   * Stored only so that unbind can remove the listener set in the constructor.
   */
  private View closeIcon;

  @UiThread
  public HomeShopLineChartDetailActivity_ViewBinding(HomeShopLineChartDetailActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeShopLineChartDetailActivity_ViewBinding(final HomeShopLineChartDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.legendText = Utils.findRequiredViewAsType(source, R.id.legend_text, "field 'legendText'", TextView.class);
    // The whole contrast row is bound, not just its text, because initData hides the row with
    // View.GONE when there is no contrast legend.
    target.contrastLinear = Utils.findRequiredViewAsType(source, R.id.contrast_linear, "field 'contrastLinear'", LinearLayout.class);
    target.contrastLegendText = Utils.findRequiredViewAsType(source, R.id.contrast_legend_text, "field 'contrastLegendText'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'closeActivity'");
    closeIcon = view;
    // Debounced, so rapid repeated taps on the icon do not call finish several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeShopLineChartDetailActivity target = this.target;
    // A null target shows the bindings were already cleared. Failing here makes a double unbind
    // visible.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleText = null;
    target.legendText = null;
    target.contrastLinear = null;
    target.contrastLegendText = null;
    target.lineChart = null;

    // Removing the listener releases the anonymous class that captured the activity.
    closeIcon.setOnClickListener(null);
    closeIcon = null;
  }
}
