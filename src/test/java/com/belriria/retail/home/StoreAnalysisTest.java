/*
 * Exercises the work tab's store analysis screens through AppDriver. Each test logs in and opens
 * the work tab in setUp, and tearDown stops the driver. Views are addressed by resource id name,
 * and a "#n" suffix picks one of several repeated rows. The checks compare displayed texts, and
 * bar chart peaks before and after a period, store, indicator or sort change, so each filter must
 * visibly alter the data it feeds.
 */
package com.belriria.retail.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.belriria.retail.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Period analysis, store contrast and store ranking, from the work tab. */
@RunWith(RobolectricTestRunner.class)
public class StoreAnalysisTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        app.login("zhangsan", "123456", 1);
        app.tap("rb_work");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Returns the highest y value across all data sets of the named MPAndroidChart bar chart. The
     * id must name a BarChart or the cast throws, and the chart must already hold data.
     */
    private float peak(String chart) {
        return ((com.github.mikephil.charting.charts.BarChart) app.find(chart)).getData().getYMax();
    }

    /**
     * Strips thousands separators before parsing, so "12,345" gives 12345. A decimal or blank text
     * throws NumberFormatException.
     */
    private static int number(String text) {
        return Integer.parseInt(text.replace(",", ""));
    }

    @Test
    public void periodAnalysisSplitsWorkDaysFromTheWeekend() {
        app.tap("period_analysis_linear");
        app.tap("date_linear");
        app.tapInPopup("drop_relative#2");
        assertEquals("上周", app.text("date_title"));
        // a whole week has work days and a weekend, each with its own hourly bars
        assertNotEquals("--", app.text("non_title_text"));
        float work = peak("work_bar_chart");
        // With a delta, assertNotEquals fails only when the two peaks lie within 0.5 of each
        // other, for example 12.3 against 12.6.
        assertNotEquals(peak("non_bar_chart"), work, 0.5f);
        app.tap("store_linear");
        app.tapInPopup("city_item_linear#4");
        assertEquals("上海徐家汇店", app.text("store_title"));
        // The work-day peak is compared with the value recorded for the default store, so a store
        // change that leaves the chart unchanged fails here.
        assertNotEquals(work, peak("work_bar_chart"), 0.5f);
    }

    @Test
    public void storeContrastComparesTwoStores() {
        app.tap("store_contrast_relative");
        assertEquals("-", app.text("show_contrast_data_text"));
        app.tap("contrast_store_title");
        app.tapInPopup("city_item_linear#4");
        assertEquals("上海徐家汇店", app.text("contrast_hint_text"));
        String store = app.text("show_data_text"), contrast = app.text("show_contrast_data_text");
        assertNotEquals(store, contrast);
        app.tap("date_linear");
        app.tapInPopup("drop_relative#2");
        assertEquals("上周", app.text("date_title"));
        assertNotEquals(store, app.text("show_data_text"));
        assertNotEquals(contrast, app.text("show_contrast_data_text"));
        // the indicator picker: sales per square metre
        app.tap("indicator_linear");
        app.pickOption(6);
        assertEquals("坪效", app.text("indicator_title"));
        assertNotEquals(store, app.text("show_data_text"));
    }

    @Test
    public void storeRankingSortsByAColumn() {
        app.tap("store_ranking_relative");
        // At least two rows are needed, because the sort checks below read both the first and the
        // second row of the column.
        assertEquals(true, app.findAll("id_name").size() > 1);
        assertEquals("坪效(元/㎡)", app.text("title_7_text"));
        // The first tap on the column header sorts ascending. The second tap below reverses the
        // order, and down > up also rules out a column whose values are all equal.
        app.tap("linear_2");
        int up = number(app.text("item_2#1"));
        assertEquals(true, up <= number(app.text("item_2#2")));
        app.tap("linear_2");
        int down = number(app.text("item_2#1"));
        assertEquals(true, down >= number(app.text("item_2#2")));
        assertEquals(true, down > up);
    }
}
