/*
 * Holds query values: a device number, an eid, start and end dates as strings, and two hour flags.
 * Nothing here checks that the dates parse or come in order.
 */
package com.belriria.retail.model.bean.request;

public class TemperateNumListRequest {
    private String deviceNo;
    /**
     * eid is a boxed Long, so it is null when unset.
     */
    private Long eid;
    private String endDate;
    /**
     * hour12 and hour24 are boxed Booleans, so each can be null, true or false, and nothing stops
     * both from being true at once.
     */
    private Boolean hour12;
    private Boolean hour24;
    private String startDate;

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public Long getEid() {
        return eid;
    }

    public void setEid(Long eid) {
        this.eid = eid;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Boolean getHour12() {
        return hour12;
    }

    public void setHour12(Boolean hour12) {
        this.hour12 = hour12;
    }

    public Boolean getHour24() {
        return hour24;
    }

    public void setHour24(Boolean hour24) {
        this.hour24 = hour24;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
