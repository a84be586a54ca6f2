// Stand-in for the xzh image picker (com.xzh.imagepicker, not served by any registry here): only the members this app calls.
package com.xzh.imagepicker.loader;

import android.widget.ImageView;

/**
 * How the picker draws an image file into a view; the app gives its own (GlideLoader).
 */
public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);
}
