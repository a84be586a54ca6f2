// Stand-in for GSYVideoPlayer (not served by any registry here): only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

import android.graphics.Bitmap;

/**
 * Receives the frame taken by taskShotPic; null when the player has no frame.
 */
public interface GSYVideoShotListener {
    void getBitmap(Bitmap bitmap);
}
