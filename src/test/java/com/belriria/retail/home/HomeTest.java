/*
 * Drives the home screen after login: the period tabs, the store picker, store search, customer
 * switching and the core trend detail. Each test reads a shown figure or chart first, then asserts
 * that it changes after the action or that the detail screen on top carries the same data.
 */
package com.belriria.retail.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.EditText;

import com.belriria.retail.AppDriver;
import com.belriria.retail.R;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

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

    @Test
    public void tabsAndStorePickerChangeTheFigures() {
        // The figure is compared only as text before and after each change.
        String today = app.text("tv_shop_renshu_ren");
        app.tap("rb_this_week");
        String week = app.text("tv_shop_renshu_ren");
        assertNotEquals(today, week);

        app.tap("store_relative");
        // nothing checked is refused
        app.tapInPopup("reset_linear");
        // Confirming with nothing checked shows a toast and leaves the popup open, so a store can
        // still be checked and confirmed.
        app.tapInPopup("confirm_linear");
        assertEquals("请选择门店", app.toast());
        app.tapInPopup("check_linear#4");
        app.tapInPopup("confirm_linear");
        assertEquals("上海徐家汇店", app.text("store_text"));
        assertNotEquals(week, app.text("tv_shop_renshu_ren"));
    }

    @Test
    public void aClearedStoreSearchShowsTheStoreTreeAlone() {
        app.tap("store_relative");
        EditText search = (EditText) app.findInPopup("search_edit");
        search.setText("徐家汇");
        app.settle();
        // Looked up from the search field's root view because the results live in the popup's
        // window, not the activity's.
        View results = search.getRootView().findViewById(R.id.search_item);
        assertEquals(View.VISIBLE, results.getVisibility());
        // Clearing the search must bring back the store tree and hide the results.
        search.setText("");
        app.settle();
        assertEquals(View.VISIBLE, search.getRootView().findViewById(R.id.city_recycler).getVisibility());
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void customerSwitchGoesBackToTheCustomerChoice() {
        String figure = app.text("tv_shop_renshu_ren");
        // Tapping the customer name leaves home for LoginActivity, where a customer row and go_btn
        // choose again.
        app.tap("customer_text");
        assertEquals("LoginActivity", app.top().getClass().getSimpleName());
        // This is the customer row whose name the home screen then shows.
        app.tap("customer_linear#3");
        app.tap("go_btn");
        assertEquals("南风便利", app.text("customer_text"));
        assertNotEquals(figure, app.text("tv_shop_renshu_ren"));
    }

    @Test
    public void coreTrendOpensFullScreenWithTheWeeksDays() {
        app.tap("rb_this_week");
        // Entry count of the first series, one per day of this week's data.
        int days = ((LineChart) app.find("core_line_chart")).getData().getDataSets().get(0).getEntryCount();
        app.tap("core_tendency_open");
        assertEquals("CoreLineDateActivity", app.top().getClass().getSimpleName());
        LineChart chart = (LineChart) app.find("line_chart");
        assertEquals(days, chart.getData().getDataSets().get(0).getEntryCount());
        // A positive count keeps the equality above from passing as 0 = 0.
        assertEquals(true, days > 0);
    }
}
