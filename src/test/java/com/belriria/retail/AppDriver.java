package com.belriria.retail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import retailserver.RetailServer;

/**
 * Drives the app as a person would, on the Robolectric host, against the retail stand-in server on
 * loopback: launches activities the way Android does, follows the ones they start, taps and types
 * by id name ("name#N" is the Nth visible view with that id), and reads what the screen shows.
 */
public class AppDriver {

    public final RetailServer server;
    private final Deque<Activity> stack = new ArrayDeque<>();

    public AppDriver() throws IOException {
        server = RetailServer.start(0);
        System.setProperty("retail.url", server.baseUrl());
        // A new process on a device starts with none of the app's singletons; under Robolectric
        // they outlive the test that made them, holding the last test's application and server.
        forget("com.belriria.retail.model.DataManager", "mDataManager");
        forget("com.belriria.retail.model.prefs.PreferenceHelperImpl", "sPreferenceHelperImpl");
        forget("com.belriria.retail.model.http.RetrofitHelperImpl", "sRetrofitHelperImpl");
        forget("com.belriria.retail.model.http.manage.RetrofitManager", "mOkHttpClient");
        forget("com.belriria.retail.model.db.GreenDaoHelperImpl", "sGreenDaoHelperImpl");
        forget("com.umeng.message.PushAgent", "instance");
        // the update's download folder is fixed when its class loads: on this test's storage, as on a new process
        app.constants.AppConstants.apkDownloadPath =
                android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/retail/apk";
        // the screens a finished test left registered must not hear this test's events
        forget("org.greenrobot.eventbus.EventBus", "defaultInstance");
        // each test's App installs the crash handler again: it must not hand crashes on to itself
        com.belriria.retail.util.CshCrashHandler crash = com.belriria.retail.util.CshCrashHandler.getInstance();
        try {
            java.lang.reflect.Field f = crash.getClass().getDeclaredField("mDefaultCrashHandler");
            f.setAccessible(true);
            if (f.get(crash) == crash) f.set(crash, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void forget(String type, String field) {
        try {
            java.lang.reflect.Field f = Class.forName(type).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop();
    }

    /** Starts the manifest's launcher activity. */
    public Activity launch() {
        return open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** Starts an activity with the intent its caller builds. */
    public Activity open(Intent intent) {
        try {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            stack.push(Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        settle();
        return top();
    }

    /** Privacy consent, login and the customer choice, from the launcher to the main screen. */
    public Activity login(String user, String password, int customer) {
        launch();
        tap("agree_linear");
        // consent runs the update check: the stand-in offers a newer version, which is declined
        if (!findAll("cancel_btn_text").isEmpty()) tap("cancel_btn_text");
        type("user_account", user);
        type("user_pass", password);
        tap("check_status");
        tap("login_btn");
        if (customer > 0) {
            tap("customer_linear#" + (customer + 1));
            tap("go_btn");
        }
        return top();
    }

    public Activity top() {
        while (!stack.isEmpty() && stack.peek().isFinishing()) {
            Activity done = stack.pop();
            if (!stack.isEmpty()) returnResult(done, stack.peek());
        }
        return stack.peek();
    }

    /** As Android does: a finished activity started for a result hands its result to its caller. */
    private static void returnResult(Activity done, Activity caller) {
        try {
            shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException notForResult) {
            // the caller did not start it for a result
        }
    }

    public void tap(String name) {
        find(name).performClick();
        settle();
    }

    /** Turns the shown options picker's first wheel to the entry at index and confirms it. */
    public void pickOption(int index) {
        ((android.widget.NumberPicker) ((ViewGroup) find("optionspicker")).getChildAt(0)).setValue(index);
        tap("btnSubmit");
    }

    public void type(String name, String text) {
        ((EditText) find(name)).setText(text);
        settle();
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        else top().onBackPressed();
        settle();
    }

    /** Presses a hardware key (e.g. KeyEvent.KEYCODE_BACK) on a shown dialog, else on the top screen. */
    public void key(int keyCode) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean onDialog = dialog != null && dialog.isShowing();
        Activity screen = top();
        for (int action : new int[]{android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
            android.view.KeyEvent event = new android.view.KeyEvent(action, keyCode);
            if (onDialog) dialog.dispatchKeyEvent(event);
            else screen.dispatchKeyEvent(event);
        }
        settle();
    }

    public String text(String name) {
        return ((TextView) find(name)).getText().toString();
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets background requests answer and the main looper run, then follows a started activity. */
    public void settle() {
        for (int i = 0; i < 40; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (Activity a : stack.toArray(new Activity[0])) {
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                if (!deliverToRunning(next)) open(next);
                return;
            }
        }
        if (!stack.isEmpty() && stack.peek().isFinishing()) {
            top(); // a finished one hands its result back; let the caller answer it
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * As Android does for FLAG_ACTIVITY_CLEAR_TOP with SINGLE_TOP (or SINGLE_TOP alone on the top
     * activity): the running activity of that class gets the intent in onNewIntent and the ones
     * above it finish. False when the intent starts a new activity.
     */
    private boolean deliverToRunning(Intent next) {
        int flags = next.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0) return false;
        Activity target = null;
        for (Activity a : stack) {
            if (a.isFinishing()) continue;
            if (a.getClass().getName().equals(next.getComponent().getClassName())) {
                target = a;
                break;
            }
            if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0) return false;
        }
        if (target == null) return false;
        for (Activity a : stack) {
            if (a == target) break;
            a.finish();
        }
        top();
        try {
            java.lang.reflect.Method m = Activity.class.getDeclaredMethod("onNewIntent", Intent.class);
            m.setAccessible(true);
            m.invoke(target, next);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle();
        return true;
    }

    public View find(String name) {
        List<View> found = findAll(name);
        String[] p = name.split("#");
        if (found.size() < (p.length > 1 ? Integer.parseInt(p[1]) : 1)) {
            throw new AssertionError("no view " + name + " on " + top().getClass().getSimpleName());
        }
        return found.get(p.length > 1 ? Integer.parseInt(p[1]) - 1 : 0);
    }

    /** The visible views with that id, in screen order: a shown dialog's first, if it has any. */
    public List<View> findAll(String name) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name.split("#")[0], "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> found = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), id, found);
        if (found.isEmpty()) collect(top().getWindow().getDecorView(), id, found);
        return found;
    }

    private void collect(View v, int id, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View child = ((ViewGroup) v).getChildAt(i);
                // a pager shows only the page that stands where it has scrolled to
                if (!(v instanceof ViewPager) || child.getLeft() == v.getScrollX()) collect(child, id, found);
            }
        }
    }

    /**
     * The visible views with that id ("name#N" as in find) in the newest window that holds one:
     * a shown popup window (store tree, date and drop-down pop-ups) before the screen under it.
     */
    public View findInPopup(String name) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name.split("#")[0], "id", RuntimeEnvironment.getApplication().getPackageName());
        String[] p = name.split("#");
        int n = p.length > 1 ? Integer.parseInt(p[1]) : 1;
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = global.getClass().getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> roots = new ArrayList<>((List<View>) f.get(global));
            for (int i = roots.size() - 1; i >= 0; i--) {
                List<View> found = new ArrayList<>();
                if (roots.get(i).isAttachedToWindow()) collect(roots.get(i), id, found);
                if (found.size() >= n) return found.get(n - 1);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new AssertionError("no view " + name + " in a popup on " + top().getClass().getSimpleName());
    }

    public void tapInPopup(String name) {
        findInPopup(name).performClick();
        settle();
    }

    /** What the screen shows: each visible view's id and text, then a toast and a shown dialog. */
    public void print() {
        System.out.println("== " + top().getClass().getSimpleName());
        dump(top().getWindow().getDecorView(), "");
        if (toast() != null) System.out.println("== toast \"" + toast() + "\"");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            dump(dialog.getWindow().getDecorView(), "");
        }
    }

    private void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (v.getId() > 0 && (v.getId() >>> 24) == 0x7f) {
            System.out.println(indent + v.getResources().getResourceEntryName(v.getId()) + text);
            indent += "  ";
        } else if (!text.isEmpty() && ((TextView) v).length() > 0) {
            System.out.println(indent + "-" + text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View child = ((ViewGroup) v).getChildAt(i);
                if (!(v instanceof ViewPager) || child.getLeft() == v.getScrollX()) dump(child, indent);
            }
        }
    }
}
