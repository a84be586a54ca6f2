// Stand-in for the xzh image picker (com.xzh.imagepicker, not served by any registry here): only the members this app calls.
package com.xzh.imagepicker;

import com.xzh.imagepicker.loader.ImageLoader;
import com.xzh.imagepicker.manager.PickerConfigManager;

/**
 * Chained setup of the next picker opening; each call writes to PickerConfigManager.
 */
public class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker showImage(boolean showImage) {
        PickerConfigManager.getInstance().setShowImage(showImage);
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        PickerConfigManager.getInstance().setShowVideo(showVideo);
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        PickerConfigManager.getInstance().setMaxCount(maxCount);
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        PickerConfigManager.getInstance().setImageLoader(imageLoader);
        return this;
    }
}
