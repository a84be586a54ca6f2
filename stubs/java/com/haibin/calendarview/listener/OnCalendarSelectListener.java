// Stand-in for CalendarView (com.haibin:calendarview, not served by any registry here): only the members this app calls.
package com.haibin.calendarview.listener;

import com.haibin.calendarview.Calendar;

public interface OnCalendarSelectListener {
    /** A tapped day outside the selectable range. */
    void onCalendarOutOfRange(Calendar calendar);

    void onCalendarSelect(Calendar calendar, boolean isClick);
}
