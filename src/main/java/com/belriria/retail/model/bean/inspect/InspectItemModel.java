/*
 * Carries one inspection item assignment in a mutable serializable bean: shop, plan and batch
 * identifiers, the item's text, the inspector, result and score, reference and result images, and
 * a nested InspectResultFormConfig. It is the element type of InspectItemClassModel's assignList,
 * and it holds InspectItemImgModel entries in resultList. Each field is reached through a plain
 * getter and setter, so no state is derived here. Nested lists and the form config are shared by
 * reference with whoever set them.
 */
package com.belriria.retail.model.bean.inspect;

import java.io.Serializable;
import java.util.List;

public class InspectItemModel implements Serializable {

    private String shopName;
    private String assignmentId;
    /**
     * assignmentState and assignmentResult are ints with no range check, and an instance that was
     * never populated reports 0 for both.
     */
    private int assignmentState;
    private int assignmentResult;
    private String rid;
    private String classId;
    private String className;
    private String itemName;
    private String itemDesc;
    private String note;
    private int inspectType;
    private String batchId;
    private String shopId;
    private String planId;
    private String itemId;
    private String inspectTime;
    /**
     * inspector is an int, while inspectorName is a String set separately, so the two can
     * disagree; nothing here keeps them in step.
     */
    private int inspector;
    private String inspectorName;
    /**
     * score is nullable, so null can mean no score was given, whereas 0 is a real value; check for
     * null before unboxing to int.
     */
    private Integer score;
    /**
     * ignoreScore starts as true, unlike the false default of the same-named field in
     * InspectItemClassModel and InspectTableForClassModel, so a new instance counts as ignoring
     * the score until setIgnoreScore(false) is called.
     */
    private boolean ignoreScore = true;
    private String rectificationId;
    /**
     * itemReferImgs holds image references as plain Strings, while resultList holds
     * InspectItemImgModel objects; both are stored by reference and may be null or empty.
     */
    private List<String> itemReferImgs;
    private List<InspectItemImgModel> resultList;

    private String planName;
    /**
     * startTime and endTime are Strings with no parsing, so no check here keeps startTime before
     * endTime.
     */
    private String startTime;
    private String endTime;
    /**
     * formConfig is a nested InspectResultFormConfig whose tags each carry a label, an int value
     * and image, remark and score settings; it stays null when never set.
     */
    private InspectResultFormConfig formConfig;
    // 图片最少数量
    private int minPicNum;
    /**
     * resultType is an int defaulting to 0, and this class attaches no meaning to its values.
     */
    private int resultType;
    // 完成时间
    private String completeTime;
    // 是否允许相册
    private boolean allowPhotoLibrary;
    /**
     * ignoreResult is a Boolean rather than a boolean as in InspectTableForClassModel, so it stays
     * null until set, and unboxing it in a condition then throws NullPointerException.
     */
    private Boolean ignoreResult;
    /**
     * limitPicNum is stored apart from minPicNum, and nothing here ties the flag to the count, so
     * callers decide whether minPicNum applies when the flag is false.
     */
    private boolean limitPicNum;
    /**
     * rectState and rectResult are nullable Integers, so they return null until set, unlike the
     * int assignment fields.
     */
    private Integer rectState;
    private Integer rectResult;

    public String getAssignmentId() {
        return assignmentId;
    }

    public int getAssignmentResult() {
        return assignmentResult;
    }

    public int getAssignmentState() {
        return assignmentState;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public InspectResultFormConfig getFormConfig() {
        return formConfig;
    }

    public Boolean getIgnoreResult() {
        return ignoreResult;
    }

    public String getInspectTime() {
        return inspectTime;
    }

    public int getInspectType() {
        return inspectType;
    }

    public int getInspector() {
        return inspector;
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

    public int getMinPicNum() {
        return minPicNum;
    }

    public String getNote() {
        return note;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public Integer getRectResult() {
        return rectResult;
    }

    public Integer getRectState() {
        return rectState;
    }

    public String getRectificationId() {
        return rectificationId;
    }

    public List<InspectItemImgModel> getResultList() {
        return resultList;
    }

    public int getResultType() {
        return resultType;
    }

    public String getRid() {
        return rid;
    }

    public Integer getScore() {
        return score;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isAllowPhotoLibrary() {
        return allowPhotoLibrary;
    }

    public boolean isIgnoreScore() {
        return ignoreScore;
    }

    public boolean isLimitPicNum() {
        return limitPicNum;
    }

    public void setAllowPhotoLibrary(boolean allowPhotoLibrary) {
        this.allowPhotoLibrary = allowPhotoLibrary;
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

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFormConfig(InspectResultFormConfig formConfig) {
        this.formConfig = formConfig;
    }

    public void setIgnoreResult(Boolean ignoreResult) {
        this.ignoreResult = ignoreResult;
    }

    public void setIgnoreScore(boolean ignoreScore) {
        this.ignoreScore = ignoreScore;
    }

    public void setInspectTime(String inspectTime) {
        this.inspectTime = inspectTime;
    }

    public void setInspectType(int inspectType) {
        this.inspectType = inspectType;
    }

    public void setInspector(int inspector) {
        this.inspector = inspector;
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

    public void setLimitPicNum(boolean limitPicNum) {
        this.limitPicNum = limitPicNum;
    }

    public void setMinPicNum(int minPicNum) {
        this.minPicNum = minPicNum;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setRectResult(Integer rectResult) {
        this.rectResult = rectResult;
    }

    public void setRectState(Integer rectState) {
        this.rectState = rectState;
    }

    public void setRectificationId(String rectificationId) {
        this.rectificationId = rectificationId;
    }

    public void setResultList(List<InspectItemImgModel> resultList) {
        this.resultList = resultList;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
