/*
 * Holds the filters of an assignment query made by a creator: inspect type, result, state, plan
 * state and type, item and shop ids, source, keyword, a time range, a sort order, and the int ps
 * and pi values. It is a plain bean with getters and setters and no validation.
 */
package com.belriria.retail.model.bean.request;

public class AssignmentByCreatorRequest {
    /**
     * Boxed Integer, so it stays null when the request leaves it out.
     */
    private Integer inspectType;


    /**
     * assignmentResult is a String here, whereas AssignmentBatchRequest keeps it as an Integer, so
     * a value moved between the two types needs converting.
     */
    private String assignmentResult;
    private Integer assignmentState;
    private String endTime;
    private String itemIds;
    private String keyword;
    private String order;
    private int pi;
    /**
     * planState can be null while planType is a primitive int that reads 0 until set, so only
     * planState can express that no value was given.
     */
    private Integer planState;


    private int planType;
    private int ps;
    private String shopIds;
    private String source;
    /**
     * Start and end times are unparsed text; nothing checks their format or order.
     */
    private String startTime;

    public String getAssignmentResult() {
        return assignmentResult;
    }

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

    public Integer getPlanState() {
        return planState;
    }

    public int getPlanType() {
        return planType;
    }

    public int getPs() {
        return ps;
    }

    public String getShopIds() {
        return shopIds;
    }

    public String getSource() {
        return source;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setAssignmentResult(String assignmentResult) {
        this.assignmentResult = assignmentResult;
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

    public void setPlanState(Integer planState) {
        this.planState = planState;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public void setShopIds(String shopIds) {
        this.shopIds = shopIds;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Integer getInspectType() {
        return inspectType;
    }

    public void setInspectType(Integer inspectType) {
        this.inspectType = inspectType;
    }
}
