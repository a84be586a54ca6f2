package com.belriria.retail.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.belriria.retail.AppDriver;
import com.belriria.retail.ui.video.VideoSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An empty cell of the grid is filled with a camera picked on the select screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoSelectTest {
    private AppDriver app;
    private VideoSteps steps;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        steps = new VideoSteps(app);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void pickedCameraPlaysInTheEmptyCellUntilNoneIsLeft() throws Exception {
        app.login("zhangsan", "123456", 1);
        app.tap("rb_video");
        steps.openCamera("上海南京路店", "入口");
        Activity grid = app.top();
        steps.tapLater("iv_video_count");
        app.tap("rl_video_add#1");

        Activity picker = app.top();
        assertEquals(VideoSelectActivity.class, picker.getClass());
        assertEquals("入口", app.text("tv_video_name#1"));
        assertFalse(app.find("checkbox_video#1").isEnabled());     // already shown
        assertTrue(((CheckBox) app.find("checkbox_video#1")).isChecked());
        assertEquals("收银台", app.text("tv_video_name#2"));
        app.tap("checkbox_video#2");
        assertTrue(picker.isFinishing());

        // the picker has handed its result back to the grid as it closed
        steps.pass(100);
        assertEquals(grid, app.top());
        assertEquals("收银台", app.text("tv_shopname#2"));
        assertEquals(2, app.findAll("rl_video_add").size());
        assertTrue(steps.urls().get(1).endsWith("/media/live/C1012.m3u8"));

        // both cameras of the store are shown now: another empty cell has none to offer
        app.tap("rl_video_add#1");
        assertEquals("当前窗口没有视频", app.toast());
        assertEquals(grid, app.top());
    }
}
