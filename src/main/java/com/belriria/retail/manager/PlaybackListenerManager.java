/*
 * Singleton registry that fans playback events out to registered listeners. pauseAll, resumeAll
 * and dispatchMute each walk the list in insertion order and call the matching callback on every
 * entry.
 */
package com.belriria.retail.manager;

import java.util.LinkedList;
import java.util.List;

/**
 * <h1>回调监听器管理器</h1>
 */
public class PlaybackListenerManager {

    public interface PlaybackListener {
        void onPause2();
        void onResume2();
        void onMute(boolean mute);
    }

    private static class PlaybackListenerManagerHolder {
        private static final PlaybackListenerManager INSTANCE = new PlaybackListenerManager();
    }

    public static PlaybackListenerManager getInstance() {
        return PlaybackListenerManagerHolder.INSTANCE;
    }

    /**
     * There is no duplicate check, so a listener added twice is called twice per dispatch, and
     * removeListener drops only its first occurrence.
     */
    private List<PlaybackListener> listeners = new LinkedList<>();

    private PlaybackListenerManager() {

    }

    public void addListener(PlaybackListener listener) {
        listeners.add(listener);
    }

    public void pauseAll() {
        // Listeners must not add or remove entries from inside a callback, because the for-each
        // iterator would then throw ConcurrentModificationException.
        for (PlaybackListener listener : listeners) {
            listener.onPause2();
        }
    }

    public void resumeAll() {
        for (PlaybackListener listener : listeners) {
            listener.onResume2();
        }
    }

    public void dispatchMute(boolean mute) {
        for (PlaybackListener listener : listeners) {
            listener.onMute(mute);
        }
    }

    public void removeListener(PlaybackListener listener) {
        listeners.remove(listener);
    }

}
