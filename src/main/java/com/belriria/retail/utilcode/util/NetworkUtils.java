package com.belriria.retail.utilcode.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Relocated copy of an Android util library (the members this app calls): network state.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * 当前有可用网络连接时返回 true
     */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
