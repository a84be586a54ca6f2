package app.drawing;

/**
 * A {@link RuntimeException} thrown when no drawing data set has been created yet.
 */
public class MissingDrawingDataSetException extends RuntimeException {
    private static final long SERIAL_VERSION = 1L;

    /**
     * Unchecked, so callers need not declare it; the message names the method to call first.
     */
    public MissingDrawingDataSetException() {
        super("Have to create a new drawing set first. Call ChartData's createNewDrawingDataSet() method");
    }
}
