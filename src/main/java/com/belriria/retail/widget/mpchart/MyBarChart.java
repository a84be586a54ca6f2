/*
 * A BarChart subclass whose only addition is clearChart; each constructor forwards to BarChart
 * unchanged.
 */
package com.belriria.retail.widget.mpchart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/**
 * 柱状图：布局里用它代替 BarChart（ButterKnife 按这个类型绑定）。
 */
public class MyBarChart extends BarChart {

    public MyBarChart(Context context) {
        super(context);
    }

    public MyBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 清空图表：去掉数据和选中的柱子，重画（显示无数据提示）。
     */
    public void clearChart() {
        // Delegates to Chart.clear() of the charting library; this class keeps no state of its
        // own.
        clear();
    }
}
