/*
 * Callback with two separate results: a width and height pair, and a file with a flag saying
 * whether it is local.
 */
package app.util.callbacks;

import java.io.File;

public interface SizeResultListener {
    void onDimensions(int width, int height);
    void result(boolean isLocal, File file);

}
