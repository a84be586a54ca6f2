/*
 * Request body with one int array, set through setEids.
 */
package com.belriria.retail.model.bean.alarm;

/**
 * 把告警标记为已读 (inspect/setAlertMsgAsRead) 的请求体.
 */
public class AlarmReadRequest {

    private int[] eids;

    public void setEids(int[] eids) {
        this.eids = eids;
    }
}
