/*
 * Builds AlertDialogs around a caller's view, shows them at once, and then places their window
 * centered, at the bottom at full width, or at the top for permission notes. Each public getter
 * goes through createDialog, which applies the cancel flags and calls show, and then through
 * setWindow, which sets gravity, an optional transparent background and an optional full width.
 * The show and close helpers check isShowing, so repeated calls neither show a dialog twice nor
 * dismiss a closed one.
 */
package com.belriria.retail.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 弹窗：居中、底部、权限说明。getXxxDialog 创建并显示 (多数调用方拿到后不再 show)，
 * 再调 show()/showDialog() 无妨
 */
public class DialogUtils {

    public static AlertDialog getCenterDialog(Context context, View view) {
        // Defaults: the dialog closes on a back press and on a touch outside.
        return getCenterDialog(context, view, true, true);
    }

    public static AlertDialog getCenterDialog(Context context, View view, boolean cancelable, boolean canceledOnTouchOutside) {
        AlertDialog dialog = createDialog(context, view, cancelable, canceledOnTouchOutside);
        // Centered at its content width, with a transparent background so the view's own shape
        // shows.
        setWindow(dialog, Gravity.CENTER, false, true);
        return dialog;
    }

    /**
     * 居中弹窗，fullWidth 为 true 时宽度铺满屏幕
     */
    public static AlertDialog getCenterAlertDialog(Context context, View view, boolean cancelable, boolean canceledOnTouchOutside, boolean fullWidth) {
        AlertDialog dialog = createDialog(context, view, cancelable, canceledOnTouchOutside);
        setWindow(dialog, Gravity.CENTER, fullWidth, true);
        return dialog;
    }

    public static AlertDialog getBottomDialog(Context context, View view, boolean cancelable) {
        // The dialog closes on an outside touch unless the four-argument form is used.
        return getBottomDialog(context, view, cancelable, true);
    }

    /**
     * 底部弹窗，宽度铺满屏幕
     */
    public static AlertDialog getBottomDialog(Context context, View view, boolean cancelable, boolean canceledOnTouchOutside) {
        AlertDialog dialog = createDialog(context, view, cancelable, canceledOnTouchOutside);
        setWindow(dialog, Gravity.BOTTOM, true, true);
        return dialog;
    }

    /**
     * 申请权限时在顶部显示的用途说明，返回已显示的弹窗，权限结果回来后由调用方 closeDialog
     */
    public static AlertDialog showPermissionDialog(Context context, String title, String desc) {
        // Built only from title and message, with no caller view, and not shown until showDialog
        // runs.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(desc)
                .create();
        dialog.setCancelable(true);
        // Placed at the top at full width, keeping the default dialog background.
        setWindow(dialog, Gravity.TOP, true, false);
        showDialog(context, dialog);
        return dialog;
    }

    /**
     * 页面仍在时才显示
     */
    public static void showDialog(Context context, Dialog dialog) {
        if (dialog == null) return;
        // Only Activity contexts are checked; any other context shows directly.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Showing is skipped on a finishing or destroyed activity, whose window can no longer
            // host a dialog.
            if (activity.isFinishing() || activity.isDestroyed()) return;
        }
        if (!dialog.isShowing()) dialog.show();
    }

    public static void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private static AlertDialog createDialog(Context context, View view, boolean cancelable, boolean canceledOnTouchOutside) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Shown here, so setWindow works on a dialog whose window is already up, and callers
        // receive it visible.
        dialog.show();
        return dialog;
    }

    private static void setWindow(Dialog dialog, int gravity, boolean fullWidth, boolean transparent) {
        Window window = dialog.getWindow();
        // Without a window, nothing is placed or sized.
        if (window == null) return;
        window.setGravity(gravity);
        if (transparent) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (fullWidth) {
            // Clearing the decor padding lets MATCH_PARENT reach both screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }
}
