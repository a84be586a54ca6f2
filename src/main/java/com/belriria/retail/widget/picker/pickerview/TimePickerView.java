package com.belriria.retail.widget.picker.pickerview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.belriria.retail.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import config.PickerConfig;

/**
 * Relocated Android-PickerView time picker: wheels for year, month, day, week of year, hour,
 * minute and second (config.type says which show), kept inside config.startDate..endDate.
 * returnData() hands the picked time to config.timeSelectListener.
 */
public class TimePickerView extends BasePickerView {
    private static final int YEAR = 0, MONTH = 1, DAY = 2, WEEK = 3, HOUR = 4, MINUTE = 5, SECOND = 6;
    private static final int DEFAULT_START_YEAR = 1900, DEFAULT_END_YEAR = 2100;

    private final NumberPicker[] wheels = new NumberPicker[7];
    private final boolean[] type = new boolean[7];
    private Boolean dateMode;

    public TimePickerView(PickerConfig config) {
        super(config.context);
        this.config = config;
        for (int i = 0; i < type.length && config.type != null && i < config.type.length; i++) {
            type[i] = config.type[i];
        }
        initContainer();
        initAnim();
        initEvents();
        initDialog();
        setOutSideCancelable(config.outsideCancelable);
        View layout = LayoutInflater.from(context).inflate(config.layoutRes, contentContainer);
        if (config.customListener != null) {
            config.customListener.customLayout(layout);
        }
        LinearLayout timePicker = (LinearLayout) findViewById(R.id.timepicker);
        if (timePicker == null) {
            timePicker = new LinearLayout(context);
            contentContainer.addView(timePicker);
        }
        timePicker.setOrientation(LinearLayout.HORIZONTAL);
        timePicker.setBackgroundColor(config.pickerBgColor);
        initWheels(timePicker);
        setDate(config.date != null ? config.date : Calendar.getInstance());
    }

    private void initWheels(LinearLayout parent) {
        int startYear = config.startDate != null ? config.startDate.get(Calendar.YEAR) : DEFAULT_START_YEAR;
        int endYear = config.endDate != null ? config.endDate.get(Calendar.YEAR) : DEFAULT_END_YEAR;
        int[][] ranges = {{startYear, Math.max(startYear, endYear)}, {1, 12}, {1, 31}, {1, 53}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            if (i >= HOUR) wheel.setFormatter(value -> String.format(Locale.getDefault(), "%02d", value));
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
            parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        applyVisibility();
    }

    private void applyVisibility() {
        for (int i = 0; i < wheels.length; i++) {
            boolean show = type[i];
            if (dateMode != null) {
                boolean dateWheel = i <= WEEK;
                show = show && (dateMode == dateWheel);
            }
            wheels[i].setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows only the date wheels (true) or only the time wheels (false) of the configured ones.
     */
    public void setDateMode(boolean dateMode) {
        this.dateMode = dateMode;
        applyVisibility();
    }

    public void setDate(Calendar date) {
        wheels[YEAR].setValue(date.get(Calendar.YEAR));
        wheels[MONTH].setValue(date.get(Calendar.MONTH) + 1);
        updateDayRange();
        wheels[DAY].setValue(date.get(Calendar.DAY_OF_MONTH));
        updateWeekRange();
        wheels[WEEK].setValue(date.get(Calendar.WEEK_OF_YEAR));
        wheels[HOUR].setValue(date.get(Calendar.HOUR_OF_DAY));
        wheels[MINUTE].setValue(date.get(Calendar.MINUTE));
        wheels[SECOND].setValue(date.get(Calendar.SECOND));
        clampToRange();
    }

    public void setWeek(int week) {
        updateWeekRange();
        wheels[WEEK].setValue(week);
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[YEAR].getValue(), wheels[MONTH].getValue() - 1, 1);
        wheels[DAY].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void updateWeekRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, wheels[YEAR].getValue());
        wheels[WEEK].setMaxValue(calendar.getActualMaximum(Calendar.WEEK_OF_YEAR));
    }

    private void onWheelChanged() {
        updateDayRange();
        updateWeekRange();
        clampToRange();
        if (config.timeSelectListener != null) {
            config.timeSelectListener.onTimeSelectChanged(String.valueOf(wheels[YEAR].getValue()));
        }
    }

    /**
     * Moves the wheels back inside startDate..endDate.
     */
    private void clampToRange() {
        Calendar picked = getPickedCalendar();
        if (config.startDate != null && picked.before(config.startDate)) {
            setWheels(config.startDate);
        } else if (config.endDate != null && picked.after(config.endDate)) {
            setWheels(config.endDate);
        }
    }

    private void setWheels(Calendar date) {
        wheels[YEAR].setValue(date.get(Calendar.YEAR));
        wheels[MONTH].setValue(date.get(Calendar.MONTH) + 1);
        updateDayRange();
        wheels[DAY].setValue(date.get(Calendar.DAY_OF_MONTH));
        updateWeekRange();
        wheels[WEEK].setValue(date.get(Calendar.WEEK_OF_YEAR));
        wheels[HOUR].setValue(date.get(Calendar.HOUR_OF_DAY));
        wheels[MINUTE].setValue(date.get(Calendar.MINUTE));
        wheels[SECOND].setValue(date.get(Calendar.SECOND));
    }

    /**
     * The picked time. Hidden wheels keep the value setDate gave them. With the week wheel shown
     * (and no day wheel), the date is the first day of that week.
     */
    private Calendar getPickedCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        if (type[WEEK] && !type[DAY]) {
            calendar.set(Calendar.YEAR, wheels[YEAR].getValue());
            calendar.set(Calendar.WEEK_OF_YEAR, wheels[WEEK].getValue());
            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        } else {
            calendar.set(wheels[YEAR].getValue(), wheels[MONTH].getValue() - 1, wheels[DAY].getValue());
        }
        calendar.set(Calendar.HOUR_OF_DAY, wheels[HOUR].getValue());
        calendar.set(Calendar.MINUTE, wheels[MINUTE].getValue());
        calendar.set(Calendar.SECOND, wheels[SECOND].getValue());
        return calendar;
    }

    /**
     * Hands the picked time to the listener.
     */
    public void returnData() {
        if (config.timeSelectListener != null) {
            Date date = getPickedCalendar().getTime();
            config.timeSelectListener.onTimeSelect(date, clickView);
            if (type[WEEK] && !type[DAY]) {
                config.timeSelectListener.onWeekSelected(wheels[YEAR].getValue() + "-"
                        + wheels[WEEK].getValue() + context.getString(R.string.week_tag_text));
            }
        }
    }
}
