/*
 * Connects SingleLineAndBarDateActivity to its layout. The constructor stores four views found by
 * id under a root view into the activity's fields, and routes close-icon taps to closeActivity().
 * The one-argument form uses the window's decor view as that root. unbind() nulls those fields and
 * removes the listener, and a second call throws.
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
import com.github.mikephil.charting.charts.CombinedChart;

public class SingleLineAndBarDateActivity_ViewBinding implements Unbinder {
  private SingleLineAndBarDateActivity target;

  private View closeIconView;

  @UiThread
  public SingleLineAndBarDateActivity_ViewBinding(SingleLineAndBarDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleLineAndBarDateActivity_ViewBinding(final SingleLineAndBarDateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type. The quoted text
    // identifies the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.showChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'showChart'", CombinedChart.class);
    target.legendText = Utils.findRequiredViewAsType(source, R.id.legend_text, "field 'legendText'", TextView.class);
    // This view's text is set from the model's contrast legend in initView(), so it must exist in
    // the layout.
    target.lineLegendText = Utils.findRequiredViewAsType(source, R.id.line_legend_text, "field 'lineLegendText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'closeActivity'");
    closeIconView = view;
    // The debouncing listener ignores a second tap that comes in before the first is handled.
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
    SingleLineAndBarDateActivity target = this.target;
    // A repeated unbind() fails here because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.showChart = null;
    target.legendText = null;
    target.lineLegendText = null;

    // Clearing the listener drops the anonymous class's reference to the activity, so it can be
    // collected.
    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
