/*
 * Offers a fluent form, with(context).permission(...).request(callback), which only stores the
 * context and permissions and hands them to the static request that does the work. The headless
 * RequestFragment carries the permissions and callback in plain fields and receives the system's
 * answer. It clears its callback and removes itself before reporting, so each request reports at
 * most once.
 */
package com.belriria.retail.ui.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 运行时权限申请：已全部授予时直接回调 permissionGranted；否则在页面上挂一个无界面的 Fragment
 * 发起申请，结果回来后回调并移除它。context 不是 FragmentActivity 时无法申请，回调 permissionDenied。
 */
public class PermissionRequest {
    private static final int REQUEST_CODE = 0x5E;

    private final Context context;
    /**
     * Starts empty; with no permissions, isGranted returns true and request reports granted at
     * once.
     */
    private String[] permissions = new String[0];

    private PermissionRequest(Context context) {
        this.context = context;
    }

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }

    public PermissionRequest permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(PermissionCallback callback) {
        request(context, callback, permissions);
    }

    public static void request(Context context, PermissionCallback callback, String... permissions) {
        if (isGranted(context, permissions)) {
            callback.permissionGranted();
            return;
        }
        if (!(context instanceof FragmentActivity)) {
            callback.permissionDenied();
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        // A finishing or destroyed activity is not given the fragment; the request is reported as
        // denied instead.
        if (activity.isFinishing() || activity.isDestroyed()) {
            callback.permissionDenied();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state; the request itself starts in the fragment's onCreate.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 无界面，只负责发起申请与接收结果
     */
    public static class RequestFragment extends Fragment {
        static final String TAG = "PermissionRequestFragment";
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fields are not saved with the fragment, so an instance recreated by the system
            // arrives without them and simply removes itself.
            if (permissions == null || callback == null) {
                // 重建后已没有回调
                remove();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) return;
            // An empty result array, which the system gives when the request is interrupted,
            // counts as denied; otherwise every entry must be granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            // The callback is cleared before removal and reporting, so a second delivery to this
            // fragment returns early at the check above.
            PermissionCallback cb = callback;
            callback = null;
            remove();
            if (granted) {
                cb.permissionGranted();
            } else {
                cb.permissionDenied();
            }
        }

        private void remove() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
