/*
 * Wraps a list of AlarmListItemModel with four int counters, pc, pi, ps and total, each 0 until
 * set; nothing here ties total to the list size.
 */
package com.belriria.retail.model.bean.alarm;

import java.util.List;

/**
 * Unlike its element type, this class does not implement Serializable.
 */
public class AlarmListModel {
    private List<AlarmListItemModel> list;
    private int pc ;
    private int pi ;
    private int ps ;
    private int total ;

    public List<AlarmListItemModel> getList() {
        return list;
    }

    public int getPc() {
        return pc;
    }

    public int getPi() {
        return pi;
    }

    public int getPs() {
        return ps;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<AlarmListItemModel> list) {
        this.list = list;
    }

    public void setPc(int pc) {
        this.pc = pc;
    }

    public void setPi(int pi) {
        this.pi = pi;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
