// Stand-in for Umeng push (com.umeng.umsdk:push, not served in a fitting version here): only the members this app calls.
package com.umeng.message;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public static final String ACTION_DISMISS = "com.umeng.message.action.DISMISS";

    /**
     * A broadcast, inside this app, telling that the message's notification was swiped away.
     */
    public PendingIntent getDismissPendingIntent(Context context, UMessage msg) {
        Intent intent = new Intent(ACTION_DISMISS);
        intent.setPackage(context.getPackageName());
        intent.putExtra("msg_id", msg.msg_id);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent, flags);
    }
}
