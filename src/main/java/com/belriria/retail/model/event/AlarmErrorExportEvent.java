/*
 * data is a boxed Integer, so getData returns null until setData is called.
 */
package com.belriria.retail.model.event;

/**
 * 大图页的告警误报事件: data 为该告警在列表中的位置.
 */
public class AlarmErrorExportEvent {

    private Integer data;

    public Integer getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
