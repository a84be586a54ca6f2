/*
 * Holds shop ids, time bounds and a cid for a frequency request, with getters, setters and a
 * toString that prints every field.
 */
package com.belriria.retail.model.bean.request;

import java.util.Arrays;

public class FrequencyRequest {

    /**
     * shopid and shopId are two distinct fields with their own accessors; setting one leaves the
     * other untouched, and toString prints both.
     */
    private String shopid;
    private String shopId;
    /**
     * begin and start are separate fields as well, so filling one does not fill the other.
     */
    private String begin;
    private String end;
    private String cid;
    private String start;
    /**
     * Stored by reference; toString renders it through Arrays.toString, giving null when unset.
     */
    private String[] shops;

    public String getBegin() {
        return begin;
    }

    public String getCid() {
        return cid;
    }

    public String getEnd() {
        return end;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopid() {
        return shopid;
    }

    public String[] getShops() {
        return shops;
    }

    public String getStart() {
        return start;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public void setShops(String[] shops) {
        this.shops = shops;
    }

    public void setStart(String start) {
        this.start = start;
    }

    @Override
    public String toString() {
        return "FrequencyRequest{" +
                "shopid='" + shopid + '\'' +
                ", shopId='" + shopId + '\'' +
                ", begin='" + begin + '\'' +
                ", end='" + end + '\'' +
                ", cid='" + cid + '\'' +
                ", start='" + start + '\'' +
                ", shops=" + Arrays.toString(shops) +
                '}';
    }
}
