/*
 * Checks the saved login and sends the user to the login page when the check fails, and reads
 * package data: the channel meta-data and the version code and name. It also launches the
 * installer for a downloaded apk.
 */
package com.belriria.retail.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.belriria.retail.model.DataManager;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.ui.login.LoginActivity;

import java.io.File;

/**
 * 应用包信息与登录检查
 */
public class PackageUtil {

    /**
     * 检查登录：没有保存的登录用户，或登录已过期（DateUtil.isValidDate，与 LoginPresenterImpl.checkLoginStatus 相同），
     * 则清除登录信息，打开登录页并关闭当前页面
     */
    public static void checkLogin(Activity activity) {
        DataManager dataManager = DataManager.getDataManager();
        UserResponse loginUser = dataManager.getLoginUser();
        if (loginUser == null || DateUtil.isValidDate(loginUser.getAuthTime())) {
            // Login data is cleared before the login page opens, and the current page closes after
            // it.
            dataManager.LoginOut();
            LoginActivity.start(activity);
            activity.finish();
        }
    }

    /**
     * 友盟渠道：清单 meta-data UMENG_CHANNEL
     */
    public static String getUMChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // Numeric meta-data values come back as numbers, hence String.valueOf; the result
                // is null when the key or the whole meta-data block is missing.
                Object channel = info.metaData.get("UMENG_CHANNEL");
                if (channel != null) return String.valueOf(channel);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 here, and "" in getVersionName, stand for unreadable package info.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 安装下载好的 apk（7.0 起通过 FileProvider：包名 + ".fileProvider"）
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed when the context is not an Activity, since starting an activity from another
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match the FileProvider declared in the manifest, and the file
            // must lie in a path it exposes; the read grant lets the installer open the content
            // uri.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Before Android 7.0 a plain file uri is accepted.
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
