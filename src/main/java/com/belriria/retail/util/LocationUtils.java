/*
 * Decides whether location can be used: the system location mode must be on and coarse location
 * permission must be granted. It also opens the system location settings or this app's details
 * page so the user can change either.
 */
package com.belriria.retail.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.belriria.retail.utilcode.util.PermissionUtils;

public class LocationUtils {

    /**
     * 判断定位权限是否开启
     *
     * @return true 表示开启
     */
    public static boolean isLocPermissionEnable(Context context) {
        // Only ACCESS_COARSE_LOCATION is checked.
        return PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }


    public static boolean isLocServiceEnable(Context context) {
        try {
            // Any mode other than LOCATION_MODE_OFF counts as on; a missing setting is treated as
            // off.
            return (Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.LOCATION_MODE)
                    != Settings.Secure.LOCATION_MODE_OFF);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断
     * 定位服务是否开启
     * 定位权限是否开启
     *
     * @param context context
     * @return bool
     */
    public static boolean isLocationEnable(Context context) {
        // Both conditions must hold, and the service setting is checked first.
        return isLocServiceEnable(context) && isLocPermissionEnable(context);
    }


    public static void toLocationSetActivity(Activity context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The request code 0x65 (101) is the same in the Fragment overload, so onActivityResult
        // can spot the return from location settings.
        context.startActivityForResult(intent, 0X65);
    }

    public static void toPermissionSetActivity(Context context) {
        // The "package:<name>" data selects this app's own details page; NEW_TASK is needed
        // because context may not be an Activity.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * for  fragment
     *
     * @param fragment fragment
     */
    public static void toLocationSetActivity(Fragment fragment) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Started through the fragment, so the result reaches this fragment's onActivityResult.
        fragment.startActivityForResult(intent, 0X65);
    }


}
