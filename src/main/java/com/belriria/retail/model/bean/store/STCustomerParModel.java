/*
 * Wraps a list of STCustomerModel rows; the list is kept and returned by reference and is null
 * until set.
 */
package com.belriria.retail.model.bean.store;

import java.util.List;

public class STCustomerParModel {
    private List<STCustomerModel> list;

    public List<STCustomerModel> getList() {
        return list;
    }

    public void setList(List<STCustomerModel> list) {
        this.list = list;
    }
}
