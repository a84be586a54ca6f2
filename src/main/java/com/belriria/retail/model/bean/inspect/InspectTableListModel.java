/*
 * Wraps a list of InspectTable entries with three int fields, pc, pi and ps, in a mutable
 * serializable bean. The ints default to 0 and the list to null until set, and none of them is
 * computed from another.
 */
package com.belriria.retail.model.bean.inspect;

import java.io.Serializable;
import java.util.List;

public class InspectTableListModel implements Serializable {

    private int pc;
    private int pi;
    private int ps;
    private List<InspectTable> list;

    public List<InspectTable> getList() {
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

    public void setList(List<InspectTable> list) {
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
}
