package app.chart;

import com.github.mikephil.charting.data.CandleData;

/**
 * Chart view contract that adds access to candle data.
 */
public interface CandleChartView extends ChartView {

    CandleData getCandleData();

}
