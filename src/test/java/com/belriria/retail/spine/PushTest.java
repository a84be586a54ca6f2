/*
 * Delivers push messages through PushAgent after login and checks the notification each one posts,
 * plus the intent that tapping it would open. deliver builds a notification-type JSON message and
 * advances the main looper clock before handing the message over. It then finds the posted
 * notification by title and returns the intent saved in its content PendingIntent. Intents are
 * then opened with app.open to check that the target screen shows the right record. The last case
 * goes through MfrMessageActivity, with the message in its body extra.
 */
package com.belriria.retail.spine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.belriria.retail.AppDriver;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.ui.alarm.AlarmDetailsActivity;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.ui.main.MfrMessageActivity;
import com.belriria.retail.ui.rectification.RectificationDetailActivity;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** Push: a delivered message shows its notification; opening it routes by its type. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * The JSON is built by concatenation, so title must hold no quotes or backslashes and extra
     * must itself be a JSON value. msg_id comes from the title's hash, so equal titles give equal
     * ids.
     */
    private static String message(String title, String extra) {
        return "{\"msg_id\":\"m-" + title.hashCode() + "\",\"display_type\":\"notification\","
                + "\"body\":{\"title\":\"" + title + "\",\"text\":\"请查看\",\"ticker\":\"" + title + "\"},"
                + "\"extra\":" + extra + "}";
    }

    /** Delivers a message through the push stand-in; the intent its notification opens. */
    private Intent deliver(String title, String extra) {
        Context context = RuntimeEnvironment.getApplication();
        // pushes come some time apart (each notification's id is taken from the clock)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(PushAgent.getInstance(context).deliverMessage(message(title, extra)));
        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // The first notification whose title extra equals the title is used. getSavedIntent reads
        // the intent stored in the PendingIntent without sending it. If no title matches, the loop
        // ends and the AssertionError below fails the test.
        for (Notification n : shown) {
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                return shadowOf(n.contentIntent).getSavedIntent();
            }
        }
        throw new AssertionError("no notification " + title);
    }

    @Test
    public void openingANotificationRoutesByItsType() {
        app.login("lisi", "abc123", 0);

        // The event type routes to the alarm detail, with an alarm model whose eid arrives as the
        // number 1001 although the extra gives it as a string.
        Intent alarm = deliver("入口告警", "{\"type\":\"event\",\"eid\":\"1001\",\"shopId\":\"S101\"}");
        assertEquals(AlarmDetailsActivity.class.getName(), alarm.getComponent().getClassName());
        assertEquals(1001, ((AlarmListItemModel) alarm.getSerializableExtra("alarm")).getEid());
        app.open(alarm);
        assertEquals("入口处店员未戴口罩", app.text("alert_detail_text"));

        // rectification_notice routes by noticeid, which is passed on as the rectificationId
        // extra.
        Intent notice = deliver("整改通知", "{\"type\":\"rectification_notice\",\"noticeid\":\"R1001\"}");
        assertEquals(RectificationDetailActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("R1001", notice.getStringExtra("rectificationId"));
        app.open(notice);
        assertEquals("收银员玩手机整改", app.text("todo_title_text"));

        // A type with no route of its own opens the login screen.
        Intent other = deliver("系统消息", "{\"type\":\"system\"}");
        assertEquals(LoginActivity.class.getName(), other.getComponent().getClassName());
        // Three deliveries leave three notifications, so none replaced another. The five-second
        // clock advance in deliver keeps their ids apart.
        assertEquals(3, shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());

        // a message tapped in the phone maker's channel opens MfrMessageActivity, which opens the alarm
        Intent vendor = new Intent(RuntimeEnvironment.getApplication(), MfrMessageActivity.class);
        // The whole message JSON travels in the body extra, and the activity routes it the same
        // way as a tapped notification.
        vendor.putExtra("body", message("入口告警", "{\"type\":\"event\",\"eid\":\"1002\",\"shopId\":\"S101\"}"));
        app.open(vendor);
        assertEquals(AlarmDetailsActivity.class, app.top().getClass());
        assertEquals(1002, ((AlarmListItemModel) app.top().getIntent().getSerializableExtra("alarm")).getEid());
    }

    @Test
    public void aMessageWithoutATypeStillShowsAndOpensTheLoginScreen() {
        app.login("lisi", "abc123", 0);
        // An empty extra object still posts a notification and routes like an unknown type.
        Intent plain = deliver("系统消息", "{}");
        assertEquals(LoginActivity.class.getName(), plain.getComponent().getClassName());
    }
}
