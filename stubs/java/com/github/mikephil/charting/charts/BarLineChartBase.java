/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry here):
 * only the members this app calls. It holds what it is given and returns it; it does not draw.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointD;

/** Charts with an x axis and two y axes. */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoomEnabled = false;
    private boolean mDrawGridBackground = false;
    private boolean mDrawBorders = false;
    private boolean mHighlightPerDragEnabled = true;
    /** Space in dp kept free around the content. */
    private float mMinOffset = 15f;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    @Override
    protected void calcMinMax() {
        if (mData == null || mData.getDataSetCount() == 0) {
            return;
        }
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                xMin = Math.min(xMin, set.getXMin());
                xMax = Math.max(xMax, set.getXMax());
            }
        }
        if (xMin > xMax) {
            return;
        }
        mXAxis.calculate(xMin, xMax);
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    /** Undoes zooming and dragging; this stand-in neither zooms nor drags, so it only redraws. */
    public void fitScreen() {
        invalidate();
    }

    public float getMinOffset() {
        return mMinOffset;
    }

    /**
     * The pixel position of a value: the axis range is laid over the view, less the minimum
     * offset on each side and the extra bottom offset.
     */
    public MPPointD getPixelForValues(float x, float y, YAxis.AxisDependency axis) {
        float density = getResources().getDisplayMetrics().density;
        float offset = mMinOffset * density;
        float left = offset;
        float top = offset;
        float right = getWidth() - offset;
        float bottom = getHeight() - offset - getExtraBottomOffset() * density;
        YAxis yAxis = getAxis(axis);
        double px = left + scale(x, mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum()) * (right - left);
        double py = bottom - scale(y, yAxis.getAxisMinimum(), yAxis.getAxisMaximum()) * (bottom - top);
        return new MPPointD(px, py);
    }

    private static double scale(float value, float min, float max) {
        if (max == min) {
            return 0;
        }
        return (value - min) / (double) (max - min);
    }
}
