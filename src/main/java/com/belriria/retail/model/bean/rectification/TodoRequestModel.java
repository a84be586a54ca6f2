/*
 * Carries the filter, sort and paging values of a to-do list request as a mutable Serializable
 * bean. Callers fill it through setters and read it back through getters, and toString renders the
 * state as text. Nothing here checks or links the values, so any combination is accepted.
 */
package com.belriria.retail.model.bean.rectification;

import java.io.Serializable;

/**
 * Serializable works here because every field is a String, a boxed Integer or an int, and all of
 * these are serializable themselves.
 */
public class TodoRequestModel implements Serializable {
    // 巡店类型 (1 远程, 0 现场); null for the other lists
    private Integer inspectType;

    /**
     * Boxed so it can stay null when never set, unlike ps and pi, which are primitives and read 0
     * until set.
     */
    private Integer assignmentState;
    /**
     * Holds any set of item ids as one String rather than an array, so the caller decides how
     * several ids are joined into it.
     */
    private String itemIds;
    private Integer source;
    private String keyword;
    /**
     * Start and end are kept as raw text; nothing here parses them or checks that start comes
     * before end.
     */
    private String startTime;
    private String endTime;
    private String shopIds;
    private int ps;
    private int pi;
    private String order;

    public Integer getAssignmentState() {
        return assignmentState;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getItemIds() {
        return itemIds;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getOrder() {
        return order;
    }

    public int getPi() {
        return pi;
    }

    public int getPs() {
        return ps;
    }

    public String getShopIds() {
        return shopIds;
    }

    public Integer getSource() {
        return source;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setAssignmentState(Integer assignmentState) {
        this.assignmentState = assignmentState;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPi(int pi) {
        this.pi = pi;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public void setShopIds(String shopIds) {
        this.shopIds = shopIds;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // String fields print inside single quotes and numbers print bare, so an unset keyword
        // shows as keyword='null' and an unset source as source=null.
        return "TodoRequestModel{" +
                "assignmentState=" + assignmentState +
                ", itemIds='" + itemIds + '\'' +
                ", source=" + source +
                ", keyword='" + keyword + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", shopIds='" + shopIds + '\'' +
                ", ps=" + ps +
                ", pi=" + pi +
                ", order='" + order + '\'' +
                '}';
    }

    public void setInspectType(Integer inspectType) {
        this.inspectType = inspectType;
    }
}
