/*
 * Checks broadcast receivers and the crash handler. The test registers itself on the default
 * EventBus and records, in arrival order, each NetStateChangeEvent and the data value of each
 * VolumeChangeEvent. broadcast sends an intent to the application and idles the main looper so the
 * receivers run before the test looks. Looper time is advanced by hand, so the network test
 * measures the wait in Robolectric's clock, not in real time.
 */
package com.belriria.retail.spine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.belriria.retail.AppDriver;
import com.belriria.retail.model.event.NetStateChangeEvent;
import com.belriria.retail.model.event.VolumeChangeEvent;
import com.belriria.retail.util.CshCrashHandler;
import com.belriria.retail.util.FileUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the app registers at its start and the video screens register: net state, volume; the crash log. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    private AppDriver app;
    /**
     * Network events are kept whole and volume events as their data value, so the volume test can
     * compare the list with plain numbers.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // Paired with the unregister in tearDown, so this instance receives nothing after its own
        // test. EventBus also refuses a second registration of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        app.stop();
    }

    @Subscribe
    public void on(NetStateChangeEvent event) {
        events.add(event);
    }

    @Subscribe
    public void on(VolumeChangeEvent event) {
        events.add(event.getData());
    }

    private static void broadcast(String action) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aBurstOfNetworkChangesPostsOneEventAfterTheWait() {
        // Two changes 1 s apart, then 1 s more, must post nothing, so the wait restarts with each
        // change. With 0.4 s more, one event appears, which places the delay after the last change
        // between 1 and 1.4 s.
        broadcast("android.net.conn.CONNECTIVITY_CHANGE");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        broadcast("android.net.conn.CONNECTIVITY_CHANGE");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof NetStateChangeEvent);
    }

    @Test
    public void aVolumeChangeIsPostedOnceWhenThePowerAllowsSound() {
        // zhangsan may play sound; the alarm list of the inspect tab listens to the volume
        app.login("zhangsan", "123456", 1);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Setting the volume sends no broadcast here, so each change is followed by an explicit
        // one.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        broadcast("android.media.VOLUME_CHANGED_ACTION");
        // the same volume again is no change
        broadcast("android.media.VOLUME_CHANGED_ACTION");
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        broadcast("android.media.VOLUME_CHANGED_ACTION");
        // The repeated 7 is dropped, leaving one event per actual change.
        assertEquals(List.of(7, 3), events);
    }

    @Test
    public void aCrashIsWrittenToTheCrashLog() throws Exception {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CshCrashHandler);
        // The thread has no handler of its own, so its exception goes to the default one. join
        // waits until the handler has run before the log is read.
        Thread t = new Thread(() -> {
            throw new IllegalStateException("store list missing");
        });
        t.start();
        t.join();
        File log = new File(FileUtils.getCacheFilesPath(RuntimeEnvironment.getApplication()), "crash.log");
        String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        // The log text doubles as the assertion message, so a failure prints what was written.
        assertTrue(text, text.contains("stack: java.lang.IllegalStateException: store list missing"));
        assertTrue(text, text.startsWith("time: "));
    }
}
