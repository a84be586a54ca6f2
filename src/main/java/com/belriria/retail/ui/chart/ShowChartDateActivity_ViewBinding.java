/*
 * Binds ShowChartDateActivity's titleText, showChart and legendText fields to views by id and
 * routes close-icon taps to closeActivity. The one-argument constructor searches from the activity
 * window's decor view. unbind clears the fields and the listener, and rejects a second call.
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
import com.github.mikephil.charting.charts.LineChart;

public class ShowChartDateActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the next unbind throws IllegalStateException.
   */
  private ShowChartDateActivity target;

  private View closeIconView;

  @UiThread
  public ShowChartDateActivity_ViewBinding(ShowChartDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowChartDateActivity_ViewBinding(final ShowChartDateActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The show_chart view must be a LineChart, or the lookup throws with the field name in the
    // message.
    target.showChart = Utils.findRequiredViewAsType(source, R.id.show_chart, "field 'showChart'", LineChart.class);
    target.legendText = Utils.findRequiredViewAsType(source, R.id.legend_text, "field 'legendText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'closeActivity'");
    closeIconView = view;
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
    ShowChartDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.showChart = null;
    target.legendText = null;

    // Detaching the listener releases the activity captured by the click handler.
    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
