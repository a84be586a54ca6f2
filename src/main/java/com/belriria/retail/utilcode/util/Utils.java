/*
 * Keeps the Application and a most-recent-first list of live activities, fed by lifecycle
 * callbacks that init registers. Created and resumed activities move to the front and destroyed
 * ones are removed. getTopActivity returns the first one that is neither finishing nor destroyed.
 */
package com.belriria.retail.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.belriria.retail.App;

import java.util.LinkedList;

/**
 * Relocated copy of an Android util library (the members this app calls): holds the Application
 * and tracks the resumed activities, so PermissionUtils can ask from the top one.
 */
public final class Utils {
    private static Application sApp;
    /**
     * Ordered most recent first, and each activity stays in the list until its
     * onActivityDestroyed.
     */
    private static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();

    private Utils() {
    }

    public static void init(Application app) {
        // Calling init again with the same Application returns early, so the callbacks are not
        // registered twice for it.
        if (app == null || sApp == app) return;
        sApp = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                setTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ACTIVITIES.remove(activity);
            }
        });
    }

    /**
     * 未 init 时用 App 实例
     */
    public static Application getApp() {
        if (sApp != null) return sApp;
        return App.getInstance();
    }

    /**
     * 最近恢复且未结束的页面，没有时为 null
     */
    static Activity getTopActivity() {
        for (Activity activity : ACTIVITIES) {
            // A finishing activity can stay in the list until it is destroyed, so it is skipped:
            // after B opens over A and B finishes, A is returned.
            if (!activity.isFinishing() && !activity.isDestroyed()) return activity;
        }
        return null;
    }

    private static void setTop(Activity activity) {
        // Removing before adding keeps one entry per activity when it is resumed again.
        ACTIVITIES.remove(activity);
        ACTIVITIES.addFirst(activity);
    }
}
