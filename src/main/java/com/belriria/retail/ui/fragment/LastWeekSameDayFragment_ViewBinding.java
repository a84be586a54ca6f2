/*
 * Connects a LastWeekSameDayFragment to the views of an already inflated layout and later releases
 * that connection. The constructor looks up each required view by resource id under source and
 * stores it in the fragment's fields. It also installs debouncing click listeners that forward
 * taps to the fragment's handler methods. Every view that gets a listener is also kept in a
 * private field here. unbind() undoes all of this: it nulls the fragment's view fields, detaches
 * each listener and drops the kept views. The constructor runs once per layout on the UI thread,
 * and unbind must be called exactly once, because a second call throws.
 */
package com.belriria.retail.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.mpchart.MyLineChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Implements Unbinder so that whoever owns the binding can release it through that interface
 * without knowing this class.
 */
public class LastWeekSameDayFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until the first unbind, which uses
   * null as the marker that the bindings were already cleared.
   */
  private LastWeekSameDayFragment target;

  /**
   * Each of the 26 View fields from here on holds a view that received a click listener. It is
   * kept so that unbind can detach that listener later.
   */
  private View trafficHintView;

  private View trafficScaleView;

  private View trafficOpenView;

  private View intoHintView;

  private View intoScaleTextView;

  private View storeOpenView;

  private View accessHintView;

  private View accScaleTextView;

  private View accessOpenView;

  private View intoScaleHintView;

  private View intoChangeTextView;

  private View intoPieView;

  private View newVisitHintView;

  private View newVisitChangeTextView;

  private View newVisitPieView;

  private View interViewHintView;

  private View interViewChangeTextView;

  private View interViewPieView;

  /**
   * From here on the views have no matching field on the fragment, so this binding holds the only
   * reference to them.
   */
  private View baseLayoutView;

  private View baseTrafficView;

  private View baseScaleView;

  private View intoLayoutView;

  private View newVisitLayoutView;

  private View interviewLayoutView;

  private View baseRealTimeView;

  private View openRealView;

  /**
   * Must run on the main thread because it reads views and sets listeners. If an id is missing
   * from source, findRequiredView throws an IllegalStateException whose message includes the
   * description string, for example field 'updateText'.
   */
  @UiThread
  public LastWeekSameDayFragment_ViewBinding(final LastWeekSameDayFragment target, View source) {
    this.target = target;

    // Reused scratch reference. Each block finds the view once, casts it for the fragment's field,
    // remembers it for unbind, then attaches the listener.
    View view;
    target.updateText = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'updateText'", TextView.class);
    target.updateItemText = Utils.findRequiredViewAsType(source, R.id.update_item_time, "field 'updateItemText'", TextView.class);
    // The description names both the field and the handler, so a missing traffic_hint is reported
    // against both. castView then checks that the view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.traffic_hint, "field 'trafficHint' and method 'showHint'");
    target.trafficHint = Utils.castView(view, R.id.traffic_hint, "field 'trafficHint'", ImageView.class);
    trafficHintView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // finished dispatching, so a double tap does not run showHint twice. The clicked view p0 is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHint();
      }
    });
    target.trafficText = Utils.findRequiredViewAsType(source, R.id.traffic_text, "field 'trafficText'", TextView.class);
    // traffic_scale_img gets no listener; only traffic_scale_text beside it reacts to taps.
    target.scaleImg = Utils.findRequiredViewAsType(source, R.id.traffic_scale_img, "field 'scaleImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.traffic_scale_text, "field 'trafficScale' and method 'showTrafficScale'");
    target.trafficScale = Utils.castView(view, R.id.traffic_scale_text, "field 'trafficScale'", TextView.class);
    trafficScaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTrafficScale();
      }
    });
    // trafficChart is typed as LineChart. If the layout supplies another class here, the cast
    // fails at bind time rather than later, when the chart is used.
    target.trafficChart = Utils.findRequiredViewAsType(source, R.id.traffic_chart, "field 'trafficChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.traffic_open, "field 'trafficOpen' and method 'showTraffic'");
    target.trafficOpen = Utils.castView(view, R.id.traffic_open, "field 'trafficOpen'", ImageView.class);
    trafficOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTraffic();
      }
    });
    // into_store_hint is bound to the intoHint field but calls initHint. The method named intoHint
    // is the handler for into_scale_hint further down.
    view = Utils.findRequiredView(source, R.id.into_store_hint, "field 'intoHint' and method 'initHint'");
    target.intoHint = Utils.castView(view, R.id.into_store_hint, "field 'intoHint'", ImageView.class);
    intoHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initHint();
      }
    });
    target.intoStore = Utils.findRequiredViewAsType(source, R.id.into_store_text, "field 'intoStore'", TextView.class);
    target.intoScaleImg = Utils.findRequiredViewAsType(source, R.id.store_scale_img, "field 'intoScaleImg'", ImageView.class);
    // The field intoScaleText and the id store_scale_text do not share a name, so renaming either
    // side must keep this pairing.
    view = Utils.findRequiredView(source, R.id.store_scale_text, "field 'intoScaleText' and method 'showIntoScaleText'");
    target.intoScaleText = Utils.castView(view, R.id.store_scale_text, "field 'intoScaleText'", TextView.class);
    intoScaleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showIntoScaleText();
      }
    });
    target.intoChart = Utils.findRequiredViewAsType(source, R.id.store_chart, "field 'intoChart'", LineChart.class);
    // store_open follows the same pattern as traffic_open, an ImageView field plus a handler, here
    // for the section that holds intoChart.
    view = Utils.findRequiredView(source, R.id.store_open, "field 'storeOpen' and method 'showStore'");
    target.storeOpen = Utils.castView(view, R.id.store_open, "field 'storeOpen'", ImageView.class);
    storeOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showStore();
      }
    });
    // access_hint calls avgHint, another handler whose name does not follow its view's id.
    view = Utils.findRequiredView(source, R.id.access_hint, "field 'accessHint' and method 'avgHint'");
    target.accessHint = Utils.castView(view, R.id.access_hint, "field 'accessHint'", ImageView.class);
    accessHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avgHint();
      }
    });
    target.accessText = Utils.findRequiredViewAsType(source, R.id.access_text, "field 'accessText'", TextView.class);
    target.accScaleImg = Utils.findRequiredViewAsType(source, R.id.access_scale_img, "field 'accScaleImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.access_scale_text, "field 'accScaleText' and method 'showAccessScaleText'");
    target.accScaleText = Utils.castView(view, R.id.access_scale_text, "field 'accScaleText'", TextView.class);
    accScaleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAccessScaleText();
      }
    });
    target.accChart = Utils.findRequiredViewAsType(source, R.id.access_chart, "field 'accChart'", LineChart.class);
    // access_open is wired like traffic_open and store_open: an ImageView field plus the handler
    // showAccess.
    view = Utils.findRequiredView(source, R.id.access_open, "field 'accessOpen' and method 'showAccess'");
    target.accessOpen = Utils.castView(view, R.id.access_open, "field 'accessOpen'", ImageView.class);
    accessOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAccess();
      }
    });
    view = Utils.findRequiredView(source, R.id.into_scale_hint, "field 'intoScaleHint' and method 'intoHint'");
    target.intoScaleHint = Utils.castView(view, R.id.into_scale_hint, "field 'intoScaleHint'", ImageView.class);
    intoScaleHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoHint();
      }
    });
    // intoRateText, intoRate and intoChangeImg are display-only. In this group only
    // into_change_text takes clicks.
    target.intoRateText = Utils.findRequiredViewAsType(source, R.id.into_rate_text, "field 'intoRateText'", TextView.class);
    target.intoRate = Utils.findRequiredViewAsType(source, R.id.into_rate, "field 'intoRate'", TextView.class);
    target.intoChangeImg = Utils.findRequiredViewAsType(source, R.id.into_change_img, "field 'intoChangeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.into_change_text, "field 'intoChangeText' and method 'showIntoChangeText'");
    target.intoChangeText = Utils.castView(view, R.id.into_change_text, "field 'intoChangeText'", TextView.class);
    intoChangeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showIntoChangeText();
      }
    });
    // The three pie charts share the hiedWindow handler with seven layout containers bound near
    // the end. A tap on any of these ten views calls the same method.
    view = Utils.findRequiredView(source, R.id.into_pie, "field 'intoPie' and method 'hiedWindow'");
    target.intoPie = Utils.castView(view, R.id.into_pie, "field 'intoPie'", PieChart.class);
    intoPieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hiedWindow();
      }
    });
    // The field newVisitHint and the method newVisitHint share a name. Java allows this because
    // the assignment targets the field and the listener calls the method.
    view = Utils.findRequiredView(source, R.id.new_visit_hint, "field 'newVisitHint' and method 'newVisitHint'");
    target.newVisitHint = Utils.castView(view, R.id.new_visit_hint, "field 'newVisitHint'", ImageView.class);
    newVisitHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newVisitHint();
      }
    });
    target.newVisitText = Utils.findRequiredViewAsType(source, R.id.new_visit_text, "field 'newVisitText'", TextView.class);
    target.newVisitRate = Utils.findRequiredViewAsType(source, R.id.new_visit_rate, "field 'newVisitRate'", TextView.class);
    target.newVisitImg = Utils.findRequiredViewAsType(source, R.id.new_visit_img, "field 'newVisitImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.new_visit_change_text, "field 'newVisitChangeText' and method 'showNewVisitChangeText'");
    target.newVisitChangeText = Utils.castView(view, R.id.new_visit_change_text, "field 'newVisitChangeText'", TextView.class);
    newVisitChangeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNewVisitChangeText();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_visit_pie, "field 'newVisitPie' and method 'hiedWindow'");
    target.newVisitPie = Utils.castView(view, R.id.new_visit_pie, "field 'newVisitPie'", PieChart.class);
    newVisitPieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hiedWindow();
      }
    });
    // interview_hint calls interVisitHint, whose spelling differs from the interViewHint field.
    // The call must match the fragment's method name exactly.
    view = Utils.findRequiredView(source, R.id.interview_hint, "field 'interViewHint' and method 'interVisitHint'");
    target.interViewHint = Utils.castView(view, R.id.interview_hint, "field 'interViewHint'", ImageView.class);
    interViewHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.interVisitHint();
      }
    });
    target.interViewScale = Utils.findRequiredViewAsType(source, R.id.interview_scale_text, "field 'interViewScale'", TextView.class);
    // getInterViewScaleRate is a field despite its getter-like name, and it is assigned directly
    // like the rest.
    target.getInterViewScaleRate = Utils.findRequiredViewAsType(source, R.id.interview_scale_rate, "field 'getInterViewScaleRate'", TextView.class);
    target.interViewScaleImg = Utils.findRequiredViewAsType(source, R.id.interview_scale_img, "field 'interViewScaleImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.interview_scale_change_text, "field 'interViewChangeText' and method 'showInterViewChangeText'");
    target.interViewChangeText = Utils.castView(view, R.id.interview_scale_change_text, "field 'interViewChangeText'", TextView.class);
    interViewChangeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInterViewChangeText();
      }
    });
    view = Utils.findRequiredView(source, R.id.interview_pie, "field 'interViewPie' and method 'hiedWindow'");
    target.interViewPie = Utils.castView(view, R.id.interview_pie, "field 'interViewPie'", PieChart.class);
    interViewPieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hiedWindow();
      }
    });
    // The real-time block binds four TextViews and a chart, none with listeners. Taps in this area
    // reach the fragment only through base_real_time and open_real below.
    target.realTimeText = Utils.findRequiredViewAsType(source, R.id.real_time_text, "field 'realTimeText'", TextView.class);
    target.todayNumText = Utils.findRequiredViewAsType(source, R.id.today_num_text, "field 'todayNumText'", TextView.class);
    target.weekToDay = Utils.findRequiredViewAsType(source, R.id.week_today_text, "field 'weekToDay'", TextView.class);
    target.weekTodayText = Utils.findRequiredViewAsType(source, R.id.week_today_num_text, "field 'weekTodayText'", TextView.class);
    // realTimeChar is the only chart bound as MyLineChart rather than LineChart, so the layout
    // must use that subclass at real_time_chart or the cast fails.
    target.realTimeChar = Utils.findRequiredViewAsType(source, R.id.real_time_chart, "field 'realTimeChar'", MyLineChart.class);
    // The description mentions only the method because the fragment has no field for base_layout.
    // This view is kept only in baseLayoutView.
    view = Utils.findRequiredView(source, R.id.base_layout, "method 'hiedWindow'");
    baseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hiedWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_traffic, "method 'hiedWindow'");
    baseTrafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hiedWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_scale, "method 'hiedWindow'");
    baseScaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hiedWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.into_layout, "method 'hiedWindow'");
    intoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hiedWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_visit_layout, "method 'hiedWindow'");
    newVisitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hiedWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.interview_layout, "method 'hiedWindow'");
    interviewLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hiedWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_real_time, "method 'hiedWindow'");
    baseRealTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hiedWindow();
      }
    });
    // open_real is the one container not routed to hiedWindow; it calls openActivityShowDetail
    // instead.
    view = Utils.findRequiredView(source, R.id.open_real, "method 'openActivityShowDetail'");
    openRealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openActivityShowDetail();
      }
    });
  }

  /**
   * Because of CallSuper, a subclass that overrides unbind must call this version so the fields
   * and listeners listed here are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    LastWeekSameDayFragment target = this.target;
    // A second call finds target null and throws, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so from this point on the null check above treats this binding as finished.
    this.target = null;

    // Nulling the fragment's 43 view fields drops its references to this layout. Fragment code
    // that reads these fields after unbind will see null.
    target.updateText = null;
    target.updateItemText = null;
    target.trafficHint = null;
    target.trafficText = null;
    target.scaleImg = null;
    target.trafficScale = null;
    target.trafficChart = null;
    target.trafficOpen = null;
    target.intoHint = null;
    target.intoStore = null;
    target.intoScaleImg = null;
    target.intoScaleText = null;
    target.intoChart = null;
    target.storeOpen = null;
    target.accessHint = null;
    target.accessText = null;
    target.accScaleImg = null;
    target.accScaleText = null;
    target.accChart = null;
    target.accessOpen = null;
    target.intoScaleHint = null;
    target.intoRateText = null;
    target.intoRate = null;
    target.intoChangeImg = null;
    target.intoChangeText = null;
    target.intoPie = null;
    target.newVisitHint = null;
    target.newVisitText = null;
    target.newVisitRate = null;
    target.newVisitImg = null;
    target.newVisitChangeText = null;
    target.newVisitPie = null;
    target.interViewHint = null;
    target.interViewScale = null;
    target.getInterViewScaleRate = null;
    target.interViewScaleImg = null;
    target.interViewChangeText = null;
    target.interViewPie = null;
    target.realTimeText = null;
    target.todayNumText = null;
    target.weekToDay = null;
    target.weekTodayText = null;
    target.realTimeChar = null;

    // Each listener captures target, so removing it before dropping the reference stops a view
    // that outlives the binding from keeping the fragment reachable or forwarding clicks to it.
    trafficHintView.setOnClickListener(null);
    trafficHintView = null;
    trafficScaleView.setOnClickListener(null);
    trafficScaleView = null;
    trafficOpenView.setOnClickListener(null);
    trafficOpenView = null;
    intoHintView.setOnClickListener(null);
    intoHintView = null;
    intoScaleTextView.setOnClickListener(null);
    intoScaleTextView = null;
    storeOpenView.setOnClickListener(null);
    storeOpenView = null;
    accessHintView.setOnClickListener(null);
    accessHintView = null;
    accScaleTextView.setOnClickListener(null);
    accScaleTextView = null;
    accessOpenView.setOnClickListener(null);
    accessOpenView = null;
    intoScaleHintView.setOnClickListener(null);
    intoScaleHintView = null;
    intoChangeTextView.setOnClickListener(null);
    intoChangeTextView = null;
    intoPieView.setOnClickListener(null);
    intoPieView = null;
    newVisitHintView.setOnClickListener(null);
    newVisitHintView = null;
    newVisitChangeTextView.setOnClickListener(null);
    newVisitChangeTextView = null;
    newVisitPieView.setOnClickListener(null);
    newVisitPieView = null;
    interViewHintView.setOnClickListener(null);
    interViewHintView = null;
    interViewChangeTextView.setOnClickListener(null);
    interViewChangeTextView = null;
    interViewPieView.setOnClickListener(null);
    interViewPieView = null;
    // The eight views with no fragment field are released only here. If one were skipped, its
    // listener would keep calling into the fragment after its view fields are null.
    baseLayoutView.setOnClickListener(null);
    baseLayoutView = null;
    baseTrafficView.setOnClickListener(null);
    baseTrafficView = null;
    baseScaleView.setOnClickListener(null);
    baseScaleView = null;
    intoLayoutView.setOnClickListener(null);
    intoLayoutView = null;
    newVisitLayoutView.setOnClickListener(null);
    newVisitLayoutView = null;
    interviewLayoutView.setOnClickListener(null);
    interviewLayoutView = null;
    baseRealTimeView.setOnClickListener(null);
    baseRealTimeView = null;
    // Last step. After it the binding holds no views and no target.
    openRealView.setOnClickListener(null);
    openRealView = null;
  }
}
