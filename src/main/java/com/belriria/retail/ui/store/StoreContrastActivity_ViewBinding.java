/*
 * Wires a StoreContrastActivity to its layout. The constructor looks up each required view by id
 * under the source view and casts it into the activity's fields. It also installs debounced click
 * listeners on five views, which forward to setStoreTitle, selectContrastStore, dateOnClick,
 * openIndicatorWind and openContrastActivity. References to those five clickable views are kept
 * here so unbind can detach their listeners. unbind clears the stored target first, then nulls
 * every bound activity field, then removes the listeners; a second call throws
 * IllegalStateException.
 */
package com.belriria.retail.ui.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.github.mikephil.charting.charts.LineChart;

public class StoreContrastActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how unbind detects that it has already
   * run.
   */
  private StoreContrastActivity target;

  /**
   * Each of these clickable views is kept as a plain View, apart from the activity field, so
   * unbind can still clear its click listener after the activity's fields have been nulled.
   */
  private View storeTitleView;

  private View contrastStoreTitleView;

  private View dateLinearView;

  private View indicatorLinearView;

  private View contrastOpenView;

  @UiThread
  public StoreContrastActivity_ViewBinding(StoreContrastActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreContrastActivity_ViewBinding(final StoreContrastActivity target, View source) {
    this.target = target;

    // Reused for each view that has both a field and a click handler: the view is found once
    // untyped, cast for the field, then given its listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleView'", TextView.class);
    target.storeLinear = Utils.findRequiredViewAsType(source, R.id.store_linear, "field 'storeLinear'", LinearLayout.class);
    // The description string names both the field and the method, so an error for a missing id
    // reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.store_title, "field 'storeTitle' and method 'setStoreTitle'");
    target.storeTitle = Utils.castView(view, R.id.store_title, "field 'storeTitle'", TextView.class);
    storeTitleView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls
    // setStoreTitle once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStoreTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.contrast_store_title, "field 'contrastTitleView' and method 'selectContrastStore'");
    target.contrastTitleView = Utils.castView(view, R.id.contrast_store_title, "field 'contrastTitleView'", TextView.class);
    contrastStoreTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectContrastStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_linear, "field 'dateLinear' and method 'dateOnClick'");
    target.dateLinear = Utils.castView(view, R.id.date_linear, "field 'dateLinear'", LinearLayout.class);
    dateLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateOnClick();
      }
    });
    target.dateTitle = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'dateTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.indicator_linear, "field 'indicatorLinear' and method 'openIndicatorWind'");
    target.indicatorLinear = Utils.castView(view, R.id.indicator_linear, "field 'indicatorLinear'", LinearLayout.class);
    indicatorLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openIndicatorWind();
      }
    });
    target.indicatorTitle = Utils.findRequiredViewAsType(source, R.id.indicator_title, "field 'indicatorTitle'", TextView.class);
    target.storeHintText = Utils.findRequiredViewAsType(source, R.id.store_hint_text, "field 'storeHintText'", TextView.class);
    target.showDataText = Utils.findRequiredViewAsType(source, R.id.show_data_text, "field 'showDataText'", TextView.class);
    target.fieldData = Utils.findRequiredViewAsType(source, R.id.field_data_text, "field 'fieldData'", TextView.class);
    target.contrastHint = Utils.findRequiredViewAsType(source, R.id.contrast_hint_text, "field 'contrastHint'", TextView.class);
    target.showContrastData = Utils.findRequiredViewAsType(source, R.id.show_contrast_data_text, "field 'showContrastData'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.chartStoreTitle = Utils.findRequiredViewAsType(source, R.id.chart_store_title, "field 'chartStoreTitle'", TextView.class);
    target.chartStoreValue = Utils.findRequiredViewAsType(source, R.id.chart_store_value, "field 'chartStoreValue'", TextView.class);
    target.contrastValueLinear = Utils.findRequiredViewAsType(source, R.id.contrast_values_linear, "field 'contrastValueLinear'", LinearLayout.class);
    target.chartContrastTitle = Utils.findRequiredViewAsType(source, R.id.chart_contrast_title, "field 'chartContrastTitle'", TextView.class);
    target.chartContrastValue = Utils.findRequiredViewAsType(source, R.id.chart_contrast_value, "field 'chartContrastValue'", TextView.class);
    target.contrastChart = Utils.findRequiredViewAsType(source, R.id.contrast_chart, "field 'contrastChart'", LineChart.class);
    // This id has only a click handler and no activity field, so the view is never cast; only the
    // reference for unbinding is kept.
    view = Utils.findRequiredView(source, R.id.contrast_open, "method 'openContrastActivity'");
    contrastOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openContrastActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreContrastActivity target = this.target;
    // The target is read and cleared before any other step, so an early return by exception leaves
    // earlier bindings untouched and a completed unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.titleView = null;
    target.storeLinear = null;
    target.storeTitle = null;
    target.contrastTitleView = null;
    target.dateLinear = null;
    target.dateTitle = null;
    target.indicatorLinear = null;
    target.indicatorTitle = null;
    target.storeHintText = null;
    target.showDataText = null;
    target.fieldData = null;
    target.contrastHint = null;
    target.showContrastData = null;
    target.dateText = null;
    target.chartStoreTitle = null;
    target.chartStoreValue = null;
    target.contrastValueLinear = null;
    target.chartContrastTitle = null;
    target.chartContrastValue = null;
    target.contrastChart = null;

    // Detaching the listeners matters because each anonymous listener holds the activity, and the
    // views would otherwise keep it reachable.
    storeTitleView.setOnClickListener(null);
    storeTitleView = null;
    contrastStoreTitleView.setOnClickListener(null);
    contrastStoreTitleView = null;
    dateLinearView.setOnClickListener(null);
    dateLinearView = null;
    indicatorLinearView.setOnClickListener(null);
    indicatorLinearView = null;
    contrastOpenView.setOnClickListener(null);
    contrastOpenView = null;
  }
}
