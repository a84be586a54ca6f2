/*
 * Groups store metric rows by reporting period. Each List field holds LastWeekItemModel rows for
 * one period, such as today, yesterDay or lastWeek. The remaining fields carry the customizeInfo
 * data as String arrays and three int counts. Nothing is computed here, and every getter hands
 * back the stored list or array itself, so changes made through a returned value show in this
 * object. Any period that is not supplied stays null rather than becoming an empty list.
 */
package com.belriria.retail.model.bean.store;

import java.io.Serializable;
import java.util.List;

public class StoreValueModel implements  Serializable {
    /**
     * Nothing limits how many rows a period list holds, and the rows stay in the order given to
     * the setter.
     */
    private List<LastWeekItemModel> info;
    private List<LastWeekItemModel> today;
    private List<LastWeekItemModel> thisWeekData;
    private List<LastWeekItemModel> yesterDay;
    private List<LastWeekItemModel> beforeYesterDay;
    private List<LastWeekItemModel> beforeLastWeekData;
    /*上周数据 取当前日期的上周 7天数据（包含本周数据的情况因为拿的是完整七天的数据）*/
    private List<LastWeekItemModel> lastWeek;
    /**
     * lastWeekInterval and interval are separate lists; neither is filled from lastWeek or from
     * any other field.
     */
    private List<LastWeekItemModel> lastWeekInterval;
    private List<LastWeekItemModel> weekOfLastYear;
    private List<LastWeekItemModel> todayOfLastWeek;
    private List<LastWeekItemModel> interval;

    //以下是customizeInfo的数据
    private String[] infoList;
    /**
     * Each array is stored on its own, and their lengths are not tied together here.
     */
    private String[] amountValueList;
    private String[] amountRangeList;
    /**
     * lowCount, middleCount and highCount are primitives, so they read 0 when absent, and no
     * method sums them or compares them with the arrays.
     */
    private int lowCount;
    private int middleCount;
    private int highCount;

    public String[] getAmountRangeList() {
        return amountRangeList;
    }

    public String[] getAmountValueList() {
        return amountValueList;
    }

    public List<LastWeekItemModel> getBeforeLastWeekData() {
        return beforeLastWeekData;
    }

    public List<LastWeekItemModel> getBeforeYesterDay() {
        return beforeYesterDay;
    }

    public int getHighCount() {
        return highCount;
    }

    public List<LastWeekItemModel> getInfo() {
        return info;
    }

    public String[] getInfoList() {
        return infoList;
    }

    public List<LastWeekItemModel> getInterval() {
        return interval;
    }

    public List<LastWeekItemModel> getLastWeek() {
        return lastWeek;
    }

    public List<LastWeekItemModel> getLastWeekInterval() {
        return lastWeekInterval;
    }

    public int getLowCount() {
        return lowCount;
    }

    public int getMiddleCount() {
        return middleCount;
    }

    public List<LastWeekItemModel> getThisWeekData() {
        return thisWeekData;
    }

    public List<LastWeekItemModel> getToday() {
        return today;
    }

    public List<LastWeekItemModel> getTodayOfLastWeek() {
        return todayOfLastWeek;
    }

    public List<LastWeekItemModel> getWeekOfLastYear() {
        return weekOfLastYear;
    }

    public List<LastWeekItemModel> getYesterDay() {
        return yesterDay;
    }

    /**
     * Keeps the caller's array, so a later change to that array by the caller shows through the
     * getter.
     */
    public void setAmountRangeList(String[] amountRangeList) {
        this.amountRangeList = amountRangeList;
    }

    public void setAmountValueList(String[] amountValueList) {
        this.amountValueList = amountValueList;
    }

    public void setBeforeLastWeekData(List<LastWeekItemModel> beforeLastWeekData) {
        this.beforeLastWeekData = beforeLastWeekData;
    }

    public void setBeforeYesterDay(List<LastWeekItemModel> beforeYesterDay) {
        this.beforeYesterDay = beforeYesterDay;
    }

    public void setHighCount(int highCount) {
        // Accepts any int, including a negative one.
        this.highCount = highCount;
    }

    public void setInfo(List<LastWeekItemModel> info) {
        this.info = info;
    }

    public void setInfoList(String[] infoList) {
        this.infoList = infoList;
    }

    public void setInterval(List<LastWeekItemModel> interval) {
        this.interval = interval;
    }

    public void setLastWeek(List<LastWeekItemModel> lastWeek) {
        this.lastWeek = lastWeek;
    }

    public void setLastWeekInterval(List<LastWeekItemModel> lastWeekInterval) {
        this.lastWeekInterval = lastWeekInterval;
    }

    public void setLowCount(int lowCount) {
        this.lowCount = lowCount;
    }

    public void setMiddleCount(int middleCount) {
        this.middleCount = middleCount;
    }

    public void setThisWeekData(List<LastWeekItemModel> thisWeekData) {
        this.thisWeekData = thisWeekData;
    }

    public void setToday(List<LastWeekItemModel> today) {
        this.today = today;
    }

    public void setTodayOfLastWeek(List<LastWeekItemModel> todayOfLastWeek) {
        this.todayOfLastWeek = todayOfLastWeek;
    }

    public void setWeekOfLastYear(List<LastWeekItemModel> weekOfLastYear) {
        this.weekOfLastYear = weekOfLastYear;
    }

    /**
     * Setting null clears this period, after which getYesterDay returns null.
     */
    public void setYesterDay(List<LastWeekItemModel> yesterDay) {
        this.yesterDay = yesterDay;
    }
}
