/*
 * Pairs a gender code with a rate value, forming one entry of the rates list that DisStayParModel
 * carries.
 */
package com.belriria.retail.model.bean.store;

public class DisStayModel {
    public static final int unknow=-1;
    public static final int woman=2;
    public static final int man=3;
    /*性别 unknow=-1，woman=2,man=3*/
    private int gender;
    private Float rate;

    public int getGender() {
        return gender;
    }

    public float getRate() {
        return rate;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }
}
