/*
 * Binds SalesLineDateActivity's titleText and showChart fields to the title_text and line_chart
 * views, and sends close-icon taps to closeActivity. The one-argument constructor uses the
 * window's decor view as the search root. unbind nulls the fields, removes the click listener and
 * may be called once only.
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

public class SalesLineDateActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that state makes a repeated unbind throw IllegalStateException.
   */
  private SalesLineDateActivity target;

  private View closeIconView;

  @UiThread
  public SalesLineDateActivity_ViewBinding(SalesLineDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesLineDateActivity_ViewBinding(final SalesLineDateActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The line_chart view must be a LineChart, or the lookup throws.
    target.showChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'showChart'", LineChart.class);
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
    SalesLineDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.showChart = null;

    // Removing the listener drops its reference to the activity held through the final target.
    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
