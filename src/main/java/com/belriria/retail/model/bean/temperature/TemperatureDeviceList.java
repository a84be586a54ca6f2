/*
 * Holds a list of TemperatureDeviceModel entries together with four ints: pc, pi, ps and total.
 * The ints read 0 when unset, and nothing here ties total to the size of list, which stays null
 * until set.
 */
package com.belriria.retail.model.bean.temperature;

import java.io.Serializable;
import java.util.List;

public class TemperatureDeviceList implements Serializable {
    private int pc;
    private int pi;
    private int ps;
    private int total;
    /**
     * The setter stores the caller's list reference as is, so later changes made through that
     * reference show up here.
     */
    private List<TemperatureDeviceModel> list;

    public int getPc() {
        return pc;
    }

    public void setPc(int pc) {
        this.pc = pc;
    }

    public int getPi() {
        return pi;
    }

    public void setPi(int pi) {
        this.pi = pi;
    }

    public int getPs() {
        return ps;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TemperatureDeviceModel> getList() {
        return list;
    }

    public void setList(List<TemperatureDeviceModel> list) {
        this.list = list;
    }
}
