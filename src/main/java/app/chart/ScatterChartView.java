package app.chart;

import com.github.mikephil.charting.data.ScatterData;

/**
 * Chart view contract that adds access to scatter data.
 */
public interface ScatterChartView extends ChartView {

    ScatterData getScatterData();

}
