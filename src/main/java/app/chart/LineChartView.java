package app.chart;

import com.github.mikephil.charting.components.j_2;
import com.github.mikephil.charting.data.LineData;

/**
 * Chart view exposing line data and its axes.
 */
public interface LineChartView extends ChartView {

    LineData getLineData();

    j_2 getLineAxis(j_2.a_2 which);

}
