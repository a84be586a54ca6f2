/*
 * Records one alert as a time string, a type string and an alertTemp float. The float reads 0.0
 * when unset, so an absent value can't be told from a real zero. TemperatureDeviceModel holds one
 * of these as lastAlert.
 */
package com.belriria.retail.model.bean.temperature;

import java.io.Serializable;

public class LastAlert implements Serializable {
    private String alertTime;
    private String alertType;
    private float alertTemp;

    public String getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public float getAlertTemp() {
        return alertTemp;
    }

    public void setAlertTemp(float alertTemp) {
        this.alertTemp = alertTemp;
    }
}
