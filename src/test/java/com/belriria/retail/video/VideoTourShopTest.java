/*
 * Starts VideoTourShopActivity directly with an intent carrying a "bundle" extra. The first start
 * puts the logged-in store list under "store" and checks the listed count, the first title, the
 * count text, and a camera opening VideoDetailLiveActivity with its live stream. The second start
 * uses an empty bundle and checks that the live grid is still on top.
 */
package com.belriria.retail.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.belriria.retail.AppDriver;
import com.belriria.retail.model.DataManager;
import com.belriria.retail.ui.video.VideoDetailLiveActivity;
import com.belriria.retail.ui.video.VideoTourShopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tour shop screen, started as FunctionFragment starts it (a bundle with "store"). */
@RunWith(RobolectricTestRunner.class)
public class VideoTourShopTest {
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

    private Activity openTour(Bundle bundle) {
        // The current top activity is the intent's context, so the tour opens above whatever
        // screen is showing.
        return app.open(new Intent(app.top(), VideoTourShopActivity.class).putExtra("bundle", bundle));
    }

    @Test
    public void tourListsTheStoresWithCamerasOpensOneAndClosesWithoutAStore() throws Exception {
        app.login("zhangsan", "123456", 1);
        Bundle bundle = new Bundle();
        // This is the store list DataManager holds after login, so login must run before the
        // bundle is built.
        bundle.putSerializable("store", DataManager.getDataManager().getStoreListModel());
        openTour(bundle);

        assertEquals(5, ((RecyclerView) app.find("recyclerview_video_shop")).getAdapter().getItemCount());
        assertEquals("上海南京路店", app.text("item_title_text"));
        assertTrue(app.text("store_text"), app.text("store_text").contains("5"));

        steps.openCamera("广州天河店", "入口");
        assertEquals(VideoDetailLiveActivity.class, app.top().getClass());
        assertTrue(steps.urls().get(0).endsWith("/media/live/C2011.m3u8"));

        // a bundle without the store closes the screen at once
        openTour(new Bundle());
        // The tour screen closed at once without a store, leaving the live grid on top.
        assertEquals(VideoDetailLiveActivity.class, app.top().getClass());
    }

}
