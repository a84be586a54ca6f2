/*
 * Covers customer flow and customer insight: setUp logs in and moves to the work tab, and each
 * test opens a tile, reads a figure, changes the period or the store, and asserts the figure
 * changed. pickXujiahuiAlone resets the store picker, checks one store and confirms, so the result
 * does not depend on earlier choices.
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

/** Customer flow and customer insight, from the work tab. */
@RunWith(RobolectricTestRunner.class)
public class FlowTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        app.login("zhangsan", "123456", 1);
        // Every test starts from the work tab, where the flow and insight tiles are.
        app.tap("rb_work");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Leaves only 上海徐家汇店 chosen in the store picker. */
    private void pickXujiahuiAlone() {
        app.tap("store_relative");
        // Reset clears earlier checks so that confirm leaves a single store.
        app.tapInPopup("reset_linear");
        app.tapInPopup("check_linear#4");
        app.tapInPopup("confirm_linear");
        assertEquals("上海徐家汇店", app.text("store_text"));
    }

    @Test
    public void customerFlowFollowsThePeriodAndTheStores() {
        app.tap("traffic_flow_relative");
        String week = app.text("customer_flow_text");
        app.tap("switch_relative");
        // Choosing another period from the drop-down must change the flow figure.
        app.tapInPopup("drop_relative#2");
        String lastWeek = app.text("customer_flow_text");
        assertNotEquals(week, lastWeek);
        pickXujiahuiAlone();
        assertNotEquals(lastWeek, app.text("customer_flow_text"));
    }

    @Test
    public void customerFlowOfACustomRangeFollowsTheStore() {
        app.tap("traffic_flow_relative");
        app.tap("switch_relative");
        app.tapInPopup("drop_relative#4");
        // This range option needs a confirm in the popup before it applies, unlike the preset
        // periods.
        app.tapInPopup("confirm_linear");
        String custom = app.text("customer_flow_text");
        pickXujiahuiAlone();
        assertNotEquals(custom, app.text("customer_flow_text"));
    }

    @Test
    public void customerInsightFollowsTheStore() {
        app.tap("traffic_relative");
        String rate = app.text("new_visit_rate_text");
        app.tap("store_relative");
        // The insight picker applies a single tap on a store row, with no reset or confirm step.
        app.tapInPopup("city_item_linear#4");
        assertEquals("上海徐家汇店", app.text("store_text"));
        assertNotEquals(rate, app.text("new_visit_rate_text"));
    }
}
