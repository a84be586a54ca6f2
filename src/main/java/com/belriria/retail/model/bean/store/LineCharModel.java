/*
 * Holds an index, a line number and a date string for one chart point. The only constructor
 * requires all three values, so no empty instance can be made. The setters can later change each
 * value independently.
 */
package com.belriria.retail.model.bean.store;

public class LineCharModel {
    private int index;
    private int lineNum;
    private String date;

    public LineCharModel(int index, int lineNum, String date) {
        this.index = index;
        this.lineNum = lineNum;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public int getIndex() {
        return index;
    }

    public int getLineNum() {
        return lineNum;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }
}
