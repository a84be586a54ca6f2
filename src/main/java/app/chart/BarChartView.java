/*
 * Chart view contract that adds bar data plus the scale and drag flags.
 */
package app.chart;

public interface BarChartView extends ChartView {

    com.github.mikephil.charting.data.BarData getBarData();

    boolean isScaleXEnabled();

    boolean isScaleYEnabled();

    boolean isDragEnabled();
}
