/*
 * Serializable wrapper that pairs an int pi with a list of PlanBatchItemModel entries. The list is
 * stored and returned by reference, and it is null until setList is called.
 */
package com.belriria.retail.model.bean.plan;

import java.io.Serializable;
import java.util.List;

public class PlanBatchListModel implements Serializable {
   private int pi;
   private List<PlanBatchItemModel> list;

    public List<PlanBatchItemModel> getList() {
        return list;
    }

    public int getPi() {
        return pi;
    }

    public void setList(List<PlanBatchItemModel> list) {
        this.list = list;
    }

    public void setPi(int pi) {
        this.pi = pi;
    }
}
