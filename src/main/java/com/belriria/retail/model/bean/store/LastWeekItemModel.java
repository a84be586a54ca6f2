/*
 * Carries one row of per-shop, per-date store metrics. Each metric is kept as a String exactly as
 * supplied, except stwork, which is an int. No field is parsed, checked or computed here, so
 * callers do any numeric work and must cope with null or non-numeric text. StoreValueModel holds
 * lists of these rows in each of its period fields, and toString lists all nineteen fields for
 * logging.
 */
package com.belriria.retail.model.bean.store;

import java.io.Serializable;

public class LastWeekItemModel  implements Serializable {
    /**
     * The String fields default to null, so a row built from partial data keeps null in every
     * metric that was not supplied.
     */
    private String stshop;
    private String stdate;
    private String dayline;
    private String capturerate;
    private String passby;
    private String newvisitorrate;
    private String repeatvisitorrate;
    private String deepvisitrate;
    private String avgduration;
    private String traffic;
    /**
     * traffic, trafficCount and trafficBatch are three separate strings; none of them is derived
     * from another here.
     */
    private String trafficCount;
    private String trafficBatch;
    private String atv;
    private String sales;
    private String sy;
    private String salestransactions;
    private String cvr;
    private String upt;
    /**
     * The only primitive field, so it reads as 0 rather than null when the source omits it;
     * callers cannot tell an absent value from a real 0.
     */
    private int stwork;


    /**
     * The getters return the raw text, so a value set as "12.50" comes back as "12.50", with no
     * rounding or parsing.
     */
    public String getAtv() {
        return atv;
    }

    public String getAvgduration() {
        return avgduration;
    }

    public String getCapturerate() {
        return capturerate;
    }

    public String getCvr() {
        return cvr;
    }

    public String getDayline() {
        return dayline;
    }

    public String getDeepvisitrate() {
        return deepvisitrate;
    }

    public String getNewvisitorrate() {
        return newvisitorrate;
    }

    public String getPassby() {
        return passby;
    }

    public String getRepeatvisitorrate() {
        return repeatvisitorrate;
    }

    public String getSales() {
        return sales;
    }

    public String getSalestransactions() {
        return salestransactions;
    }

    public String getStdate() {
        return stdate;
    }

    public String getStshop() {
        return stshop;
    }

    public int getStwork() {
        return stwork;
    }

    public String getSy() {
        return sy;
    }

    public String getTraffic() {
        return traffic;
    }

    public String getTrafficBatch() {
        return trafficBatch;
    }

    public String getTrafficCount() {
        return trafficCount;
    }

    public String getUpt() {
        return upt;
    }

    /**
     * The setters store the argument as given, including null or an empty string.
     */
    public void setAtv(String atv) {
        this.atv = atv;
    }

    public void setAvgduration(String avgduration) {
        this.avgduration = avgduration;
    }

    public void setCapturerate(String capturerate) {
        this.capturerate = capturerate;
    }

    public void setCvr(String cvr) {
        this.cvr = cvr;
    }

    public void setDayline(String dayline) {
        this.dayline = dayline;
    }

    public void setDeepvisitrate(String deepvisitrate) {
        this.deepvisitrate = deepvisitrate;
    }

    public void setNewvisitorrate(String newvisitorrate) {
        this.newvisitorrate = newvisitorrate;
    }

    public void setPassby(String passby) {
        this.passby = passby;
    }

    public void setRepeatvisitorrate(String repeatvisitorrate) {
        this.repeatvisitorrate = repeatvisitorrate;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setSalestransactions(String salestransactions) {
        this.salestransactions = salestransactions;
    }

    public void setStdate(String stdate) {
        this.stdate = stdate;
    }

    public void setStshop(String stshop) {
        this.stshop = stshop;
    }

    /**
     * Takes an int, so a value that arrives as text must be converted by the caller before this
     * call.
     */
    public void setStwork(int stwork) {
        this.stwork = stwork;
    }

    public void setSy(String sy) {
        this.sy = sy;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public void setTrafficBatch(String trafficBatch) {
        this.trafficBatch = trafficBatch;
    }

    public void setTrafficCount(String trafficCount) {
        this.trafficCount = trafficCount;
    }

    public void setUpt(String upt) {
        this.upt = upt;
    }

    /**
     * Builds a one-line dump in which the String fields are quoted, so a null field prints as
     * 'null' inside quotes, while stwork prints bare, for example stwork=1.
     */
    @Override
    public String toString() {
        return "LastWeekItemModel{" +
                "stshop='" + stshop + '\'' +
                ", stdate='" + stdate + '\'' +
                ", dayline='" + dayline + '\'' +
                ", capturerate='" + capturerate + '\'' +
                ", passby='" + passby + '\'' +
                ", newvisitorrate='" + newvisitorrate + '\'' +
                ", repeatvisitorrate='" + repeatvisitorrate + '\'' +
                ", deepvisitrate='" + deepvisitrate + '\'' +
                ", avgduration='" + avgduration + '\'' +
                ", traffic='" + traffic + '\'' +
                ", trafficCount='" + trafficCount + '\'' +
                ", trafficBatch='" + trafficBatch + '\'' +
                ", atv='" + atv + '\'' +
                ", sales='" + sales + '\'' +
                ", sy='" + sy + '\'' +
                ", salestransactions='" + salestransactions + '\'' +
                ", cvr='" + cvr + '\'' +
                ", upt='" + upt + '\'' +
                ", stwork=" + stwork +
                '}';
    }
}
