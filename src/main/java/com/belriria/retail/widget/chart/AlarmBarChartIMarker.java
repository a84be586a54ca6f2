/*
 * Marker for MPAndroidChart that shows a highlighted entry's day label and its value with a unit,
 * drawn in a rounded box with a triangular pointer aimed at the touched point. refreshContent
 * fills the text views from the entry, and then draw(Canvas, float, float) decides whether the box
 * goes above or below the point. It shifts the box sideways to keep it inside the chart, paints
 * the pointer and the box, and finally renders the inflated layout inside the box. The layout's
 * colour bar view is always hidden.
 */
package com.belriria.retail.widget.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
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

public class AlarmBarChartIMarker extends MarkerView {

    private TextView dayText, numText;
    private ImageView colorBar;
    private String unit;
    private final int placeholder = Integer.MIN_VALUE;
    /**
     * These fields are initialised after the MarkerView constructor has run, so getResources is
     * already available to toPixels.
     */
    private final int topOffset = toPixels(5);
    private final int barWidth = toPixels(10);
    private final float pathPadding = toPixels(2);
    private final float cornerRadius = toPixels(2);
    /**
     * Raw pixels, not dp; half of it is added to the vertical spacing between the point and the
     * box.
     */
    private int gap = 2;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public AlarmBarChartIMarker(Context context, final @LayoutRes int layoutResource, String unit) {
        super(context, layoutResource);
        this.unit = unit;
        // The layout passed in must contain color_bar, day_text and num_text.
        colorBar = (ImageView) findViewById(R.id.color_bar);
        colorBar.setVisibility(View.GONE);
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

    @Override
    public void draw(final Canvas canvas, float posx, float posy) {
        final Chart chart = getChartView();
        // Without an attached chart, the base class's positioning is used instead of the custom
        // box.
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
        // Every translate below is undone by restoreToCount at the end.
        final int saveId = canvas.save();
        canvas.translate(posx, posy);
        Path barPath = new Path();
        // The box goes below the point only when there is too little room above it and enough room
        // below; otherwise it goes above. Example: viewHeight 100 and topOffset 15 give a
        // threshold of 116, so a point at posy 80 on a 600 px chart gets the box below.
        if (posy < viewHeight + topOffset + gap / 2f && chart.getHeight() - posy > viewHeight + topOffset + gap / 2f) {
            canvas.translate(0, viewHeight + topOffset + gap / 2f);
            // Near the right edge the box is shifted left by its overflow. Example: chart width
            // 1000, box width 300 and posx 900 give a shift of 150 − 100 = 50.
            if (posx > chart.getWidth() - viewWidth / 2f) {
                canvas.translate(-(viewWidth / 2f - (chart.getWidth() - posx)), 0);
                // After the shift, the touched point lies d = viewWidth/2 − (chartWidth − posx)
                // right of the box centre. The pointer's tip is placed there, while its base stays
                // at the box centre, barWidth wide, just inside the box top.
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
                // Near the left edge the box is shifted right so that its left edge sits at the
                // chart's x = 0.
                canvas.translate(viewWidth / 2f - posx, 0);
                barPath.moveTo(posx - viewWidth / 2f - pathPadding, -(topOffset + viewHeight + pathPadding));
                barPath.lineTo(barWidth / 2f, -(viewHeight - cornerRadius));
                barPath.lineTo(-barWidth / 2f, -(viewHeight - cornerRadius));
                barPath.moveTo(posx - viewWidth / 2f - pathPadding, -(topOffset + viewHeight + pathPadding));
            }
            // The box spans from −viewHeight to 0, so its top lies topOffset + gap/2 below the
            // point.
            rectTop = -viewHeight;
            rectLeft = -viewWidth / 2f;
            rectRight = viewWidth / 2f;
            rectBottom = 0;
            RectF rect = new RectF(rectLeft, rectTop, rectRight, rectBottom);
            // The pointer is painted first, so the box covers its base.
            canvas.drawPath(barPath, btmPaint);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            // Moving the origin to the box's top-left corner lets draw(canvas) lay the inflated
            // view inside the box.
            canvas.translate(rectLeft, rectTop);
        } else {
            // Here the box's bottom edge ends topOffset + gap/2 above the point, and the pointer
            // hangs downward from it.
            canvas.translate(0, -viewHeight - topOffset - gap / 2f);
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
        // View.draw renders the layout at the translated origin, and the restore then returns the
        // canvas to its saved state.
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    @Override
    public MPPointF getOffset() {
        // Only the base drawing path uses this offset; the overridden draw positions the box
        // itself when a chart is attached.
        return new MPPointF(-getWidth(), -getHeight());
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        return super.getOffsetForDrawingAtPoint(posX, posY);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // A null entry leaves the previous text in place.
        if (null != e) {
            // The entry's data object must be non-null, because its toString becomes the day
            // label.
            String day = e.getData().toString();
            float num = e.getY();
            dayText.setText(day);
            String formatNum = DoubleUtil.formatDouble(num, 0, true);
            // The unit is appended with no space between it and the number.
            numText.setText(String.format("%s%s", formatNum, unit));
        }
        super.refreshContent(e, highlight);
    }

}
