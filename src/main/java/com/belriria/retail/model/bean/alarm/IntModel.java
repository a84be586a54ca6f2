/*
 * Holds one int total, which is zero until set.
 */
package com.belriria.retail.model.bean.alarm;

/**
 * 一个整数计数.
 */
public class IntModel {

    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
