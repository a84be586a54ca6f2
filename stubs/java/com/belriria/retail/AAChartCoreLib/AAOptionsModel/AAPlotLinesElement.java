/*
 * Stand-in for AAChartCore (vendored by this app under com.belriria.retail.AAChartCoreLib; only
 * AATools/AALinearGradientDirection is in the tree): only the members this app calls. The models
 * hold what they are given; the view keeps the model it is asked to draw and does not render it.
 */
package com.belriria.retail.AAChartCoreLib.AAOptionsModel;

/** A line drawn across the plot at a value (for example an average), with its label. */
public class AAPlotLinesElement {

    public String color;
    public String dashStyle;
    public Float width;
    public Float value;
    public Integer zIndex;
    public AALabel label;

    public AAPlotLinesElement color(String prop) {
        color = prop;
        return this;
    }

    public AAPlotLinesElement dashStyle(String prop) {
        dashStyle = prop;
        return this;
    }

    public AAPlotLinesElement width(float prop) {
        width = prop;
        return this;
    }

    public AAPlotLinesElement value(float prop) {
        value = prop;
        return this;
    }

    public AAPlotLinesElement zIndex(int prop) {
        zIndex = prop;
        return this;
    }

    public AAPlotLinesElement label(AALabel prop) {
        label = prop;
        return this;
    }
}
