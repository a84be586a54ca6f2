/*
 * Holds a store data request: shop ids, int group codes, field names, a nested DateModelRequest, a
 * start and end time, and organisation values. Arrays and the dates object are stored by
 * reference. toString prints the arrays through Arrays.toString and the dates through
 * DateModelRequest's own toString.
 */
package com.belriria.retail.model.bean.request;

import java.util.Arrays;

public class StoreDataRequest {

    private String[] shops;
    /**
     * An int array, unlike fields and shops, which are String arrays.
     */
    private int[] groups;
    private String[] fields;
    /**
     * Nested object; when set, toString prints its full twelve-array text inside this one, and
     * when unset it prints dates=null.
     */
    private DateModelRequest dates;
    private String starttime;
    private String endtime;

    /**
     * A String array separate from shops, so filling one does not fill the other.
     */
    private String[] shopid;
    private String orgid;

    /**
     * orgtype and id are primitives that read 0 until set.
     */
    private int orgtype;
    private int id;

    public DateModelRequest getDates() {
        return dates;
    }

    public String getEndtime() {
        return endtime;
    }

    public String[] getFields() {
        return fields;
    }

    public int[] getGroups() {
        return groups;
    }

    public int getId() {
        return id;
    }

    public String getOrgid() {
        return orgid;
    }

    public int getOrgtype() {
        return orgtype;
    }

    public String[] getShopid() {
        return shopid;
    }

    public String[] getShops() {
        return shops;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setDates(DateModelRequest dates) {
        this.dates = dates;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setFields(String[] fields) {
        this.fields = fields;
    }

    public void setGroups(int[] groups) {
        this.groups = groups;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public void setOrgtype(int orgtype) {
        this.orgtype = orgtype;
    }

    public void setShopid(String[] shopid) {
        this.shopid = shopid;
    }

    public void setShops(String[] shops) {
        this.shops = shops;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    @Override
    public String toString() {
        // The output grows with the nested dates text, since every array in DateModelRequest is
        // printed as well.
        return "StoreDataRequest{" +
                "shops=" + Arrays.toString(shops) +
                ", groups=" + Arrays.toString(groups) +
                ", fields=" + Arrays.toString(fields) +
                ", dates=" + dates +
                ", starttime='" + starttime + '\'' +
                ", endtime='" + endtime + '\'' +
                ", shopid=" + Arrays.toString(shopid) +
                ", orgid='" + orgid + '\'' +
                ", orgtype=" + orgtype +
                '}';
    }
}
