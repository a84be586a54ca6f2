package com.belriria.retail.widget.picker.pickerview;

import com.belriria.retail.widget.OptionsPickerDialog;

import java.util.List;

import config.PickerConfig;

/**
 * The options picker app.picker.PickerViewBuilder builds: OptionsPickerDialog with a single list.
 */
public class PickerView<T> extends OptionsPickerDialog<T> {

    public PickerView(PickerConfig config) {
        super(config);
    }

    public void setPicker(List<T> options) {
        setPickerData(options);
    }
}
