package com.belriria.retail.utilcode.util;

/**
 * Relocated copy of an Android util library (the members this app calls): repeat-click guard.
 */
public final class ClickUtils {
    private static final long TWO_CLICK_INTERVAL = 1000;
    private static long lastClickTime;

    private ClickUtils() {
    }

    /**
     * 距上次点击不足 1 秒时返回 true
     */
    public static synchronized boolean isFastTwoClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < TWO_CLICK_INTERVAL;
        if (!fast) lastClickTime = now;
        return fast;
    }
}
