/*
 * Stand-in for AAChartCore (vendored by this app under com.belriria.retail.AAChartCoreLib; only
 * AATools/AALinearGradientDirection is in the tree): only the members this app calls. The models
 * hold what they are given; the view keeps the model it is asked to draw and does not render it.
 */
package com.belriria.retail.AAChartCoreLib.AAChartCreator;

import com.belriria.retail.AAChartCoreLib.AAOptionsModel.AAPlotLinesElement;

/** Everything a chart shows, set builder-style. */
public class AAChartModel {

    public String chartType;
    public String animationType;
    public Integer animationDuration;
    public Float yAxisGridLineWidth;
    public Boolean yAxisVisible;
    public Boolean yAxisReversed;
    public Float yAxisMin;
    public Float yAxisLineWidth;
    public Boolean yAxisAllowDecimals;
    public Boolean legendEnabled;
    public String[] colorsTheme;
    public String yAxisTitle;
    public String title;
    public String subtitle;
    public String[] categories;
    public String stacking;
    public Boolean touchEventEnabled;
    public Float markerRadius;
    public Boolean tooltipEnabled;
    public Object[] series;
    public AAPlotLinesElement[] yAxisPlotLines;
    public Integer xAxisTickInterval;

    public AAChartModel chartType(String prop) {
        chartType = prop;
        return this;
    }

    public AAChartModel animationType(String prop) {
        animationType = prop;
        return this;
    }

    public AAChartModel animationDuration(int prop) {
        animationDuration = prop;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(float prop) {
        yAxisGridLineWidth = prop;
        return this;
    }

    public AAChartModel yAxisVisible(boolean prop) {
        yAxisVisible = prop;
        return this;
    }

    public AAChartModel yAxisReversed(boolean prop) {
        yAxisReversed = prop;
        return this;
    }

    public AAChartModel yAxisMin(float prop) {
        yAxisMin = prop;
        return this;
    }

    public AAChartModel yAxisLineWidth(float prop) {
        yAxisLineWidth = prop;
        return this;
    }

    public AAChartModel yAxisAllowDecimals(boolean prop) {
        yAxisAllowDecimals = prop;
        return this;
    }

    public AAChartModel legendEnabled(boolean prop) {
        legendEnabled = prop;
        return this;
    }

    public AAChartModel colorsTheme(String[] prop) {
        colorsTheme = prop;
        return this;
    }

    public AAChartModel yAxisTitle(String prop) {
        yAxisTitle = prop;
        return this;
    }

    public AAChartModel title(String prop) {
        title = prop;
        return this;
    }

    public AAChartModel subtitle(String prop) {
        subtitle = prop;
        return this;
    }

    public AAChartModel categories(String[] prop) {
        categories = prop;
        return this;
    }

    public AAChartModel stacking(String prop) {
        stacking = prop;
        return this;
    }

    public AAChartModel touchEventEnabled(boolean prop) {
        touchEventEnabled = prop;
        return this;
    }

    public AAChartModel markerRadius(float prop) {
        markerRadius = prop;
        return this;
    }

    public AAChartModel tooltipEnabled(boolean prop) {
        tooltipEnabled = prop;
        return this;
    }

    public AAChartModel series(Object[] prop) {
        series = prop;
        return this;
    }

    public AAChartModel yAxisPlotLines(AAPlotLinesElement[] prop) {
        yAxisPlotLines = prop;
        return this;
    }

    public AAChartModel xAxisTickInterval(int prop) {
        xAxisTickInterval = prop;
        return this;
    }
}
