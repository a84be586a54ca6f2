/*
 * Pairs a data value with a day label, both kept as unparsed Strings that stay null until their
 * setters run.
 */
package com.belriria.retail.model.bean.store;

public class SalesItemModel {
    private String dataNum;
    private String dayLine;

    public String getDataNum() {
        return dataNum;
    }

    public String getDayLine() {
        return dayLine;
    }

    public void setDataNum(String dataNum) {
        this.dataNum = dataNum;
    }

    public void setDayLine(String dayLine) {
        this.dayLine = dayLine;
    }
}
