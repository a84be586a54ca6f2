/*
 * Stand-in for AAChartCore (vendored by this app under com.belriria.retail.AAChartCoreLib; only
 * AATools/AALinearGradientDirection is in the tree): only the members this app calls. The models
 * hold what they are given; the view keeps the model it is asked to draw and does not render it.
 */
package com.belriria.retail.AAChartCoreLib.AAChartCreator;

/** One series of a chart: its data and how its line and fill look. */
public class AASeriesElement {

    public Double fillOpacity;
    public Float lineWidth;
    public Object[] data;

    public AASeriesElement fillOpacity(double prop) {
        fillOpacity = prop;
        return this;
    }

    public AASeriesElement lineWidth(float prop) {
        lineWidth = prop;
        return this;
    }

    public AASeriesElement data(Object[] prop) {
        data = prop;
        return this;
    }
}
