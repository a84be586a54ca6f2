/*
 * Connects MoreLineDateActivity's title, line chart and legend RecyclerView fields to views in its
 * layout, and makes the close icon call closeActivity through a debounced listener. Each lookup is
 * required and throws if the id is missing. unbind runs once: it nulls the fields and detaches the
 * listener, and a second call throws.
 */
package com.belriria.retail.ui.chart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.github.mikephil.charting.charts.LineChart;

public class MoreLineDateActivity_ViewBinding implements Unbinder {
  private MoreLineDateActivity target;

  /**
   * Held only so that unbind can clear the listener on this view.
   */
  private View closeIcon;

  @UiThread
  public MoreLineDateActivity_ViewBinding(MoreLineDateActivity target) {
    // Searches from the decor view, so the activity must have set its layout before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreLineDateActivity_ViewBinding(final MoreLineDateActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.showChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'showChart'", LineChart.class);
    target.legendRecycler = Utils.findRequiredViewAsType(source, R.id.legend_recycler, "field 'legendRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'closeActivity'");
    closeIcon = view;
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
    MoreLineDateActivity target = this.target;
    // Null means the bindings were already cleared; repeat calls are rejected rather than ignored.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleText = null;
    target.showChart = null;
    target.legendRecycler = null;

    // Clearing the listener drops its captured reference to the activity.
    closeIcon.setOnClickListener(null);
    closeIcon = null;
  }
}
