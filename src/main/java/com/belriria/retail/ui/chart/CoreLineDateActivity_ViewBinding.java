/*
 * Binds the title text and line chart of CoreLineDateActivity to the layout, and connects the
 * close icon to closeActivity through a debouncing click listener; unbind reverses this. Each
 * lookup requires the view to exist with the given type.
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
import com.github.mikephil.charting.charts.LineChart;

public class CoreLineDateActivity_ViewBinding implements Unbinder {
  private CoreLineDateActivity target;

  private View closeIcon;

  @UiThread
  public CoreLineDateActivity_ViewBinding(CoreLineDateActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoreLineDateActivity_ViewBinding(final CoreLineDateActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.showChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'showChart'", LineChart.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'closeActivity'");
    // Kept so that unbind can remove the listener from this view.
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
    CoreLineDateActivity target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.showChart = null;

    closeIcon.setOnClickListener(null);
    closeIcon = null;
  }
}
