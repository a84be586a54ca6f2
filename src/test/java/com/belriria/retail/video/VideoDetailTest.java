package com.belriria.retail.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belriria.retail.AppDriver;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.ui.video.VideoDetailActivity;
import com.belriria.retail.ui.video.VideoSelectActivity;
import com.belriria.retail.ui.video.adapter.VideoListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older detail screen (nothing routes to it), started with the intent its start builds. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {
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
    public void olderGridPlaysTheCamerasChosenCyclesItsCellsAndPicksADate() throws Exception {
        app.login("zhangsan", "123456", 1);
        app.tap("rb_video");
        Activity main = app.top();
        StoreListModel store = null;
        for (StoreListModel s : ((VideoListAdapter) ((RecyclerView) app.find("recyclerview_video_shop")).getAdapter()).getStoreList()) {
            if (s.getName().equals("上海南京路店")) store = s;
        }
        VideoDetailActivity.start(main, store, 1);                 // the store's second camera
        Activity grid = app.open(shadowOf(main).getNextStartedActivity());
        steps.pass(100);
        assertEquals("收银台", app.text("tv_shopname"));
        assertTrue(steps.urls().get(0).endsWith("/media/live/C1012.m3u8"));

        // one cell -> four: the empty cells offer a camera; the picked one plays in the cell tapped
        app.tap("iv_video_count");
        assertEquals(4, app.findAll("rl_root_layout").size());
        app.tap("rl_video_add#2");
        Activity picker = app.top();
        assertEquals(VideoSelectActivity.class, picker.getClass());
        app.tap("checkbox_video#1");                               // 入口: the picker closes and hands it back
        assertEquals(grid, app.top());
        assertEquals("入口", app.text("tv_shopname#2"));
        assertTrue(steps.urls().get(1).endsWith("/media/live/C1011.m3u8"));
        // both cameras are shown: another empty cell has none to offer
        app.tap("rl_video_add#1");
        assertEquals("当前窗口没有视频", app.toast());
        assertEquals(grid, app.top());

        // four -> nine -> one: back to the first camera alone
        app.tap("iv_video_count");
        assertEquals(9, app.findAll("rl_root_layout").size());
        app.tap("iv_video_count");
        assertEquals(1, app.findAll("rl_root_layout").size());
        assertEquals("收银台", app.text("tv_shopname"));

        // the date strip: today is chosen at first; another date, then real time again
        assertEquals(1, app.findAll("tv_ver").size());
        ((View) app.find("tv_title#1").getParent()).performClick();
        app.settle();
        assertEquals(app.find("tv_title#1").getParent(), app.find("tv_ver").getParent());
        app.tap("tv_realtime");
        assertEquals(app.find("tv_title#7").getParent(), app.find("tv_ver").getParent());

        // full screen; back leaves it and keeps the screen
        app.tap("iv_video_fullscreen");
        assertEquals(1, app.findAll("custom_full_id").size());
        app.back();
        assertEquals(0, app.findAll("custom_full_id").size());
        assertEquals(grid, app.top());
    }
}
