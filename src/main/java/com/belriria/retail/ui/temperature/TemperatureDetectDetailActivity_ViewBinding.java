/*
 * Binds the temperature detail activity's views. The constructor looks up each required view by id
 * under a source view, which is the window's decor view by default, casts it and stores it in the
 * activity's field. It also gives the date row a debounced click listener that forwards to the
 * activity's onViewClick. unbind reverses this by clearing the activity's field references and
 * that listener. It can run only once, because a second call finds the target null and throws.
 * Binding must happen on the UI thread, once the layout exists and before the activity reads any
 * bound field.
 */
package com.belriria.retail.ui.temperature;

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

public class TemperatureDetectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity so unbind can clear its fields; it is null once unbind has run, which marks
   * the binding as spent.
   */
  private TemperatureDetectDetailActivity target;

  /**
   * The date row is kept here as well as in the activity's field, because unbind clears that field
   * before it removes the row's click listener.
   */
  private View dateRelativeView;

  @UiThread
  public TemperatureDetectDetailActivity_ViewBinding(TemperatureDetectDetailActivity target) {
    // The decor view is the search root, so any id in the activity's window resolves; the content
    // view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemperatureDetectDetailActivity_ViewBinding(final TemperatureDetectDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type, so removing or retyping one of these ids in the layout breaks binding when
    // the screen opens.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
    target.mDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mDeviceName'", TextView.class);
    target.mDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'mDeviceId'", TextView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mShopName'", TextView.class);
    target.mGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'mGoodsType'", TextView.class);
    // The date row is found once and serves as both the field and the click target; the
    // description names both so a lookup error mentions each.
    view = Utils.findRequiredView(source, R.id.date_relative, "field 'titleDateRelative' and method 'onViewClick'");
    target.titleDateRelative = Utils.castView(view, R.id.date_relative, "field 'titleDateRelative'", LinearLayout.class);
    dateRelativeView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a rapid double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.titleDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'titleDateText'", TextView.class);
    target.caseLinear = Utils.findRequiredViewAsType(source, R.id.case_linear, "field 'caseLinear'", LinearLayout.class);
    target.mChaoWenTiaojian = Utils.findRequiredViewAsType(source, R.id.chaowen_tioajian, "field 'mChaoWenTiaojian'", TextView.class);
    target.mBaojingCishu = Utils.findRequiredViewAsType(source, R.id.alert_num, "field 'mBaojingCishu'", TextView.class);
    target.mTotalDuration = Utils.findRequiredViewAsType(source, R.id.alert_total_duration, "field 'mTotalDuration'", TextView.class);
    target.mTimeRation = Utils.findRequiredViewAsType(source, R.id.time_radio, "field 'mTimeRation'", TextView.class);
    target.mOfflineNum = Utils.findRequiredViewAsType(source, R.id.tv_offline_num, "field 'mOfflineNum'", TextView.class);
    target.mOfflineDuration = Utils.findRequiredViewAsType(source, R.id.tv_offline_duration, "field 'mOfflineDuration'", TextView.class);
    target.mOfflineRadio = Utils.findRequiredViewAsType(source, R.id.tv_offline_radio, "field 'mOfflineRadio'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
    target.mAlarmNodata = Utils.findRequiredViewAsType(source, R.id.tv_alarm_nodata, "field 'mAlarmNodata'", TextView.class);
    target.mAlarmStatisticeLayout = Utils.findRequiredViewAsType(source, R.id.ll_alarm_statistice_layout, "field 'mAlarmStatisticeLayout'", LinearLayout.class);
    target.mOfflineNodata = Utils.findRequiredViewAsType(source, R.id.tv_offline_nodata, "field 'mOfflineNodata'", TextView.class);
    target.mOfflineStatisticeLayout = Utils.findRequiredViewAsType(source, R.id.ll_offline_statistice_layout, "field 'mOfflineStatisticeLayout'", LinearLayout.class);
    target.mTrendTime = Utils.findRequiredViewAsType(source, R.id.tv_trend_time, "field 'mTrendTime'", TextView.class);
    target.mTemperatureLayout = Utils.findRequiredViewAsType(source, R.id.ll_temperature_layout, "field 'mTemperatureLayout'", LinearLayout.class);
    target.mTemperatureTxt = Utils.findRequiredViewAsType(source, R.id.tv_temperature_txt, "field 'mTemperatureTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemperatureDetectDetailActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target before anything else means any later unbind call hits the guard above.
    this.target = null;

    target.toolbar = null;
    target.titleText = null;
    target.mDeviceName = null;
    target.mDeviceId = null;
    target.mShopName = null;
    target.mGoodsType = null;
    target.titleDateRelative = null;
    target.titleDateText = null;
    target.caseLinear = null;
    target.mChaoWenTiaojian = null;
    target.mBaojingCishu = null;
    target.mTotalDuration = null;
    target.mTimeRation = null;
    target.mOfflineNum = null;
    target.mOfflineDuration = null;
    target.mOfflineRadio = null;
    target.mLineChart = null;
    target.mAlarmNodata = null;
    target.mAlarmStatisticeLayout = null;
    target.mOfflineNodata = null;
    target.mOfflineStatisticeLayout = null;
    target.mTrendTime = null;
    target.mTemperatureLayout = null;
    target.mTemperatureTxt = null;

    // The listener is removed through the stored view because the activity's field is already
    // null; this drops the anonymous listener's reference to the activity.
    dateRelativeView.setOnClickListener(null);
    dateRelativeView = null;
  }
}
