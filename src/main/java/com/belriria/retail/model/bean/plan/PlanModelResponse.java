/*
 * Serializable response holding an int pi, an int total and a list of PlanListItemModel entries.
 * total is its own field and is not derived from the list size, so the two can differ, for example
 * a total of 45 with a list of 20.
 */
package com.belriria.retail.model.bean.plan;

import java.io.Serializable;
import java.util.List;

public class PlanModelResponse implements Serializable {
    private int pi;
    private List<PlanListItemModel> list;
    private int total;

    public List<PlanListItemModel> getList() {
        return list;
    }

    public int getPi() {
        return pi;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<PlanListItemModel> list) {
        this.list = list;
    }

    public void setPi(int pi) {
        this.pi = pi;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
