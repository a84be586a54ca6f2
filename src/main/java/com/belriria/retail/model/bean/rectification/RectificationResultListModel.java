/*
 * Serializable record of one rectification result: camera id and number, image URL, note, creation
 * time and the rectification id it belongs to. RectificationListItemModel holds a list of these in
 * its results field. Every field is a plain string with a getter and a setter.
 */
package com.belriria.retail.model.bean.rectification;

import java.io.Serializable;

public class RectificationResultListModel implements Serializable {
    private String cameraId;
    private String cameraNo;
    private String createTime;
    private String imgUrl;
    private String note;
    /**
     * Each entry carries its own rectificationId, so it can be matched to a task without the
     * enclosing object. Nothing enforces that it equals the enclosing object's id.
     */
    private String rectificationId;

    public String getCameraId() {
        return cameraId;
    }

    public String getCameraNo() {
        return cameraNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNote() {
        return note;
    }

    public String getRectificationId() {
        return rectificationId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public void setCameraNo(String cameraNo) {
        this.cameraNo = cameraNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRectificationId(String rectificationId) {
        this.rectificationId = rectificationId;
    }
}
