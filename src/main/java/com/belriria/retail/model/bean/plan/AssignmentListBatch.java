/*
 * Serializable wrapper holding an int pi and a list of AssignmentItemBatch entries. getList
 * returns the same list instance that setList stored, so a change made through either reference
 * shows in both, and the list is null until set.
 */
package com.belriria.retail.model.bean.plan;

import java.io.Serializable;
import java.util.List;

public class AssignmentListBatch implements Serializable{
    private int pi;
    private List<AssignmentItemBatch> list;

    public List<AssignmentItemBatch> getList() {
        return list;
    }

    public int getPi() {
        return pi;
    }

    public void setList(List<AssignmentItemBatch> list) {
        this.list = list;
    }

    public void setPi(int pi) {
        this.pi = pi;
    }
}
