/*
 * Receives the chosen remind objects together as one list per call.
 */
package com.belriria.retail.ui.listener;

import com.belriria.retail.model.bean.customer.RemindObjectModel;

import java.util.List;

/**
 * 提醒对象选择回调
 */
public interface RemindObjectListener {
    void onRemindObjectsSelected(List<RemindObjectModel> list);
}
