/*
 * Holds twelve String arrays of date values, covering single days, week spans, intervals and
 * last-year counterparts, and is carried by StoreDataRequest in its dates field. Each getter
 * returns the stored array itself and each setter keeps the caller's array, so the object and its
 * caller share them. toString prints every array with Arrays.toString, in declaration order.
 */
package com.belriria.retail.model.bean.request;

import java.util.Arrays;

public class DateModelRequest {
    /**
     * The C-style form String today[] declares the same type as String[], which is why the getters
     * return String[].
     */
    private String today[];
    private String yesterDay[];
    private String beforeYesterDay[];

    /**
     * The arrays have no fixed length or format here; what each element holds is up to the code
     * that fills them.
     */
    private String todayOfLastWeek[];
    private String lastWeek[];
    private String lastWeekInterval[];
    private String thisWeekData[];
    private String beforeLastWeekData[];


    /**
     * Like the others, these four start null and stay null until their setters are called.
     */
    private String interval[];
    private String weekOfLastYear[];
    private String info[];
    private String lastYearData[];

    public String[] getBeforeLastWeekData() {
        return beforeLastWeekData;
    }

    public String[] getBeforeYesterDay() {
        return beforeYesterDay;
    }

    public String[] getInfo() {
        return info;
    }

    public String[] getInterval() {
        return interval;
    }

    public String[] getLastWeek() {
        return lastWeek;
    }

    public String[] getLastWeekInterval() {
        return lastWeekInterval;
    }

    public String[] getLastYearData() {
        return lastYearData;
    }

    public String[] getThisWeekData() {
        return thisWeekData;
    }

    public String[] getToday() {
        return today;
    }

    public String[] getTodayOfLastWeek() {
        return todayOfLastWeek;
    }

    public String[] getWeekOfLastYear() {
        return weekOfLastYear;
    }

    public String[] getYesterDay() {
        return yesterDay;
    }

    public void setBeforeLastWeekData(String[] beforeLastWeekData) {
        this.beforeLastWeekData = beforeLastWeekData;
    }

    public void setBeforeYesterDay(String[] beforeYesterDay) {
        this.beforeYesterDay = beforeYesterDay;
    }

    public void setInfo(String[] info) {
        this.info = info;
    }

    public void setInterval(String[] interval) {
        this.interval = interval;
    }

    public void setLastWeek(String[] lastWeek) {
        this.lastWeek = lastWeek;
    }

    public void setLastWeekInterval(String[] lastWeekInterval) {
        this.lastWeekInterval = lastWeekInterval;
    }

    public void setLastYearData(String[] lastYearData) {
        this.lastYearData = lastYearData;
    }

    public void setThisWeekData(String[] thisWeekData) {
        this.thisWeekData = thisWeekData;
    }

    public void setToday(String[] today) {
        this.today = today;
    }

    public void setTodayOfLastWeek(String[] todayOfLastWeek) {
        this.todayOfLastWeek = todayOfLastWeek;
    }

    public void setWeekOfLastYear(String[] weekOfLastYear) {
        this.weekOfLastYear = weekOfLastYear;
    }

    public void setYesterDay(String[] yesterDay) {
        this.yesterDay = yesterDay;
    }

    @Override
    public String toString() {
        // Arrays.toString prints a null array as null and a filled one with brackets, so today set
        // to {"a", "b"} shows as today=[a, b] while an unset yesterDay shows as yesterDay=null.
        return "DateModelRequest{" +
                "today=" + Arrays.toString(today) +
                ", yesterDay=" + Arrays.toString(yesterDay) +
                ", beforeYesterDay=" + Arrays.toString(beforeYesterDay) +
                ", todayOfLastWeek=" + Arrays.toString(todayOfLastWeek) +
                ", lastWeek=" + Arrays.toString(lastWeek) +
                ", lastWeekInterval=" + Arrays.toString(lastWeekInterval) +
                ", thisWeekData=" + Arrays.toString(thisWeekData) +
                ", beforeLastWeekData=" + Arrays.toString(beforeLastWeekData) +
                ", interval=" + Arrays.toString(interval) +
                ", weekOfLastYear=" + Arrays.toString(weekOfLastYear) +
                ", info=" + Arrays.toString(info) +
                ", lastYearData=" + Arrays.toString(lastYearData) +
                '}';
    }
}
