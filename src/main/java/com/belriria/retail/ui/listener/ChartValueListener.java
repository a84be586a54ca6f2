package com.belriria.retail.ui.listener;

/**
 * 图表取值回调的标记接口（温度详情页把自己交给折线图初始化）；实现方不需要实现任何方法
 */
public interface ChartValueListener {
}
