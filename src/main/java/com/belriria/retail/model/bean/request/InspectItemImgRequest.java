/*
 * Carries one image for an inspection item: a camera id, a camera number and an image URL, all
 * strings that stay null until set. InspectItemModelRequest holds a list of these as resultList.
 */
package com.belriria.retail.model.bean.request;

public class InspectItemImgRequest {
    private String cameraId;
    private String imgUrl;
    private String cameraNo;

    public String getCameraId() {
        return cameraId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCameraNo() {
        return cameraNo;
    }

    public void setCameraNo(String cameraNo) {
        this.cameraNo = cameraNo;
    }
}
