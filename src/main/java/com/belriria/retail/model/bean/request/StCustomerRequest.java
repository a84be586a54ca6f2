/*
 * Holds a customer statistics request: shops, a start and end line, a group code and the fields to
 * report, with defaults for the last two.
 */
package com.belriria.retail.model.bean.request;

public class StCustomerRequest {

    /**
     * Starts at 5 unless setGroup is called.
     */
    private int group = 5;
    /**
     * Defaults to gender and agerange; each instance builds its own array, so changing one
     * instance's fields leaves another's alone.
     */
    private String[] fields = new String[]{"gender", "agerange"};
    private String[] shops;
    private String endline;
    private String startline;

    public String getEndline() {
        return endline;
    }

    public String[] getFields() {
        return fields;
    }

    public int getGroup() {
        return group;
    }

    public String[] getShops() {
        return shops;
    }

    public String getStartline() {
        return startline;
    }

    public void setEndline(String endline) {
        this.endline = endline;
    }

    public void setFields(String[] fields) {
        this.fields = fields;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setShops(String[] shops) {
        this.shops = shops;
    }

    public void setStartline(String startline) {
        this.startline = startline;
    }
}
