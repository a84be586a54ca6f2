// Stand-in for GSYVideoPlayer (not served by any registry here): only the members this app calls.
package com.shuyu.gsyvideoplayer.render;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

/**
 * The surface a player shows its frames on. Its size is the player's; no frame is ever decoded,
 * so the cover is a black frame of that size.
 */
public class GSYRenderView {
    private final View mShowView;

    public GSYRenderView(View showView) {
        mShowView = showView;
    }

    public int getWidth() {
        return mShowView.getWidth();
    }

    public int getHeight() {
        return mShowView.getHeight();
    }

    /**
     * The current frame, or null while the surface has no size.
     */
    public Bitmap initCover() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        return bitmap;
    }
}
