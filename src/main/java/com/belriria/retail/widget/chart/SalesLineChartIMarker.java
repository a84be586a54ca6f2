/*
 * Draws the floating tooltip for a sales line chart built on MPAndroidChart. When a point is
 * highlighted, refreshContent finds the SaleDataTrends item whose list position equals the entry's
 * x value, writes its date and four metric rows into the inflated layout, and lets MarkerView
 * remeasure the view. The chart then calls draw with the point's position, which paints a dot
 * bitmap on the point, a small triangular arrow and a rounded box beside it, and renders the
 * measured layout inside that box. The box opens to the right of points in the left half of the
 * screen and to the left otherwise, and is shifted vertically to stay within the chart's height.
 * Drawing uses the size set by the last refreshContent, so content must be refreshed before each
 * draw.
 */
package com.belriria.retail.widget.chart;

import android.annotation.SuppressLint;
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import androidx.annotation.LayoutRes;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.customer.SaleDataTrends;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.DensityUtil;
import com.belriria.retail.util.DoubleUtil;
import com.belriria.retail.util.StringUtil;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class SalesLineChartIMarker extends MarkerView {

    /**
     * Used by fillValues to inflate one row per metric on every highlight.
     */
    private LayoutInflater inflater;
    /**
     * Row swatch colors by metric position; fillValues reads indices 0 to 3, so the list needs at
     * least four entries.
     */
    private ArrayList<Integer> colors;//折线的颜色
    /**
     * Fill color of both the arrow and the box; read as an ARGB int, Integer.MIN_VALUE is
     * 0x80000000, which is black at half opacity.
     */
    private final int noColor = Integer.MIN_VALUE;
    /**
     * 单位 dp
     */
    private final int arrowHeight = dpToPx(5);
    /**
     * These initializers run after super(context, layoutResource) returns, so getResources()
     * inside dpToPx is already available. The arrow is arrowWidth deep along x and arrowHeight
     * tall, and arrowGap keeps its tip off the point.
     */
    private final int arrowWidth = dpToPx(10);
    private final float arrowGap = dpToPx(2);
    private final float cornerRadius = dpToPx(2);

    private TextView dayText;//日期
    private LinearLayout valuesLayout;//4个项目

    /**
     * Only a starting value; the constructor replaces it with the dot bitmap's real height.
     */
    private int bitmapHeight = 2;
    private int bitmapWidth;
    private Bitmap pointBitmap;//悬浮在折线图上当前区域的点bitmap

    /**
     * Read by list position in refreshContent, so item i holds the data behind chart x = i.
     */
    private List<SaleDataTrends> trends;
    /**
     * Compared with the highlighted point's x in draw to decide which side the box opens on.
     */
    private float screenWidth;


    /**
     * The layout must contain day_text and values_linear. The dot bitmap is rasterized once here
     * and reused on every draw.
     */
    public SalesLineChartIMarker(Context context, @LayoutRes int layoutResource,
                                 List<SaleDataTrends> trends, ArrayList<Integer> colors,
                                 List<String> names) {
        super(context, layoutResource);

        this.trends = trends;
        this.colors = colors;
        this.inflater = LayoutInflater.from(context);

        dayText = (TextView) findViewById(R.id.day_text);
        valuesLayout = (LinearLayout) findViewById(R.id.values_linear);

        pointBitmap = loadPointBitmap(context);
        bitmapWidth = pointBitmap.getWidth();
        bitmapHeight = pointBitmap.getHeight();

        screenWidth = DensityUtil.getScreenWidth(getContext());
    }


    /**
     * Scales by display density and then truncates toward zero, e.g. 5 dp at density 2.75 gives
     * 13.75, which becomes 13.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Above Lollipop the drawable is rasterized at its intrinsic size into an ARGB_8888 bitmap; on
     * older releases the resource is decoded directly.
     */
    @SuppressLint("ObsoleteSdkInt")
    private static Bitmap loadPointBitmap(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = context.getDrawable(R.drawable.curve_point);
            Bitmap b = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            drawable.setBounds(0, 0, c.getWidth(), c.getHeight());
            drawable.draw(c);
            return b;
        } else {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.curve_point);
        }
    }

    /**
     *
     * @param linearLayout
     * @param trends   当前点的数据
     */

    private void fillValues(LinearLayout linearLayout, SaleDataTrends trends) {
        // Clearing first stops rows from piling up, because this runs on every highlight and
        // always adds exactly four rows.
        linearLayout.removeAllViews();

        // Rows are fixed by position: 0 is getAmount through StringUtil.showFormat, 1 is
        // getOrderQty, 2 is getAtv divided by 100, and 3 is getCvr as a percentage.
        for (int i = 0; i < 4; i++) {
            // Inflated with no parent, so the row's root layout attributes are ignored and addView
            // below gives it the container's default layout params.
            View view = inflater.inflate(R.layout.chart_line_data_layout, null);
            LinearLayout layout = view.findViewById(R.id.line_color);
            layout.setBackgroundColor(colors.get(i));
            TextView valueText = (TextView) view.findViewById(R.id.line_value);
            if (i == 0) {
                valueText.setText(StringUtil.showFormat(trends.getAmount()));
            } else if (i == 1) {
                valueText.setText(String.valueOf(trends.getOrderQty()));
            } else if (i == 2) {
                float atv = trends.getAtv();
                // A zero or negative value shows "--". Otherwise the float is divided by 100 and
                // printed with two decimals, e.g. 12345 becomes "123.45".
                if (atv > 0) {
                    double val = DoubleUtil.formatDouble((double) (atv / 100), 2);
                    valueText.setText(String.format("%.2f", val));
                } else {
                    valueText.setText("--");
                }
            } else {
                float cvr = trends.getCvr();
                if (cvr > 0) {
                    // The value is treated as a fraction, so 0.0345 prints as "3.45%"; zero or
                    // negative prints "--".
                    valueText.setText(String.format("%.2f%%", cvr * 100));
                } else {
                    valueText.setText("--");
                }
            }
            linearLayout.addView(view);
        }
    }

    /**
     * Both paints in draw come from here, so the arrow and the box share one fill.
     */
    private Paint getInitPaint() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(noColor);
        return paint;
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

        Paint contentPaint = getInitPaint();

        Paint shapePaint = getInitPaint();

        // translate to the correct position and draw
        int state = canvas.save();

        // From here on, coordinates are relative to the highlighted point, and the dot bitmap is
        // centred on (0, 0). The save above lets restoreToCount undo this translate and the later
        // one.
        canvas.translate(posX, posY);

        //当前顶点位置的小圆点
        canvas.drawBitmap(pointBitmap, -bitmapWidth / 2f, -bitmapHeight / 2f, null);

        //绘制弹框
        float mWidth = getWidth();
        // Width and height come from the layout pass done in super.refreshContent.
        float mHeight = getHeight();
        Path path = new Path();

        //顶点位于左边
        if (posX < screenWidth / 2f) {
            // Left-side case: the triangle's tip sits arrowGap to the right of the point, and its
            // base, arrowHeight tall, meets the box's left edge.
            path.moveTo(arrowGap, 0);
            path.lineTo(arrowWidth + arrowGap, -arrowHeight / 2f);
            path.lineTo(arrowWidth + arrowGap, arrowHeight / 2f);

            float chartHeight = chart.getHeight();
            //若点在图表的上半部
            if (posY <= chartHeight / 2) {
                // Top half: the box is centred on the point, but if the point is closer than half
                // a box to the chart top, the box is pushed down so its top lands on chart y = 0.
                // Example: mHeight 200 and posY 60 give dif -40, so top becomes -60 and bottom
                // 140.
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
                // Moves the origin to the box's top-left corner so that draw(canvas) below renders
                // the layout inside the rounded rectangle.
                canvas.translate(arrowGap + arrowWidth, top);
            } else {
                //处于图表的下半部
                float top = -mHeight / 2;
                float bottom = mHeight / 2;
                // Bottom half: dif is the distance to the chart bottom. If it is less than half a
                // box, the box is lifted until its bottom meets the chart bottom. Example:
                // chartHeight 600, posY 560 and mHeight 200 give dif 40, top -160 and bottom 40,
                // and 560 + 40 = 600.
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
            // The right-side case mirrors the left: the tip sits arrowGap left of the point, the
            // box ends at the arrow's base, and the vertical clamping is the same.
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

        // Renders the measured layout at the translated origin. restoreToCount then drops both
        // translations so later chart drawing is unaffected.
        draw(canvas);
        canvas.restoreToCount(state);
    }

    //修改marker的偏移量

    @Override
    public MPPointF getOffset() {
        // The draw override works out its own placement and calls neither this method nor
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
            // Entry x is truncated to an int and used as a list position, so x 3.0 selects
            // trends.get(3). An index with no matching item leaves the previous date and rows on
            // screen.
            int index = (int) e.getX();
            ChartUtil.clearWindow(null);

            // Returning here also skips super.refreshContent, so the view keeps its earlier
            // measurement.
            if (trends == null) return;
            for (int i = 0; i < trends.size(); i++) {
                if (index == i) {
                    SaleDataTrends tempTrends = trends.get(i);
                    String xName = tempTrends.getDateline();
                    dayText.setText(xName);
                    fillValues(valuesLayout, tempTrends);
                }
            }
        }
        // MarkerView.refreshContent measures and lays out the view, which gives draw the size of
        // the new content; a null entry only remeasures.
        super.refreshContent(e, highlight);
    }
}
