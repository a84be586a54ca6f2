/*
 * Holds one selectable week entry: an index, a name and a checked flag.
 */
package com.belriria.retail.model.bean.customer;

import java.io.Serializable;

public class WeekSelectModel implements Serializable{

    /**
     * weekIndex is a boxed Integer, so it can be null; unboxing a null, as in int i =
     * getWeekIndex(), throws NullPointerException.
     */
    private Integer weekIndex;
    private String WeekName;

    private boolean isCheck;

    public Integer getWeekIndex() {
        return weekIndex;
    }

    public String getWeekName() {
        return WeekName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setWeekIndex(Integer weekIndex) {
        this.weekIndex = weekIndex;
    }

    public void setWeekName(String weekName) {
        WeekName = weekName;
    }
}
