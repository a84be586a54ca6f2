/*
 * Carries no time value; the call only signals that a playback sync is due.
 */
package com.belriria.retail.ui.listener;

/**
 * 多路视频回放时间同步回调
 */
public interface VideoSyncListener {
    void onVideoTimeSync();
}
