/*
 * Outcome of PermissionRequest; at most one of the two methods is called per request.
 */
package com.belriria.retail.ui.permission;

/**
 * 权限申请结果
 */
public interface PermissionCallback {
    void permissionGranted();

    void permissionDenied();
}
