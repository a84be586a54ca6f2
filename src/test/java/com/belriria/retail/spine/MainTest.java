/*
 * Tests MainActivity's tab spine: the bottom radio group and the main ViewPager stay in step in
 * both directions. MainActivity.startWithFlag brings the running instance to a given page and
 * inner inspect page, and a second Back press finishes it. The second test edits the server data
 * before the driver starts and checks that the inspect button and both dots are absent. tearDown
 * resets that data and stops the driver.
 */
package com.belriria.retail.spine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.belriria.retail.App;
import com.belriria.retail.AppDriver;
import com.belriria.retail.R;
import com.belriria.retail.ui.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MainActivity: the five tabs, the inspect tab and its dots, the flags of startWithFlag, double Back. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private AppDriver app;

    @After
    public void tearDown() {
        ServerData.reset();
        if (app != null) app.stop();
    }

    /**
     * The id must name a ViewPager, or the cast throws ClassCastException.
     */
    private ViewPager pager(String id) {
        return (ViewPager) app.find(id);
    }

    /**
     * The id must name a RadioButton, or the cast throws ClassCastException.
     */
    private boolean checked(String id) {
        return ((RadioButton) app.find(id)).isChecked();
    }

    @Test
    public void tabsFollowTheRadioGroupFlagsSwitchTabAndSubTabAndBackTwiceExits() throws Exception {
        app = new AppDriver();
        Activity main = app.login("zhangsan", "123456", 1);
        // today's alarms and pending work dot the inspect tab
        app.tap("rb_inspect");
        assertTrue(app.find("iv_inspect_ai_dot").isShown());
        assertTrue(app.find("iv_inspect_todo_dot").isShown());
        app.tap("rb_video");
        // The pager pages follow the button order: the video button gives page 2 here and the
        // profile button gives page 4.
        assertEquals(2, pager("view_pager").getCurrentItem());
        assertTrue(app.find("recyclerview_video_shop").isShown());
        app.tap("rb_mine");
        assertEquals(4, pager("view_pager").getCurrentItem());
        // a page selected by the pager checks its button
        pager("view_pager").setCurrentItem(3);
        assertTrue(checked("rb_work"));

        // the work tab's entries come back with startWithFlag: the running screen switches
        MainActivity.startWithFlag(main, 1, "fragment_index_flag_todo_task");
        app.settle();
        assertSame(main, app.top());
        assertEquals(1, pager("view_pager").getCurrentItem());
        assertTrue(checked("rb_inspect"));
        assertEquals(1, pager("inspect_view_pager").getCurrentItem());
        MainActivity.startWithFlag(main, 1, "fragment_index_flag_ai_alarm");
        app.settle();
        assertEquals(0, pager("inspect_view_pager").getCurrentItem());

        // Back twice within 2 s exits
        app.key(KeyEvent.KEYCODE_BACK);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.exit_app_text), app.toast());
        assertFalse(main.isFinishing());
        app.key(KeyEvent.KEYCODE_BACK);
        assertTrue(main.isFinishing());
        // Exiting also leaves the app's updateChecked flag false and MainActivity's static
        // instance null.
        assertFalse(App.getInstance().updateChecked);
        assertEquals(null, MainActivity.getInstance());
    }

    @Test
    public void withoutThePowerTheInspectTabHidesAndQuietDaysShowNoDots() throws Exception {
        // The first user's inspect power flag is set to 1, each alarm is moved to day -1, and the
        // rectification and assignment lists are emptied. Together these hide the inspect button
        // and leave nothing to mark with a dot.
        ServerData.use(data -> {
            data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("powers")
                    .addProperty("cueretail_shopinspect_show", 1);
            for (JsonElement a : data.getAsJsonArray("alarms")) a.getAsJsonObject().addProperty("day", -1);
            data.add("rectifications", new JsonArray());
            data.add("inspectAssignments", new JsonArray());
        });
        app = new AppDriver();
        app.login("zhangsan", "123456", 1);
        assertTrue(app.findAll("rb_inspect").isEmpty());
        // the page stays, so the other tabs keep their places
        app.tap("rb_mine");
        assertEquals(4, pager("view_pager").getCurrentItem());
        // Page 1 still exists without its button, so selecting it directly tests that the dots are
        // absent rather than that the page is missing.
        pager("view_pager").setCurrentItem(1);
        assertTrue(app.findAll("iv_inspect_ai_dot").isEmpty());
        assertTrue(app.findAll("iv_inspect_todo_dot").isEmpty());
    }
}
