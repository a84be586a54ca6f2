package app.chart;

/**
 * Chart view for the extra chart kinds a combined chart joins; it adds nothing to ChartView.
 */
public interface ExtraChartView extends ChartView {
}
