// Stand-in for CalendarView (com.haibin:calendarview, not served by any registry here): only the members this app calls.
package com.haibin.calendarview;

/**
 * Told by CalendarLayout when it switches between month view (expanded) and week view.
 */
public interface ViewChangeListener {
    void onViewChangeListener(boolean isMonthView);
}
