/*
 * Holds a name, an int count and a double rate, each stored as given; nothing here derives rate
 * from count.
 */
package com.belriria.retail.model.bean.alarm;

public class ItemRateModel {
    private String Name ;
    private int count ;
   private  double rate ;

    public int getCount() {
        return count;
    }

    public String getName() {
        return Name;
    }

    public double getRate() {
        return rate;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * No this prefix is needed because the field Name differs in case from the parameter name.
     */
    public void setName(String name) {
        Name = name;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
