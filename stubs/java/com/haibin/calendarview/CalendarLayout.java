// Stand-in for CalendarView (com.haibin:calendarview, not served by any registry here): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds a CalendarView (and the content below it) and switches it between the whole month
 * (expanded) and the week of the selected day (shrunk).
 */
public class CalendarLayout extends LinearLayout {
    private boolean expand = true;
    private ViewChangeListener viewChangeListener;

    public CalendarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewChangeListener(ViewChangeListener listener) {
        viewChangeListener = listener;
    }

    public boolean isExpand() {
        return expand;
    }

    public void expand() {
        setExpand(true);
    }

    public void shrink() {
        setExpand(false);
    }

    private void setExpand(boolean expand) {
        if (this.expand == expand) {
            return;
        }
        this.expand = expand;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                ((CalendarView) child).setWeekMode(!expand);
            }
        }
        if (viewChangeListener != null) {
            viewChangeListener.onViewChangeListener(expand);
        }
    }
}
