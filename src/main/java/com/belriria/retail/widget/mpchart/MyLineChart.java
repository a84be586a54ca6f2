/*
 * A LineChart subclass with no added behavior. Each constructor forwards to the matching LineChart
 * constructor, so the chart is set up entirely through the LineChart API.
 */
package com.belriria.retail.widget.mpchart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

/**
 * 折线图：布局里用它代替 LineChart（ButterKnife 按这个类型绑定）。
 */
public class MyLineChart extends LineChart {

    public MyLineChart(Context context) {
        super(context);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
