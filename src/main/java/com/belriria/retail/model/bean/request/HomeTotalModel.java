/*
 * Holds a start, an end and an array of shop ids; the setter stores the given array without
 * copying it.
 */
package com.belriria.retail.model.bean.request;

public class HomeTotalModel {
    private String end;
    private String []shopIds;
    private String start;

    public String getEnd() {
        return end;
    }

    public String[] getShopIds() {
        return shopIds;
    }

    public String getStart() {
        return start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setShopIds(String[] shopids) {
        this.shopIds = shopids;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
