// Stand-in for CalendarView (com.haibin:calendarview, not served by any registry here): only the members this app calls.
package com.haibin.calendarview;

import java.util.Date;

/**
 * Holds the day calendars built from now on treat as "today"; null means the real today.
 */
public class LunarCalendar {
    private static Date sCurrentDay;

    public static void setCurrentDay(Date date) {
        sCurrentDay = date;
    }

    static Date getCurrentDay() {
        return sCurrentDay;
    }
}
