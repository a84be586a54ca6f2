/*
 * Immutable, because data is final and is set once in the constructor.
 */
package com.belriria.retail.model.event;

/**
 * 系统媒体音量变化事件: data 为变化后的音量.
 */
public class VolumeChangeEvent {

    private final int data;

    public VolumeChangeEvent(int data) {
        this.data = data;
    }

    public int getData() {
        return data;
    }
}
