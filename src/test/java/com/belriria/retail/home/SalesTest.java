package com.belriria.retail.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Rect;
import android.view.View;

import com.belriria.retail.AppDriver;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** Sales analysis and sell entry, from the work tab's sales tiles. */
@RunWith(RobolectricTestRunner.class)
public class SalesTest {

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

    /** Scrolls the page until the view is on screen, as a person does before tapping it. */
    private void scrollTo(String name) {
        View v = app.find(name);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        app.settle();
    }

    /** Taps that day in the sell entry's calendar. */
    private void pick(Calendar day) {
        ((CalendarView) app.find("calendar_view")).clickDay(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        app.settle();
    }

    @Test
    public void salesAnalysisFollowsThePeriodAndTheStore() {
        app.tap("sell_analysis_relative");
        String week = app.text("sales_amount_text");
        app.tap("switch_relative");
        app.tapInPopup("drop_relative#2");
        assertEquals("上周", app.text("switch_store"));
        String lastWeek = app.text("sales_amount_text");
        assertNotEquals(week, lastWeek);

        app.tap("store_text");
        app.tapInPopup("city_item_linear#4");
        assertEquals("上海徐家汇店", app.text("store_text"));
        assertNotEquals(lastWeek, app.text("sales_amount_text"));
    }

    @Test
    public void sellEntrySavesTodaysSalesAndShowsThemBack() {
        app.tap("sell_entry_tab");
        String pending = app.text("to_be_count");
        // a malformed amount is refused (the button takes no taps while the form is empty)
        app.type("sales_amount_edit", "12.345");
        app.type("orders_edit", "12");
        scrollTo("submit_btn");
        app.tap("submit_btn");
        assertEquals("不支持输入表情", app.toast());
        app.type("sales_amount_edit", "1234.5");
        scrollTo("submit_btn");
        app.tap("submit_btn");
        assertEquals("确定提交营业额吗？", app.text("tip_hint_text"));
        app.tap("confirm_btn_text");
        assertEquals("1234.50", app.text("show_sales_amount_text"));
        assertEquals("门店收银", app.text("show_offline_channel_title_text"));
        assertNotEquals(pending, app.text("to_be_count"));
    }

    @Test
    public void sellEntryUpdateShowsTheZeroAmountOfThatDay() {
        app.tap("sell_entry_tab");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        Calendar dayBefore = Calendar.getInstance();
        dayBefore.add(Calendar.DATE, -2);
        // the day before yesterday had no sales after all: its saved figures are updated to 0
        pick(dayBefore);
        scrollTo("update_btn_linear");
        app.tap("update_btn_linear");
        app.type("sales_amount_edit", "0");
        app.type("orders_edit", "0");
        scrollTo("submit_btn");
        app.tap("submit_btn");
        app.tap("confirm_btn_text");
        // yesterday's sales opened for an update, then that day's
        pick(yesterday);
        scrollTo("update_btn_linear");
        app.tap("update_btn_linear");
        assertNotEquals("0", app.text("sales_amount_edit"));
        pick(dayBefore);
        scrollTo("update_btn_linear");
        app.tap("update_btn_linear");
        assertEquals("0", app.text("sales_amount_edit"));
    }
}
