// Stand-in for CalendarView (com.haibin:calendarview, not served by any registry here): only the members this app calls.
package com.haibin.calendarview.listener;

import com.haibin.calendarview.Calendar;

public interface OnCalendarRangeSelectListener {
    /** A tapped day outside the selectable dates. */
    void onCalendarSelectOutOfRange(Calendar calendar);

    /** An end day making the range shorter than the minimum (true) or longer than the maximum (false). */
    void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

    /** The first tap gives the start (isEnd false), the next the end (isEnd true). */
    void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
}
