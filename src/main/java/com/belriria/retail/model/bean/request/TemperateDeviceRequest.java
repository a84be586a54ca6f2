/*
 * Holds the query values pi, ps and shopIds. pi and ps are ints that read 0 when unset, and
 * shopIds is one string, not a list.
 */
package com.belriria.retail.model.bean.request;

public class TemperateDeviceRequest {
    private int pi;
    private int ps;
    private String shopIds;

    public int getPi() {
        return pi;
    }

    public void setPi(int pi) {
        this.pi = pi;
    }

    public int getPs() {
        return ps;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public String getShopIds() {
        return shopIds;
    }

    public void setShopIds(String shopIds) {
        this.shopIds = shopIds;
    }
}
