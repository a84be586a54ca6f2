/*
 * Binds a CustomerInsightChartActivity's title, bar chart and legend views to its fields through
 * ButterKnife, and makes the close icon call closeActivity. Either constructor does all lookups at
 * once, and a missing view makes the lookup throw. unbind nulls those fields and detaches the
 * listener. It may run once per binding.
 */
package com.belriria.retail.ui.chart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.github.mikephil.charting.charts.BarChart;

public class CustomerInsightChartActivity_ViewBinding implements Unbinder {
  private CustomerInsightChartActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View closeIcon;

  @UiThread
  public CustomerInsightChartActivity_ViewBinding(CustomerInsightChartActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInsightChartActivity_ViewBinding(final CustomerInsightChartActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.showChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'showChart'", BarChart.class);
    target.legendText = Utils.findRequiredViewAsType(source, R.id.legend_text, "field 'legendText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'closeActivity'");
    closeIcon = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls closeActivity once.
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
    CustomerInsightChartActivity target = this.target;
    // A null target means unbind already ran. A second call fails here instead of clearing fields
    // twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleText = null;
    target.showChart = null;
    target.legendText = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    closeIcon.setOnClickListener(null);
    closeIcon = null;
  }
}
