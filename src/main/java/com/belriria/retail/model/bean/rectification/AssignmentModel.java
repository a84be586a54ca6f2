/*
 * Serializable record of one camera-based inspection result: camera id and number, screenshot URL,
 * result code, inspector, note and time. AssignmentRequest carries a list of these in its results
 * field. Each field is a plain value with a getter and a setter.
 */
package com.belriria.retail.model.bean.rectification;

import java.io.Serializable;

public class AssignmentModel implements Serializable {

    // 摄像头Id
    private String cameraId;
    // 摄像头编号
    private String cameraNo;
    // 截图Url
    private String imgUrl;
    // 巡检结果: 0:未检查, 1:符合, 2:不符合, 3:看不清
    private int inspectionResult;
    // 巡检人员
    private String inspectorName;
    // 备注
    private String note;
    // 巡检时间
    private String startTime;

    public String getCameraId() {
        return cameraId;
    }

    public String getCameraNo() {
        return cameraNo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getInspectionResult() {
        return inspectionResult;
    }

    public String getInspectorName() {
        return inspectorName;
    }

    public String getNote() {
        return note;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public void setCameraNo(String cameraNo) {
        this.cameraNo = cameraNo;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInspectionResult(int inspectionResult) {
        this.inspectionResult = inspectionResult;
    }

    public void setInspectorName(String inspectorName) {
        this.inspectorName = inspectorName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
