package app.chart;

import com.github.mikephil.charting.utils.Transformer;

/**
 * Base contract for the bar, line, candle and scatter chart views. It narrows getData to the
 * charting library's BarLineScatterCandleBubbleData and exposes the visible x range, per-axis
 * enabled state and the Transformer for each axis.
 */
public interface ChartView extends BaseChartView {

    @Override
    com.github.mikephil.charting.data.BarLineScatterCandleBubbleData getData();

    boolean isAxisEnabled(com.github.mikephil.charting.components.YAxis.AxisDependency axis);

    float getHighestVisibleX();

    float getLowestVisibleX();

    Transformer getAxis(com.github.mikephil.charting.components.YAxis.AxisDependency which);
}
