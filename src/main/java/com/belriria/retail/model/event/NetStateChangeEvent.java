package com.belriria.retail.model.event;

/**
 * 功能 网络状态变化
 */
public class NetStateChangeEvent {
}
