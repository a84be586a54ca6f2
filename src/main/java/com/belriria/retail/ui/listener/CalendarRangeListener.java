/*
 * Adapts DateSelectListener to range terms: implementers supply onRangeSelected, and the window's
 * onClear call arrives as onRangeExceeded.
 */
package com.belriria.retail.ui.listener;

import com.haibin.calendarview.Calendar;

import java.util.List;

/**
 * 日历区间选择回调，作为 DateSelectListener 传给 StoreSwitchWindow.showCalenderRangeView：
 * 选定区间 -> onRangeSelected；选择超出允许天数 -> onRangeExceeded
 */
public interface CalendarRangeListener extends DateSelectListener {

    void onRangeSelected(List<Calendar> calendars);

    /**
     * Empty by default, so a clear is ignored unless this is overridden.
     */
    default void onRangeExceeded() {
    }

    @Override
    default void onDatesSelected(List<Calendar> calendars) {
        onRangeSelected(calendars);
    }

    @Override
    default void onClear() {
        onRangeExceeded();
    }
}
