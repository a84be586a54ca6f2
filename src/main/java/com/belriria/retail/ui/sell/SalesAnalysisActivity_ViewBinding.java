/*
 * Binds SalesAnalysisActivity's view fields and click handlers to views found by resource id, and
 * later undoes that binding. The constructor looks up each view under a root view and stores it
 * into the activity's own fields. It also attaches debouncing click listeners that forward to
 * onSaleViewClick or switchStatus. Each view that gets a listener is also kept in a private field
 * here, so unbind can detach the listener. unbind can succeed only once per instance: it nulls
 * every activity field set here and clears every listener attached here.
 */
package com.belriria.retail.ui.sell;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * One instance serves one activity; the target field is non-null from construction until unbind,
 * and unbind uses it as its bound/unbound flag.
 */
public class SalesAnalysisActivity_ViewBinding implements Unbinder {
  private SalesAnalysisActivity target;

  /**
   * Untyped reference kept only so unbind can remove this view's click listener; the seven View
   * fields below follow the same pattern, one per clickable view.
   */
  private View storeTextView;

  private View switchView;

  private View arrowView;

  private View salesAmountHintView;

  private View orderHintView;

  private View guestPriceHintView;

  private View salesConverHintView;

  private View customerFlowOpenView;

  @UiThread
  public SalesAnalysisActivity_ViewBinding(SalesAnalysisActivity target) {
    // Searches the window's decor view, so the whole window hierarchy is in scope; the activity's
    // content view must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an exception naming the quoted field or method if the id is
   * missing under source, and castView throws if the view has another class, so a layout lacking
   * any id here fails at binding time rather than later with a null field.
   */
  @UiThread
  public SalesAnalysisActivity_ViewBinding(final SalesAnalysisActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleView'", TextView.class);
    target.storeRelative = Utils.findRequiredViewAsType(source, R.id.store_relative, "field 'storeRelative'", RelativeLayout.class);
    View view;
    // Found once as a plain View, then cast for the field and kept in storeTextView, so one lookup
    // serves both the typed field and the listener that unbind must later clear.
    view = Utils.findRequiredView(source, R.id.store_text, "field 'storeText' and method 'onSaleViewClick'");
    target.storeText = Utils.castView(view, R.id.store_text, "field 'storeText'", TextView.class);
    storeTextView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables it after this one, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so onSaleViewClick must tell its seven sources apart
        // by v; for example, a tap on the sales amount hint arrives with v.getId() ==
        // R.id.sales_amount_hint.
        target.onSaleViewClick(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.switch_relative, "field 'switchRelative' and method 'switchStatus'");
    target.switchRelative = Utils.castView(view, R.id.switch_relative, "field 'switchRelative'", RelativeLayout.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only switch_relative is routed here, so this handler receives no view argument.
        target.switchStatus();
      }
    });
    target.switchText = Utils.findRequiredViewAsType(source, R.id.switch_store, "field 'switchText'", TextView.class);
    // The activity's ImageView field switchStatus shares its name with the click method called
    // above; Java keeps fields and methods in separate namespaces, so both resolve.
    target.switchStatus = Utils.findRequiredViewAsType(source, R.id.switch_status, "field 'switchStatus'", ImageView.class);
    target.salesAmountText = Utils.findRequiredViewAsType(source, R.id.sales_amount_text, "field 'salesAmountText'", TextView.class);
    target.ratioSalesText = Utils.findRequiredViewAsType(source, R.id.ratio_sales_text, "field 'ratioSalesText'", TextView.class);
    target.orderText = Utils.findRequiredViewAsType(source, R.id.order_text, "field 'orderText'", TextView.class);
    target.orderRatioText = Utils.findRequiredViewAsType(source, R.id.order_ratio_text, "field 'orderRatioText'", TextView.class);
    target.guestPriceText = Utils.findRequiredViewAsType(source, R.id.guest_price_text, "field 'guestPriceText'", TextView.class);
    target.ratioGuestPriceText = Utils.findRequiredViewAsType(source, R.id.ratio_guest_price_text, "field 'ratioGuestPriceText'", TextView.class);
    target.salesConverText = Utils.findRequiredViewAsType(source, R.id.sales_conver_text, "field 'salesConverText'", TextView.class);
    target.salesConversionRatioText = Utils.findRequiredViewAsType(source, R.id.sales_conver_ratio_text, "field 'salesConversionRatioText'", TextView.class);
    target.lineDateText = Utils.findRequiredViewAsType(source, R.id.line_date_text, "field 'lineDateText'", TextView.class);
    target.lineSalesAmountText = Utils.findRequiredViewAsType(source, R.id.line_sales_amount_text, "field 'lineSalesAmountText'", TextView.class);
    target.lineOrderCountText = Utils.findRequiredViewAsType(source, R.id.order_count_text, "field 'lineOrderCountText'", TextView.class);
    target.lineGuestPriceText = Utils.findRequiredViewAsType(source, R.id.line_guest_price_text, "field 'lineGuestPriceText'", TextView.class);
    target.lineConverRateText = Utils.findRequiredViewAsType(source, R.id.line_conver_rate_text, "field 'lineConverRateText'", TextView.class);
    target.flowLineChart = Utils.findRequiredViewAsType(source, R.id.customer_flow_line, "field 'flowLineChart'", LineChart.class);
    target.eachChannelLinear = Utils.findRequiredViewAsType(source, R.id.each_channel_linear, "field 'eachChannelLinear'", LinearLayout.class);
    target.lineGroup = Utils.findRequiredViewAsType(source, R.id.line_group, "field 'lineGroup'", RadioGroup.class);
    target.lineBtn = Utils.findRequiredViewAsType(source, R.id.line_btn, "field 'lineBtn'", RadioButton.class);
    target.offLineBtn = Utils.findRequiredViewAsType(source, R.id.offline_btn, "field 'offLineBtn'", RadioButton.class);
    target.channelPieChart = Utils.findRequiredViewAsType(source, R.id.channel_pie_chart, "field 'channelPieChart'", PieChart.class);
    target.channelScroll = Utils.findRequiredViewAsType(source, R.id.channel_scroll, "field 'channelScroll'", NestedScrollView.class);
    target.legendChannelLayout = Utils.findRequiredViewAsType(source, R.id.legend_channel_layout, "field 'legendChannelLayout'", LinearLayout.class);
    target.cashLayout = Utils.findRequiredViewAsType(source, R.id.cash_layout, "field 'cashLayout'", LinearLayout.class);
    target.cashPieChart = Utils.findRequiredViewAsType(source, R.id.cash_pie_chart, "field 'cashPieChart'", PieChart.class);
    target.cashLegendLayout = Utils.findRequiredViewAsType(source, R.id.legend_cash_layout, "field 'cashLegendLayout'", LinearLayout.class);
    target.cashScroll = Utils.findRequiredViewAsType(source, R.id.cash_scroll, "field 'cashScroll'", NestedScrollView.class);
    // The arrow and the four hint views, together with customer_flow_open, get a listener but no
    // activity field; the private reference is the only thing that lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.tv_arrow, "method 'onSaleViewClick'");
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaleViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_amount_hint, "method 'onSaleViewClick'");
    salesAmountHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaleViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_hint, "method 'onSaleViewClick'");
    orderHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaleViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guest_price_string_hint, "method 'onSaleViewClick'");
    guestPriceHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaleViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_conver_hint, "method 'onSaleViewClick'");
    salesConverHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaleViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_flow_open, "method 'onSaleViewClick'");
    customerFlowOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaleViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesAnalysisActivity target = this.target;
    // Reading target into a local and clearing this.target before anything else means a second
    // unbind call hits this check and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity stops holding views from a
    // torn-down layout; any field added to the constructor needs a matching line here.
    target.titleView = null;
    target.storeRelative = null;
    target.storeText = null;
    target.scrollView = null;
    target.switchRelative = null;
    target.switchText = null;
    target.switchStatus = null;
    target.salesAmountText = null;
    target.ratioSalesText = null;
    target.orderText = null;
    target.orderRatioText = null;
    target.guestPriceText = null;
    target.ratioGuestPriceText = null;
    target.salesConverText = null;
    target.salesConversionRatioText = null;
    target.lineDateText = null;
    target.lineSalesAmountText = null;
    target.lineOrderCountText = null;
    target.lineGuestPriceText = null;
    target.lineConverRateText = null;
    target.flowLineChart = null;
    target.eachChannelLinear = null;
    target.lineGroup = null;
    target.lineBtn = null;
    target.offLineBtn = null;
    target.channelPieChart = null;
    target.channelScroll = null;
    target.legendChannelLayout = null;
    target.cashLayout = null;
    target.cashPieChart = null;
    target.cashLegendLayout = null;
    target.cashScroll = null;

    // Each listener captures the activity through the final target parameter; removing it stops
    // the view from keeping the activity reachable, and then this object's own reference is
    // dropped.
    storeTextView.setOnClickListener(null);
    storeTextView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
    salesAmountHintView.setOnClickListener(null);
    salesAmountHintView = null;
    orderHintView.setOnClickListener(null);
    orderHintView = null;
    guestPriceHintView.setOnClickListener(null);
    guestPriceHintView = null;
    salesConverHintView.setOnClickListener(null);
    salesConverHintView = null;
    customerFlowOpenView.setOnClickListener(null);
    customerFlowOpenView = null;
  }
}
