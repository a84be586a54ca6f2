package com.belriria.retail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retailserver.RetailServer;

/**
 * Drives the app as a person would, on the Robolectric host, against the retail stand-in server on
 * loopback: launches activities the way Android does, follows the ones they start, taps and types
 * by id name ("name#N" is the Nth visible view with that id), and reads what the screen shows.
 * As Android does, the screen under one that opens is paused and stopped, and restarted and resumed
 * when it comes back; after each step the top screen and the windows over it are drawn, as a frame.
 */
public class AppDriver {

    public final RetailServer server;
    private final Deque<Activity> stack = new ArrayDeque<>();
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    private final Set<Activity> stopped = new HashSet<>();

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
        // the file provider keeps the storage roots of the first test that used it; a new process has none
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
        Activity under = top();
        if (under != null) controllers.get(under).pause();
        try {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> started = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup();
            stack.push(started.get());
            controllers.put(started.get(), started);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (under != null) {
            controllers.get(under).stop();
            stopped.add(under);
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

    /** The top screen, once the finished ones are gone: each hands on its result and the one under it resumes. */
    public Activity top() {
        while (!stack.isEmpty() && stack.peek().isFinishing()) {
            Activity done = stack.pop();
            ActivityController<? extends Activity> ended = controllers.remove(done);
            boolean wasStopped = stopped.remove(done);
            if (!wasStopped) ended.pause();
            Activity caller = stack.peek();
            if (caller != null) {
                boolean comesBack = !caller.isFinishing();
                if (comesBack && stopped.remove(caller)) controllers.get(caller).restart();
                returnResult(done, caller);
                if (comesBack) controllers.get(caller).resume();
            }
            if (!wasStopped) ended.stop();
            ended.destroy();
        }
        return stack.peek();
    }

    /** As Android does: a finished activity started for a result hands its result to its caller. */
    private static void returnResult(Activity done, Activity caller) {
        try {
            shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (NullPointerException e) {
            // only "the caller did not start it for a result" is no fault
            if (e.getMessage() == null || !e.getMessage().startsWith("No intent matches")) throw e;
        }
    }

    public void tap(String name) {
        tap(name, find(name));
    }

    /** Taps as a person does: only a view that is shown, has a size and shows something. */
    private void tap(String name, View v) {
        String why = !v.isShown() ? "is not shown" : v.getWidth() == 0 || v.getHeight() == 0 ? "has no size"
                : !showsSomething(v) ? "shows nothing" : null;
        if (why != null) throw new AssertionError("cannot tap " + name + " on " + top().getClass().getSimpleName() + ": it " + why);
        // the touch goes to the first view from there up that takes taps, else to the list or grid's item
        View taker = v;
        while (!taker.isClickable() && taker.getParent() instanceof View && !(taker.getParent() instanceof AdapterView)) taker = (View) taker.getParent();
        if (!taker.isClickable() && taker.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) taker.getParent();
            int position = list.getPositionForView(taker);
            list.performItemClick(taker, position, list.getItemIdAtPosition(position));
        } else {
            if (!taker.isClickable()) taker = v;
            if (taker.isEnabled()) taker.performClick(); // a disabled view takes the touch and does nothing
        }
        settle();
    }

    /** A text, a hint, an image or a button drawable, a view that draws itself, or a shown child that shows one. */
    private static boolean showsSomething(View v) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) return false;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.length() > 0 || (t.getHint() != null && t.getHint().length() > 0)) return true;
            for (Drawable d : t.getCompoundDrawables()) if (d != null) return true;
            if (v instanceof CompoundButton && ((CompoundButton) v).getButtonDrawable() != null) return true;
        }
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
        if (v instanceof WebView) return true;
        if (!(v instanceof ViewGroup)) return !v.getClass().getName().startsWith("android.");
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            if (showsSomething(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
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

    /** Back closes a shown pop-up window, else a shown dialog, else goes back from the top screen. */
    public void back() {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (popup != null && popup.isShowing()) popup.dismiss();
        else if (dialog != null && dialog.isShowing()) dialog.dismiss();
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

    /** Lets background requests answer and the main looper run, follows a started activity, then draws a frame. */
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
        if (top() != null) frame();
    }

    /** Draws the top screen and the windows shown over it (dialogs, pop-ups), as a device draws a frame. */
    public Bitmap frame() {
        View screen = top().getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        screen.draw(canvas);
        List<View> roots = windows();
        for (View root : roots.subList(roots.indexOf(screen) + 1, roots.size())) {
            if (!root.isAttachedToWindow() || root.getVisibility() != View.VISIBLE) continue;
            // placed in the window as its gravity and offsets say, over a dimmed screen if it asks
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            Rect at = new Rect();
            Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, frame.getWidth(), frame.getHeight()), lp.x, lp.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        return frame;
    }

    /** Writes what the screen draws to a PNG file. */
    public void shot(String file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The root views of the app's windows, oldest first. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = global.getClass().getDeclaredField("mViews");
            f.setAccessible(true);
            return new ArrayList<>((List<View>) f.get(global));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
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
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            if (roots.get(i).isAttachedToWindow()) collect(roots.get(i), id, found);
            if (found.size() >= n) return found.get(n - 1);
        }
        throw new AssertionError("no view " + name + " in a popup on " + top().getClass().getSimpleName());
    }

    public void tapInPopup(String name) {
        tap(name, findInPopup(name));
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
