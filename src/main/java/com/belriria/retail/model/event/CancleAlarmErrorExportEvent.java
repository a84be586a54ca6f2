/*
 * getData returns null until setData stores a position, since data is a boxed Integer.
 */
package com.belriria.retail.model.event;

/**
 * 大图页的告警撤销误报事件: data 为该告警在列表中的位置.
 */
public class CancleAlarmErrorExportEvent {

    private Integer data;

    public Integer getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
