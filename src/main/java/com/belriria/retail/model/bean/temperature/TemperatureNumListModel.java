/*
 * Gathers one device's reading data: its name, number, type and shop, whether it is online or in
 * warn status, its last reading and last check time, lower and upper limits, the list of TempModel
 * readings, the int list yScales and alert data. Values are stored exactly as set. Nothing here
 * derives the last reading from tempNums or warnStatus from the limits.
 */
package com.belriria.retail.model.bean.temperature;

import java.io.Serializable;
import java.util.List;

public class TemperatureNumListModel implements Serializable {
    private TempLastAlert lastAlert;
    private String lastCheckTime;
    /**
     * lastTempNum is a primitive float, so unlike TempModel.tempNum it can't be null and reads 0.0
     * when unset.
     */
    private float lastTempNum;
    private String lastTempTime;
    /**
     * limitLower and limitUpper are not checked against each other, so the lower limit can exceed
     * the upper one if they are set that way.
     */
    private float limitLower;
    private float limitUpper;
    private boolean online;
    private boolean warnStatus;
    private String deviceType;
    private List<TempModel> tempNums;
    /**
     * This int warnTotal is separate from the long warnTotal inside lastAlert, and setting one
     * leaves the other unchanged.
     */
    private int warnTotal;
    private String deviceName;
    private String deviceNo;
    private List<Integer> yScales;
    private String shopName;

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getWarnTotal() {
        return warnTotal;
    }

    public void setWarnTotal(int warnTotal) {
        this.warnTotal = warnTotal;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    /**
     * The accessors keep the lowercase y, getyScales and setyScales, so tools that read accessor
     * names see the property as yScales.
     */
    public List<Integer> getyScales() {
        return yScales;
    }

    public void setyScales(List<Integer> yScales) {
        this.yScales = yScales;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<TempModel> getTempNums() {
        return tempNums;
    }

    public void setTempNums(List<TempModel> tempNums) {
        this.tempNums = tempNums;
    }

    public float getLimitUpper() {
        return limitUpper;
    }

    public void setLimitUpper(float limitUpper) {
        this.limitUpper = limitUpper;
    }

    public float getLimitLower() {
        return limitLower;
    }

    public void setLimitLower(float limitLower) {
        this.limitLower = limitLower;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isWarnStatus() {
        return warnStatus;
    }

    public void setWarnStatus(boolean warnStatus) {
        this.warnStatus = warnStatus;
    }

    public TempLastAlert getLastAlert() {
        return lastAlert;
    }

    public void setLastAlert(TempLastAlert lastAlert) {
        this.lastAlert = lastAlert;
    }

    public String getLastCheckTime() {
        return lastCheckTime;
    }

    public void setLastCheckTime(String lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    public float getLastTempNum() {
        return lastTempNum;
    }

    public void setLastTempNum(float lastTempNum) {
        this.lastTempNum = lastTempNum;
    }

    public String getLastTempTime() {
        return lastTempTime;
    }

    public void setLastTempTime(String lastTempTime) {
        this.lastTempTime = lastTempTime;
    }


}
