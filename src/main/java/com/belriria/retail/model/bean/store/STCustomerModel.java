/*
 * One demographic row holding an age-range label, a gender code and a traffic share kept as text;
 * STCustomerParModel groups these rows in a list.
 */
package com.belriria.retail.model.bean.store;

import java.io.Serializable;

public class STCustomerModel implements Serializable {
    private String agerange;
    //性别 0未知 1女 2男
    private int gender;
    //流量占比 40.32
    private String traffic;

    public String getAgerange() {
        return agerange;
    }

    /**
     * Returns 0 for a row whose gender was never set, since the field is a primitive int.
     */
    public int getGender() {
        return gender;
    }

    public String getTraffic() {
        return traffic;
    }

    public void setAgerange(String agerange) {
        this.agerange = agerange;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }
}
