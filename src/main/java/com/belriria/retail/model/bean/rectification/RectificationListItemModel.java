/*
 * Serializable record of one task as a list entry, holding assignment, camera, plan, check item,
 * shop and time data, plus a list of RectificationResultListModel results and problem photos.
 * RectificationModel and RectificationListItemBIgImgModel both hold lists of this type. Most
 * fields have getter and setter pairs. batchId, inspectName, passedRate, inspectType,
 * ignoreResult, ignoreScore, score and imgList have only getters, so they get values only through
 * reflection such as deserialization and otherwise stay null, 0 or false.
 */
package com.belriria.retail.model.bean.rectification;

import java.io.Serializable;
import java.util.List;

public class RectificationListItemModel implements Serializable {
    private String batchId;
    private String inspectName;
    /**
     * Boxed Float; null means no rate was supplied, so check it before unboxing.
     */
    private Float passedRate;
    private int inspectType;
    /**
     * Boxed Boolean read through a get-prefixed accessor, so it has three states: null, true and
     * false. Unboxing a null value throws NullPointerException.
     */
    private Boolean ignoreResult;
    /**
     * Primitive boolean read through isIgnoreScore, so an absent value and false look the same.
     */
    private boolean ignoreScore;
    /**
     * Boxed Integer, null when no score was supplied.
     */
    private Integer score;
    // 问题照片
    private List<String> imgList;
    // 任务Id
    private String assignmentId;
    // 名称：在巡检任务中，对应的是巡检人
    private String assignmentName;
    // 结果：0未检查，1符合，2不符合，3看不清(目前仅app支持)
    private int assignmentResult;
    // 状态：0新任务，1检查中，2已完成
    private int assignmentState;
    // 摄像头Id
    private String cameraId;
    // 摄像头编号
    private String cameraNo;
    /**
     * Raw string, null until setCompleteTime runs; nothing here parses it.
     */
    private String completeTime;
    // 任务创建时间
    private String createTime;
    // 创建人，计划下发时，是计划的创建者
    private String creatorName;
    // 巡检描述
    private String description;
    /**
     * Its accessors are named geteId and seteId, so standard bean introspection maps them to the
     * property name eId.
     */
    private int eId;
    // 结束时间
    private String endTime;
    // 截图Url
    private String imgUrl;
    // 检查时间（可能由于权限不够为空)
    private String inspectTime;
    // 检查人，巡检人员
    private String inspectorName;
    // 检查项描述
    private String itemDesc;
    // 检查项id
    private String itemId;
    // 检查项标题
    private String itemName;
    // 检查项参考图([]string)
    private List<String> itemReferImgs;
    // 检查项检查耗时
    private int limitTime;
    // 计划名称
    private String planName;
    // 计划状态
    private int planState;
    // 计划类型
    private int planType;
    // 整改任务 id
    private String rectificationId;
    // 结果类型:1合格不合格, 2等级项
    private int resultType;
    //整改结果列表
    private List<RectificationResultListModel> results;
    private String rid;
    // 门店id
    private String shopId;
    // 门店名称
    private String shopName;
    // 任务来源 0：系统 1：用户
    private int source;
    // 任务开始时间
    private String startTime;

    public String getAssignmentId() {
        return assignmentId;
    }

    public String getAssignmentName() {
        return assignmentName;
    }

    public int getAssignmentResult() {
        return assignmentResult;
    }

    public int getAssignmentState() {
        return assignmentState;
    }

    public String getCameraId() {
        return cameraId;
    }

    public String getCameraNo() {
        return cameraNo;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInspectTime() {
        return inspectTime;
    }

    public String getInspectorName() {
        return inspectorName;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public List<String> getItemReferImgs() {
        return itemReferImgs;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public String getPlanName() {
        return planName;
    }

    public int getPlanState() {
        return planState;
    }

    public int getPlanType() {
        return planType;
    }

    public String getRectificationId() {
        return rectificationId;
    }

    public int getResultType() {
        return resultType;
    }

    public List<RectificationResultListModel> getResults() {
        return results;
    }

    public String getRid() {
        return rid;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getSource() {
        return source;
    }

    public String getStartTime() {
        return startTime;
    }

    public int geteId() {
        return eId;
    }

    public void setAssignmentId(String assignmentId) {
        this.assignmentId = assignmentId;
    }

    public void setAssignmentName(String assignmentName) {
        this.assignmentName = assignmentName;
    }

    public void setAssignmentResult(int assignmentResult) {
        this.assignmentResult = assignmentResult;
    }

    public void setAssignmentState(int assignmentState) {
        this.assignmentState = assignmentState;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public void setCameraNo(String cameraNo) {
        this.cameraNo = cameraNo;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInspectTime(String inspectTime) {
        this.inspectTime = inspectTime;
    }

    public void setInspectorName(String inspectorName) {
        this.inspectorName = inspectorName;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemReferImgs(List<String> itemReferImgs) {
        this.itemReferImgs = itemReferImgs;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanState(int planState) {
        this.planState = planState;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public void setRectificationId(String rectificationId) {
        this.rectificationId = rectificationId;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setResults(List<RectificationResultListModel> results) {
        this.results = results;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void seteId(int eId) {
        this.eId = eId;
    }

    public String getInspectName() {
        return inspectName;
    }

    public Float getPassedRate() {
        return passedRate;
    }

    public int getInspectType() {
        return inspectType;
    }

    public Boolean getIgnoreResult() {
        return ignoreResult;
    }

    public boolean isIgnoreScore() {
        return ignoreScore;
    }

    public Integer getScore() {
        return score;
    }

    public String getBatchId() {
        return batchId;
    }

    public List<String> getImgList() {
        return imgList;
    }
}
