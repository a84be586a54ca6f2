/*
 * Binds InterestDetailActivity's text views and chart by resource id in the ButterKnife style and
 * routes four clickable views to the activity's handler methods. The constructor fills the
 * activity's fields, keeps each clickable view so its listener can be removed later, and forwards
 * each click to the matching handler. unbind reverses all of this once; a second call throws.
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
import com.github.mikephil.charting.charts.CombinedChart;

public class InterestDetailActivity_ViewBinding implements Unbinder {
  private InterestDetailActivity target;

  private View upLayerView;

  private View downLayerView;

  private View tgiDescView;

  private View closeView;

  @UiThread
  public InterestDetailActivity_ViewBinding(InterestDetailActivity target) {
    // The one-argument form searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterestDetailActivity_ViewBinding(final InterestDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when an id is missing or the view
    // has another type, so the layout and the field types must match.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.accountValue = Utils.findRequiredViewAsType(source, R.id.accounted_value, "field 'accountValue'", TextView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.desc_text, "field 'descText'", TextView.class);
    target.tgiValues = Utils.findRequiredViewAsType(source, R.id.tgi_value, "field 'tgiValues'", TextView.class);
    target.detailChart = Utils.findRequiredViewAsType(source, R.id.detail_chart, "field 'detailChart'", CombinedChart.class);
    view = Utils.findRequiredView(source, R.id.up_layer_linear, "method 'upLayerOnclick'");
    upLayerView = view;
    // DebouncingOnClickListener ignores a click that follows right after one it has just handled,
    // so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upLayerOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.down_layer_linear, "method 'downLayerOnclick'");
    downLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downLayerOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tgi_desc_linear, "method 'tgiDescOnClick'");
    tgiDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tgiDescOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'closeActivity'");
    closeView = view;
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
    InterestDetailActivity target = this.target;
    // Clearing target first makes a second call fail here instead of touching views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.accountValue = null;
    target.descText = null;
    target.tgiValues = null;
    target.detailChart = null;

    // The listeners are removed so the views no longer hold the anonymous classes that point back
    // at the activity.
    upLayerView.setOnClickListener(null);
    upLayerView = null;
    downLayerView.setOnClickListener(null);
    downLayerView = null;
    tgiDescView.setOnClickListener(null);
    tgiDescView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
