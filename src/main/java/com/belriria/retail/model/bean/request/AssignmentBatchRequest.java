/*
 * Holds a batchId, a planId, a keyword, a sort order, two nullable Integer filters and the int ps
 * and pi values for an assignment batch query. Each is reached through a plain getter and setter,
 * with no checks or defaults beyond Java's own.
 */
package com.belriria.retail.model.bean.request;

public class AssignmentBatchRequest {
    /**
     * The order text is stored as given; no format or allowed values are checked here.
     */
    private String order;
    /**
     * Both filters are boxed Integers that stay null until set, while ps and pi are primitives
     * that read 0.
     */
    private Integer assignmentResult;
    private Integer assignmentState;


    private String batchId;
    private String keyword;
    private int pi;
    private String planId;
    private int ps;


    public Integer getAssignmentResult() {
        return assignmentResult;
    }

    public Integer getAssignmentState() {
        return assignmentState;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPi() {
        return pi;
    }

    public String getPlanId() {
        return planId;
    }

    public int getPs() {
        return ps;
    }

    public void setAssignmentResult(Integer assignmentResult) {
        this.assignmentResult = assignmentResult;
    }

    public void setAssignmentState(Integer assignmentState) {
        this.assignmentState = assignmentState;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPi(int pi) {
        this.pi = pi;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
