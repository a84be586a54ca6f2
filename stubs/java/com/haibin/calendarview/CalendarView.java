// Stand-in for CalendarView (com.haibin:calendarview, not served by any registry here): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.haibin.calendarview.listener.OnCalendarRangeSelectListener;
import com.haibin.calendarview.listener.OnCalendarSelectListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A month grid (Sunday first; one week row when its CalendarLayout is shrunk). A tap on a day
 * selects it: with a range listener and not in single mode, taps alternate between range start
 * and range end; otherwise the tapped day becomes the selected day. Days outside setRange, and
 * future days when setSelectFutureTime(false), report as out of range instead. A horizontal
 * swipe shows the previous or next month. "Today" is LunarCalendar's current day when one was
 * set before the view was built.
 */
public class CalendarView extends View {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final Calendar currentDay;
    private int showYear;
    private int showMonth;
    private Calendar minDay;
    private Calendar maxDay;
    private int minSelectRange = -1;
    private int maxSelectRange = -1;
    private boolean selectFutureTime = true;
    private boolean singleMode;
    private boolean weekMode;
    private Calendar selectedDay;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnCalendarRangeSelectListener rangeListener;
    private OnMonthChangeListener monthChangeListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float cellHeight;
    private float downX;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Calendar options in the XML attributes are ignored here, unlike the library, which reads
     * settings such as the selection mode and the first day of the week from them; this stub has
     * to be configured in code.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Date current = LunarCalendar.getCurrentDay();
        currentDay = toCalendar(current == null ? new Date() : current);
        selectedDay = currentDay;
        showYear = currentDay.getYear();
        showMonth = currentDay.getMonth();
        float density = context.getResources().getDisplayMetrics().density;
        cellHeight = 44 * density;
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    public int getCurYear() {
        return currentDay.getYear();
    }

    public int getCurMonth() {
        return currentDay.getMonth();
    }

    public int getCurDay() {
        return currentDay.getDay();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /**
     * Limits the selectable days, months 1-based.
     */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        this.minDay = day(minYear, minMonth, minDay);
        this.maxDay = day(maxYear, maxMonth, maxDay);
        invalidate();
    }

    /**
     * Shortest and longest range in days, both ends counted; -1 for no limit.
     */
    public void setSelectRange(int minRange, int maxRange) {
        minSelectRange = minRange;
        maxSelectRange = maxRange;
    }

    public void setSelectFutureTime(boolean selectFutureTime) {
        this.selectFutureTime = selectFutureTime;
    }

    public void setSelectSingleMode() {
        singleMode = true;
        rangeStart = null;
        rangeEnd = null;
        invalidate();
    }

    /**
     * Preselects a range, months 1-based.
     */
    public void setSelectCalendarRange(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        rangeStart = day(startYear, startMonth, startDay);
        rangeEnd = day(endYear, endMonth, endDay);
        invalidate();
    }

    /**
     * Every day from the range start to its end; empty until both are chosen.
     */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> list = new ArrayList<>();
        if (rangeStart == null || rangeEnd == null) {
            return list;
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(rangeStart.getTimeInMillis());
        long end = rangeEnd.getTimeInMillis();
        while (c.getTimeInMillis() <= end) {
            list.add(toCalendar(c.getTime()));
            c.add(java.util.Calendar.DATE, 1);
        }
        return list;
    }

    public Calendar getSelectedCalendar() {
        return selectedDay;
    }

    /**
     * Marks the given days; replaces any earlier marks.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<String, Calendar>() : new HashMap<>(schemeDates);
        invalidate();
    }

    /**
     * Shows the month of the current day.
     */
    public void scrollToCurrent() {
        showMonth(currentDay.getYear(), currentDay.getMonth());
    }

    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        requestLayout();
        invalidate();
    }

    /**
     * What a tap on that day's cell does.
     */
    public void clickDay(int year, int month, int dayOfMonth) {
        Calendar day = day(year, month, dayOfMonth);
        boolean inRange = isSelectable(day);
        if (rangeListener != null && !singleMode) {
            if (!inRange) {
                rangeListener.onCalendarSelectOutOfRange(day);
                return;
            }
            if (rangeStart == null || rangeEnd != null || day.getTimeInMillis() < rangeStart.getTimeInMillis()) {
                rangeStart = day;
                rangeEnd = null;
                rangeListener.onCalendarRangeSelect(day, false);
            } else {
                long span = Math.round((day.getTimeInMillis() - rangeStart.getTimeInMillis()) / 86400000d) + 1;
                if (minSelectRange != -1 && span < minSelectRange) {
                    rangeListener.onSelectOutOfRange(day, true);
                    return;
                }
                if (maxSelectRange != -1 && span > maxSelectRange) {
                    rangeListener.onSelectOutOfRange(day, false);
                    return;
                }
                rangeEnd = day;
                rangeListener.onCalendarRangeSelect(day, true);
            }
        } else {
            if (!inRange) {
                if (selectListener != null) {
                    selectListener.onCalendarOutOfRange(day);
                }
                return;
            }
            selectedDay = day;
            // This stub calls onCalendarSelect only after a tap, so isClick is always true; the
            // library also calls it with false when the selection changes without a tap, such as
            // when paging months.
            if (selectListener != null) {
                selectListener.onCalendarSelect(day, true);
            }
        }
        invalidate();
    }

    private boolean isSelectable(Calendar day) {
        long t = day.getTimeInMillis();
        if (minDay != null && t < minDay.getTimeInMillis()) {
            return false;
        }
        if (maxDay != null && t > maxDay.getTimeInMillis()) {
            return false;
        }
        return selectFutureTime || t <= toCalendar(new Date()).getTimeInMillis();
    }

    private void showMonth(int year, int month) {
        if (month < 1) {
            year--;
            month = 12;
        } else if (month > 12) {
            year++;
            month = 1;
        }
        boolean changed = year != showYear || month != showMonth;
        showYear = year;
        showMonth = month;
        invalidate();
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    /** The days of the grid, null for empty cells: the shown month, or in week mode one week. */
    private List<Calendar> cells() {
        List<Calendar> cells = new ArrayList<>();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        if (weekMode) {
            Calendar anchor = selectedDay != null ? selectedDay : currentDay;
            c.set(anchor.getYear(), anchor.getMonth() - 1, anchor.getDay());
            // Weeks always start on Sunday here, unlike the library, where the first day of the
            // week can be changed. For a Wednesday, DAY_OF_WEEK is 4, so the anchor moves back 3
            // days to that week's Sunday.
            c.add(java.util.Calendar.DATE, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
            for (int i = 0; i < 7; i++) {
                cells.add(toCalendar(c.getTime()));
                c.add(java.util.Calendar.DATE, 1);
            }
            return cells;
        }
        c.set(showYear, showMonth - 1, 1);
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < offset; i++) {
            cells.add(null);
        }
        for (int d = 1; d <= days; d++) {
            cells.add(day(showYear, showMonth, d));
        }
        return cells;
    }

    private int rows() {
        return weekMode ? 1 : 6;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize((int) (cellHeight * rows()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        List<Calendar> cells = cells();
        for (int i = 0; i < cells.size(); i++) {
            Calendar day = cells.get(i);
            if (day == null) {
                continue;
            }
            float cx = (i % 7) * cellWidth + cellWidth / 2;
            float cy = (i / 7) * cellHeight + cellHeight / 2;
            boolean selected = isShownSelected(day);
            if (selected) {
                fillPaint.setColor(0xFF3A7AFE);
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) / 2.4f, fillPaint);
            }
            Calendar scheme = schemes.get(day.toString());
            if (scheme != null) {
                fillPaint.setColor(scheme.schemeColor);
                canvas.drawCircle(cx, cy + cellHeight / 3, cellHeight / 16, fillPaint);
            }
            textPaint.setColor(selected ? Color.WHITE : isSelectable(day) ? Color.BLACK : Color.LTGRAY);
            canvas.drawText(String.valueOf(day.getDay()), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }

    private boolean isShownSelected(Calendar day) {
        long t = day.getTimeInMillis();
        if (rangeListener != null && !singleMode) {
            if (rangeStart == null) {
                return false;
            }
            long end = rangeEnd == null ? rangeStart.getTimeInMillis() : rangeEnd.getTimeInMillis();
            return t >= rangeStart.getTimeInMillis() && t <= end;
        }
        return selectedDay != null && t == selectedDay.getTimeInMillis();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // The month only changes when the finger lifts after moving more than a quarter of the
            // width, and the new month appears at once. The library instead pages between months
            // with a scroll. In week mode, a swipe changes nothing and counts as a tap.
            if (!weekMode && Math.abs(dx) > getWidth() / 4f) {
                showMonth(showYear, showMonth + (dx < 0 ? 1 : -1));
                return true;
            }
            int column = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / cellHeight);
            int index = row * 7 + column;
            List<Calendar> cells = cells();
            if (column >= 0 && column < 7 && index >= 0 && index < cells.size() && cells.get(index) != null) {
                Calendar day = cells.get(index);
                clickDay(day.getYear(), day.getMonth(), day.getDay());
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(dayOfMonth);
        return calendar;
    }

    private static Calendar toCalendar(Date date) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(date);
        return day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }
}
