/*
 * Describes one entry of a portrait result: a name, city and prov strings, count and order as
 * doubles, percent, tgi, lon and lat as floats, and a sublist of the same type. The sublist lets
 * entries form a tree whose depth this class does not limit. An entry with no sublist set returns
 * null from getSublist, so code walking the tree must check for null as well as for an empty list.
 */
package com.belriria.retail.model.bean.customer;

import java.io.Serializable;
import java.util.List;

public class PortraitFieldResponse implements Serializable {

    private String name;
    private String city;
    private String prov;
    private double count;
    private double order;
    private float percent;
    private float tgi;
    /**
     * A float keeps about seven significant digits, so a value near 116 is held to steps of about
     * 0.0000076.
     */
    private float lon;
    private float lat;
    /**
     * This field has the same type as the enclosing class, so nesting can go to any depth.
     */
    private List<PortraitFieldResponse> sublist;

    public String getCity() {
        return city;
    }

    public double getCount() {
        return count;
    }

    public float getLat() {
        return lat;
    }

    public float getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public double getOrder() {
        return order;
    }

    public float getPercent() {
        return percent;
    }

    public String getProv() {
        return prov;
    }

    public List<PortraitFieldResponse> getSublist() {
        return sublist;
    }

    public float getTgi() {
        return tgi;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public void setLon(float lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(double order) {
        this.order = order;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public void setSublist(List<PortraitFieldResponse> sublist) {
        this.sublist = sublist;
    }

    public void setTgi(float tgi) {
        this.tgi = tgi;
    }
}
