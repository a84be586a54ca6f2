/*
 * Describes one device by name and number, with its shop id and name, an online flag, the last
 * check time, and two nested values: the last alert as a LastAlert and the last reading as a
 * TempModel. TemperatureDeviceList and TemperatureDeviceParentModel each hold lists of these.
 */
package com.belriria.retail.model.bean.temperature;

import java.io.Serializable;

public class TemperatureDeviceModel implements Serializable {
    private String deviceName;
    private String deviceNo;
    /**
     * online is a primitive boolean, so an unset value reads as false.
     */
    private boolean online;
    /**
     * lastAlert and lastTemp stay null until set, so callers must check them before reading their
     * fields.
     */
    private LastAlert lastAlert;
    private String lastCheckTime;
    private TempModel lastTemp;
    private String shopId;
    private String shopName;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public LastAlert getLastAlert() {
        return lastAlert;
    }

    public void setLastAlert(LastAlert lastAlert) {
        this.lastAlert = lastAlert;
    }

    public String getLastCheckTime() {
        return lastCheckTime;
    }

    public void setLastCheckTime(String lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    public TempModel getLastTemp() {
        return lastTemp;
    }

    public void setLastTemp(TempModel lastTemp) {
        this.lastTemp = lastTemp;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
