/*
 * Callback contract reporting one chosen calendar day, or a dismissal.
 */
package com.belriria.retail.ui.listener;

import com.haibin.calendarview.Calendar;

public interface CalendarSelectListener {
    void onDateSelected(Calendar calendar);
    void onDismiss();

}
