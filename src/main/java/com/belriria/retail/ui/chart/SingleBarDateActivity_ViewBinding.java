/*
 * Connects SingleBarDateActivity to its layout. The constructor looks up the title text and chart
 * by id under a root view and routes close-icon taps to closeActivity(). The one-argument form
 * uses the window's decor view as that root. unbind() nulls both fields and removes the listener,
 * and may run only once.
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

public class SingleBarDateActivity_ViewBinding implements Unbinder {
  private SingleBarDateActivity target;

  private View closeIconView;

  @UiThread
  public SingleBarDateActivity_ViewBinding(SingleBarDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleBarDateActivity_ViewBinding(final SingleBarDateActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given type. The quoted text names the
    // field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.showChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'showChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'closeActivity'");
    closeIconView = view;
    // Debouncing drops a second quick tap, so closeActivity() is not called twice.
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
    SingleBarDateActivity target = this.target;
    // A repeated unbind() throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.showChart = null;

    // Removing the listener frees the activity from the anonymous class's reference.
    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
