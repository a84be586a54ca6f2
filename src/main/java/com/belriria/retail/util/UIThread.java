/*
 * Hands work to the main thread through one lazily created Handler bound to the main Looper.
 * Callers on any thread can post, delay or cancel Runnables on it.
 */
package com.belriria.retail.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程调度：一个绑定主线程 Looper 的 Handler 单例
 */
public class UIThread {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile UIThread instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private UIThread() {
    }

    public static UIThread getInstance() {
        if (instance == null) {
            synchronized (UIThread.class) {
                if (instance == null) instance = new UIThread();
            }
        }
        return instance;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public void removeCallback(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
