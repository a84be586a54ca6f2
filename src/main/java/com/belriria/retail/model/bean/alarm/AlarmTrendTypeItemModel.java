/*
 * Groups a list of AlarmStatisticsModel under one etype and itemName. Each element also carries
 * its own etype and itemName, and nothing here keeps those equal to the group's values.
 */
package com.belriria.retail.model.bean.alarm;

import java.io.Serializable;
import java.util.List;

public class AlarmTrendTypeItemModel implements Serializable {
    private List<AlarmStatisticsModel> datas;
    private String  etype;
    private String itemName;

    public List<AlarmStatisticsModel> getDatas() {
        return datas;
    }

    public String getEtype() {
        return etype;
    }

    public String getItemName() {
        return itemName;
    }

    public void setDatas(List<AlarmStatisticsModel> datas) {
        this.datas = datas;
    }

    public void setEtype(String etype) {
        this.etype = etype;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
