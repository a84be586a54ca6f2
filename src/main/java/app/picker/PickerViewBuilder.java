/*
 * Collects options-picker settings into a single PickerConfig through chainable setters, then
 * build() passes that config to a new PickerView. The context and the confirm listener are
 * required by the constructor; the title, colors and text size are optional.
 */
package app.picker;

import android.content.Context;

import com.belriria.retail.widget.picker.pickerview.PickerView;

import app.picker.listener.OptionsSelectListener;
import config.PickerConfig;

/**
 * Relocated Android-PickerView builder of an options picker.
 */
public class PickerViewBuilder {
    /**
     * Every build() call passes this same instance, so pickers built from one builder share one
     * config object.
     */
    private final PickerConfig config = new PickerConfig();

    public PickerViewBuilder(Context context, OptionsSelectListener listener) {
        config.context = context;
        config.optionsSelectListener = listener;
    }

    public PickerViewBuilder setTitleText(String titleText) {
        config.titleText = titleText;
        return this;
    }

    public PickerViewBuilder setCancelColor(int color) {
        config.cancelTextColor = color;
        return this;
    }

    public PickerViewBuilder setSubmitColor(int color) {
        config.submitTextColor = color;
        return this;
    }

    public PickerViewBuilder setContentTextSize(int size) {
        config.contentTextSize = size;
        return this;
    }

    /**
     * T is chosen by the caller at the call site; the builder does not constrain it.
     */
    public <T> PickerView<T> build() {
        return new PickerView<>(config);
    }
}
