/*
 * Holds one sales record: id, name, type and status, plus amount, cvr, trafficCount, atv, order
 * and orderQty. It has only getters and setters, so every value is whatever the producer set, with
 * 0 or null for anything never set.
 */
package com.belriria.retail.model.bean.customer;

public class SaleDataModel {

    /**
     * type and status are plain ints with no constants or checks here, so any int value is
     * accepted.
     */
    private int type;
    private String id;
    private int status;
    private long amount;
    private float cvr;
    private int trafficCount;
    private float atv;
    /**
     * order and orderQty are separate int fields; setting one never changes the other.
     */
    private int order;
    private int orderQty;
    private String name;

    public long getAmount() {
        return amount;
    }

    public float getAtv() {
        return atv;
    }

    public float getCvr() {
        return cvr;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public int getOrderQty() {
        return orderQty;
    }

    public int getStatus() {
        return status;
    }

    public int getTrafficCount() {
        return trafficCount;
    }

    public int getType() {
        return type;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setOrderQty(int orderQty) {
        this.orderQty = orderQty;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrafficCount(int trafficCount) {
        this.trafficCount = trafficCount;
    }

    public void setType(int type) {
        this.type = type;
    }
}
