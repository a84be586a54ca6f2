/*
 * Serializable record of a count with its latest time, etype, itemName and trend, all stored as
 * given; cnt defaults to 0 and the strings to null.
 */
package com.belriria.retail.model.bean.alarm;

import java.io.Serializable;

public class AlarmStatisticsModel implements  Serializable {
     private        int  cnt;
     /**
      * latestTime and trend are kept as strings, so no date or number parsing happens here.
      */
     private        String  latestTime ;

     /**
      * etype is a String, as it is in AlarmListItemModel.
      */
     private    String       etype ;
     private   String       itemName ;

     private      String      trend ;

    public int getCnt() {
        return cnt;
    }

    public String getEtype() {
        return etype;
    }

    public String getItemName() {
        return itemName;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public String getTrend() {
        return trend;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public void setEtype(String etype) {
        this.etype = etype;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setLatestTime(String latestTime) {
        this.latestTime = latestTime;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }
}
