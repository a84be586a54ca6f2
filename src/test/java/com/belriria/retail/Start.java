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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

import retailserver.RetailServer;

/**
 * The start, as Android would do it, on the Robolectric host: the retail stand-in server on loopback,
 * App from the manifest, then the manifest's launcher activity. Prints what the screen shows and
 * follows the steps file named by -Dsteps: "tap ID", "type ID TEXT", "back", "print", one a line.
 * Run: mvn -q test -Dtest=Start [-Dsteps=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private final Deque<Activity> stack = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        RetailServer server = RetailServer.start(0);
        System.setProperty("retail.url", server.baseUrl());
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            open(launch);
            print();
            String steps = System.getProperty("steps");
            List<String> lines = steps == null ? Collections.emptyList() : Files.readAllLines(Paths.get(steps));
            for (String line : lines) {
                String[] w = line.trim().split(" ", 3);
                if (w[0].isEmpty() || w[0].startsWith("#")) continue;
                System.out.println("> " + line.trim());
                if (w[0].equals("tap")) {
                    find(w[1]).performClick();
                } else if (w[0].equals("type")) {
                    ((EditText) find(w[1])).setText(w.length > 2 ? w[2] : "");
                } else if (w[0].equals("back")) {
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    if (dialog != null && dialog.isShowing()) dialog.dismiss();
                    else top().onBackPressed();
                } else if (w[0].equals("print")) {
                    print();
                }
                settle();
            }
        } finally {
            server.stop();
        }
    }

    private Activity top() {
        while (!stack.isEmpty() && stack.peek().isFinishing()) stack.pop();
        return stack.peek();
    }

    private void open(Intent intent) throws Exception {
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get());
        settle();
    }

    /** Lets background requests answer and the main looper run, then follows started activities. */
    private void settle() throws Exception {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (Activity a : stack.toArray(new Activity[0])) {
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                return;
            }
        }
    }

    private View find(String name) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return v != null ? v : top().findViewById(id);
    }

    private void print() {
        Activity a = top();
        System.out.println("== " + a.getClass().getSimpleName());
        dump(a.getWindow().getDecorView(), "");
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
        } else if (!text.isEmpty() && ((TextView) v).length() > 0) {
            System.out.println(indent + "-" + text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
