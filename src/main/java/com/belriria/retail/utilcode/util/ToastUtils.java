/*
 * Shows short toasts from text or from string resources. Every public method funnels into show,
 * which drops a null context or empty text and moves the call to the main thread when needed.
 */
package com.belriria.retail.utilcode.util;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.belriria.retail.util.UIThread;

/**
 * The app's toast helper, kept in the relocated util library package: short toasts on the main
 * thread.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(String text) {
        show(Utils.getApp(), text);
    }

    public static void showShort(String text) {
        show(Utils.getApp(), text);
    }

    public static void showShort(int resId) {
        Context context = Utils.getApp();
        show(context, context.getString(resId));
    }

    public static void showShort(Context context, int resId) {
        show(context, context.getString(resId));
    }

    private static void show(final Context context, final String text) {
        if (context == null || TextUtils.isEmpty(text)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The application context is used so the toast holds no reference to an activity.
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            // From a background thread the toast is posted through UIThread's main-Looper Handler,
            // and the lambda captures the final parameters.
            UIThread.getInstance().post(() -> Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show());
        }
    }
}
