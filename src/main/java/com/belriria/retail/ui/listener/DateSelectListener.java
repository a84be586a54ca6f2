/*
 * Callback delivering a list of chosen calendar days, or their clearing.
 */
package com.belriria.retail.ui.listener;

import com.haibin.calendarview.Calendar;

import java.util.List;

public interface DateSelectListener {
    void onDatesSelected(List<Calendar> calendars);
    void onClear();
}
