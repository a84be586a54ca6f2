/*
 * Groups inspection items under one class, holding the class's counts, an optional score and a
 * list of InspectItemModel entries in a mutable serializable bean. Setters store values and list
 * references as given, without copying them or recomputing counts.
 */
package com.belriria.retail.model.bean.inspect;

import java.io.Serializable;
import java.util.List;

public class InspectItemClassModel implements Serializable {

    private String classId;
    private String className;
    private int checkItemCount;
    /**
     * The field is isChecked but its accessors are isChecked and setChecked, so the JavaBeans
     * property is named checked, and mappers that go by field name see a different key.
     */
    private boolean isChecked;
    private int assCnt;
    /**
     * score is an Integer, so an absent score stays null, unlike the int counts, which default to
     * 0.
     */
    private Integer score;
    private boolean ignoreScore;
    private List<InspectItemModel> assignList;

    public int getAssCnt() {
        return assCnt;
    }

    public List<InspectItemModel> getAssignList() {
        return assignList;
    }

    public int getCheckItemCount() {
        return checkItemCount;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public Integer getScore() {
        return score;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isIgnoreScore() {
        return ignoreScore;
    }

    public void setAssCnt(int assCnt) {
        this.assCnt = assCnt;
    }

    public void setAssignList(List<InspectItemModel> assignList) {
        this.assignList = assignList;
    }

    public void setCheckItemCount(int checkItemCount) {
        this.checkItemCount = checkItemCount;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setIgnoreScore(boolean ignoreScore) {
        this.ignoreScore = ignoreScore;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
