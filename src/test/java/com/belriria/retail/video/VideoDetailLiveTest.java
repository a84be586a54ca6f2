package com.belriria.retail.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belriria.retail.AppDriver;
import com.belriria.retail.util.PermissionUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The live and playback grid of a store's cameras, opened from the video tab. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailLiveTest {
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

    private void login(String user, String password) {
        // zhangsan picks 贝瑞零售 of his two customers; lisi has that one only
        app.login(user, password, user.equals("zhangsan") ? 1 : 0);
        app.tap("rb_video");
    }

    @Test
    public void liveGridCyclesItsCellsGoesFullscreenMutesAndSavesAScreenshot() throws Exception {
        login("zhangsan", "123456");
        steps.openCamera("上海南京路店", "入口");
        assertEquals(1, app.findAll("rl_root_layout").size());
        assertTrue(steps.urls().get(0).endsWith("/media/live/C1011.m3u8"));

        steps.tapLater("iv_video_count");
        assertEquals(4, app.findAll("rl_root_layout").size());
        assertEquals(3, app.findAll("rl_video_add").size());
        assertEquals("9画面", app.text("video_count_text"));
        steps.tapLater("iv_video_count");
        assertEquals(9, app.findAll("rl_root_layout").size());
        steps.tapLater("iv_video_count");
        assertEquals(1, app.findAll("rl_root_layout").size());
        assertEquals("4画面", app.text("video_count_text"));
        assertTrue(steps.urls().get(0).endsWith("/media/live/C1011.m3u8"));

        // cueretail_play_sound 0: the sound icon shows with sound on; a tap mutes
        View volume = app.find("iv_img_volume");
        assertEquals(Boolean.TRUE, volume.getTag());
        app.tap("iv_img_volume");
        assertEquals(Boolean.FALSE, volume.getTag());

        steps.tapLater("iv_video_fullscreen");
        assertEquals(1, app.findAll("custom_full_id").size());
        assertEquals(1, app.findAll("iv_video_small").size());
        app.back();
        assertEquals(0, app.findAll("custom_full_id").size());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.getStoragePermission());
        steps.tapLater("iv_video_shot");
        assertNotNull(app.find("iv_dialog_img"));
        app.tap("tv_save");
        // the frame is written to the app's picture folder (the gallery insert after it needs an
        // image decoder the host lacks)
        File[] saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cue_img").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpeg") && saved[0].length() > 0);
    }

    @Test
    public void playbackAsksForTheCameraAndTheTimeChosenAndOfflineShowsTheCover() throws Exception {
        login("zhangsan", "123456");
        steps.openCamera("上海南京路店", "入口");
        steps.tapLater("iv_playback");
        assertEquals("直播", app.text("playback_text"));
        assertEquals(120, seek(steps.urls().get(0), "C1011"));   // now: at least two minutes back

        // drag the timeline 60 px to the right: 2 px a minute, so half an hour earlier
        drag(app.find("video_line_view"), 60);
        long seek = seek(steps.urls().get(0), "C1011");
        assertTrue("seek " + seek, seek >= 1790 && seek <= 1900);

        steps.tapLater("iv_playback");
        assertEquals("回放", app.text("playback_text"));
        assertTrue(steps.urls().get(0).endsWith("/media/live/C1011.m3u8"));

        // an edge box camera replays from the address its box gives for the moment asked
        app.back();
        steps.openCamera("上海南京路店", "收银台");
        long asked = System.currentTimeMillis() - 120_000;
        steps.tapLater("iv_playback");
        Matcher m = Pattern.compile(".*/media/replay/C1012-(\\d{14})\\.m3u8").matcher(steps.urls().get(0));
        assertTrue(steps.urls().get(0), m.matches());
        long from = new SimpleDateFormat("yyyyMMddHHmmss").parse(m.group(1)).getTime();
        assertTrue(Math.abs(from - asked) < 10_000);

        // an offline camera shows its cover, plays nothing and cannot go fullscreen
        app.back();
        steps.openCamera("杭州西湖店", "货架区");
        assertTrue(app.findAll("video_item_player").isEmpty());
        assertTrue(app.text("tv_offline_time").startsWith("离线时间："));
        steps.tapLater("iv_video_fullscreen");
        assertEquals("设备离线", app.toast());
        assertEquals(0, app.findAll("custom_full_id").size());
    }

    @Test
    public void noSoundIconWhenTheSpecialPowerForbidsSound() throws Exception {
        login("lisi", "abc123");                 // cueretail_play_sound 1
        steps.openCamera("上海南京路店", "入口");
        assertEquals(1, app.findAll("video_item_player").size());
        assertTrue(app.findAll("iv_img_volume").isEmpty());
    }

    /** The seek (seconds before now) a replay url of that camera asks for. */
    private static long seek(String url, String camera) {
        Matcher m = Pattern.compile(".*/media/replay/" + camera + "\\.m3u8\\?camera=" + camera + "&seek=(\\d+)&token=.*").matcher(url);
        assertTrue(url, m.matches());
        return Long.parseLong(m.group(1));
    }

    private void drag(View line, float dx) {
        long t = SystemClock.uptimeMillis();
        line.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        line.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
        line.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
        steps.pass(100);
    }
}
