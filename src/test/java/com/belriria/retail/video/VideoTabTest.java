/*
 * Drives the video tab, which setUp opens after logging in with the second customer. The test
 * covers the store count, the first row and its cameras, and the store popup. In that popup a
 * reset with confirm is refused, and a check with confirm narrows the list. A camera then opens
 * VideoDetailLiveActivity, whose first player gets that camera's live stream URL.
 */
package com.belriria.retail.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.belriria.retail.AppDriver;
import com.belriria.retail.ui.video.VideoDetailLiveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video tab lists the selected stores with their cameras; a camera opens its grid. */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {
    private AppDriver app;
    private VideoSteps steps;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        steps = new VideoSteps(app);
        app.login("zhangsan", "123456", 1);
        app.tap("rb_video");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private int storesListed() {
        // Counts adapter items rather than bound rows, so stores scrolled out of view still count.
        return ((RecyclerView) app.find("recyclerview_video_shop")).getAdapter().getItemCount();
    }

    @Test
    public void storesAreListedTheSwitchKeepsTheChosenOnesAndACameraOpens() throws Exception {
        assertEquals(5, storesListed());
        assertEquals("上海南京路店", app.text("item_title_text"));
        assertEquals("入口", app.text("tv_video_name#1"));
        assertEquals("收银台", app.text("tv_video_name#2"));

        app.tap("store_relative");
        // inPopup returns only visible views of the latest shown popup; get(0) throws if the popup
        // is not showing.
        steps.inPopup("reset_linear").get(0).performClick();   // all stores off
        steps.inPopup("confirm_linear").get(0).performClick();
        app.settle();
        // With no store chosen, confirm is refused with a toast, the popup stays open and the list
        // keeps all 5 stores.
        assertEquals("请选择门店", app.toast());
        assertTrue(steps.popupShowing());
        assertEquals(5, storesListed());

        steps.inPopup("check_linear").get(0).performClick();   // 华东区 back on
        steps.inPopup("confirm_linear").get(0).performClick();
        app.settle();
        // Only the first check row's stores come back, so 3 of the 5 remain and the switch's count
        // text shows 3.
        assertEquals(3, storesListed());
        assertTrue(app.text("store_text"), app.text("store_text").contains("3"));

        steps.openCamera("上海南京路店", "收银台");
        assertEquals(VideoDetailLiveActivity.class, app.top().getClass());
        assertEquals("收银台", app.text("tv_shopname"));
        assertTrue(steps.urls().get(0).endsWith("/media/live/C1012.m3u8"));
    }
}
