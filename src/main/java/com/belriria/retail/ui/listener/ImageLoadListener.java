/*
 * Callback asking the implementer to fill an ImageView for a position.
 */
package com.belriria.retail.ui.listener;

import android.widget.ImageView;

public interface ImageLoadListener {
    void loadImage(int pos, ImageView imageView);
}
