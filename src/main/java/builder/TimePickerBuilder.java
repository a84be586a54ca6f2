/*
 * Collects time picker options in one PickerConfig, and build hands that config to a new
 * TimePickerView. Each setter writes config fields and returns the builder, so calls can be
 * chained in any order before build.
 */
package builder;

import android.content.Context;

import com.belriria.retail.widget.picker.pickerview.TimePickerView;

import java.util.Calendar;

import config.PickerConfig;
import listener.CustomLayoutListener;
import listener.OnTimePickListener;

/**
 * Relocated Android-PickerView builder of a time picker.
 */
public class TimePickerBuilder {
    private final PickerConfig config = new PickerConfig();

    /**
     * The context and pick listener are set here, so every config this builder produces has them.
     */
    public TimePickerBuilder(Context context, OnTimePickListener listener) {
        config.context = context;
        config.timeSelectListener = listener;
    }

    /**
     * 显示哪些滚轮：年、月、日、周、时、分、秒
     */
    public TimePickerBuilder setType(boolean[] type) {
        config.type = type;
        return this;
    }

    /**
     * Sets only the start date; an end date set earlier stays as it was.
     */
    public TimePickerBuilder setMinDate(Calendar minDate) {
        config.startDate = minDate;
        return this;
    }

    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        config.startDate = startDate;
        config.endDate = endDate;
        return this;
    }

    /**
     * The layout resource and its listener are always set together.
     */
    public TimePickerBuilder setLayoutRes(int layoutRes, CustomLayoutListener listener) {
        config.layoutRes = layoutRes;
        config.customListener = listener;
        return this;
    }

    public TimePickerBuilder setCancelable(boolean cancelable) {
        config.cancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        config.dividerColor = dividerColor;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(config);
    }
}
