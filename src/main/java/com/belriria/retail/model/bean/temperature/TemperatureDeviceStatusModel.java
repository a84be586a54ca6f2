/*
 * Holds a summary of device states: a total, counts of normal, offline, warn and alert devices, a
 * percent, a duration and a message. Every value is set directly; none is derived here.
 */
package com.belriria.retail.model.bean.temperature;

import java.io.Serializable;

public class TemperatureDeviceStatusModel implements Serializable {
    private int duration;
    /**
     * percent is stored as given, not computed from the counts, so it can disagree with them.
     * Whether it is a fraction or out of a hundred is not fixed by this class.
     */
    private double percent;
    private String msg;
    /**
     * total is not checked against the sum of normalNum, offlineNum, warnNum and alertNum, so
     * whoever fills this object must keep them in step.
     */
    private int total;
    private int normalNum;
    private int offlineNum;
    private int warnNum;
    private int alertNum;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getNormalNum() {
        return normalNum;
    }

    public void setNormalNum(int normalNum) {
        this.normalNum = normalNum;
    }

    public int getOfflineNum() {
        return offlineNum;
    }

    public void setOfflineNum(int offlineNum) {
        this.offlineNum = offlineNum;
    }

    public int getWarnNum() {
        return warnNum;
    }

    public void setWarnNum(int warnNum) {
        this.warnNum = warnNum;
    }

    public int getAlertNum() {
        return alertNum;
    }

    public void setAlertNum(int alertNum) {
        this.alertNum = alertNum;
    }
}
