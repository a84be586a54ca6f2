/*
 * A 500 ms tap throttle shared by every caller in the app.
 */
package com.belriria.retail.util;

/**
 * 防止重复点击
 */
public class UIUtils {
    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * 距上次点击不足 500ms 时返回 true
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_CLICK_INTERVAL;
        // Only accepted taps move the window: taps at 0, 400 and 800 ms give false, true and
        // false.
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
