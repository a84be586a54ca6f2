package app.chart;

import com.github.mikephil.charting.utils.j_2;

/**
 * Adds axis access and the visible X range to the base chart view.
 */
public interface ChartView extends BaseChartView {

    @Override
    com.github.mikephil.charting.data.c_2 getData();

    boolean isAxisEnabled(com.github.mikephil.charting.components.j_2.a_2 axis);

    float getHighestVisibleX();

    float getLowestVisibleX();

    j_2 getAxis(com.github.mikephil.charting.components.j_2.a_2 which);
}
