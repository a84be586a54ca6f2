package com.belriria.retail.util;

import android.app.Application;

/**
 * 友盟初始化（同意隐私政策后调用）。推送服务由 com.umeng.message 的替身提供，
 * 这里只记下应用与渠道。
 */
public class UmengConfig {
    private static Application application;
    private static String channel;

    public static void init(Application app, String umChannel) {
        application = app;
        channel = umChannel;
        LogUtils.e("UmengConfig", "init channel: " + umChannel);
    }
}
