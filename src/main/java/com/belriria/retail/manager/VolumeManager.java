/*
 * Singleton that owns one volume-change receiver and attaches it to, or detaches it from, a given
 * Context by way of the system volume-changed broadcast.
 */
package com.belriria.retail.manager;

import android.content.Context;
import android.content.IntentFilter;

import com.belriria.retail.receiver.VolumeChangeReceiver;

/**
 * <h1>音量变化广播管理器</h1>
 *
 * @see VolumeChangeReceiver
 */
public class VolumeManager {

    private static final String TAG = "d";

    private static class VolumeManagerHolder {
        private static final VolumeManager INSTANCE = new VolumeManager();
    }

    public static VolumeManager getInstance() {
        return VolumeManagerHolder.INSTANCE;
    }

    /**
     * The receiver is created once along with the singleton, so every register and unregister call
     * works on this same receiver object.
     */
    private VolumeChangeReceiver receiver = new VolumeChangeReceiver();

    private VolumeManager() {
    }

    public void registerReceiver(Context context) {
        if (receiver == null || context == null) {
            return;
        }
        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        context.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(Context context) {
        if (context == null) {
            return;
        }
        // An IllegalArgumentException from unregistering a receiver that is not registered is
        // caught and printed, so a repeated or unmatched unregister does not crash.
        try {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
