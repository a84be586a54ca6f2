/*
 * Stand-in for AAChartCore (vendored by this app under com.belriria.retail.AAChartCoreLib; only
 * AATools/AALinearGradientDirection is in the tree): only the members this app calls. The models
 * hold what they are given; the view keeps the model it is asked to draw and does not render it.
 */
package com.belriria.retail.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The chart view (a WebView upstream). It keeps the model it is given and the one it last drew. */
public class AAChartView extends WebView {

    private AAChartModel aaChartModel;
    private AAChartModel drawnModel;

    public AAChartView(Context context) {
        super(context);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AAChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAAChartModel(AAChartModel model) {
        aaChartModel = model;
    }

    public AAChartModel getAAChartModel() {
        return aaChartModel;
    }

    /** Draws the chart for this model. */
    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        drawnModel = chartModel;
        invalidate();
    }

    /** Draws the chart again after its model changed. */
    public void aa_refreshChartWithChartModel(AAChartModel chartModel) {
        drawnModel = chartModel;
        invalidate();
    }
}
