/*
 * Serializable request that ties an assignment id and an overall result to a rectification id and
 * a list of per-camera AssignmentModel results. assignmentResult is stored on its own, so nothing
 * here derives it from the inspectionResult values in results.
 */
package com.belriria.retail.model.bean.rectification;

import java.io.Serializable;
import java.util.List;

public class AssignmentRequest implements Serializable {
    // 任务Id
    private String assignmentId;
    // 任务结果 0:未检查，1:符合，2:不符合
    private int assignmentResult;
    //整改Id
    private String rectificationId;
    /**
     * Held by reference and null until setResults is called.
     */
    private List<AssignmentModel> results;
    public String getAssignmentId() {
        return assignmentId;
    }

    public int getAssignmentResult() {
        return assignmentResult;
    }

    public String getRectificationId() {
        return rectificationId;
    }

    public List<AssignmentModel> getResults() {
        return results;
    }

    public void setAssignmentId(String assignmentId) {
        this.assignmentId = assignmentId;
    }

    public void setAssignmentResult(int assignmentResult) {
        this.assignmentResult = assignmentResult;
    }

    public void setRectificationId(String rectificationId) {
        this.rectificationId = rectificationId;
    }

    public void setResults(List<AssignmentModel> results) {
        this.results = results;
    }
}
