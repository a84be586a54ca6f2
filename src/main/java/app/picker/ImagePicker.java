/*
 * Gives a lazily created, process-wide picker instance whose setters each forward one option to
 * the PickerConfigManager singleton. Each setter returns the shared instance so calls can be
 * chained; the picker itself keeps none of the options.
 */
package app.picker;

import java.util.ArrayList;

import com.xzh.imagepicker.manager.PickerConfigManager;

import picker.ImageItem;
import com.xzh.imagepicker.config.PickerConfig;

public class ImagePicker {
    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile ImagePicker instance;

    public static final String SELECT_ITEMS_KEY = "selectItems";


    public static ImagePicker getInstance() {
        if (instance == null) {
            synchronized (ImagePicker.class) {
                // The second null check, inside the lock, stops two threads that both passed the
                // first check from each creating an instance.
                if (instance == null) {
                    instance = new ImagePicker();
                }
            }
        }
        return instance;
    }


    public ImagePicker setConfig(PickerConfig config) {
        PickerConfigManager.getInstance().setConfig(config);
        return instance;
    }


    public ImagePicker setSelectedItems(ArrayList<ImageItem> items) {
        PickerConfigManager.getInstance().setSelectedItems(items);
        return instance;
    }


    public ImagePicker setMaxCount(int maxCount) {
        PickerConfigManager.getInstance().setMaxCount(maxCount);
        return instance;
    }


    public ImagePicker setTitle(String title) {
        PickerConfigManager.getInstance().setTitle(title);
        return instance;
    }


    public ImagePicker setShowCamera(boolean showCamera) {
        PickerConfigManager.getInstance().setShowCamera(showCamera);
        return instance;
    }


    public ImagePicker setMultiMode(boolean isMultiMode) {
        PickerConfigManager.getInstance().setMultiMode(isMultiMode);
        return instance;
    }
}
