/*
 * Logs in before each test, opens the temperature detection screen with an explicit intent and no
 * extras, and checks its summary counts and shop rows. It then clicks a device row and checks that
 * device's readings on the detail screen. setUp builds a fresh AppDriver and tearDown stops it, so
 * nothing carries over between tests.
 */
package com.belriria.retail.alarm;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.belriria.retail.AppDriver;
import com.belriria.retail.ui.temperature.TemperatureDetectActivity;
import com.belriria.retail.ui.temperature.TemperatureDetectDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Temperature detection: devices by shop with the status counts, then one device's readings. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureTest {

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
    public void devicesByShopAndTheirReadings() {
        app.open(new Intent(RuntimeEnvironment.getApplication(), TemperatureDetectActivity.class));
        // 4 devices in the customer's shops: one offline, one over its limit
        assertEquals("4", app.text("tv_detect_pos_txt"));
        // The three status counts add up to the total above: 2 normal + 1 offline + 1 alarm = 4.
        assertEquals("2", app.text("tv_normal_num"));
        assertEquals("1", app.text("tv_offline_num"));
        assertEquals("1", app.text("tv_alarm_num"));
        assertEquals("上海南京路店", app.text("tv_shop_name"));
        // The #2 suffix picks the second view with this id, so this reading belongs to the second
        // device row.
        assertEquals("-18.5℃", app.text("tv_temperature_txt#2"));
        ((View) app.find("tv_device_name").getParent()).performClick();
        app.settle();
        assertEquals(TemperatureDetectDetailActivity.class, app.top().getClass());
        // The detail shows TD1001 at 4.2℃. This differs from the -18.5℃ checked on the second row,
        // so the detail belongs to the row that was clicked.
        assertEquals("TD1001", app.text("tv_device_id"));
        assertEquals("4.2℃", app.text("tv_temperature_txt"));
        assertEquals("1", app.text("alert_num"));
        assertEquals("45分钟", app.text("alert_total_duration"));
    }
}
