/*
 * Shows a tooltip for a combined line-and-bar chart. On highlight, refreshContent reads the line
 * value and two bar values at the entry's x index, takes a date label from the entry's data, and
 * then lets the base class measure the inflated layout. draw paints a point bitmap at the touch
 * position, then a half-transparent arrow and rounded box beside it, and renders the layout inside
 * the box. The box goes to the right of the point when posX is left of half the screen width, and
 * to the left otherwise. It is also shifted vertically to stay within the chart view's height. The
 * three lists given to the constructor are read at that same index, so each must hold an element
 * at every x the chart can highlight.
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

public class LineBarChartIMarker extends MarkerView {

    /**
     * ARGB value with alpha 0x80, so both the arrow and the box are roughly half-transparent
     * black.
     */
    private final int transparentColor = 0x80000000;
    private CombinedChart chart;
    private TextView dayText;
    private TextView rText;
    private TextView mText;
    private TextView lText;

    /**
     * Drawn centred on the highlighted position before the arrow and box; its size is cached in
     * pointWidth and pointHeight so draw can offset by half of each.
     */
    private Bitmap pointBitmap;
    private int pointWidth;
    private int pointHeight;
    /**
     * 箭头高
     */
    private final int arrowHeight = dpToPx(10);
    /**
     * 箭头长
     */
    private final int arrowLength = dpToPx(5);
    /**
     * 箭头与点的水平距离
     */
    private final float offsetX = dpToPx(2);
    /**
     * 圆角半径
     */
    private final float cornerRadius = dpToPx(2);
    /**
     * Pixel width of the screen from DensityUtil; draw compares posX with half of it to pick which
     * side of the point the box goes on.
     */
    private float screenWidth;

    /**
     * Indexed by the highlighted entry's x value: this list feeds lText, the first bar list rText
     * and the second bar list mText.
     */
    private ArrayList<Entry> entries;
    private ArrayList<BarEntry> firstBarEntries;
    private ArrayList<BarEntry> secondBarEntries;

    // 是否重画
    private boolean reDraw;

    /**
     * The inflated layout must contain day_text, r_text, m_text and l_text; the point bitmap is
     * built once here and reused on every draw.
     */
    public LineBarChartIMarker(Context context, @LayoutRes int layoutResource, CombinedChart combinedChart, ArrayList<Entry> entries
            , ArrayList<BarEntry> firstBarEntries, ArrayList<BarEntry> secondBarEntries) {
        super(context, layoutResource);
        this.chart = combinedChart;
        this.entries = entries;
        this.firstBarEntries = firstBarEntries;
        this.secondBarEntries = secondBarEntries;
        dayText = (TextView) findViewById(R.id.day_text);
        rText = (TextView) findViewById(R.id.r_text);
        mText = (TextView) findViewById(R.id.m_text);
        lText = (TextView) findViewById(R.id.l_text);
        pointBitmap = loadPointBitmap(context, R.drawable.curve_point);
        pointWidth = pointBitmap.getWidth();
        pointHeight = pointBitmap.getHeight();
        screenWidth = DensityUtil.getScreenWidth(getContext());
    }

    /**
     * Scales by the display density and truncates toward zero, e.g. 5 dp at density 1.5 gives 7.5,
     * stored as 7.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Above SDK 21 the drawable is rendered into an ARGB_8888 bitmap at its intrinsic size, which
     * needs a positive intrinsic width and height or createBitmap throws; at 21 and below the
     * resource is decoded directly.
     */
    private static Bitmap loadPointBitmap(Context context, int resid){
        Bitmap bitmap;
        if (Build.VERSION.SDK_INT > 21){
            Drawable drawable = context.getDrawable(resid);
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight(),Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0,0,canvas.getWidth(),canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(),resid);
        }
        return bitmap;
    }

    /**
     * Fills the three value texts for index i; each list must have an element at i, or
     * ArrayList.get throws IndexOutOfBoundsException.
     */
    private void updateValueTexts(int i, ArrayList<Entry> entries, ArrayList<BarEntry> firstBarEntries, ArrayList<BarEntry> secondBarEntries) {
        // 分别取第index个点数据
        BarEntry first = firstBarEntries.get(i);
        BarEntry second = secondBarEntries.get(i);
        // 把float解析成百分比
        float floatLineValue = entries.get(i).getY();
        float afterScaleLineValue = floatLineValue * 100;
        // Going through the float's string form keeps the decimal it prints as, instead of the
        // extra binary digits that widening a float straight to double exposes; the result then
        // goes to DoubleUtil.formatDouble with 1 as its precision argument.
        double lineValue = DoubleUtil.formatDouble(Double.parseDouble(afterScaleLineValue+""), 1);
        // MessageFormat formats the double with the default locale's number pattern before the
        // percent sign, so the decimal separator follows the locale.
        lText.setText(MessageFormat.format("{0}%", lineValue));
        // Bar values use the three-argument DoubleUtil.formatDouble with 0 and true, which returns
        // a String rather than the double returned above.
        String rValue = DoubleUtil.formatDouble(first.getY(), 0, true);
        rText.setText(MessageFormat.format("{0}", rValue));
        String mValue = DoubleUtil.formatDouble(second.getY(), 0, true);
        mText.setText(MessageFormat.format("{0}", mValue));
    }

    /**
     * Returns the flag last passed to setReDraw, false until it is first set.
     */
    public boolean getReDraw() {
        return reDraw;
    }

    /**
     * The canvas is saved, moved to the point, drawn on relative to it, then restored so the
     * chart's later drawing is unaffected; super runs only when no chart view is attached.
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {

        final Chart chart = getChartView();
        if (chart == null) {
            super.draw(canvas, posX, posY);
            return;
        }

        ChartUtil.clearWindow(chart);

        // Fresh Paint objects on each call; both use the same fill colour, so arrow and box read
        // as one shape.
        Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(transparentColor);

        Paint pathPaint = new Paint();
        pathPaint.setStyle(Paint.Style.FILL);
        pathPaint.setAntiAlias(true);
        pathPaint.setColor(transparentColor);

        // Measured size from the layout pass done in refreshContent's base call; the box is drawn
        // at exactly this size.
        float width = getWidth();
        float height = getHeight();

        // 保存当前画布的matrix
        int saveCount = canvas.save();
        // 画布移到点的位置
        canvas.translate(posX, posY);

        /**
         * 画点
         */
        canvas.drawBitmap(pointBitmap, - pointWidth /2f, - pointHeight /2f, null);

        Path arrowPath = new Path();
        // In the left half the arrow tip sits offsetX right of the point and the box starts at the
        // arrow's base; the other branch mirrors it. At density 2 the tip is at x 4, the base at x
        // 14 spanning y -10 to 10, and the box starts at x 14.
        if (posX < screenWidth/2){
            // 绘制左侧箭头,且箭头靠近 marker
            arrowPath.moveTo(offsetX, 0);
            arrowPath.lineTo(offsetX+arrowLength, -arrowLength);
            arrowPath.lineTo(offsetX+arrowLength, arrowLength);

            // 限制marker超出chartView
            float chartViewHeight = chart.getHeight();
            // In the upper half only the top edge can leave the chart, in the lower half only the
            // bottom edge, so each branch checks one edge.
            if (posY <= chartViewHeight / 2) {
                float start = -height / 2;
                float end = height / 2;

                //判断是否超出手机的顶部chartView
                float returnNumber = posY-end;
                // Shifts the box down by end minus posY so its top meets the chart's top. With
                // height 100 and posY 30, returnNumber is -20, start becomes -30 and end 70, so
                // the top sits at chart y 0.
                if (posY < end) {
                    start -= returnNumber;
                    end -= returnNumber;
                }

                // Point-relative coordinates, beginning where the arrow's base ends.
                RectF rectF = new RectF(
                        offsetX+arrowLength,
                        start,
                        offsetX+arrowLength+width,
                        end);
                // 画箭头
                canvas.drawPath(arrowPath, pathPaint);
                // 画marker圆角
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, bgPaint);
                // 画布位置偏移
                canvas.translate(offsetX+arrowLength,start);
            } else {
                float start = -height / 2;
                float end = height / 2;

                // Distance from the point to the chart's bottom edge.
                float returnNumber = chartViewHeight - posY;

                // Shifts the box up by the overflow. With chart height 400, posY 380 and height
                // 100, returnNumber is 20, the shift is 30, start becomes -80 and end 20, so the
                // bottom sits at 400.
                if (returnNumber < end) {
                    start -= end - returnNumber;
                    end -= end - returnNumber;
                }
                RectF rectF = new RectF(
                        offsetX+arrowLength,
                        start,
                        offsetX+arrowLength+width,
                        end);
                // 画箭头
                canvas.drawPath(arrowPath, pathPaint);
                // 画marker圆角
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, bgPaint);
                // 画布位置偏移
                canvas.translate(offsetX+arrowLength,start);
            }
        } else {
            // 绘制右侧箭头,且箭头靠近 marker
            arrowPath.moveTo(-offsetX-arrowLength, -arrowHeight /2f);
            // This arrow spans arrowHeight vertically, from -arrowHeight/2 to arrowHeight/2, which
            // equals the left arrow's span of twice arrowLength given the sizes set above.
            arrowPath.lineTo(-offsetX, 0);
            arrowPath.lineTo(-offsetX-arrowLength, arrowHeight /2f);

            // 限制marker超出chartView
            float chartViewHeight = chart.getHeight();
            if (posY <= chartViewHeight / 2) {
                float start = -height / 2;
                float end = height / 2;

                //判断是否超出手机的顶部chartView
                float returnNumber = posY-end;
                if (posY < end) {
                    start -= returnNumber;
                    end -= returnNumber;
                }

                // The box's right edge meets the arrow's base and it extends width to the left.
                RectF rectF = new RectF(
                        -width-arrowLength-offsetX,
                        start,
                        -arrowLength-offsetX,
                        end);
                // 画箭头
                canvas.drawPath(arrowPath, pathPaint);
                // 画marker圆角
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, bgPaint);
                // 画布位置偏移
                canvas.translate(-width-arrowLength-offsetX,start);
            } else {
                float start = -height / 2;
                float end = height / 2;

                float returnNumber = chartViewHeight - posY;

                if (returnNumber < end) {
                    start -= end - returnNumber;
                    end -= end - returnNumber;
                }
                RectF rectF = new RectF(
                        -width-arrowLength-offsetX,
                        start,
                        -arrowLength-offsetX,
                        end);
                // 画箭头
                canvas.drawPath(arrowPath, pathPaint);
                // 画marker圆角
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, bgPaint);
                // 画布位置偏移
                canvas.translate(-width-arrowLength-offsetX,start);
            }
        }

        // Renders the inflated layout with the canvas already moved to the box's top-left, so the
        // texts land inside the rounded rectangle.
        draw(canvas);

        // 恢复当前画布的状态
        canvas.restoreToCount(saveCount);

    }

    /**
     * Offset of a full width and height up and left; the draw above positions the box itself and
     * reaches the base placement only without a chart view.
     */
    @Override
    public MPPointF getOffset() {
        // 计算偏移量
        return new MPPointF(-getWidth(),-getHeight());
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        return super.getOffsetForDrawingAtPoint(posX, posY);
    }

    /**
     * Texts are set before super.refreshContent because the base class measures and lays out the
     * view there, and draw sizes the box from that measurement.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (null != e) {
            // The x value is truncated to an index, e.g. 3.0 gives 3, and all three lists are read
            // at it; the entry's data must be non-null because its toString becomes the date
            // label.
            final int i = (int) e.getX();
            updateValueTexts(i, entries, firstBarEntries, secondBarEntries);

            // 处理日期
            String val = e.getData().toString();
            dayText.setText(val);
        }

        super.refreshContent(e, highlight);
    }

    public void setReDraw(boolean reDraw) {
        this.reDraw = reDraw;
    }

    /**
     * Callback shape for reporting a highlighted point by its data index.
     */
    public interface OnPointSelectListener {
        void onPointSelected(int dataIndex);
    }
}
