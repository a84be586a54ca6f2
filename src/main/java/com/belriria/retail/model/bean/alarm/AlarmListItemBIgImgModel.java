/*
 * Serializable pair of a list of AlarmListItemModel and a current position; nothing here checks
 * that curPos is at least 0 and below the list size.
 */
package com.belriria.retail.model.bean.alarm;

import java.io.Serializable;
import java.util.List;

public class AlarmListItemBIgImgModel implements Serializable  {
    private int curPos;
    /**
     * Java serialization of this object also needs the stored List implementation to be
     * serializable.
     */
    private List<AlarmListItemModel> modelList;

    public int getCurPos() {
        return curPos;
    }

    public List<AlarmListItemModel> getModelList() {
        return modelList;
    }

    public void setCurPos(int curPos) {
        this.curPos = curPos;
    }

    public void setModelList(List<AlarmListItemModel> modelList) {
        this.modelList = modelList;
    }
}
