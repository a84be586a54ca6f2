/*
 * Serializable summary of one batch of a plan: the plan name, the time window, several int
 * counters and two percentage strings. The percentages are stored as given and are not computed
 * from the counters here, so nothing keeps them in step. Every field has a getter and a setter.
 */
package com.belriria.retail.model.bean.plan;

import java.io.Serializable;

public class PlanBatchItemModel implements Serializable {
    private String batchId;
    // 结束时间
    private String endTime;
    // 完成度 
    private String percComplete;
    // 合格率
    private String percPass;
    // 计划名称
    private String planName;
    /**
     * The int counters default to 0 when unset. No check keeps assCmpCnt at or below assCnt, or
     * resPassCnt at or below resCnt.
     */
    private int assCnt;
    private int assCmpCnt;
    /**
     * batchState and batchStatus are separate ints with separate setters, and nothing in this
     * class links one to the other.
     */
    private int batchState;
    private int batchStatus;
    private int resCnt;
    private int resPassCnt;
    // 开始时间
    private String startTime;

    public int getAssCmpCnt() {
        return assCmpCnt;
    }

    public int getAssCnt() {
        return assCnt;
    }

    public String getBatchId() {
        return batchId;
    }

    public int getBatchState() {
        return batchState;
    }

    public int getBatchStatus() {
        return batchStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPercComplete() {
        return percComplete;
    }

    public String getPercPass() {
        return percPass;
    }

    public String getPlanName() {
        return planName;
    }

    public int getResCnt() {
        return resCnt;
    }

    public int getResPassCnt() {
        return resPassCnt;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setAssCmpCnt(int assCmpCnt) {
        this.assCmpCnt = assCmpCnt;
    }

    public void setAssCnt(int assCnt) {
        this.assCnt = assCnt;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setBatchState(int batchState) {
        this.batchState = batchState;
    }

    public void setBatchStatus(int batchStatus) {
        this.batchStatus = batchStatus;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPercComplete(String percComplete) {
        this.percComplete = percComplete;
    }

    public void setPercPass(String percPass) {
        this.percPass = percPass;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setResCnt(int resCnt) {
        this.resCnt = resCnt;
    }

    public void setResPassCnt(int resPassCnt) {
        this.resPassCnt = resPassCnt;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
