/*
 * Shows a tooltip for a chart that plots two series against the same x positions, reading each
 * series' value from two entry lists indexed by the highlighted entry's x. The chart library calls
 * refreshContent first, which fills the day, main value and comparison texts from those lists. It
 * then calls draw, which paints a half-transparent rounded box with a small triangular pointer and
 * renders the inflated layout inside it. In draw, the box goes above or below the point depending
 * on the vertical room, and is shifted sideways so it stays within the chart's width.
 */
package com.belriria.retail.widget.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import androidx.annotation.LayoutRes;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.store.LastWeekItemModel;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.DoubleUtil;
import com.belriria.retail.util.StringUtil;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BaseEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * 双折线图文本显示
 */
@SuppressLint("ViewConstructor")
public class DoubleLineChartIMarker extends MarkerView {
    /**
     * Views from the inflated layout; the comparison row is hidden when there is no second series.
     */
    private LinearLayout contrastLayout;
    private TextView dayText, numText, contrastText;
    /**
     * Both lists are read with the highlighted entry's x as an index, so they should hold one
     * entry per x position starting at 0; they are kept as passed in, so later changes to them
     * show in the tooltip.
     */
    private List<Entry> primaryEntries, secondaryEntries;

    /**
     * Gap in pixels between the point and the pointer tip; only half of it is applied.
     */
    private int spacing;
    private String unit;
    private boolean showOneDecimal;

    private boolean reDraw;
    /**
     * Half-transparent black shared by the box and the pointer so they read as one shape.
     */
    private final int shadowColor = Color.argb(128, 0, 0, 0);
    /**
     * Pixel sizes are derived from dp while the view is constructed, using this view's display
     * metrics.
     */
    private final int arrowHeight = dpToPx(5);
    private final int arrowWidth = dpToPx(10);
    private final float arrowOffset = dpToPx(2);
    private final float cornerRadius = dpToPx(2);


    public DoubleLineChartIMarker(Context context, @LayoutRes int layoutResource, List<Entry> primaryEntries, List<Entry> secondaryEntries, String unit, boolean showOneDecimal) {
        super(context, layoutResource);

        spacing = 2;
        this.unit = unit;
        this.showOneDecimal = showOneDecimal;
        this.primaryEntries = primaryEntries;
        this.secondaryEntries = secondaryEntries;

        dayText = findViewById(R.id.day_text);
        numText = findViewById(R.id.num_text);
        contrastLayout = findViewById(R.id.contrast_linear);
        contrastText = findViewById(R.id.contrast_text);
    }

    /**
     * The cast truncates rather than rounds, so 5 dp at a density of 2.625 (13.125 px) gives 13
     * px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public boolean isReDraw() {
        return reDraw;
    }

    /**
     * Replaces the library's placement; posX and posY are the highlighted point in chart pixels,
     * and the box size comes from the measurement done in refreshContent.
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        final Chart chartView = getChartView();
        // Without a chart there is no width or height to keep the box inside, so the library's
        // default drawing is used, which positions the view through getOffsetForDrawingAtPoint.
        if (chartView == null) {
            super.draw(canvas, posX, posY);
            return;
        } else {
            ChartUtil.clearWindow(chartView);
        }
        @SuppressLint("DrawAllocation") Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(shadowColor);

        @SuppressLint("DrawAllocation") Paint arrowPaint = new Paint();
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);
        arrowPaint.setColor(shadowColor);

        final float width = getWidth();
        final float height = getHeight();
        // Every translate below is undone by restoreToCount, so the chart's later drawing is not
        // shifted.
        int saveId = canvas.save();
        canvas.translate(posX, posY);

        Path path = new Path();
        // The box goes below the point only when it would not fit above and does fit below;
        // otherwise it goes above. Example: height 100 px, arrowHeight 15 px and spacing 2 need
        // 116 px, so a point at posY 80 in a 400 px chart gets the box below (320 > 116).
        if (posY < (height + arrowHeight + (float) spacing / 2) && chartView.getHeight() - posY > (height + arrowHeight + (float) spacing / 2)) {
            // Moves the origin to the box's bottom centre; the box then spans -height..0, and the
            // pointer tip sits spacing/2 below the point.
            canvas.translate(0, height + arrowHeight + (float) spacing / 2);

            // Near the right edge the box is pulled left so its right side meets the chart edge:
            // chart width 1000, width 200 and posX 950 shift it by 100 - 50 = 50, and the tip is
            // drawn 50 px right of the new centre, back over the point.
            if (posX > chartView.getWidth() - width / 2) {
                canvas.translate(-(width / 2 - (chartView.getWidth() - posX)), 0);
                path.moveTo(width / 2 - (chartView.getWidth() - posX) - arrowOffset, -height - arrowHeight - arrowOffset);
                path.lineTo(arrowWidth / 2.0F, -height + cornerRadius);
                path.lineTo(-arrowWidth / 2.0F, -height + cornerRadius);
                path.moveTo(width / 2 - (chartView.getWidth() - posX) - arrowOffset, -height - arrowHeight - arrowOffset);
            } else if (posX > width / 2) {
                path.moveTo(0, -height - arrowHeight);
                path.lineTo(arrowWidth / 2.0F, -height + cornerRadius);
                path.lineTo(-arrowWidth / 2.0F, -height + cornerRadius);
                path.lineTo(0, -height - arrowHeight);
            } else {
                // Near the left edge the box is pushed right so its left side sits at x 0, and the
                // tip is moved back left by the same amount.
                canvas.translate(width / 2 - posX, 0);
                path.moveTo(-(width / 2 - posX) - arrowOffset, -height - arrowHeight - arrowOffset);
                path.lineTo(arrowWidth / 2.0F, -height + cornerRadius);
                path.lineTo(-arrowWidth / 2.0F, -height + cornerRadius);
                path.moveTo(-(width / 2 - posX) - arrowOffset, -height - arrowHeight - arrowOffset);
            }

            RectF rect = new RectF(-width / 2, -height, width / 2, 0);
            // The pointer is drawn first, so the box, which overlaps the pointer base by
            // cornerRadius, covers that join.
            canvas.drawPath(path, arrowPaint);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint);
            // Moves the origin to the box's top-left corner, where draw(canvas) renders the
            // layout's child views.
            canvas.translate(-width / 2, -height);
        } else {
            // Moves the origin up so the box spans 0..height above the point, with the pointer tip
            // spacing/2 above it.
            canvas.translate(0, -height - arrowHeight - (float) spacing / 2);
            // Same clamping as below the point, but the left edge is tested first here, so a box
            // wider than the chart is pinned to the left.
            if (posX < width / 2) {
                canvas.translate(width / 2 - posX, 0);
                path.moveTo(-(width / 2 - posX) + arrowOffset, height + arrowHeight + arrowOffset);
                path.lineTo(arrowWidth / 2.0F, height - cornerRadius);
                path.lineTo(-arrowWidth / 2.0F, height - cornerRadius);
                path.moveTo(-(width / 2 - posX) + arrowOffset, height + arrowHeight + arrowOffset);
            } else if (posX > chartView.getWidth() - width / 2) {
                canvas.translate(-(width / 2 - (chartView.getWidth() - posX)), 0);
                path.moveTo(width / 2 - (chartView.getWidth() - posX) + arrowOffset, height + arrowHeight + arrowOffset);
                path.lineTo(arrowWidth / 2.0F, height - cornerRadius);
                path.lineTo(-arrowWidth / 2.0F, height - cornerRadius);
                path.moveTo(width / 2 - (chartView.getWidth() - posX) + arrowOffset, height + arrowHeight + arrowOffset);
            } else {
                path.moveTo(0, height + arrowHeight);
                path.lineTo(arrowWidth / 2.0F, height - cornerRadius);
                path.lineTo(-arrowWidth / 2.0F, height - cornerRadius);
                path.moveTo(0, height + arrowHeight);
            }
            RectF rect = new RectF(-width / 2, 0, width / 2, height);
            canvas.drawPath(path, arrowPaint);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint);
            canvas.translate(-width / 2, 0);
        }

        // Renders the marker's child views at the current translation.
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    @Override
    public MPPointF getOffset() {
        // Read only by the library's default placement, which this class reaches only when there
        // is no chart view.
        return new MPPointF(-getWidth(), -getHeight());
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        return super.getOffsetForDrawingAtPoint(posX, posY);
    }

    /**
     * Called by the library before draw for each highlight; it sets every text from the two lists
     * at the entry's index.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e != null) {
            // The x value is truncated to an int index into both lists, and an x outside 0..size-1
            // throws.
            float xIndex = e.getX();
            if (primaryEntries != null && primaryEntries.size() > 0) {
                BaseEntry theEntry = primaryEntries.get((int) xIndex);
                Object yData = theEntry.getData();
                if (yData instanceof LastWeekItemModel) {
                    LastWeekItemModel itemModel = (LastWeekItemModel) yData;
                    float leftData = theEntry.getY();
                    dayText.setText(itemModel.getStdate());
                    // A traffic value containing "-" shows as a bare dash instead of the y value.
                    if (itemModel.getTraffic().contains("-")) {
                        numText.setText("-");
                    } else {
                        // The y value is cut to its integer part before StringUtil.getSpiltValues
                        // formats it, so 1234.9 becomes "1234".
                        numText.setText(StringUtil.getSpiltValues("" + (int) leftData));
                    }
                } else {
                    float leftData = theEntry.getY();
                    // For any other payload the day label comes from the payload's toString, so
                    // entries need non-null data.
                    dayText.setText(yData.toString());
                    if (showOneDecimal) {
                        // With one decimal, formatDouble returns a double, which the format call
                        // prints in Java's double form; a whole result keeps a trailing ".0"
                        // before the unit.
                        double data = DoubleUtil.formatDouble(leftData, 1);
                        numText.setText(String.format("%s%s", data, unit));
                    } else {
                        String data = DoubleUtil.formatDouble(leftData, 0, true);
                        numText.setText(String.format("%s%s", data, unit));
                    }
                }
            } else {
                // With no primary series the value shows 0 and the day label keeps its previous
                // text.
                numText.setText("0");
            }

            if (secondaryEntries != null && secondaryEntries.size() > 0) {
                // Uses the same index as the primary series, so the second list must be at least
                // as long.
                BaseEntry rightYValues = secondaryEntries.get((int) xIndex);
                Object yData = rightYValues.getData();
                if (yData instanceof LastWeekItemModel) {
                    LastWeekItemModel rightItemModel = (LastWeekItemModel) yData;
                    float rightData = rightYValues.getY();
                    if (rightItemModel.getTraffic().contains("-")) {
                        contrastText.setText("-");
                    } else {
                        contrastText.setText(StringUtil.getSpiltValues("" + (int) rightData));
                    }
                } else {
                    float rightData = rightYValues.getY();
                    if (showOneDecimal) {
                        double data = DoubleUtil.formatDouble(rightData, 1);
                        contrastText.setText(String.format("%s%s", data, unit));
                    } else {
                        String data = DoubleUtil.formatDouble(rightData, 0, true);
                        contrastText.setText(String.format("%s%s", data, unit));
                    }
                }
            } else {
                contrastText.setText("-");
                // Removes the comparison row from the layout, and the measurement in
                // super.refreshContent then leaves out its space.
                contrastLayout.setVisibility(View.GONE);
            }
        }
        // Called last because the library measures and lays out the view here, giving draw a size
        // that fits the new texts.
        super.refreshContent(e, highlight);
    }

    public void setReDraw(boolean reDraw) {
        this.reDraw = reDraw;
    }
}
