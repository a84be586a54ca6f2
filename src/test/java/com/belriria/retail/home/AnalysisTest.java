/*
 * Drives ResultAnalysisActivity and ResultSalesLevelActivity, each opened with a bundle whose
 * store is null. Each test checks that changing the period or the stores changes the shown
 * figures, and that each chart's full-screen detail gets the same series. points sums up a chart
 * as the entry count of each data set in order, so a caller's chart and its detail compare as
 * equal strings. scrollTo brings an open button below the fold into view before it is tapped.
 */
package com.belriria.retail.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.belriria.retail.AppDriver;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.ui.analysis.ResultAnalysisActivity;
import com.belriria.retail.ui.analysis.ResultSalesLevelActivity;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Result analysis and sales level, as the function tab starts them (the store it passes on). */
@RunWith(RobolectricTestRunner.class)
public class AnalysisTest {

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

    /** Scrolls the page until the view is on screen, as a person does before tapping it. */
    private void scrollTo(String name) {
        View v = app.find(name);
        // The view's own bounds ask its scrolling parents to move it fully on screen, and true
        // makes that immediate rather than animated.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        app.settle();
    }

    private Intent intent(Class<?> screen) {
        Bundle bundle = new Bundle();
        // the function tab passes on the store its presenter holds: none until one is picked there
        bundle.putSerializable("store", (StoreListModel) null);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(bundle);
    }

    private String points(String chart) {
        StringBuilder s = new StringBuilder();
        for (Object set : ((Chart<?>) app.find(chart)).getData().getDataSets()) {
            // Two series of 7 points give "7 7 ", so only series counts and sizes are compared,
            // not values.
            s.append(((IDataSet<?>) set).getEntryCount()).append(' ');
        }
        return s.toString();
    }

    @Test
    public void resultAnalysisFollowsThePeriod() {
        app.open(intent(ResultAnalysisActivity.class));
        String month = app.text("total_sales_text");
        // Grouping by week must change the total sales text.
        app.tap("group_by_week");
        String week = app.text("total_sales_text");
        assertNotEquals(month, week);
        // the comparison choice stays shut while comparing is off
        app.tap("contrast_obj_linear");
        // The label keeps its default comparison while the checkbox is off.
        assertEquals("上周", app.text("contrast_obj_text"));
        app.tap("contrast_checkbox");
        // Once comparing is on, the comparison total must be filled in with a nonzero figure.
        assertNotEquals("0", app.text("contrast_total_sales_text"));
        String sales = points("sales_level_chart");
        // The open button lies below the fold, so it is scrolled into view first.
        scrollTo("sales_open");
        app.tap("sales_open");
        assertEquals("SalesChartDetailActivity", app.top().getClass().getSimpleName());
        assertEquals(sales, points("line_chart"));
    }

    @Test
    public void salesLevelFollowsTheStores() {
        app.open(intent(ResultSalesLevelActivity.class));
        String all = app.text("price_count_text");
        assertNotEquals("0", app.text("guest_sales_text"));
        app.tap("store_relative");
        app.tapInPopup("reset_linear");
        // After reset clears the picker, this row is the store that store_text then names, leaving
        // it the only one checked.
        app.tapInPopup("check_linear#4");
        app.tapInPopup("confirm_linear");
        assertEquals("上海徐家汇店", app.text("store_text"));
        // With a single store chosen, the price count must differ from the all-stores figure.
        assertNotEquals(all, app.text("price_count_text"));
        String levels = points("sales_level_chart");
        app.tap("sales_level_open");
        assertEquals("SingleLineAndBarDateActivity", app.top().getClass().getSimpleName());
        assertEquals(levels, points("bar_chart"));
        // Closing the detail returns to the sales level screen so that its price chart can be read
        // next.
        app.tap("close_icon");
        String prices = points("price_chart");
        scrollTo("guest_dist_price_open");
        app.tap("guest_dist_price_open");
        assertEquals("CustomerInsightChartActivity", app.top().getClass().getSimpleName());
        assertEquals(prices, points("bar_chart"));
    }
}
