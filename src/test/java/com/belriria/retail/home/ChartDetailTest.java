/*
 * Checks that each full-screen chart detail screen receives its caller's chart data. Each step
 * reads a chart on the calling screen, taps its open button, asserts by simple class name which
 * screen is on top and compares the detail chart's series. points reduces a chart to each series'
 * entry count, and data gives its ChartData for set counts and maxima. close_icon or back returns
 * to the caller before the next chart is read, and pause advances the main looper so the insight
 * screen accepts the next open tap.
 */
package com.belriria.retail.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.belriria.retail.AppDriver;
import com.belriria.retail.ui.alarm.AlarmStatisticsActivity;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The full-screen chart details, each opened from its caller's chart with that chart's data. */
@RunWith(RobolectricTestRunner.class)
public class ChartDetailTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        app.login("zhangsan", "123456", 1);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private ChartData<?> data(String chart) {
        // The cast assumes the named view is an MPAndroidChart chart.
        return ((Chart<?>) app.find(chart)).getData();
    }

    /** Points of each series, in order. */
    private String points(String chart) {
        StringBuilder s = new StringBuilder();
        for (Object set : data(chart).getDataSets()) {
            // Counts only, e.g. "7 7 " for two week series, so the caller and the detail match
            // when their series and sizes match.
            s.append(((com.github.mikephil.charting.interfaces.datasets.IDataSet<?>) set).getEntryCount()).append(' ');
        }
        return s.toString();
    }

    /** A person's pause between taps: the insight screen ignores a second tap within half a second. */
    private static void pause() {
        // Idling the main looper for one second outlasts the half-second window, so the next open
        // tap is not ignored.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void opens(String screen) {
        // The screen on top is matched by simple class name.
        assertEquals(screen, app.top().getClass().getSimpleName());
    }

    @Test
    public void homeAndSalesTrendsOpenFullScreen() {
        // Read on the home screen before the detail opens, so the same chart can be compared
        // afterwards.
        String home = points("shop_count_chart");
        app.tap("open_shop_count");
        opens("HomeShopLineChartDetailActivity");
        assertEquals(home, points("line_chart"));
        // The shop count detail must keep both series, not just the first.
        assertEquals(2, data("line_chart").getDataSetCount());
        app.tap("close_icon");
        // The sales trend sits behind the work tab's sales analysis tile.
        app.tap("rb_work");
        app.tap("sell_analysis_relative");
        String sales = points("customer_flow_line");
        app.tap("customer_flow_open");
        opens("SalesLineDateActivity");
        assertEquals(sales, points("line_chart"));
    }

    @Test
    public void storeChartsOpenFullScreen() {
        app.tap("rb_work");
        app.tap("period_analysis_linear");
        float peak = data("work_bar_chart").getYMax();
        app.tap("work_open");
        opens("AnalysisBarDateActivity");
        // getYMax returns a float, so the peaks are compared within 0.01.
        assertEquals(peak, data("bar_chart").getYMax(), 0.01f);
        app.tap("close_icon");
        // back leaves period analysis for the work tab, where the store contrast tile is.
        app.back();
        app.tap("store_contrast_relative");
        app.tap("contrast_store_title");
        // Choosing a store in the contrast popup adds the second series that the detail must also
        // carry.
        app.tapInPopup("city_item_linear#4");
        String both = points("contrast_chart");
        app.tap("contrast_open");
        opens("ContrastChartDetailActivity");
        assertEquals(both, points("line_chart"));
        assertEquals(2, data("line_chart").getDataSetCount());
    }

    @Test
    public void flowChartsOpenFullScreen() {
        app.tap("rb_work");
        app.tap("traffic_flow_relative");
        String week = points("customer_line_chart");
        app.tap("open_customer");
        opens("ShowLineAndBarDateActivity");
        assertEquals(week, points("bar_chart"));
        app.tap("close_icon");
        app.back();
        app.tap("traffic_relative");
        String visitors = points("customer_bar");
        // Both open taps below lead into the insight screen, so each is preceded by a pause.
        pause();
        app.tap("new_customer_open");
        opens("SingleBarDateActivity");
        assertEquals(visitors, points("bar_chart"));
        app.tap("close_icon");
        String frequency = points("back_store_bar");
        pause();
        app.tap("back_store_open");
        opens("CustomerInsightChartActivity");
        assertEquals(frequency, points("bar_chart"));
    }

    @Test
    public void alarmChartsOpenFullScreen() {
        // the alarm statistics entry of the function tab starts it with an empty bundle
        app.open(new Intent(RuntimeEnvironment.getApplication(), AlarmStatisticsActivity.class).putExtras(new Bundle()));
        String events = points("event_detail_bar");
        app.tap("event_detail_open");
        opens("ShowSingleBarActivity");
        assertEquals(events, points("bar_chart"));
        app.tap("close_icon");
        String trend = points("event_trend_chart");
        app.tap("trend_open_image");
        opens("MoreLineDateActivity");
        assertEquals(trend, points("line_chart"));
        // The trend detail must show more than one series, as its caller does.
        assertTrue(data("line_chart").getDataSetCount() > 1);
    }
}
