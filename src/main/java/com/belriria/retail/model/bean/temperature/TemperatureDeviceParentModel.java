/*
 * Groups TemperatureDeviceModel entries under one shop name. Nothing here checks that each entry's
 * own shopName matches, and the list stays null until set.
 */
package com.belriria.retail.model.bean.temperature;

import java.io.Serializable;
import java.util.List;

public class TemperatureDeviceParentModel implements Serializable {
    private String shopName;
    private List<TemperatureDeviceModel> list;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<TemperatureDeviceModel> getList() {
        return list;
    }

    public void setList(List<TemperatureDeviceModel> list) {
        this.list = list;
    }
}
