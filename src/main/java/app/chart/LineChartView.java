package app.chart;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

/**
 * Chart view contract that adds line data and the YAxis for a chosen side.
 */
public interface LineChartView extends ChartView {

    LineData getLineData();

    YAxis getLineAxis(YAxis.AxisDependency which);

}
