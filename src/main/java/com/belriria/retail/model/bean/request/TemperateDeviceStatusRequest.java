/*
 * Holds the joined id string as given; it does no joining itself.
 */
package com.belriria.retail.model.bean.request;

/**
 * 温度设备状态统计的请求体: shopIds 为逗号分隔的门店 id.
 */
public class TemperateDeviceStatusRequest {

    private String shopIds;

    public void setShopIds(String shopIds) {
        this.shopIds = shopIds;
    }
}
