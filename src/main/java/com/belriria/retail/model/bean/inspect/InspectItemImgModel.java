/*
 * Holds one image entry in a mutable serializable bean: its assignmentId, imgUrl, createTime and
 * camera identifiers as plain Strings. Values are stored and returned unchanged, with null for
 * anything unset.
 */
package com.belriria.retail.model.bean.inspect;

import java.io.Serializable;

public class InspectItemImgModel implements Serializable {

    private String assignmentId;
    /**
     * imgUrl is not parsed or validated here, so a malformed or relative URL is returned exactly
     * as set.
     */
    private String imgUrl;
    private String createTime;
    private String cameraId;
    private String cameraNo;

    public String getAssignmentId() {
        return assignmentId;
    }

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

    public void setAssignmentId(String assignmentId) {
        this.assignmentId = assignmentId;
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
}
