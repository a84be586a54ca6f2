/*
 * Stand-in for AAChartCore (vendored by this app under com.belriria.retail.AAChartCoreLib; only
 * AATools/AALinearGradientDirection is in the tree): only the members this app calls. The models
 * hold what they are given; the view keeps the model it is asked to draw and does not render it.
 */
package com.belriria.retail.AAChartCoreLib.AAOptionsModel;

/** The label of a plot line. */
public class AALabel {

    public String text;
    public AAStyle style;
    public String textAlign;
    public String align;
    public Float x;

    public AALabel text(String prop) {
        text = prop;
        return this;
    }

    public AALabel style(AAStyle prop) {
        style = prop;
        return this;
    }

    public AALabel textAlign(String prop) {
        textAlign = prop;
        return this;
    }

    public AALabel align(String prop) {
        align = prop;
        return this;
    }

    public AALabel x(float prop) {
        x = prop;
        return this;
    }
}
