package app.chart;

import com.github.mikephil.charting.data.ChartData;

/**
 * The root of the chart views: a chart that holds data.
 */
public interface BaseChartView {

    ChartData getData();
}
