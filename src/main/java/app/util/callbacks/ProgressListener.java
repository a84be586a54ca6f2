/*
 * Callback carrying playback progress, cached progress, current position and duration as longs.
 */
package app.util.callbacks;

public interface ProgressListener {
    void onProgress(long progress, long cacheProgress, long position, long duration);
}
