// Stand-in for Umeng push (com.umeng.umsdk:push, not served in a fitting version here): only the members this app calls.
package com.umeng.message;

import android.app.Notification;
import android.util.Log;

import com.umeng.message.entity.UMessage;

/**
 * Reports message events; with no push server here they are logged.
 */
public class UTrack {
    private static final String TAG = "UTrack";
    private static final UTrack INSTANCE = new UTrack();

    public static UTrack getInstance() {
        return INSTANCE;
    }

    public void trackMsgShow(UMessage msg, Notification notification) {
        Log.i(TAG, "shown: " + msg.msg_id + " " + msg.title);
    }
}
