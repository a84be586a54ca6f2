/*
 * Serializable holder for one inspection assignment inside a batch, with shop, inspector, time,
 * result and state fields. Most fields have getter and setter pairs. batchId, shopId, inspectType,
 * ignoreResult, passedRate and score have only getters, so they get values only through
 * reflection, for example Java deserialization of a stored instance; otherwise they keep null, 0
 * or false. Time values stay as raw strings and nothing here parses them.
 */
package com.belriria.retail.model.bean.plan;

import java.io.Serializable;

public class AssignmentItemBatch implements Serializable {
    private String batchId;
    private String shopId;
    private int inspectType;
    private boolean ignoreResult;
    /**
     * passedRate and score are boxed, so they stay null when no value arrives, unlike the
     * primitive fields that default to 0 or false. Check for null before unboxing either one.
     */
    private Float passedRate;
    private Integer score;
    // 任务Id
    private String assignmentId;
    // 结果 0:未检查，1:符合，2:不符合
    private int assignmentResult;
    // 状态 0:新任务 1:检查中 2:已完成
    private int assignmentState;
    /**
     * Kept as the raw string received; nothing in this class parses it or compares it with
     * startTime.
     */
    private String endTime;
    // 检查时间	{ string }
    private String inspectTime;
    // 巡检人员
    private String inspectorName;
    // 门店名称	{ string }
    private String shopName;
    // 开始时间	{ string }
    private String startTime;
    // 完成时间
    private String completeTime;

    public String getAssignmentId() {
        return assignmentId;
    }

    public int getAssignmentResult() {
        return assignmentResult;
    }

    public int getAssignmentState() {
        return assignmentState;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getInspectTime() {
        return inspectTime;
    }

    public String getInspectorName() {
        return inspectorName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setAssignmentId(String assignmentId) {
        this.assignmentId = assignmentId;
    }

    public void setAssignmentResult(int assignmentResult) {
        this.assignmentResult = assignmentResult;
    }

    public void setAssignmentState(int assignmentState) {
        this.assignmentState = assignmentState;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setInspectTime(String inspectTime) {
        this.inspectTime = inspectTime;
    }

    public void setInspectorName(String inspectorName) {
        this.inspectorName = inspectorName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getInspectType() {
        return inspectType;
    }

    /**
     * The is-prefixed accessor lets bean-property tools read this primitive boolean as the
     * property ignoreResult.
     */
    public boolean isIgnoreResult() {
        return ignoreResult;
    }

    public Float getPassedRate() {
        return passedRate;
    }

    public Integer getScore() {
        return score;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getShopId() {
        return shopId;
    }
}
