/*
 * Holds two PortraitFieldResponse lists, all and cities, as used by the heat fields of
 * PortraitResponse. Both start null and are set and read independently.
 */
package com.belriria.retail.model.bean.customer;

import java.util.List;

public class PortraitVisitResponse {

    private List<PortraitFieldResponse> all;
    private List<PortraitFieldResponse> cities;

    public List<PortraitFieldResponse> getAll() {
        return all;
    }

    public List<PortraitFieldResponse> getCities() {
        return cities;
    }

    public void setAll(List<PortraitFieldResponse> all) {
        this.all = all;
    }

    public void setCities(List<PortraitFieldResponse> cities) {
        this.cities = cities;
    }
}
