/*
 * Describes one alarm entry: identifiers, shop and camera, image and video links, int status
 * codes, reporter and recipient fields. Plain getters and setters hold each field as given. It is
 * Serializable and is the element type of the lists in AlarmListModel and
 * AlarmListItemBIgImgModel, so it can travel inside the latter when that is serialized. No method
 * computes or checks anything, so any field can be null or 0 until it is set.
 */
package com.belriria.retail.model.bean.alarm;

import java.io.Serializable;

public class AlarmListItemModel implements Serializable {
    /**
     * eid is an int here and in UpdateAlarmEvent, so an eid read from this item can be passed to
     * UpdateAlarmEvent.setEid without conversion.
     */
    private int eid;
    private String etype;
    private String itemId;
    private String alertVideoId;
    /**
     * videoStatus, assignmentStatus, msgStatus and alertStatus are bare ints. This class defines
     * no constants for their values, and each one defaults to 0.
     */
    private int videoStatus;
    private String videoUrl;
    private String itemName;
    private int assignmentStatus;
    private int msgStatus;
    private String alertMsg;
    private int alertStatus;
    private String rectificationId;
    /**
     * Stored as an int, unlike the boolean readStatus in UpdateAlarmEvent, so moving a value
     * between the two needs an explicit conversion by the caller.
     */
    private int readStatus;
    private int tag;
    /**
     * An int here, whereas AlarmRequest carries its priority filter as a String.
     */
    private int prority;
    private String shopId;
    private String shopName;
    private String cameraId;
    private String cameraNo;
    /**
     * imgUrl, imgDebugUrl, mp4Url and videoUrl are independent strings; none is derived from
     * another.
     */
    private String imgUrl;
    private String imgDebugUrl;
    private String mp4Url;
    /**
     * Held as a String exactly as set; no date parsing or format check happens here.
     */
    private String alertTime ;
    private String type;
    /**
     * inceptNames, inceptUids and inceptRids are three separate strings; nothing here keeps them
     * in matching length or order.
     */
    private String  noticeid;
    private String  reporter ;
    private String  reporterName;
    private String  inceptNames;
    private String  inceptUids;
    private String  inceptRids;
    /**
     * Same int field as in AlarmErrorReportRequest, which sends one reportTag for a whole list of
     * eids.
     */
    private int reportTag;
    /**
     * Kept apart from imgUrl, so a local path and a remote URL can both be set at the same time.
     */
    private String localImgPath;
    private String videoMsg;
    /**
     * The field is named isVideoSound, but its accessors are isVideoSound() and
     * setVideoSound(boolean), so bean introspection sees a property called videoSound.
     */
    private boolean isVideoSound;


    public String getAlertMsg() {
        return alertMsg;
    }

    public int getAlertStatus() {
        return alertStatus;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public String getAlertVideoId() {
        return alertVideoId;
    }

    public int getAssignmentStatus() {
        return assignmentStatus;
    }

    public String getCameraId() {
        return cameraId;
    }

    public String getCameraNo() {
        return cameraNo;
    }

    public int getEid() {
        return eid;
    }

    public String getEtype() {
        return etype;
    }

    public String getImgDebugUrl() {
        return imgDebugUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInceptNames() {
        return inceptNames;
    }

    public String getInceptRids() {
        return inceptRids;
    }

    public String getInceptUids() {
        return inceptUids;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getLocalImgPath() {
        return localImgPath;
    }

    public String getMp4Url() {
        return mp4Url;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public String getNoticeid() {
        return noticeid;
    }

    public int getPrority() {
        return prority;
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

    public int getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public String getVideoMsg() {
        return videoMsg;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isVideoSound() {
        return isVideoSound;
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

    public void setAlertVideoId(String alertVideoId) {
        this.alertVideoId = alertVideoId;
    }

    public void setAssignmentStatus(int assignmentStatus) {
        this.assignmentStatus = assignmentStatus;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public void setCameraNo(String cameraNo) {
        this.cameraNo = cameraNo;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public void setEtype(String etype) {
        this.etype = etype;
    }

    public void setImgDebugUrl(String imgDebugUrl) {
        this.imgDebugUrl = imgDebugUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInceptNames(String inceptNames) {
        this.inceptNames = inceptNames;
    }

    public void setInceptRids(String inceptRids) {
        this.inceptRids = inceptRids;
    }

    public void setInceptUids(String inceptUids) {
        this.inceptUids = inceptUids;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setLocalImgPath(String localImgPath) {
        this.localImgPath = localImgPath;
    }

    public void setMp4Url(String mp4Url) {
        this.mp4Url = mp4Url;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public void setNoticeid(String noticeid) {
        this.noticeid = noticeid;
    }

    public void setPrority(int prority) {
        this.prority = prority;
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

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoMsg(String videoMsg) {
        this.videoMsg = videoMsg;
    }

    public void setVideoSound(boolean videoSound) {
        // No this prefix is needed because the parameter videoSound does not shadow the field
        // isVideoSound.
        isVideoSound = videoSound;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
