/*
 * Holds the fields of a rectification-creation request: shop, camera and item ids, a deadline,
 * texts, assignment data, image references and message ids. Plain accessors store and return each
 * field as given. Nothing validates the fields or links them to each other, so callers choose
 * which ones to fill. Unset object fields stay null, and deadLine, rid and source stay 0.
 */
package com.belriria.retail.model.bean.alarm;

import java.util.List;

public class AlarmCreateRectificationRequest {
    /**
     * rid is a single int and rids is a separate String; neither is derived from the other.
     */
    private int rid;
    private String shopId;
    /**
     * A long with no unit enforced here; it stays 0 until setDeadLine is called.
     */
    private long deadLine;
    private String description;
    private String assignmentName;
    private String cameraId;
    private int source;
    private String itemDesc;
    /**
     * C-style array declarator; the setter stores and the getter returns the same array reference,
     * so a caller's later element changes show through this object.
     */
    private String itemReferImgs[];
    private String itemId;
    private String itemName;
    private String imgUrl;
    private String  rids;
    private String  msgId;
    private String assignmentId;
    // 问题照片: remote urls or base64 data uris
    private List<String> imgList;


    public String getAssignmentName() {
        return assignmentName;
    }

    public String getCameraId() {
        return cameraId;
    }

    public long getDeadLine() {
        return deadLine;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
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

    public String[] getItemReferImgs() {
        return itemReferImgs;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getRid() {
        return rid;
    }

    public String getRids() {
        return rids;
    }

    public String getShopId() {
        return shopId;
    }

    public int getSource() {
        return source;
    }

    public void setAssignmentName(String assignmentName) {
        this.assignmentName = assignmentName;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public void setDeadLine(long deadLine) {
        this.deadLine = deadLine;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public void setItemReferImgs(String[] itemReferImgs) {
        this.itemReferImgs = itemReferImgs;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setRids(String rids) {
        this.rids = rids;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setAssignmentId(String assignmentId) {
        this.assignmentId = assignmentId;
    }

    /**
     * Stores the list reference as given, so later changes to that list show through this request.
     */
    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }
}
