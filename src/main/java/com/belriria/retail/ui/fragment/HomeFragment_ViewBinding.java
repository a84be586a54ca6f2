/*
 * Binds a HomeFragment to its inflated layout. Each required id under source is located, checked
 * against the expected widget class and written into a fragment field, and clickable views get
 * debouncing listeners that call back into the fragment. Most clickable views, from the hint icons
 * to the summary panels, route to the single onViewClicked(View), which receives the tapped view
 * to tell them apart. The store panel, float button and both customer views have their own
 * handlers. unbind reverses the constructor by detaching every listener and nulling every field,
 * and it throws if called a second time.
 */
package com.belriria.retail.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.AAChartCoreLib.AAChartCreator.AAChartView;
import com.belriria.retail.R;
import com.belriria.retail.widget.FloatView;
import com.belriria.retail.widget.recyclerview.PullToRefreshLayout;
import com.belriria.retail.widget.textview.MarqueeTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and treats a null value as already unbound.
   */
  private HomeFragment target;

  /**
   * Each View field below keeps one clickable view so unbind can clear its listener. Some of these
   * views also have a fragment field, but unbind nulls the fragment fields first and so needs
   * these copies. The rest have no fragment field at all, and for them this copy is the only
   * reference the binding holds.
   */
  private View storeView;

  private View timeHintView;

  private View dianQianFlowView;

  private View renciView;

  private View renshuView;

  private View rateView;

  private View piciView;

  private View stayView;

  private View alarmTotalView;

  private View floatView;

  private View openShopCountView;

  private View alarmDetailView;

  private View coreTendencyView;

  private View flowCountView;

  private View flowTurnoverView;

  private View homeAlertView;

  private View customerView;

  /**
   * Must run on the main thread after source has been inflated. A missing id or a view of the
   * wrong class throws IllegalStateException naming the field or method from the quoted
   * description, so a mismatch between layout and fragment fails at bind time.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The customer text gets its listener through the fragment field rather than a private View
    // copy, so unbind has to clear that listener before it nulls the field.
    target.customerText = Utils.findRequiredViewAsType(source, R.id.customer_text, "field 'customerText'", TextView.class);
    // @OnClick(R.id.customer_text): the customer switch
    target.customerText.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCustomer();
      }
    });
    target.storeText = Utils.findRequiredViewAsType(source, R.id.store_text, "field 'storeText'", TextView.class);
    // The store panel is both stored in storeRelative and wired to showStoreInfo, which receives
    // the tapped view.
    view = Utils.findRequiredView(source, R.id.store_relative, "field 'storeRelative' and method 'showStoreInfo'");
    target.storeRelative = Utils.castView(view, R.id.store_relative, "field 'storeRelative'", RelativeLayout.class);
    storeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showStoreInfo(v);
      }
    });
    // The radio group is only stored; no listener is attached to it here.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    // These TextViews have no listener, so unbind only needs to null them.
    target.mShopPreRenci = Utils.findRequiredViewAsType(source, R.id.tv_dianqian_flow_renci, "field 'mShopPreRenci'", TextView.class);
    target.mShopPreHuanbi = Utils.findRequiredViewAsType(source, R.id.tv_huanbi_dianqian_flow, "field 'mShopPreHuanbi'", TextView.class);
    target.mShopRenci = Utils.findRequiredViewAsType(source, R.id.tv_shop_renci_renci, "field 'mShopRenci'", TextView.class);
    target.mShopRenciHuanbi = Utils.findRequiredViewAsType(source, R.id.tv_huanbi_shop_renci, "field 'mShopRenciHuanbi'", TextView.class);
    target.mShopRenCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_renshu_ren, "field 'mShopRenCount'", TextView.class);
    target.mShopRenCountHuanbi = Utils.findRequiredViewAsType(source, R.id.tv_huanbi_shop_renshu, "field 'mShopRenCountHuanbi'", TextView.class);
    target.mShopRate = Utils.findRequiredViewAsType(source, R.id.tv_shop_rate, "field 'mShopRate'", TextView.class);
    target.mShopRateHuanbi = Utils.findRequiredViewAsType(source, R.id.tv_huanbi_shop_rate, "field 'mShopRateHuanbi'", TextView.class);
    target.mShopPici = Utils.findRequiredViewAsType(source, R.id.tv_shop_pici, "field 'mShopPici'", TextView.class);
    target.mShopPiciHuanbi = Utils.findRequiredViewAsType(source, R.id.tv_huanbi_shop_pici, "field 'mShopPiciHuanbi'", TextView.class);
    target.mShopPiciLayout = Utils.findRequiredViewAsType(source, R.id.rl_shop_pici_layout, "field 'mShopPiciLayout'", RelativeLayout.class);
    target.mShopStopDuration = Utils.findRequiredViewAsType(source, R.id.tv_shop_stop_duration, "field 'mShopStopDuration'", TextView.class);
    target.mShopStopDurationHuanbi = Utils.findRequiredViewAsType(source, R.id.tv_huanbi_stop_duration, "field 'mShopStopDurationHuanbi'", TextView.class);
    target.mStayTimeLayout = Utils.findRequiredViewAsType(source, R.id.rl_stay_time_layout, "field 'mStayTimeLayout'", RelativeLayout.class);
    // Bound without a class check, so any view type under this id is accepted; findRequiredView
    // still throws if the id is absent.
    target.mStayTimeLayoutRightLine = Utils.findRequiredView(source, R.id.view_stay_time_right_line, "field 'mStayTimeLayoutRightLine'");
    target.shopCountChar = Utils.findRequiredViewAsType(source, R.id.shop_count_chart, "field 'shopCountChar'", LineChart.class);
    // The seven hint icons from here on all share onViewClicked, which gets the icon itself as v
    // and is the one place that can tell them apart.
    view = Utils.findRequiredView(source, R.id.update_time_hint, "field 'timeHintImg' and method 'onViewClicked'");
    target.timeHintImg = Utils.castView(view, R.id.update_time_hint, "field 'timeHintImg'", ImageView.class);
    timeHintView = view;
    // Each listener is a new anonymous instance capturing the final target parameter. The
    // debouncing base class drops a click that arrives before the previous click's re-enable has
    // been posted back on the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dian_qian_flow_hint, "field 'dianQianFlowImg' and method 'onViewClicked'");
    target.dianQianFlowImg = Utils.castView(view, R.id.dian_qian_flow_hint, "field 'dianQianFlowImg'", ImageView.class);
    dianQianFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_renci_hint, "field 'renciImg' and method 'onViewClicked'");
    target.renciImg = Utils.castView(view, R.id.shop_renci_hint, "field 'renciImg'", ImageView.class);
    renciView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_renshu_hint, "field 'renshuImg' and method 'onViewClicked'");
    target.renshuImg = Utils.castView(view, R.id.shop_renshu_hint, "field 'renshuImg'", ImageView.class);
    renshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_rate_hint, "field 'rateImg' and method 'onViewClicked'");
    target.rateImg = Utils.castView(view, R.id.shop_rate_hint, "field 'rateImg'", ImageView.class);
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_pici_hint, "field 'piciImg' and method 'onViewClicked'");
    target.piciImg = Utils.castView(view, R.id.shop_pici_hint, "field 'piciImg'", ImageView.class);
    piciView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_stop_duration_hint, "field 'stayImg' and method 'onViewClicked'");
    target.stayImg = Utils.castView(view, R.id.shop_stop_duration_hint, "field 'stayImg'", ImageView.class);
    stayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Chart widgets from the MPAndroidChart library are bound like any other view; the binding
    // sets no data or styling on them.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.legendLayout = Utils.findRequiredViewAsType(source, R.id.legend_layout, "field 'legendLayout'", LinearLayout.class);
    // The alarm total text is both a fragment field and clickable, and it routes to onViewClicked
    // like the hint icons.
    view = Utils.findRequiredView(source, R.id.tv_alarm_total_count, "field 'mAlarmTotalTxt' and method 'onViewClicked'");
    target.mAlarmTotalTxt = Utils.castView(view, R.id.tv_alarm_total_count, "field 'mAlarmTotalTxt'", TextView.class);
    alarmTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // AAChartView comes from the app's own chart package and, like the recycler views and refresh
    // layout below, is only located and cast here.
    target.mAAChartView = Utils.findRequiredViewAsType(source, R.id.home_aachartview, "field 'mAAChartView'", AAChartView.class);
    target.mTrendLimitLineArrowImg = Utils.findRequiredViewAsType(source, R.id.iv_limitline_arrow, "field 'mTrendLimitLineArrowImg'", ImageView.class);
    target.mAveaTipsLayout = Utils.findRequiredViewAsType(source, R.id.ll_avea_tips_txt_layout, "field 'mAveaTipsLayout'", LinearLayout.class);
    target.mDuijiNoDataTv = Utils.findRequiredViewAsType(source, R.id.tv_duiji_no_data, "field 'mDuijiNoDataTv'", TextView.class);
    target.mCustomerRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycelrview_customer, "field 'mCustomerRecyclerView'", RecyclerView.class);
    target.mStayRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycelrview_stay, "field 'mStayRecyclerView'", RecyclerView.class);
    target.mStayTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_stay_title_layout, "field 'mStayTitleLayout'", LinearLayout.class);
    target.mStayTimeNodataLayout = Utils.findRequiredViewAsType(source, R.id.rl_stay_time_nodata_layout, "field 'mStayTimeNodataLayout'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", PullToRefreshLayout.class);
    target.mYUanHuanLayout = Utils.findRequiredViewAsType(source, R.id.ll_yuanhuan_layout, "field 'mYUanHuanLayout'", LinearLayout.class);
    target.mDuijiLayout = Utils.findRequiredViewAsType(source, R.id.ll_duiji_layout, "field 'mDuijiLayout'", LinearLayout.class);
    target.mHomeCustomerLayout = Utils.findRequiredViewAsType(source, R.id.ll_home_customer_layout, "field 'mHomeCustomerLayout'", LinearLayout.class);
    target.mMarqueeTextView = Utils.findRequiredViewAsType(source, R.id.marquee_txt, "field 'mMarqueeTextView'", MarqueeTextView.class);
    // The float button is cast to FloatView, so a layout that puts a different class under
    // float_btn fails here; clicks go to createdFloat with the button as argument.
    view = Utils.findRequiredView(source, R.id.float_btn, "field 'mFloatView' and method 'createdFloat'");
    target.mFloatView = Utils.castView(view, R.id.float_btn, "field 'mFloatView'", FloatView.class);
    floatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createdFloat(v);
      }
    });
    // These summary texts and images are display-only. They are only stored and need no private
    // View copy, since unbind can null them directly.
    target.orderRatioText = Utils.findRequiredViewAsType(source, R.id.order_ratio_text, "field 'orderRatioText'", TextView.class);
    target.intoStoreText = Utils.findRequiredViewAsType(source, R.id.into_store_text, "field 'intoStoreText'", TextView.class);
    target.conversionText = Utils.findRequiredViewAsType(source, R.id.conversion_text, "field 'conversionText'", TextView.class);
    target.intoCountText = Utils.findRequiredViewAsType(source, R.id.into_count_text, "field 'intoCountText'", TextView.class);
    target.orderCountText = Utils.findRequiredViewAsType(source, R.id.order_count_text, "field 'orderCountText'", TextView.class);
    target.salesAmountText = Utils.findRequiredViewAsType(source, R.id.home_sales_amount_text, "field 'salesAmountText'", TextView.class);
    target.guestPriceText = Utils.findRequiredViewAsType(source, R.id.home_guest_price_text, "field 'guestPriceText'", TextView.class);
    target.coreFlowImg = Utils.findRequiredViewAsType(source, R.id.blue_img, "field 'coreFlowImg'", ImageView.class);
    target.coreFlowShopCount = Utils.findRequiredViewAsType(source, R.id.flow_shop_text, "field 'coreFlowShopCount'", TextView.class);
    target.shopTurnoverImg = Utils.findRequiredViewAsType(source, R.id.shop_turnover_img, "field 'shopTurnoverImg'", ImageView.class);
    target.shopTurnoverText = Utils.findRequiredViewAsType(source, R.id.shop_turnover_text, "field 'shopTurnoverText'", TextView.class);
    target.alertCountImg = Utils.findRequiredViewAsType(source, R.id.alert_img, "field 'alertCountImg'", ImageView.class);
    target.alertCountText = Utils.findRequiredViewAsType(source, R.id.alert_count_text, "field 'alertCountText'", TextView.class);
    target.coreLineChart = Utils.findRequiredViewAsType(source, R.id.core_line_chart, "field 'coreLineChart'", LineChart.class);
    // From here on the clickable views have no fragment field, as the method-only description
    // string shows. The private View copy is the only handle unbind has on each.
    view = Utils.findRequiredView(source, R.id.open_shop_count, "method 'onViewClicked'");
    openShopCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every onViewClicked registration passes the tapped view itself. This lets the fragment
    // distinguish the fourteen views that share that handler by v.
    view = Utils.findRequiredView(source, R.id.ll_alarm_detail, "method 'onViewClicked'");
    alarmDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.core_tendency_open, "method 'onViewClicked'");
    coreTendencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flow_count_linear, "method 'onViewClicked'");
    flowCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flow_turnover_linear, "method 'onViewClicked'");
    flowTurnoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_alert_linear, "method 'onViewClicked'");
    homeAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // customer_linear calls the same no-argument selectCustomer as customer_text, so a tap on
    // either view triggers the same handler.
    view = Utils.findRequiredView(source, R.id.customer_linear, "method 'selectCustomer'");
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCustomer();
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this version, as CallSuper marks; otherwise the
   * listeners and fields below stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The target is read into a local and the field cleared before any other work, so a second
    // unbind throws instead of running on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This listener must be removed before customerText is nulled, because that field is the
    // binding's only reference to the view.
    target.customerText.setOnClickListener(null);
    target.customerText = null;
    // Clearing each field lets the views be released while the fragment instance is kept, and
    // makes stale use after unbind fail as a NullPointerException.
    target.storeText = null;
    target.storeRelative = null;
    target.mRadioGroup = null;
    target.mShopPreRenci = null;
    target.mShopPreHuanbi = null;
    target.mShopRenci = null;
    target.mShopRenciHuanbi = null;
    target.mShopRenCount = null;
    target.mShopRenCountHuanbi = null;
    target.mShopRate = null;
    target.mShopRateHuanbi = null;
    target.mShopPici = null;
    target.mShopPiciHuanbi = null;
    target.mShopPiciLayout = null;
    target.mShopStopDuration = null;
    target.mShopStopDurationHuanbi = null;
    target.mStayTimeLayout = null;
    target.mStayTimeLayoutRightLine = null;
    target.shopCountChar = null;
    target.timeHintImg = null;
    target.dianQianFlowImg = null;
    target.renciImg = null;
    target.renshuImg = null;
    target.rateImg = null;
    target.piciImg = null;
    target.stayImg = null;
    target.pieChart = null;
    target.legendLayout = null;
    target.mAlarmTotalTxt = null;
    target.mAAChartView = null;
    target.mTrendLimitLineArrowImg = null;
    target.mAveaTipsLayout = null;
    target.mDuijiNoDataTv = null;
    target.mCustomerRecyclerView = null;
    target.mStayRecyclerView = null;
    target.mStayTitleLayout = null;
    target.mStayTimeNodataLayout = null;
    target.mRefreshLayout = null;
    target.mYUanHuanLayout = null;
    target.mDuijiLayout = null;
    target.mHomeCustomerLayout = null;
    target.mMarqueeTextView = null;
    target.mFloatView = null;
    target.orderRatioText = null;
    target.intoStoreText = null;
    target.conversionText = null;
    target.intoCountText = null;
    target.orderCountText = null;
    target.salesAmountText = null;
    target.guestPriceText = null;
    target.coreFlowImg = null;
    target.coreFlowShopCount = null;
    target.shopTurnoverImg = null;
    target.shopTurnoverText = null;
    target.alertCountImg = null;
    target.alertCountText = null;
    target.coreLineChart = null;

    // The listeners capture the final target parameter, so every view would keep the fragment
    // reachable until its listener is replaced with null. The copies are then nulled so the
    // binding no longer holds the views either.
    storeView.setOnClickListener(null);
    storeView = null;
    timeHintView.setOnClickListener(null);
    timeHintView = null;
    dianQianFlowView.setOnClickListener(null);
    dianQianFlowView = null;
    renciView.setOnClickListener(null);
    renciView = null;
    renshuView.setOnClickListener(null);
    renshuView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    piciView.setOnClickListener(null);
    piciView = null;
    stayView.setOnClickListener(null);
    stayView = null;
    alarmTotalView.setOnClickListener(null);
    alarmTotalView = null;
    floatView.setOnClickListener(null);
    floatView = null;
    openShopCountView.setOnClickListener(null);
    openShopCountView = null;
    alarmDetailView.setOnClickListener(null);
    alarmDetailView = null;
    coreTendencyView.setOnClickListener(null);
    coreTendencyView = null;
    flowCountView.setOnClickListener(null);
    flowCountView = null;
    flowTurnoverView.setOnClickListener(null);
    flowTurnoverView = null;
    homeAlertView.setOnClickListener(null);
    homeAlertView = null;
    customerView.setOnClickListener(null);
    customerView = null;
  }
}
