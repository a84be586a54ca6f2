/*
 * Serializable wrapper with an int pi, an int total and a list of RectificationListItemModel
 * entries. total is stored separately and never computed from the list size. The list is null
 * until setList runs.
 */
package com.belriria.retail.model.bean.rectification;

import java.io.Serializable;
import java.util.List;

public class RectificationModel implements Serializable {
    private int pi;
    private List<RectificationListItemModel> list;
    private int total;

    public List<RectificationListItemModel> getList() {
        return list;
    }

    public int getPi() {
        return pi;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<RectificationListItemModel> list) {
        this.list = list;
    }

    public void setPi(int pi) {
        this.pi = pi;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
