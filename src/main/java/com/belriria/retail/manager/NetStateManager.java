/*
 * Keeps one app-wide instance that owns a single connectivity-change receiver and attaches it to,
 * or detaches it from, a given Context. Callers pair registerReceiver with unregisterReceiver on
 * the same Context.
 */
package com.belriria.retail.manager;

import android.content.Context;
import android.content.IntentFilter;

import com.belriria.retail.receiver.NetStateChangeReceiver;

/**
 * <h1>{@link NetStateManager}</h1>
 * 网络状态管理器。
 *
 * @see NetStateChangeReceiver
 */
public class NetStateManager {

    private static final String TAG = "a";

    /**
     * Holder idiom: the JVM creates INSTANCE only once, on the first getInstance call, because
     * that is when this nested class is first loaded.
     */
    private static class NetStateManagerHolder {
        private static final NetStateManager INSTANCE = new NetStateManager();
    }

    public static NetStateManager getInstance() {
        return NetStateManagerHolder.INSTANCE;
    }

    private NetStateChangeReceiver receiver = new NetStateChangeReceiver();

    private NetStateManager() {

    }

    public void registerReceiver(Context context) {
        if (receiver == null || context == null) {
            return;
        }
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(Context context) {
        if (context == null) {
            return;
        }
        // Unregistering a receiver that this Context does not have registered throws
        // IllegalArgumentException, which is caught and printed here, so a repeated or unmatched
        // unregister does not crash.
        try {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
