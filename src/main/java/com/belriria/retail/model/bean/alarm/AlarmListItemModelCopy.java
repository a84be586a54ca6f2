/*
 * Holds one alarm list entry as a mutable serializable bean, with each private field exposed
 * through a matching getter and setter that does no validation, conversion or cross-field
 * checking. Identifiers, times and names stay Strings and statuses and flags stay ints, so
 * whatever the source supplies, including null Strings, passes through unchanged. No call order is
 * required, and a fresh instance has null Strings and 0 ints until its setters run.
 */
package com.belriria.retail.model.bean.alarm;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field changes it, and instances serialized before the change then fail to
 * deserialize.
 */
public class AlarmListItemModelCopy implements Serializable {

    private String cameraId;
    private String eid;
    private String noticeid;
    private String type;
    /**
     * alertStatus and readStatus are primitive ints, so an instance whose status was never set
     * reports 0, which cannot be told apart from a status explicitly set to 0.
     */
    private int alertStatus;
    private int readStatus;
    private String planId;
    /**
     * alertTime is kept as text with no parsing or time-zone handling here, so sorting or
     * comparing entries by it is up to callers and depends on the source format.
     */
    private String alertTime;
    private String alertMsg;
    private String etype;
    private String reporter;
    private String reporterName;
    private String itemName;
    private String rectificationId;
    /**
     * assignmentStatus and msgStatus, like the other int fields, default to 0 rather than null.
     */
    private int assignmentStatus;
    private int msgStatus;
    private String cameraNo;

    /**
     * shopName and shopId are stored separately, and nothing here checks that they describe the
     * same shop.
     */
    private String shopName;
    private String shopId;
    private int reportTag;
    private int inspectType;
    private String batchId;

    /**
     * inceptNames is one String, not a list; this class neither splits nor joins it, so any
     * separator inside belongs to whoever sets it.
     */
    private String inceptNames;
    private String itemId;

    public String getAlertMsg() {
        return alertMsg;
    }

    public int getAlertStatus() {
        return alertStatus;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public int getAssignmentStatus() {
        return assignmentStatus;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getCameraId() {
        return cameraId;
    }

    public String getCameraNo() {
        return cameraNo;
    }

    public String getEid() {
        return eid;
    }

    public String getEtype() {
        return etype;
    }

    public String getInceptNames() {
        return inceptNames;
    }

    public int getInspectType() {
        return inspectType;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public String getNoticeid() {
        return noticeid;
    }

    public String getPlanId() {
        return planId;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getRectificationId() {
        return rectificationId;
    }

    public int getReportTag() {
        return reportTag;
    }

    public String getReporter() {
        return reporter;
    }

    public String getReporterName() {
        return reporterName;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getType() {
        return type;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    public void setAlertStatus(int alertStatus) {
        this.alertStatus = alertStatus;
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public void setAssignmentStatus(int assignmentStatus) {
        this.assignmentStatus = assignmentStatus;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public void setCameraNo(String cameraNo) {
        this.cameraNo = cameraNo;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setEtype(String etype) {
        this.etype = etype;
    }

    public void setInceptNames(String inceptNames) {
        this.inceptNames = inceptNames;
    }

    public void setInspectType(int inspectType) {
        this.inspectType = inspectType;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public void setNoticeid(String noticeid) {
        this.noticeid = noticeid;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setRectificationId(String rectificationId) {
        this.rectificationId = rectificationId;
    }

    public void setReportTag(int reportTag) {
        this.reportTag = reportTag;
    }

    public void setReporter(String reporter) {
        this.reporter = reporter;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
