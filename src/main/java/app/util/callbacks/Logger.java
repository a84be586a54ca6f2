/*
 * Extends the player's VideoAllCallBack with twenty-three log-level methods and routes five player
 * events onto them through default methods. Prepared goes to verbose, auto complete to commit,
 * entering fullscreen to event, leaving fullscreen to extra, and play errors to output. Each
 * forwards the url as the message and the player's extra objects as the arguments.
 */
package app.util.callbacks;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public interface Logger extends VideoAllCallBack {

    void logTrace(String message, Object... args);
    void logDebug(String message, Object... args);
    void logError(String message, Object... args);
    void logFatal(String message, Object... args);
    void logNotice(String message, Object... args);
    void logNote(String message, Object... args);
    void logPrint(String message, Object... args);
    void logQuiet(String message, Object... args);
    void logInfo(String message, Object... args);
    void logTimed(String message, Object... args);
    void logUpdate(String message, Object... args);
    void logVerbose(String message, Object... args);
    void logVisible(String message, Object... args);
    void logWarning(String message, Object... args);
    void logCommit(String message, Object... args);
    void logDump(String message, Object... args);
    void logEvent(String message, Object... args);
    void logHint(String message, Object... args);
    void logMark(String message, Object... args);
    void logOutput(String message, Object... args);
    void logTick(String message, Object... args);
    void logVital(String message, Object... args);
    void logExtra(String message, Object... args);

    // The player's callbacks, under the names given here.
    @Override
    default void onPrepared(String url, Object... objects) {
        logVerbose(url, objects);
    }

    @Override
    default void onAutoComplete(String url, Object... objects) {
        logCommit(url, objects);
    }

    @Override
    default void onEnterFullscreen(String url, Object... objects) {
        logEvent(url, objects);
    }

    @Override
    default void onQuitFullscreen(String url, Object... objects) {
        logExtra(url, objects);
    }

    /**
     * Play errors go to logOutput, not logError, so an implementation that acts only in logError
     * will not see them.
     */
    @Override
    default void onPlayError(String url, Object... objects) {
        logOutput(url, objects);
    }
}
