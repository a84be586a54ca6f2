// Stand-in for the xzh image picker (com.xzh.imagepicker, not served by any registry here): only the members this app calls.
package com.xzh.imagepicker.manager;

import com.xzh.imagepicker.config.PickerConfig;
import com.xzh.imagepicker.loader.ImageLoader;

import java.util.List;

/**
 * The options the next picker opening uses, set through ImagePicker.
 */
public class PickerConfigManager {
    private static final PickerConfigManager INSTANCE = new PickerConfigManager();

    private PickerConfig config;
    private int maxCount = 1;
    private String title;
    private boolean showCamera;
    private boolean multiMode = true;
    private boolean showImage = true;
    private boolean showVideo = true;
    private ImageLoader imageLoader;

    public static PickerConfigManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(PickerConfig config) {
        this.config = config;
    }

    /**
     * The images shown as already picked; they become SelectionManager's selection.
     */
    public void setSelectedItems(List<?> items) {
        SelectionManager.getInstance().setSelected(items);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }

    public void setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
