/*
 * Combines a dateType with a list of trend strings and a list of AlarmTrendTypeItemModel groups;
 * nothing here links the two lists by size or index. Serializing it also needs both list
 * implementations to be serializable.
 */
package com.belriria.retail.model.bean.alarm;

import java.io.Serializable;
import java.util.List;

public class AlarmTrendTypeModel implements Serializable {
    private int dateType;
    private List<String> trends;
    private List<AlarmTrendTypeItemModel> items;

    public int getDateType() {
        return dateType;
    }

    public List<AlarmTrendTypeItemModel> getItems() {
        return items;
    }

    public List<String> getTrends() {
        return trends;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setItems(List<AlarmTrendTypeItemModel> items) {
        this.items = items;
    }

    public void setTrends(List<String> trends) {
        this.trends = trends;
    }
}
