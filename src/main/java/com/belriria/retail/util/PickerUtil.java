/*
 * Builds and shows date and time pickers and a bottom-sheet calendar for picking a date range.
 * Each of the four picker methods builds a new TimePickerView into one static field, sets a
 * starting date from the caller's string or the current time, and shows it. In each custom layout
 * the finish button calls returnData and then dismiss, while cancel only dismisses. The button
 * handlers read the static field at click time, so they act on the picker built last, and only one
 * picker should be open at once. The range calendar keeps its state in its own views and reports
 * through DateSelectListener.
 */
package com.belriria.retail.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belriria.retail.R;
import com.belriria.retail.ui.listener.DateSelectListener;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.picker.pickerview.TimePickerView;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.listener.OnCalendarRangeSelectListener;

import java.util.Calendar;
import java.util.Date;

import builder.TimePickerBuilder;

import listener.CustomLayoutListener;
import listener.OnTimePickListener;

/**
 * 时间控件工具类
 */
public class PickerUtil {

    /**
     * Shared by every picker method and read by their click and radio lambdas when those fire.
     * Each call replaces it with a new picker.
     */
    private static TimePickerView timePickerBuilder;

    /**
     * 选择日期-动作的一些
     *
     * @param context
     * @param date
     */
    public static void showActionTimePickerBuilder(Context context, String date, OnTimePickListener onTimePickListener) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, and the default lenient Calendar turns month 12 into
        // January of the following year. The result is the earliest date the picker allows, and
        // the other three pickers use the same floor.
        endDate.set(2019, 12, 1);
        timePickerBuilder = new TimePickerBuilder(context, onTimePickListener)
                .setType(new boolean[]{false, false, false, false, true, true, false})
                .setMinDate(endDate)
                .setLayoutRes(R.layout.pickerview_action_hd, new CustomLayoutListener() {
                    @Override
                    public void customLayout(View mView) {
                        TextView tvFinish = mView.findViewById(R.id.tv_finish);
                        TextView tvCancel = mView.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(v -> {
                            timePickerBuilder.returnData();
                            timePickerBuilder.dismiss();
                        });
                        tvCancel.setOnClickListener(v -> {
                            timePickerBuilder.dismiss();
                        });
                    }
                })
                .setCancelable(false)
                .setDividerColor(Color.parseColor("#DDDDDD"))
                .build();
        // A null or empty date starts the picker at the current time. Otherwise the string goes
        // through DateUtil.convertTimeFormat before parsing, whereas
        // showRectificationEndTimePickerBuilder parses its string directly.
        if (TextUtils.isEmpty(date)) {
            timePickerBuilder.setDate(startDate);
        } else {
            Date startSDate = DateUtil.parseDateNYRHMS(DateUtil.convertTimeFormat(date));
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTime(startSDate);
            timePickerBuilder.setDate(currentCalendar);
        }
        timePickerBuilder.show();
        timePickerBuilder.showPopup();
    }


    /**
     * 显示日历
     *
     * @param startDateStr
     * @param endDateStr
     * @param dateSelected 可选范围的最大天数
     */
    public static void showCalenderRangeView(Context context, String startDateStr, String endDateStr, int dateSelected, DateSelectListener dateSelectListener) {
        ChartUtil.clearWindow(null);
        View view = LayoutInflater.from(context).inflate(R.layout.show_bottom_calendar_view_layout, null, false);
        CalendarView calendarView = (CalendarView) view.findViewById(R.id.calendar_view);
        TextView startDateText = (TextView) view.findViewById(R.id.start_date_text);
        startDateText.setText(startDateStr);
        TextView endDateText = (TextView) view.findViewById(R.id.end_date_text);
        endDateText.setText(endDateStr);
        LinearLayout cancelLinear = (LinearLayout) view.findViewById(R.id.cancel_linear);
        LinearLayout confirmLinear = (LinearLayout) view.findViewById(R.id.confirm_linear);

        TextView monthText = (TextView) view.findViewById(R.id.month_text);
        // Created before the listeners so that the cancel and confirm lambdas can capture it. It
        // is only shown at the very end.
        AlertDialog alertDialog1 = DialogUtils.getBottomDialog(context, view, true, false);
        // A range is preselected only when both strings are given. Java Calendar months are
        // zero-based while CalendarView takes 1-based months, hence the + 1. The end text's tag is
        // also set here, so confirm works even if the user never touches the calendar.
        if (startDateStr != null && endDateStr != null) {
            calendarView.setSelectCalendarRange(DateUtil.strToCalendar(startDateStr).get(Calendar.YEAR), DateUtil.strToCalendar(startDateStr).get(Calendar.MONTH) + 1, DateUtil.strToCalendar(startDateStr).get(Calendar.DATE),
                    DateUtil.strToCalendar(endDateStr).get(Calendar.YEAR), DateUtil.strToCalendar(endDateStr).get(Calendar.MONTH) + 1, DateUtil.strToCalendar(endDateStr).get(Calendar.DATE));
            // This tag is year-month-day without zero padding, while a tag set by a later tap
            // comes from DateUtil.formatDateNYR. Confirm checks only whether the tag is null, so
            // the two formats never meet.
            endDateText.setTag(DateUtil.strToCalendar(endDateStr).get(Calendar.YEAR) + "-"
                    + (DateUtil.strToCalendar(endDateStr).get(Calendar.MONTH) + 1) + "-"
                    + DateUtil.strToCalendar(endDateStr).get(Calendar.DATE));
        }

        Calendar minCalendar = Calendar.getInstance();
        minCalendar.add(Calendar.DATE, -183);
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.DATE, 182);
        // The label shows just the month number followed by the pickerview_month string, and stays
        // current as the user pages through months.
        calendarView.setOnMonthChangeListener((year, month) -> monthText.setText(month + context.getString(R.string.pickerview_month)));
        monthText.setText(calendarView.getCurMonth() + context.getString(R.string.pickerview_month));

        calendarView.setSelectRange(-1, dateSelected);

        calendarView.setOnCalendarRangeSelectListener(new OnCalendarRangeSelectListener() {
            @Override
            public void onCalendarSelectOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onSelectOutOfRange(com.haibin.calendarview.Calendar calendar, boolean isOutOfMinRange) {
                // An out-of-range pick only tells the listener to clear. The dialog stays open and
                // its text views stay as they were.
                if (null != dateSelectListener)
                    dateSelectListener.onClear();
            }

            @Override
            public void onCalendarRangeSelect(com.haibin.calendarview.Calendar calendar, boolean isEnd) {
                // The first tap of a range is the start. It shows the start date and clears the
                // end text and tag, which blocks confirm until an end is picked. The second tap
                // sets the end text and the tag to the same formatted date.
                if (!isEnd) {
                    String startDate = DateUtil.formatDateNYR(calendar.getTimeInMillis());
                    startDateText.setText(startDate);
                    endDateText.setTag(null);
                    endDateText.setText("");
                } else {
                    String endDate = DateUtil.formatDateNYR(calendar.getTimeInMillis());
                    endDateText.setText(endDate);
                    endDateText.setTag(endDate);
                }
            }
        });

        // Deferred with post, so the scroll runs later on the main thread instead of during setup.
        calendarView.post(() -> calendarView.scrollToCurrent());

        cancelLinear.setOnClickListener(v -> alertDialog1.dismiss());

        // Confirm needs the end tag. Without it, a toast asks for an end date and the dialog stays
        // open. With it, the listener, if any, gets CalendarView's selected range and the dialog
        // closes.
        confirmLinear.setOnClickListener(v -> {
            if (endDateText.getTag() == null) {
                ToastUtils.showShort(context, R.string.select_end_date_text);
            } else {
                if (null != dateSelectListener)
                    dateSelectListener.onDatesSelected(calendarView.getSelectCalendarRange());
                alertDialog1.dismiss();
            }
        });
        alertDialog1.show();
    }

    /**
     * 选择整改结束时间的
     *
     * @param context
     * @param date
     * @param onTimePickListener
     */
    public static void showRectificationEndTimePickerBuilder(Context context, String date, OnTimePickListener onTimePickListener) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 12, 1);
        timePickerBuilder = new TimePickerBuilder(context, onTimePickListener)
                .setType(new boolean[]{true, true, true, false, true, true, true})
                .setMinDate(endDate)
                .setLayoutRes(R.layout.pickerview_custom_ymd, new CustomLayoutListener() {
                    @Override
                    public void customLayout(View mView) {
                        TextView tvFinish = mView.findViewById(R.id.tv_finish);
                        TextView tvCancel = mView.findViewById(R.id.iv_cancel);
                        RadioGroup radioGroup = mView.findViewById(R.id.radio_group);
                        tvFinish.setOnClickListener(v -> {
                            timePickerBuilder.returnData();
                            timePickerBuilder.dismiss();
                        });
                        tvCancel.setOnClickListener(v -> {
                            timePickerBuilder.dismiss();
                        });
                        // Switches the same picker between date mode for rb_date and time mode for
                        // rb_time through setDateMode. Any other checked id is ignored.
                        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                            if (checkedId == R.id.rb_date) {
                                if (timePickerBuilder != null) {
                                    timePickerBuilder.setDateMode(true);
                                }
                            } else if (checkedId == R.id.rb_time) {
                                if (timePickerBuilder != null) {
                                    timePickerBuilder.setDateMode(false);
                                }
                            }
                        });
                    }
                })
                .setCancelable(false)
                .setDividerColor(Color.parseColor("#DDDDDD"))
                .build();
        // The date string goes straight to DateUtil.parseDateNYRHMS, and a null or empty string
        // falls back to now.
        if (TextUtils.isEmpty(date)) {
            timePickerBuilder.setDate(startDate);
        } else {
            Date startSDate = DateUtil.parseDateNYRHMS(date);
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTime(startSDate);
            timePickerBuilder.setDate(currentCalendar);
        }
        timePickerBuilder.showPopup();
    }

    /**
     * 日期插件
     *
     * @param context
     * @param date
     * @param onTimePickListener
     */
    public static void showTimePickerBuilder(Context context, String date, OnTimePickListener onTimePickListener) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 12, 1);
        Calendar selectedDate = Calendar.getInstance();
        // setRangeDate gets the shared floor and selectedDate, which is the current moment.
        timePickerBuilder = new TimePickerBuilder(context, onTimePickListener)
                .setType(new boolean[]{true, true, false, false, false, false, false})
                .setRangeDate(endDate, selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomLayoutListener() {
                    @Override
                    public void customLayout(View mView) {
                        TextView tvFinish = mView.findViewById(R.id.tv_finish);
                        TextView tvCancel = mView.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(v -> {
                            timePickerBuilder.returnData();
                            timePickerBuilder.dismiss();
                        });
                        tvCancel.setOnClickListener(v -> {
                            timePickerBuilder.dismiss();
                        });
                    }
                })
                .setCancelable(false)
                .setDividerColor(Color.parseColor("#DDDDDD"))
                .build();
        // Only null falls back to now. An empty string splits into one empty part, and
        // Integer.parseInt then throws NumberFormatException. Any other value needs at least year
        // and month separated by '-'.
        if (date == null) {
            timePickerBuilder.setDate(startDate);
        } else {
            String[] s = date.split("-");
            // The day is pinned to 1 so the lenient Calendar cannot roll over. On the 31st, moving
            // to a 30-day month would otherwise land in the month after.
            startDate.set(Calendar.DAY_OF_MONTH, 1);
            startDate.set(Calendar.YEAR, Integer.parseInt(s[0]));
            // The string's month is 1-based and Calendar's is zero-based, so "05" becomes 4.
            startDate.set(Calendar.MONTH, Integer.parseInt(s[1]) - 1);
            timePickerBuilder.setDate(startDate);
        }
        timePickerBuilder.showPopup();
    }

    /**
     * 日期插件
     *
     * @param context
     * @param onTimePickListener
     */
    public static void showWeekPickerBuilder(Context context, String year, String week, OnTimePickListener onTimePickListener) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 12, 1);
        Calendar selectedDate = Calendar.getInstance();
        timePickerBuilder = new TimePickerBuilder(context, onTimePickListener)
                .setType(new boolean[]{true, false, false, true, false, false, false})
                .setRangeDate(endDate, selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomLayoutListener() {
                    @Override
                    public void customLayout(View mView) {
                        TextView tvFinish = mView.findViewById(R.id.tv_finish);
                        TextView tvCancel = mView.findViewById(R.id.iv_cancel);
                        TextView title = mView.findViewById(R.id.tv_title);
                        tvFinish.setOnClickListener(v -> {
                            timePickerBuilder.returnData();
                            timePickerBuilder.dismiss();
                        });
                        tvCancel.setOnClickListener(v -> {
                            timePickerBuilder.dismiss();
                        });
                    }
                })
                .setCancelable(false)
                .setDividerColor(Color.parseColor("#DDDDDD"))
                .build();
        // year and week must be numeric strings. A null or non-numeric value makes
        // Integer.parseInt throw NumberFormatException after the picker is built but before it is
        // shown.
        startDate.set(Calendar.YEAR, Integer.parseInt(year));
        timePickerBuilder.setWeek(Integer.parseInt(week));
        timePickerBuilder.setDate(startDate);
        timePickerBuilder.showPopup();
    }
}
