/*
 * Stand-in for AAChartCore (vendored by this app under com.belriria.retail.AAChartCoreLib; only
 * AATools/AALinearGradientDirection is in the tree): only the members this app calls. The models
 * hold what they are given; the view keeps the model it is asked to draw and does not render it.
 */
package com.belriria.retail.AAChartCoreLib.AAOptionsModel;

/** Text style of a label. */
public class AAStyle {

    public String color;

    public AAStyle color(String prop) {
        color = prop;
        return this;
    }
}
