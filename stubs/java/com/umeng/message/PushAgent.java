// Stand-in for Umeng push (com.umeng.umsdk:push, not served in a fitting version here): only the members this app calls.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Registration and delivery. register() hands the callback this device's token, made once
 * (a random UUID) and kept in preferences. deliverMessage() hands a message body to the service
 * class set with setPushIntentServiceClass, as the push channel does on a device.
 */
public class PushAgent {
    private static final String PREFS = "umeng_push_stand_in";
    private static final String KEY_TOKEN = "device_token";
    private static PushAgent instance;

    private final Context context;
    private Class<? extends UmengMessageService> pushIntentServiceClass;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        if (callback != null) {
            callback.onSuccess(token);
        }
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> serviceClass) {
        pushIntentServiceClass = serviceClass;
    }

    /**
     * Delivers one message (its JSON body, see UMessage) to the registered service's onMessage;
     * false when no service class is set.
     */
    public boolean deliverMessage(String body) {
        if (pushIntentServiceClass == null) {
            return false;
        }
        Intent intent = new Intent(context, pushIntentServiceClass);
        intent.putExtra("body", body);
        UmengMessageService service;
        try {
            service = pushIntentServiceClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + pushIntentServiceClass.getName(), e);
        }
        service.attach(context);
        service.onMessage(context, intent);
        return true;
    }
}
