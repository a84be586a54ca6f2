/*
 * Carries a status code, a string payload and a success flag, all filled through setters after the
 * empty constructor; until set they are 0, null and false.
 */
package com.belriria.retail.model.bean;

import java.io.Serializable;

public class BaseEvent implements Serializable {
    private int status;
    private String data;
    private boolean isOk;

    public BaseEvent(){

    }

    public String getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public boolean isOk() {
        return isOk;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * No this prefix is needed because the parameter ok does not shadow the field isOk.
     */
    public void setOk(boolean ok) {
        isOk = ok;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
