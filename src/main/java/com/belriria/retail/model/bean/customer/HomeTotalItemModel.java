/*
 * Holds one row of totals as plain fields with getters and setters, alongside a dateline string.
 * Rows are used singly and as list elements by HomeTotalDataModel and BundleModel.
 */
package com.belriria.retail.model.bean.customer;

import java.io.Serializable;

public class HomeTotalItemModel implements Serializable{

    /**
     * passby 路过人数
     * traffic 进入人数
     * trafficCount 进入次数
     * orderQty 订单数
     * amount 交易金额
     * atv 平均交易值
     * cvr 转化率
     * alertQty 告警数
     */
    private int passby;

    private int traffic;

    private int trafficCount;

    private int orderQty;

    /**
     * Only amount is a long; the count fields are int, with a ceiling of 2,147,483,647.
     */
    private long amount;

    /**
     * atv and cvr are stored exactly as set. Nothing here recomputes them from amount, orderQty or
     * the traffic counts, so they agree with those fields only if the producer made them agree.
     */
    private float atv;

    private float cvr;

    private int alertQty;

    private String dateline;

    public int getAlertQty() {
        return alertQty;
    }

    public long getAmount() {
        return amount;
    }

    public float getAtv() {
        return atv;
    }

    public float getCvr() {
        return cvr;
    }

    public String getDateline() {
        return dateline;
    }

    public int getOrderQty() {
        return orderQty;
    }

    public int getPassby() {
        return passby;
    }

    public int getTraffic() {
        return traffic;
    }

    public int getTrafficCount() {
        return trafficCount;
    }

    public void setAlertQty(int alertQty) {
        this.alertQty = alertQty;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setAtv(float atv) {
        this.atv = atv;
    }

    public void setCvr(float cvr) {
        this.cvr = cvr;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public void setOrderQty(int orderQty) {
        this.orderQty = orderQty;
    }

    public void setPassby(int passby) {
        this.passby = passby;
    }

    public void setTraffic(int traffic) {
        this.traffic = traffic;
    }

    public void setTrafficCount(int trafficCount) {
        this.trafficCount = trafficCount;
    }
}
