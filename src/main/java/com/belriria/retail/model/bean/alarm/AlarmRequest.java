/*
 * Holds the filter and ordering fields for an alarm query: item and shop selections as strings, a
 * date range, a dateType, an order string, the ints tag, pi and ps, and three optional Integers.
 * All values pass through the accessors unchanged.
 */
package com.belriria.retail.model.bean.alarm;

public class AlarmRequest {
    private int tag;
    /**
     * eid, rectificationTag and includeError are boxed Integers, so they can stay null when unset,
     * unlike the int fields that default to 0. Unboxing a null from their getters into an int
     * throws NullPointerException.
     */
    private Integer eid;
    /**
     * itemIds and shopIds are single strings; any separator between several ids is left to the
     * caller.
     */
    private String itemIds;
    private String shopIds;
    private String priority;
    private int pi;
    private int  ps ;
    private Integer  rectificationTag;
    /**
     * startDate and endDate are plain strings; nothing here parses them or checks that the start
     * comes before the end.
     */
    private String  startDate;
    private String   endDate;
    private String  order;
    /**
     * dateType is an int here and also in AlarmTrendTypeModel.
     */
    private int  dateType;
    private Integer  includeError;


    public int getDateType() {
        return dateType;
    }

    public Integer getEid() {
        return eid;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getIncludeError() {
        return includeError;
    }

    public String getItemIds() {
        return itemIds;
    }

    public String getOrder() {
        return order;
    }

    public int getPi() {
        return pi;
    }

    public String getPriority() {
        return priority;
    }

    public int getPs() {
        return ps;
    }

    public Integer getRectificationTag() {
        return rectificationTag;
    }

    public String getShopIds() {
        return shopIds;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getTag() {
        return tag;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setEid(Integer eid) {
        this.eid = eid;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIncludeError(Integer includeError) {
        this.includeError = includeError;
    }

    public void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPi(int pi) {
        this.pi = pi;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public void setRectificationTag(Integer rectificationTag) {
        this.rectificationTag = rectificationTag;
    }

    public void setShopIds(String shopIds) {
        this.shopIds = shopIds;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
