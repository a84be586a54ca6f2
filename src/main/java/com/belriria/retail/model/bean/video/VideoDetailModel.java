/*
 * Holds the result of HttpHelper.getVideoUrl for a camera: a task id, an int status, an MP4 URL
 * and a message, each with a getter and setter.
 */
package com.belriria.retail.model.bean.video;

public class VideoDetailModel {

    private String agstreamMsg;
    private String vdMp4Url;
    /**
     * A primitive int, so an absent status reads as 0; nothing here gives meaning to its values.
     */
    private int vdStatus;
    private String vdTaskId;

    public String getAgstreamMsg() {
        return agstreamMsg;
    }

    public void setAgstreamMsg(String agstreamMsg) {
        this.agstreamMsg = agstreamMsg;
    }

    public String getVdMp4Url() {
        return vdMp4Url;
    }

    public void setVdMp4Url(String vdMp4Url) {
        this.vdMp4Url = vdMp4Url;
    }

    public int getVdStatus() {
        return vdStatus;
    }

    public void setVdStatus(int vdStatus) {
        this.vdStatus = vdStatus;
    }

    public String getVdTaskId() {
        return vdTaskId;
    }

    public void setVdTaskId(String vdTaskId) {
        this.vdTaskId = vdTaskId;
    }
}
