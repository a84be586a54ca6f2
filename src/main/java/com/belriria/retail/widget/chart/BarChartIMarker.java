/*
 * Chart marker with the same box-and-pointer placement as the alarm variant: the box is placed
 * above or below the highlighted point and clamped to the chart edges, with a triangular pointer
 * and the inflated layout drawn in it. refreshContent writes the entry's day label and value,
 * using one decimal when showDecimal was passed to the constructor and none otherwise. A reDraw
 * flag is kept for callers through its getter and setter.
 */
package com.belriria.retail.widget.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.widget.TextView;


import androidx.annotation.LayoutRes;

import com.belriria.retail.R;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.DoubleUtil;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class BarChartIMarker extends MarkerView {

    private TextView dayText, numText;
    private String unit;
    private boolean showDecimal;
    private final int placeholder = Integer.MIN_VALUE;
    /**
     * toPixels can run in these initialisers because they execute after the MarkerView
     * constructor.
     */
    private final int topOffset = toPixels(5);
    private final int barWidth = toPixels(10);
    private final float pathPadding = toPixels(2);
    private final float cornerRadius = toPixels(2);
    /**
     * Plain pixels; draw uses gap/2 as extra vertical clearance.
     */
    private int gap = 2;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private boolean reDraw;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public BarChartIMarker(Context context, final @LayoutRes int layoutResource, String unit, boolean showDecimal) {
        super(context, layoutResource);
        this.unit = unit;
        this.showDecimal = showDecimal;
        // Both ids must exist in the layout passed to the constructor.
        dayText = (TextView) findViewById(R.id.day_text);
        numText = (TextView) findViewById(R.id.num_text);
    }

    /**
     * @param dp A value in dp (dimension independent of screen density)
     * @return int with the number of pixels for the supplied dp
     */
    private int toPixels(final int dp) {
        final Resources r = getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    public boolean getReDraw() {
        return reDraw;
    }

    @Override
    public void draw(final Canvas canvas, float posx, float posy) {
        final Chart chart = getChartView();
        // With no chart view attached, positioning falls back to MarkerView.
        if (chart == null) {
            super.draw(canvas, posx, posy);
            return;
        }
        ChartUtil.clearWindow(chart);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(placeholder);
        Paint btmPaint = new Paint();
        btmPaint.setStyle(Paint.Style.FILL);
        btmPaint.setAntiAlias(true);
        btmPaint.setColor(placeholder);
        final float viewWidth = getWidth();
        final float viewHeight = getHeight();
        final float rectTop;
        final float rectLeft;
        final float rectRight;
        final float rectBottom;
        // Saved so that the whole translate sequence can be undone by restoreToCount at the end.
        final int saveId = canvas.save();
        canvas.translate(posx, posy);
        Path barPath = new Path();
        // Below the point only if the space above is less than viewHeight + topOffset + gap/2 and
        // the space below exceeds it. Example: with a threshold of 116 px, posy 50 on a 400 px
        // chart places the box below.
        if (posy < viewHeight + topOffset + gap / 2f && chart.getHeight() - posy > viewHeight + topOffset + gap / 2f) {
            canvas.translate(0, viewHeight + topOffset + gap / 2f);
            // Right-edge clamp: for chart width 800, box 240 and posx 760, the box moves left by
            // 120 − 40 = 80.
            if (posx > chart.getWidth() - viewWidth / 2f) {
                canvas.translate(-(viewWidth / 2f - (chart.getWidth() - posx)), 0);
                // The tip is 80 px right of the box centre in that example, minus pathPadding, so
                // the pointer still aims at the touched point.
                barPath.moveTo(viewWidth / 2f - (chart.getWidth() - posx) - pathPadding, -(topOffset + viewHeight + pathPadding));
                barPath.lineTo(barWidth / 2f, -(viewHeight - cornerRadius));
                barPath.lineTo(-barWidth / 2f, -(viewHeight - cornerRadius));
                barPath.moveTo(viewWidth / 2f - (chart.getWidth() - posx) - pathPadding, -(topOffset + viewHeight + pathPadding));
            } else if (posx > viewWidth / 2f) {
                barPath.moveTo(0, -(topOffset + viewHeight));
                barPath.lineTo(barWidth / 2f, -(viewHeight - cornerRadius));
                barPath.lineTo(-barWidth / 2f, -(viewHeight - cornerRadius));
                barPath.lineTo(0, -(topOffset + viewHeight));
            } else {
                // Left-edge clamp: with box width 240 and posx 50, the box moves right by 70, and
                // the tip lands at −70 − pathPadding.
                canvas.translate(viewWidth / 2f - posx, 0);
                barPath.moveTo(posx - viewWidth / 2f - pathPadding, -(topOffset + viewHeight + pathPadding));
                barPath.lineTo(barWidth / 2f, -(viewHeight - cornerRadius));
                barPath.lineTo(-barWidth / 2f, -(viewHeight - cornerRadius));
                barPath.moveTo(posx - viewWidth / 2f - pathPadding, -(topOffset + viewHeight + pathPadding));
            }
            // Box coordinates are relative to the translated origin: the top edge is −viewHeight
            // and the bottom edge is 0.
            rectTop = -viewHeight;
            rectLeft = -viewWidth / 2f;
            rectRight = viewWidth / 2f;
            rectBottom = 0;
            RectF rect = new RectF(rectLeft, rectTop, rectRight, rectBottom);
            // Pointer first, then the box, so the box hides the triangle's base.
            canvas.drawPath(barPath, btmPaint);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            // Shifting to the box's top-left corner makes the following draw(canvas) fill the box.
            canvas.translate(rectLeft, rectTop);
        } else {
            // Above-point branch: the box sits from 0 to viewHeight, which leaves topOffset +
            // gap/2 between its bottom and the point.
            canvas.translate(0, -viewHeight - topOffset - gap / 2f);
            // The left-edge case is tested before the right-edge case here.
            if (posx < viewWidth / 2f) {
                canvas.translate(viewWidth / 2f - posx, 0);
                barPath.moveTo(posx - viewWidth / 2f + pathPadding, topOffset + viewHeight + pathPadding);
                barPath.lineTo(barWidth / 2f, viewHeight - cornerRadius);
                barPath.lineTo(-barWidth / 2f, viewHeight - cornerRadius);
                barPath.moveTo(posx - viewWidth / 2f + pathPadding, topOffset + viewHeight + pathPadding);
            } else if (posx > chart.getWidth() - viewWidth / 2f) {
                canvas.translate(-(viewWidth / 2f - (chart.getWidth() - posx)), 0);
                barPath.moveTo(viewWidth / 2f - (chart.getWidth() - posx) + pathPadding, topOffset + viewHeight + pathPadding);
                barPath.lineTo(barWidth / 2f, viewHeight - cornerRadius);
                barPath.lineTo(-barWidth / 2f, viewHeight - cornerRadius);
                barPath.moveTo(viewWidth / 2f - (chart.getWidth() - posx) + pathPadding, topOffset + viewHeight + pathPadding);
            } else {
                barPath.moveTo(0, topOffset + viewHeight);
                barPath.lineTo(barWidth / 2f, viewHeight - cornerRadius);
                barPath.lineTo(-barWidth / 2f, viewHeight - cornerRadius);
                barPath.moveTo(0, topOffset + viewHeight);
            }
            rectTop = 0;
            rectLeft = -viewWidth / 2f;
            rectRight = viewWidth / 2f;
            rectBottom = viewHeight;
            RectF rect = new RectF(rectLeft, rectTop, rectRight, rectBottom);
            canvas.drawPath(barPath, btmPaint);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            canvas.translate(rectLeft, rectTop);
        }
        // Draws the marker layout, then restores the canvas.
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    @Override
    public MPPointF getOffset() {
        // The custom draw does not read this offset; only the fallback base drawing does.
        return new MPPointF(-getWidth(), -getHeight());
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        return super.getOffsetForDrawingAtPoint(posX, posY);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (null != e) {
            // The entry must carry non-null data, whose toString becomes the day label.
            String day = e.getData().toString();
            float num = e.getY();
            dayText.setText(day);
            if(showDecimal){
                // With showDecimal, the value is formatted to one decimal place before the unit is
                // appended.
                numText.setText(String.format("%s%s", DoubleUtil.formatDouble(num, 1), unit));
            } else {
                // Otherwise the value is formatted with zero decimals.
                String formatNum = DoubleUtil.formatDouble(num, 0, true);
                numText.setText(String.format("%s%s", formatNum, unit));
            }
        }
        super.refreshContent(e, highlight);
    }

    public void setReDraw(boolean reDraw) {
        this.reDraw = reDraw;
    }

}
