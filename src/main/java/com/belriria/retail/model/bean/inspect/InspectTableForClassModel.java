/*
 * Collects the fields of an inspection record as a mutable serializable bean: shop, plan, batch
 * and inspector details, counts, a pass rate, a score, and classList of InspectItemClassModel,
 * each of which holds InspectItemModel entries. Values only pass through setters and getters. No
 * count, rate or score is computed here, and lists are kept by reference.
 */
package com.belriria.retail.model.bean.inspect;

import java.io.Serializable;
import java.util.List;

public class InspectTableForClassModel implements Serializable {

    private String shopId;
    /**
     * validCnt, assCnt and passedCnt are independent ints, and nothing here checks that passedCnt
     * stays within the others or that they match classList.
     */
    private int validCnt;
    private int assCnt;
    private int passedCnt;
    private int assignmentState;
    /**
     * passedRate is a nullable Float set directly rather than derived from passedCnt, so it may be
     * null even when the counts are present, and it need not agree with them.
     */
    private Float passedRate;
    private String creatorName;
    private String shopName;
    private String planId;
    private String startTime;
    private String endTime;
    private String createTime;
    private String planName;
    private String batchId;
    /**
     * availableUids and availableUnames are single Strings set separately; this class neither
     * splits them nor keeps their entries aligned.
     */
    private String availableUids;
    private String availableUnames;
    private List<InspectItemClassModel> classList;
    /**
     * score is an Integer, so null stays distinct from 0; ignoreScore defaults to false here,
     * whereas InspectItemModel starts its ignoreScore at true.
     */
    private Integer score;
    private boolean ignoreScore;
    /**
     * Several fields share one declaration here, yet each still gets its own getter and setter
     * below; inspectTime and the plan times are plain Strings with no format checks.
     */
    private String inspectName, inspectId, inspectorName, inspectTime;
    /**
     * planType and inspectType default to 0 and carry no meaning in this class.
     */
    private int planType, inspectType;

    /**
     * ignoreResult is a primitive boolean, false by default, unlike the nullable Boolean of the
     * same name in InspectItemModel.
     */
    private boolean ignoreResult;
    /**
     * shopIds is kept alongside the single shopId with no rule linking them, so either may be set
     * without the other.
     */
    private List<String> shopIds;

    public int getAssCnt() {
        return assCnt;
    }

    public int getAssignmentState() {
        return assignmentState;
    }

    public String getAvailableUids() {
        return availableUids;
    }

    public String getAvailableUnames() {
        return availableUnames;
    }

    public String getBatchId() {
        return batchId;
    }

    public List<InspectItemClassModel> getClassList() {
        return classList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getInspectId() {
        return inspectId;
    }

    public String getInspectName() {
        return inspectName;
    }

    public String getInspectTime() {
        return inspectTime;
    }

    public int getInspectType() {
        return inspectType;
    }

    public String getInspectorName() {
        return inspectorName;
    }

    public int getPassedCnt() {
        return passedCnt;
    }

    public Float getPassedRate() {
        return passedRate;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public int getPlanType() {
        return planType;
    }

    public Integer getScore() {
        return score;
    }

    public String getShopId() {
        return shopId;
    }

    public List<String> getShopIds() {
        return shopIds;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getValidCnt() {
        return validCnt;
    }

    public boolean isIgnoreResult() {
        return ignoreResult;
    }

    public boolean isIgnoreScore() {
        return ignoreScore;
    }

    public void setAssCnt(int assCnt) {
        this.assCnt = assCnt;
    }

    public void setAssignmentState(int assignmentState) {
        this.assignmentState = assignmentState;
    }

    public void setAvailableUids(String availableUids) {
        this.availableUids = availableUids;
    }

    public void setAvailableUnames(String availableUnames) {
        this.availableUnames = availableUnames;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setClassList(List<InspectItemClassModel> classList) {
        this.classList = classList;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIgnoreResult(boolean ignoreResult) {
        this.ignoreResult = ignoreResult;
    }

    public void setIgnoreScore(boolean ignoreScore) {
        this.ignoreScore = ignoreScore;
    }

    public void setInspectId(String inspectId) {
        this.inspectId = inspectId;
    }

    public void setInspectName(String inspectName) {
        this.inspectName = inspectName;
    }

    public void setInspectTime(String inspectTime) {
        this.inspectTime = inspectTime;
    }

    public void setInspectType(int inspectType) {
        this.inspectType = inspectType;
    }

    public void setInspectorName(String inspectorName) {
        this.inspectorName = inspectorName;
    }

    public void setPassedCnt(int passedCnt) {
        this.passedCnt = passedCnt;
    }

    public void setPassedRate(Float passedRate) {
        this.passedRate = passedRate;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopIds(List<String> shopIds) {
        this.shopIds = shopIds;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setValidCnt(int validCnt) {
        this.validCnt = validCnt;
    }
}
