/*
 * Describes the outcome of one assignment: its id, result, state, score, note, start and end
 * times, and the images in resultList. InspectItemClassRequest groups these in assignList, and
 * InspectTableForClassRequest groups those classes in classList, so one request runs from table to
 * class to assignment to image.
 */
package com.belriria.retail.model.bean.request;

import java.util.List;

public class InspectItemModelRequest {
    private String assignmentId;
    /**
     * Result, state and score are boxed Integers, so null means not set, and callers that unbox
     * them must check for null first. No range is enforced here.
     */
    private Integer assignmentResult;
    private Integer assignmentState;
    /**
     * Start and end times are plain strings, and this class checks neither their format nor their
     * order.
     */
    private String endTime;
    private String note;
    private Integer score;
    private String startTime;
    private List<InspectItemImgRequest> resultList;

    public String getAssignmentId() {
        return assignmentId;
    }

    public void setAssignmentId(String assignmentId) {
        this.assignmentId = assignmentId;
    }

    public Integer getAssignmentResult() {
        return assignmentResult;
    }

    public void setAssignmentResult(Integer assignmentResult) {
        this.assignmentResult = assignmentResult;
    }

    public Integer getAssignmentState() {
        return assignmentState;
    }

    public void setAssignmentState(Integer assignmentState) {
        this.assignmentState = assignmentState;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<InspectItemImgRequest> getResultList() {
        return resultList;
    }

    public void setResultList(List<InspectItemImgRequest> resultList) {
        this.resultList = resultList;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

}
