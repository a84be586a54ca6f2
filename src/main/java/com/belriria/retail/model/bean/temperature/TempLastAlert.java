/*
 * Records the latest alertTemp and alertTime together with a count, warnTotal, held as a long.
 * TemperatureNumListModel holds one of these as lastAlert. Its own int warnTotal is a separate
 * field that this class never updates.
 */
package com.belriria.retail.model.bean.temperature;

import java.io.Serializable;

public class TempLastAlert implements Serializable {
    private float alertTemp;
    private String alertTime;
    private long warnTotal;

    public float getAlertTemp() {
        return alertTemp;
    }

    public void setAlertTemp(float alertTemp) {
        this.alertTemp = alertTemp;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public long getWarnTotal() {
        return warnTotal;
    }

    public void setWarnTotal(long warnTotal) {
        this.warnTotal = warnTotal;
    }
}
