/*
 * Draws the floating tooltip for a bar chart. refreshContent takes the highlighted entry, fills
 * three TextViews with a date and two percentages, and lets MarkerView remeasure the layout. draw
 * then paints a dot at the point, a triangular arrow and a rounded box, and renders the layout
 * inside the box. The percentages come from the constructor's entry list at the entry's x
 * position, while the date comes from the highlighted entry's own data object. Placement matches
 * the line-chart marker: the box opens right of points in the left half of the screen and left
 * otherwise, and is clamped vertically to the chart height.
 */
package com.belriria.retail.widget.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.widget.TextView;


import androidx.annotation.LayoutRes;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.store.LastWeekItemModel;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.DensityUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.math.BigDecimal;
import java.util.ArrayList;

public class SingleBarChartIMarker extends MarkerView {


    /**
     * Fill for both the arrow and the box; as an ARGB int, Integer.MIN_VALUE is 0x80000000, which
     * is black at half opacity.
     */
    private final int noColor = Integer.MIN_VALUE;
    /**
     * 单位 dp
     */
    private final int arrowHeight = dpToPx(10);
    /**
     * Set after super() returns, so dpToPx can reach the resources. Here the arrow is arrowWidth
     * (5 dp) deep and arrowHeight (10 dp) tall, the reverse of the line-chart marker's
     * proportions.
     */
    private final int arrowWidth = dpToPx(5);
    private final float arrowGap = dpToPx(2);
    private final float cornerRadius = dpToPx(2);
    private float screenWidth;

    /**
     * Looked up by the highlighted entry's x value; each entry's data must be a LastWeekItemModel.
     */
    private ArrayList<BarEntry> entries;
    private BarChart barChart;

    private TextView dayText;
    private TextView accountText;
    private TextView tgiText;

    private int bitmapWidth;
    private Bitmap pointBitmap;
    private int bitmapHeight;

    private boolean reDraw;

    public interface OnItemSelectListener {

        void onItemSelected(int i);
    }

    /**
     * The layout must contain day_text, account_text and tgi_text. The dot bitmap is rasterized
     * once here and reused on every draw.
     */
    public SingleBarChartIMarker(Context context, @LayoutRes int layoutResource,
                                 BarChart barChart, ArrayList<BarEntry> entries) {
        super(context, layoutResource);

        this.barChart = barChart;
        this.entries = entries;

        dayText = (TextView) findViewById(R.id.day_text);
        accountText = (TextView) findViewById(R.id.account_text);
        tgiText = (TextView) findViewById(R.id.tgi_text);

        pointBitmap = loadBitmap(context, R.drawable.curve_point);
        bitmapWidth = pointBitmap.getWidth();
        bitmapHeight = pointBitmap.getHeight();
        screenWidth = DensityUtil.getScreenWidth(getContext());
    }

    /**
     * Conversion that truncates, e.g. 10 dp at density 1.5 gives 15 px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Above Lollipop the drawable for resId is rasterized at its intrinsic size into an ARGB_8888
     * bitmap; older releases decode the resource directly.
     */
    private static Bitmap loadBitmap(Context context, int resId) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = context.getDrawable(resId);
            Bitmap b = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            drawable.setBounds(0, 0, c.getWidth(), c.getHeight());
            drawable.draw(c);
            return b;
        } else {
            return BitmapFactory.decodeResource(context.getResources(), resId);
        }
    }

    /**
     * entries.get(index) throws if index is outside the list. The object from getData() must be a
     * LastWeekItemModel, or the cast throws ClassCastException.
     */
    private void fillRateTexts(int index, ArrayList<BarEntry> entries) {
        BarEntry entry = entries.get(index);
        Object object = entry.getData();
        LastWeekItemModel model = (LastWeekItemModel) object;
        // A null rate throws at contains. Any string with a minus sign, including a negative
        // number, shows "--" in both fields.
        String rateStr = model.getNewvisitorrate();
        if (rateStr.contains("-")) {
            accountText.setText("--");
            tgiText.setText("--");
        } else {

            // Text that is not numeric throws NumberFormatException here.
            float account = Float.parseFloat(rateStr);
            // An exact zero skips the scaling and prints the float as is, so both fields read
            // "0.0%".
            if (account == 0) {
                accountText.setText(String.format("%s%%", account));
                tgiText.setText(String.format("%s%%", account));
            } else {

                // The rate is a fraction, scaled to percent and rounded half-up to two places:
                // "0.3456" gives 34.56, shown as "34.56%".
                account = new BigDecimal(account * 100).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                accountText.setText(String.format("%s%%", account));

                // A non-zero rate that rounds to 0.00, such as "0.00001", shows "0.0%" with a lone
                // "-" in the second field.
                if (account == 0) {
                    tgiText.setText("-");
                } else {

                    // The second field is the complement to 100: 100 - 34.56 gives 65.44, shown as
                    // "65.44%".
                    float tgi = new BigDecimal(100 - account).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    tgiText.setText(String.format("%s%%", tgi));
                }
            }
        }

    }

    public boolean getReDraw() {
        return reDraw;
    }

    public void setReDraw(boolean reDraw) {
        this.reDraw = reDraw;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Chart chart = getChartView();
        //如果chartview为空，就画自己,即MarkerView
        if (chart == null) {
            super.draw(canvas, posX, posY);
            return;
        }
        ChartUtil.clearWindow(chart);

        // Both paints use the same fill, so the arrow and the box read as one shape.
        Paint contentPaint = new Paint();
        contentPaint.setStyle(Paint.Style.FILL);
        contentPaint.setAntiAlias(true);
        contentPaint.setColor(noColor);

        Paint shapePaint = new Paint();
        shapePaint.setStyle(Paint.Style.FILL);
        shapePaint.setAntiAlias(true);
        shapePaint.setColor(noColor);

        //绘制弹框
        float mWidth = getWidth();
        // Width and height come from the layout pass in super.refreshContent.
        float mHeight = getHeight();

        // translate to the correct position and draw
        int state = canvas.save();

        // Coordinates are now relative to the highlighted point, and the dot bitmap is centred on
        // (0, 0). The save above lets restoreToCount undo every translate.
        canvas.translate(posX, posY);

        //当前顶点位置的小圆点
        canvas.drawBitmap(pointBitmap, -bitmapWidth / 2f, -bitmapHeight / 2f, null);

        Path path = new Path();
        //顶点位于左边
        if (posX < screenWidth / 2f) {
            // Left-side arrow: the tip sits arrowGap right of the point, and the base at the box's
            // left edge spans arrowWidth above and below, which totals arrowHeight.
            path.moveTo(arrowGap, 0);
            path.lineTo(arrowWidth + arrowGap, -arrowWidth);
            path.lineTo(arrowWidth + arrowGap, arrowWidth);

            float chartHeight = chart.getHeight();
            //若点在图表的上半部
            if (posY <= chartHeight / 2) {
                // Top half: the box is centred on the point unless that would cross the chart top.
                // In that case top becomes -posY, so the box starts at chart y = 0; e.g. posY 40
                // and mHeight 160 give top -40 and bottom 120.
                float top = -mHeight / 2;
                float bottom = mHeight / 2;
                float dif = posY - bottom;
                if (posY < mHeight / 2) {
                    top -= dif;
                    bottom -= dif;
                }

                RectF rect = new RectF(arrowGap + arrowWidth, top,
                        arrowGap + arrowWidth + mWidth, bottom);

                canvas.drawPath(path, shapePaint);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, contentPaint);
                // Moves the origin to the box's top-left so the layout drawn below fills the
                // rectangle.
                canvas.translate(arrowGap + arrowWidth, top);
            } else {
                //处于图表的下半部
                float top = -mHeight / 2;
                float bottom = mHeight / 2;
                // Bottom half: dif is the room below the point. If it is less than half a box, the
                // box is lifted so its bottom sits exactly at the chart bottom; e.g. chartHeight
                // 500, posY 480 and mHeight 160 give top -140 and bottom 20.
                float dif = chartHeight - posY;
                if (dif < mHeight / 2) {
                    top = top - mHeight / 2 + dif;
                    bottom = bottom - mHeight / 2 + dif;
                }

                RectF rect = new RectF(arrowGap + arrowWidth, top,
                        arrowGap + arrowWidth + mWidth, bottom);

                canvas.drawPath(path, shapePaint);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, contentPaint);
                canvas.translate(arrowGap + arrowWidth, top);
            }
        } else {//顶点位于右边
            // The right-side arrow and box mirror the left case, with the box ending arrowGap +
            // arrowWidth left of the point.
            path.moveTo(-arrowGap - arrowWidth, -arrowHeight / 2f);
            path.lineTo(-arrowGap, 0);
            path.lineTo(-arrowGap - arrowWidth, arrowHeight / 2f);

            float chartHeight = chart.getHeight();
            //若点在图表的上半部
            if (posY <= chartHeight / 2) {
                float top = -mHeight / 2;
                float bottom = mHeight / 2;
                float dif = posY - bottom;
                if (posY < mHeight / 2) {
                    top -= dif;
                    bottom -= dif;
                }

                RectF rect = new RectF(-mWidth - arrowWidth - arrowGap, top,
                        -arrowWidth - arrowGap, bottom);

                canvas.drawPath(path, shapePaint);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, contentPaint);
                canvas.translate(-mWidth - arrowWidth - arrowGap, top);
            } else {
                //处于图表的下半部
                float top = -mHeight / 2;
                float bottom = mHeight / 2;
                float dif = chartHeight - posY;
                if (dif < mHeight / 2) {
                    top = top - mHeight / 2 + dif;
                    bottom = bottom - mHeight / 2 + dif;
                }

                RectF rect = new RectF(-mWidth - arrowWidth - arrowGap, top,
                        -arrowWidth - arrowGap, bottom);

                canvas.drawPath(path, shapePaint);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, contentPaint);
                canvas.translate(-mWidth - arrowWidth - arrowGap, top);
            }
        }

        // Renders the measured layout inside the box; restoreToCount then removes the translations
        // before the chart continues drawing.
        draw(canvas);
        canvas.restoreToCount(state);
    }

    //修改marker的偏移量

    @Override
    public MPPointF getOffset() {
        // The draw override computes placement itself and calls neither this method nor
        // getOffsetForDrawingAtPoint.
        return new MPPointF(-getWidth(), -getHeight());
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        return super.getOffsetForDrawingAtPoint(posX, posY);
    }

    //更新marker的内容

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e != null) {
            // x is truncated to an int, so x 2.0 reads entries.get(2).
            int index = (int) e.getX();
            // The rates come from entries at the entry's getX() value, while the date comes from the
            // entry's own getData() object. Both must be LastWeekItemModel instances.
            fillRateTexts(index, entries);
            // A non-LastWeekItemModel data object fails at the cast and a null one at getStdate,
            // both after the rate fields have already been updated.
            LastWeekItemModel model = (LastWeekItemModel) e.getData();
            String xName = model.getStdate();
            dayText.setText(xName);
        }

        // Measures and lays out the view for the new text, which supplies the size that draw uses;
        // a null entry only remeasures.
        super.refreshContent(e, highlight);
    }

}
