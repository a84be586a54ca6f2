/*
 * Holds one point of a sales trend series: amount, atv, cvr, orderQty and trafficCount for a
 * dateline string. These fields have the same types as the matching fields of SaleDataModel and
 * HomeTotalItemModel. It implements Serializable, so its elements meet the rule BundleModel needs
 * for Java serialization of its saleDataTrends list.
 */
package com.belriria.retail.model.bean.customer;

import java.io.Serializable;

public class SaleDataTrends implements Serializable{

    private long amount;
    private float atv;
    private float cvr;
    private String dateline;
    private int orderQty;
    private int trafficCount;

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

    public int getTrafficCount() {
        return trafficCount;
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

    public void setTrafficCount(int trafficCount) {
        this.trafficCount = trafficCount;
    }
}
