/*
 * Holds a playback-days record as a Serializable bean: a day count, a description, a long modifier
 * value and an int status. Each field has a plain getter and setter with no checks, so unset
 * fields keep the Java defaults of 0 or null.
 */
package com.belriria.retail.model.bean.video;

import java.io.Serializable;

public class PlaybackDaysResonse implements Serializable {

    private int days;
    private String desc;
    private long modifier;
    private int status;

    public int getDays() {
        return days;
    }

    public String getDesc() {
        return desc;
    }

    public long getModifier() {
        return modifier;
    }

    public int getStatus() {
        return status;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setModifier(long modifier) {
        this.modifier = modifier;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
