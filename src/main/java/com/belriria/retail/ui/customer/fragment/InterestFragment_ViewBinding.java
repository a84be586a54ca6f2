/*
 * Connects InterestFragment to its layout by assigning four views found by id and attaching a
 * debounced click listener to the interest open view, which calls openInterestActivity. unbind
 * nulls those fields and removes the listener exactly once; a second call throws.
 */
package com.belriria.retail.ui.customer.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.github.mikephil.charting.charts.CombinedChart;

public class InterestFragment_ViewBinding implements Unbinder {
  private InterestFragment target;

  private View interestOpenView;

  /**
   * A missing id or a view of the wrong type makes the lookup throw, and the quoted text names the
   * affected field or method.
   */
  @UiThread
  public InterestFragment_ViewBinding(final InterestFragment target, View source) {
    this.target = target;

    target.interestDate = Utils.findRequiredViewAsType(source, R.id.interest_date_text, "field 'interestDate'", TextView.class);
    target.accountValue = Utils.findRequiredViewAsType(source, R.id.accounted_value_text, "field 'accountValue'", TextView.class);
    target.tgiValueText = Utils.findRequiredViewAsType(source, R.id.tgi_value_text, "field 'tgiValueText'", TextView.class);
    target.interestChart = Utils.findRequiredViewAsType(source, R.id.interest_bar_chart, "field 'interestChart'", CombinedChart.class);
    View view;
    view = Utils.findRequiredView(source, R.id.interest_open, "method 'openInterestActivity'");
    interestOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openInterestActivity();
      }
    });
  }

  /**
   * The target is cleared before the fields, so a repeated call fails fast instead of touching
   * views that were already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    InterestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interestDate = null;
    target.accountValue = null;
    target.tgiValueText = null;
    target.interestChart = null;

    interestOpenView.setOnClickListener(null);
    interestOpenView = null;
  }
}
