/*
 * Connects ShowLineAndBarDateActivity to its layout. The constructor looks up three views by id
 * under a root view and stores them in the activity's fields. It also routes taps on the close
 * icon to closeActivity(). The one-argument form uses the window's decor view as that root.
 * unbind() undoes all of this and may run only once.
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

public class ShowLineAndBarDateActivity_ViewBinding implements Unbinder {
  private ShowLineAndBarDateActivity target;

  private View closeIconView;

  @UiThread
  public ShowLineAndBarDateActivity_ViewBinding(ShowLineAndBarDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowLineAndBarDateActivity_ViewBinding(final ShowLineAndBarDateActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists or it is not of the expected type. The quoted text
    // names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.showChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'showChart'", CombinedChart.class);
    target.legendText = Utils.findRequiredViewAsType(source, R.id.legend_text, "field 'legendText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'closeActivity'");
    closeIconView = view;
    // The debouncing listener drops a rapid second tap, so finish() is not triggered twice by a
    // double tap.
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
    ShowLineAndBarDateActivity target = this.target;
    // A second unbind() fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.showChart = null;
    target.legendText = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the activity
    // can be collected.
    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
