/*
 * Receives the single TempModel reading picked on the temperature chart.
 */
package com.belriria.retail.ui.listener;

import com.belriria.retail.model.bean.temperature.TempModel;

/**
 * 图表取值回调（温度详情页把自己交给折线图初始化）：点选折线上的一个读数时收到该读数
 */
public interface ChartValueListener {

    void showTemperature(TempModel temperature);
}
