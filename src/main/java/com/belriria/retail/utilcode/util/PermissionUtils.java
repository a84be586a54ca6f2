/*
 * Builds a one-off runtime permission request. permission creates a builder that holds the
 * permissions, callback and theme set optional hooks, and request checks the grant state and
 * either answers at once or hands off to PermissionRequest. The SimpleCallback is reached only
 * through a PermissionCallback adapter.
 */
package com.belriria.retail.utilcode.util;

import android.app.Activity;

import com.belriria.retail.ui.permission.PermissionCallback;
import com.belriria.retail.ui.permission.PermissionRequest;

/**
 * Relocated copy of an Android util library (the members this app calls): runtime permissions.
 * permission(...).callback(...).theme(...).request() asks from the top activity (tracked by
 * Utils); theme's onActivityCreate gets that activity when the system dialog is about to show.
 */
public final class PermissionUtils {

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    public interface ThemeCallback {
        void onActivityCreate(Activity activity);
    }

    private final String[] permissions;
    private SimpleCallback simpleCallback;
    private ThemeCallback themeCallback;

    private PermissionUtils(String... permissions) {
        this.permissions = permissions;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public static boolean isGranted(String... permissions) {
        return PermissionRequest.isGranted(Utils.getApp(), permissions);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.simpleCallback = callback;
        return this;
    }

    public PermissionUtils theme(ThemeCallback callback) {
        this.themeCallback = callback;
        return this;
    }

    public void request() {
        // The callback is captured here, so calling callback() again after request() does not
        // change where this request's result goes.
        final SimpleCallback callback = simpleCallback;
        PermissionCallback result = new PermissionCallback() {
            @Override
            public void permissionGranted() {
                if (callback != null) callback.onGranted();
            }

            @Override
            public void permissionDenied() {
                if (callback != null) callback.onDenied();
            }
        };
        // Permissions that are already granted answer synchronously with onGranted; no activity is
        // needed and the theme hook is not run.
        if (isGranted(permissions)) {
            result.permissionGranted();
            return;
        }
        Activity activity = Utils.getTopActivity();
        // Without a live top activity there is nothing to ask from, so the request is reported as
        // denied at once.
        if (activity == null) {
            result.permissionDenied();
            return;
        }
        // The theme hook runs on the same activity just before PermissionRequest.request.
        if (themeCallback != null) themeCallback.onActivityCreate(activity);
        PermissionRequest.request(activity, result, permissions);
    }
}
