/*
 * Binds AlarmStatisticsActivity's annotated view fields and click handlers by resource id, in the
 * ButterKnife pattern. The constructor looks up each required view under a root, casts it to the
 * field's type, stores it on the activity, and wires four clickable views to the activity's
 * handler methods. unbind reverses this by clearing the fields and the listeners, and a second
 * call throws. The layout must already be inflated when the constructor runs, because every lookup
 * is required.
 */
package com.belriria.retail.ui.alarm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.mpchart.MyLineChart;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public class AlarmStatisticsActivity_ViewBinding implements Unbinder {
    private AlarmStatisticsActivity target;

    private View viewAllStoreRelative;

    private View viewDateRelative;

    private View viewEventDetailOpen;

    private View viewTrendOpenImage;

    @UiThread
    public AlarmStatisticsActivity_ViewBinding(AlarmStatisticsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before this call.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlarmStatisticsActivity_ViewBinding(final AlarmStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws. The quoted text names the field in that
        // error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
        target.storeText = Utils.findRequiredViewAsType(source, R.id.store_text, "field 'storeText'", TextView.class);
        // date_relative is both a field and a click target, so it is looked up once, cast for the
        // field, and the raw view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.date_relative, "field 'dateRelative' and method 'showDateWind'");
        target.dateRelative = Utils.castView(view, R.id.date_relative, "field 'dateRelative'", RelativeLayout.class);
        viewDateRelative = view;
        // Collapses clicks that arrive in quick succession, so one double tap doesn't run the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showDateWind(v);
            }
        });
        target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
        target.baseLinear = Utils.findRequiredViewAsType(source, R.id.base_linear, "field 'baseLinear'", LinearLayout.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.alarm_gridview, "field 'gridView'", RecyclerView.class);
        target.eventDetailTitle = Utils.findRequiredViewAsType(source, R.id.event_detail_title_text, "field 'eventDetailTitle'", TextView.class);
        target.eventDetailNum = Utils.findRequiredViewAsType(source, R.id.event_detail_num_text, "field 'eventDetailNum'", TextView.class);
        target.eventDetailChart = Utils.findRequiredViewAsType(source, R.id.event_detail_bar, "field 'eventDetailChart'", BarChart.class);
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
        target.legendLayout = Utils.findRequiredViewAsType(source, R.id.legend_layout, "field 'legendLayout'", LinearLayout.class);
        target.trendDataText = Utils.findRequiredViewAsType(source, R.id.trend_data_text, "field 'trendDataText'", TextView.class);
        target.lineLinearLayout = Utils.findRequiredViewAsType(source, R.id.line_linear, "field 'lineLinearLayout'", RecyclerView.class);
        target.trendChart = Utils.findRequiredViewAsType(source, R.id.event_trend_chart, "field 'trendChart'", MyLineChart.class);
        // This view is only a click target and has no field. It is still stored, so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.all_store_relative, "method 'showStoreWind'");
        viewAllStoreRelative = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showStoreWind(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.event_detail_open, "method 'openEventDetail'");
        viewEventDetailOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openEventDetail(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.trend_open_image, "method 'openEventTrend'");
        viewTrendOpenImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openEventTrend(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlarmStatisticsActivity target = this.target;
        // The target is cleared right after this check, so a second unbind fails here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.titleText = null;
        target.storeText = null;
        target.dateRelative = null;
        target.dateText = null;
        target.baseLinear = null;
        target.gridView = null;
        target.eventDetailTitle = null;
        target.eventDetailNum = null;
        target.eventDetailChart = null;
        target.pieChart = null;
        target.legendLayout = null;
        target.trendDataText = null;
        target.lineLinearLayout = null;
        target.trendChart = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views stop referencing it.
        viewDateRelative.setOnClickListener(null);
        viewDateRelative = null;
        viewAllStoreRelative.setOnClickListener(null);
        viewAllStoreRelative = null;
        viewEventDetailOpen.setOnClickListener(null);
        viewEventDetailOpen = null;
        viewTrendOpenImage.setOnClickListener(null);
        viewTrendOpenImage = null;
    }
}
