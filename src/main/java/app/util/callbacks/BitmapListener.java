/*
 * Adapts the player's frame shot callback to onBitmap, so an implementer writes only one method
 * and the default getBitmap forwards to it.
 */
package app.util.callbacks;

import android.graphics.Bitmap;

import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;

public interface BitmapListener extends GSYVideoShotListener {
    void onBitmap(Bitmap bitmap);

    // The frame taskShotPic hands over.
    @Override
    default void getBitmap(Bitmap bitmap) {
        onBitmap(bitmap);
    }

}
