package app.util.callbacks;

import android.graphics.Bitmap;

/**
 * Single-method callback that hands a Bitmap back to the caller.
 */
public interface BitmapListener {
    void onBitmap(Bitmap bitmap);

}
