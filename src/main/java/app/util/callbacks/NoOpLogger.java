/*
 * Implements every one of Logger's twenty-three log-level methods with an empty body. As a result,
 * the five player callbacks that Logger routes onto them also have no effect.
 */
package app.util.callbacks;

public class NoOpLogger implements Logger {


    @Override
    public void logTrace(String message, Object... args) {

    }

    @Override
    public void logDebug(String message, Object... args) {

    }

    @Override
    public void logError(String message, Object... args) {

    }

    @Override
    public void logFatal(String message, Object... args) {

    }

    @Override
    public void logNotice(String message, Object... args) {

    }

    @Override
    public void logNote(String message, Object... args) {

    }

    @Override
    public void logPrint(String message, Object... args) {

    }

    @Override
    public void logQuiet(String message, Object... args) {

    }

    @Override
    public void logInfo(String message, Object... args) {

    }

    @Override
    public void logTimed(String message, Object... args) {

    }

    @Override
    public void logUpdate(String message, Object... args) {

    }

    /**
     * Empty, so onPrepared, which Logger routes here, is silent as well.
     */
    @Override
    public void logVerbose(String message, Object... args) {

    }

    @Override
    public void logVisible(String message, Object... args) {

    }

    @Override
    public void logWarning(String message, Object... args) {

    }

    /**
     * onAutoComplete reaches this empty body through Logger's default.
     */
    @Override
    public void logCommit(String message, Object... args) {

    }

    @Override
    public void logDump(String message, Object... args) {

    }

    /**
     * Entering fullscreen arrives here through onEnterFullscreen and is dropped.
     */
    @Override
    public void logEvent(String message, Object... args) {

    }

    @Override
    public void logHint(String message, Object... args) {

    }

    @Override
    public void logMark(String message, Object... args) {

    }

    /**
     * onPlayError lands here, so player errors produce no output from this class.
     */
    @Override
    public void logOutput(String message, Object... args) {

    }

    @Override
    public void logTick(String message, Object... args) {

    }

    @Override
    public void logVital(String message, Object... args) {

    }

    /**
     * Leaving fullscreen arrives here through onQuitFullscreen and is dropped.
     */
    @Override
    public void logExtra(String message, Object... args) {

    }
}
