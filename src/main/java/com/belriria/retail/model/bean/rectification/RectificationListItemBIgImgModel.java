/*
 * Serializable pairing of a list of RectificationListItemModel entries with an int curPos. Nothing
 * checks that curPos is inside the list, so a curPos of 5 with a three-item list is accepted and
 * must be checked before indexing.
 */
package com.belriria.retail.model.bean.rectification;

import java.io.Serializable;
import java.util.List;

public class RectificationListItemBIgImgModel implements Serializable {

    private int curPos;
    private List<RectificationListItemModel> modelList;

    public int getCurPos() {
        return curPos;
    }

    public List<RectificationListItemModel> getModelList() {
        return modelList;
    }

    public void setCurPos(int curPos) {
        this.curPos = curPos;
    }

    public void setModelList(List<RectificationListItemModel> modelList) {
        this.modelList = modelList;
    }
}
