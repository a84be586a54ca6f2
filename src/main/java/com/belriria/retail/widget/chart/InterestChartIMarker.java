/*
 * Shows a tooltip for a combined bar-and-line chart: a point image on the highlighted position and
 * a half-transparent box beside it with a day label, the bar value as a percentage and the line
 * value labelled tgi. refreshContent reads both values from entry lists using the highlighted
 * entry's x as an index, reports that index to an optional listener and takes the label from the
 * entry's data. draw then puts the box right of the point when the point lies in the left half of
 * the screen and left of it otherwise. The box stays vertically centred on the point but is
 * shifted to keep within the chart's height.
 */
package com.belriria.retail.widget.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.widget.TextView;


import androidx.annotation.LayoutRes;

import com.belriria.retail.R;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.DensityUtil;
import com.belriria.retail.util.DoubleUtil;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * 兴趣图表文本显示
 */
@SuppressLint("ViewConstructor")
public class InterestChartIMarker extends MarkerView {

    private TextView dayText, accountText, tgiText;
    private CombinedChart chart;
    /**
     * Indexed by the highlighted x, so both lists need an entry for every x position from 0.
     */
    private ArrayList<Entry> lineEntries;
    private ArrayList<BarEntry> barEntries;

    /**
     * Image drawn centred on the highlighted point; its pixel size is kept for that centring.
     */
    private Bitmap pointBitmap;
    private int pointWidth, pointHeight;

    private boolean reDraw;
    private final int shadowColor = Color.argb(128, 0, 0, 0);
    /**
     * arrowHeight / 2 equals arrowSize, so the pointers on both sides have the same shape.
     */
    private final int arrowHeight = dpToPx(10);
    private final int arrowSize = dpToPx(5);
    private final float arrowGap = dpToPx(2);
    private final float cornerRadius = dpToPx(2);

    /**
     * The screen width, not the chart width, decides which side of the point the box goes on.
     */
    private float screenWidth;
    private OnPointSelectedListener listener;

    public InterestChartIMarker(Context context, @LayoutRes int layoutResource, CombinedChart chart, ArrayList<Entry> lineEntries, ArrayList<BarEntry> barEntries, OnPointSelectedListener listener) {
        super(context, layoutResource);

        this.chart = chart;
        this.lineEntries = lineEntries;
        this.barEntries = barEntries;
        this.listener = listener;

        dayText = findViewById(R.id.day_text);
        accountText = findViewById(R.id.account_text);
        tgiText = findViewById(R.id.tgi_text);

        pointBitmap = loadBitmap(context, R.drawable.curve_point);
        pointWidth = pointBitmap.getWidth();
        pointHeight = pointBitmap.getHeight();

        screenWidth = DensityUtil.getScreenWidth(getContext());
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * On API levels above 21 the drawable is drawn at its intrinsic size into a new ARGB_8888
     * bitmap, which needs a positive intrinsic width and height; lower levels decode the resource
     * directly.
     */
    private static Bitmap loadBitmap(Context context, int resource) {
        Bitmap bitmap = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = context.getDrawable(resource);
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resource);
        }
        return bitmap;
    }

    /**
     * MessageFormat formats the numbers with the default locale's grouping, so a bar value of
     * 1234.5 shows as "1,234.5%" in an English locale.
     */
    private void updateTexts(int xIndex, ArrayList<Entry> lineEntries, ArrayList<BarEntry> barEntries) {
        BarEntry barEntry = barEntries.get(xIndex);
        float lineData = lineEntries.get(xIndex).getY();
        double num = DoubleUtil.formatDouble(barEntry.getY(), 1);
        accountText.setText(MessageFormat.format("{0}%", num));
        //tgi
        double tgi = DoubleUtil.formatDouble(lineData, 2);
        tgiText.setText(MessageFormat.format("{0}", tgi));
    }

    public boolean isReDraw() {
        return reDraw;
    }

    /**
     * Places the box beside the point rather than above it; posX and posY are the highlighted
     * point in chart pixels.
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        final Chart chartView = getChartView();
        // Without a chart there is no height to keep the box inside, so the library's default
        // drawing is used.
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
        int saveId = canvas.save();
        canvas.translate(posX, posY);

        // Draws the point image before the box, centred on the highlight.
        canvas.drawBitmap(pointBitmap, -pointWidth / 2.0F, -pointHeight / 2.0F, null);

        Path path = new Path();
        // Left half of the screen: the pointer tip sits arrowGap right of the point, and its base
        // is arrowSize further right.
        if (posX < screenWidth / 2) {
            path.moveTo(arrowGap, 0);
            path.lineTo(arrowGap + arrowSize, -arrowSize);
            path.lineTo(arrowGap + arrowSize, arrowSize);

            float chartHeight = chartView.getHeight();
            // In the upper half only the top edge can overflow; in the lower half only the bottom
            // edge is checked.
            if (posY <= chartHeight / 2) {
                float top = -height / 2;
                float bottom = height / 2;
                // Shifts the box down so its top meets chart y 0: height 200 and posY 60 give top
                // -60 and bottom 140.
                if (posY < bottom) {
                    top = top - (posY - bottom);
                    bottom = bottom - (posY - bottom);
                }
                RectF rect = new RectF(arrowGap + arrowSize, top, width + arrowGap + arrowSize, bottom);
                canvas.drawPath(path, arrowPaint);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint);
                // Moves the origin to the box's top-left corner, where draw(canvas) renders the
                // child views.
                canvas.translate(arrowGap + arrowSize, top);
            } else {
                float top = -height / 2;
                float bottom = height / 2;
                // Shifts the box up so its bottom meets the chart's bottom: chart height 500, posY
                // 460 and height 200 leave 40 px, giving top -160 and bottom 40.
                if (chartHeight - posY < bottom) {
                    int vertical2 = chartHeight - posY < bottom - (chartHeight - posY) ? -1 : chartHeight - posY == bottom - (chartHeight - posY) ? 0 : 1;
                    top = top - (bottom - (chartHeight - posY));
                    bottom = bottom - (bottom - (chartHeight - posY));
                }
                RectF rect = new RectF(arrowGap + arrowSize, top, width + arrowGap + arrowSize, bottom);
                canvas.drawPath(path, arrowPaint);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint);
                canvas.translate(arrowGap + arrowSize, top);
            }
        } else {
            // Mirrored pointer, with its tip arrowGap left of the point and its base arrowSize
            // further left.
            path.moveTo(-arrowGap - arrowSize, -arrowHeight / 2.0F);
            path.lineTo(-arrowGap, 0);
            path.lineTo(-arrowGap - arrowSize, arrowHeight / 2.0F);

            float chartHeight = chartView.getHeight();
            if (posY <= chartHeight / 2) {
                float top = -height / 2;
                float bottom = height / 2;
                if (posY < bottom) {
                    top = top - (posY - bottom);
                    bottom = bottom - (posY - bottom);
                }
                // The box's right side ends arrowGap + arrowSize left of the point.
                RectF rect = new RectF(-width - arrowSize - arrowGap, top, -arrowSize - arrowGap, bottom);
                canvas.drawPath(path, arrowPaint);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint);
                canvas.translate(-width - arrowSize - arrowGap, top);
            } else {
                float top = -height / 2;
                float bottom = height / 2;
                if (chartHeight - posY < bottom) {
                    int vertical2 = chartHeight - posY < bottom - (chartHeight - posY) ? -1 : chartHeight - posY == bottom - (chartHeight - posY) ? 0 : 1;
                    top = top - (bottom - (chartHeight - posY));
                    bottom = bottom - (bottom - (chartHeight - posY));
                }
                RectF rect = new RectF(-width - arrowSize - arrowGap, top, -arrowSize - arrowGap, bottom);
                canvas.drawPath(path, arrowPaint);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint);
                canvas.translate(-width - arrowSize - arrowGap, top);
            }
        }
        draw(canvas);
        // Undoes every translate above so the chart's later drawing is not shifted.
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

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e != null) {
            // The x value is truncated to an int index; an x outside either list's range throws in
            // updateTexts.
            int xIndex = (int) e.getX();
            updateTexts(xIndex, lineEntries, barEntries);
            // The listener hears every refresh, including repeats for the same index.
            if (listener != null) {
                listener.onPointSelected(xIndex);
            }
            // The label comes from the highlighted entry's own data, which must be non-null.
            String data = e.getData().toString();
            dayText.setText(data);
        }
        // Called last because the library measures and lays out the view here, so draw gets a size
        // that fits the new texts.
        super.refreshContent(e, highlight);
    }

    public void setReDraw(boolean reDraw) {
        this.reDraw = reDraw;
    }

    /**
     * Receives the list index of each highlighted point.
     */
    public interface OnPointSelectedListener {
        void onPointSelected(int index);
    }
}
