/*
 * Pairs a tempNum value with its tempTime string. tempNum is a boxed Float, so it may be null, and
 * callers that unbox it must check first.
 */
package com.belriria.retail.model.bean.temperature;

import java.io.Serializable;

public class TempModel implements Serializable {
    private Float tempNum;
    private String tempTime;

    public Float getTempNum() {
        return tempNum;
    }

    public void setTempNum(Float tempNum) {
        this.tempNum = tempNum;
    }

    public String getTempTime() {
        return tempTime;
    }

    public void setTempTime(String tempTime) {
        this.tempTime = tempTime;
    }
}
