/*
 * Turns connectivity broadcasts into one NetStateChangeEvent on the default EventBus, debounced
 * through the UI thread helper.
 */
package com.belriria.retail.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belriria.retail.model.event.NetStateChangeEvent;
import com.belriria.retail.util.UIThread;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络状态变化Receiver
 */

public class NetStateChangeReceiver extends BroadcastReceiver {
     private static final String TAG = NetStateChangeReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            // 延迟发送，短时间内多次变化只通知一次
            UIThread.getInstance().removeCallback(notifyChangeRunnable);
            // Each broadcast cancels the pending post and restarts the 1300 ms wait, so broadcasts
            // at 0, 500 and 1000 ms produce a single event at 2300 ms.
            UIThread.getInstance().postDelayed(notifyChangeRunnable, 1300);
        }
    }

    /**
     * A single final instance, so removeCallback cancels the same runnable that postDelayed
     * queued.
     */
    private final Runnable notifyChangeRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new NetStateChangeEvent());
        }
    };

}
