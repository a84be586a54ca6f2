/*
 * Starts the push SDK. init records the Application and channel, logs the channel and registers
 * for push. The registration outcome, either the device token or the error, is written to
 * preferences for later use.
 */
package com.belriria.retail.util;

import android.app.Application;

import com.belriria.retail.model.prefs.PreferenceHelperImpl;
import com.belriria.retail.receiver.PushMassageReceiverHandler;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * 友盟初始化（同意隐私政策后调用: 登录页同意时, 以及之后每次启动时由 App 调用）。
 * 推送服务由 com.umeng.message 的替身提供: 记下应用与渠道, 并注册推送。
 */
public class UmengConfig {
    private static Application application;
    private static String channel;

    public static void init(Application app, String umChannel) {
        application = app;
        channel = umChannel;
        LogUtils.e("UmengConfig", "init channel: " + umChannel);
        registerPush(app);
    }

    /**
     * 注册推送: 成功时保存设备 token (登录后上报), 失败时保存失败信息 (进入首页后上报)
     */
    private static void registerPush(Application app) {
        PushAgent pushAgent = PushAgent.getInstance(app);
        // Names PushMassageReceiverHandler as the service class that receives push messages; this
        // is set before register is called.
        pushAgent.setPushIntentServiceClass(PushMassageReceiverHandler.class);
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                PreferenceHelperImpl.getPreferenceHelperImpl().setDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                // The error code and description are stored together as one "code:description"
                // string.
                PreferenceHelperImpl.getPreferenceHelperImpl().setRegisterTokenMsg(errCode + ":" + errDesc);
            }
        });
    }
}
