/*
 * Drives CustomerPortraitActivity started with no extras. The test switches customer groups
 * through pickOption, opens each tab's detail screen and changes stores through the store popup.
 * Figures are checked as exact texts and charts by the first series' entry count through points.
 * tab moves the pager to a tab's page before its views are read.
 */
package com.belriria.retail.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.belriria.retail.AppDriver;
import com.belriria.retail.ui.customer.CustomerPortraitActivity;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Customer portrait, as the function tab starts it (no extras), with its tabs and detail screens. */
@RunWith(RobolectricTestRunner.class)
public class PortraitTest {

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

    private int points(String chart) {
        // Only the first data set is counted, which is enough for these single-series charts.
        return ((IDataSet<?>) ((Chart<?>) app.find(chart)).getData().getDataSets().get(0)).getEntryCount();
    }

    /** Scrolls the page until the view is on screen, as a person does before tapping it. */
    private void scrollTo(String name) {
        View v = app.find(name);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        app.settle();
    }

    /** Taps a tab; the pager's page slides in over the next frames. */
    private void tab(String name) {
        app.tap(name);
        // The tap starts a smooth scroll: idling the looper and calling computeScroll twice moves
        // the pager's scroller on, so the new page is in place before settle.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View pager = app.find("view_pager");
        pager.computeScroll();
        pager.computeScroll();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        app.settle();
    }

    @Test
    public void portraitFollowsTheStoreAndOpensItsDetails() {
        app.open(new Intent(RuntimeEnvironment.getApplication(), CustomerPortraitActivity.class));
        assertEquals("华东客群", app.text("customer_text"));
        assertEquals("58.0%", app.text("woman_proportion_text"));
        // the customer-group picker: another group of the same store
        app.tap("customer_relative");
        // Option 1 is another group of the same store, with its own female share.
        app.pickOption(1);
        assertEquals("南京路会员", app.text("customer_text"));
        assertEquals("60.0%", app.text("woman_proportion_text"));
        app.tap("customer_relative");
        // Back to the first group, whose male share of 42.0% makes up 100% with its 58.0% female
        // share.
        app.pickOption(0);
        assertEquals("42.0%", app.text("man_proportion_text"));
        int ages = points("age_bar_chart");
        scrollTo("age_open");
        // ShowBarDateActivity must receive the same number of age bars.
        app.tap("age_open");
        assertEquals("ShowBarDateActivity", app.top().getClass().getSimpleName());
        assertEquals(ages, points("bar_chart"));
        app.tap("close_icon");

        tab("rb_local");
        app.tap("city_relative");
        assertEquals("CityDetailActivity", app.top().getClass().getSimpleName());
        assertEquals("常去-上海", app.text("common_toolbar_title_tv"));
        // The city detail lists two city rows.
        assertEquals(2, app.findAll("city_text").size());
        app.back();

        tab("rb_interest");
        int interests = points("interest_bar_chart");
        app.tap("interest_open");
        assertEquals("InterestDetailActivity", app.top().getClass().getSimpleName());
        assertEquals(interests, points("detail_chart"));
        app.back();

        // another store, another customer group
        app.tap("store_relative");
        app.tapInPopup("city_item_linear#2");
        // Two taps in the store popup choose a store, and the customer group follows it.
        app.tapInPopup("city_item_linear#3");
        assertEquals("华南客群", app.text("customer_text"));
        // a store no customer group covers: nothing to pick
        app.tap("store_relative");
        app.tapInPopup("city_item_linear#2");
        app.tapInPopup("city_item_linear#4");
        // For a store no group covers, the label shows the empty text, and tapping the picker only
        // shows a toast with that same text.
        assertEquals("暂无客群画像", app.text("customer_text"));
        app.tap("customer_relative");
        assertEquals("暂无客群画像", app.toast());
    }
}
