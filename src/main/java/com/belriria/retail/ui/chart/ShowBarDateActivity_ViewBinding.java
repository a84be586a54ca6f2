/*
 * Binds ShowBarDateActivity's title, vertical bar chart, legend and horizontal bar chart fields to
 * views by id, and sends close-icon taps to closeActivity. Both chart views must exist in the
 * layout because each lookup is required, even though the activity shows only one of them at a
 * time. unbind clears all four fields and the listener, and a second call throws.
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
import com.github.mikephil.charting.charts.HorizontalBarChart;

public class ShowBarDateActivity_ViewBinding implements Unbinder {
  private ShowBarDateActivity target;

  private View closeIconView;

  @UiThread
  public ShowBarDateActivity_ViewBinding(ShowBarDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowBarDateActivity_ViewBinding(final ShowBarDateActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // bar_chart must be a BarChart and bar_horizontal_chart a HorizontalBarChart, or the typed
    // lookups throw.
    target.showChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'showChart'", BarChart.class);
    target.legendText = Utils.findRequiredViewAsType(source, R.id.legend_text, "field 'legendText'", TextView.class);
    target.horizontalBarChart = Utils.findRequiredViewAsType(source, R.id.bar_horizontal_chart, "field 'horizontalBarChart'", HorizontalBarChart.class);
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'closeActivity'");
    closeIconView = view;
    // Clicks are debounced, so a quick double tap does not call closeActivity twice.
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
    ShowBarDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind is rejected by the check above.
    this.target = null;

    target.titleText = null;
    target.showChart = null;
    target.legendText = null;
    target.horizontalBarChart = null;

    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
