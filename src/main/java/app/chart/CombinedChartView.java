package app.chart;

import com.github.mikephil.charting.data.CombinedData;

/**
 * Combines the line, bar, candle, scatter and ExtraChartView contracts and adds access to the
 * combined data.
 */
public interface CombinedChartView extends LineChartView, BarChartView, ExtraChartView, CandleChartView, ScatterChartView {

    CombinedData getCombinedData();

}
