/*
 * Shows a tooltip for a chart with several lines. On highlight, refreshContent takes the date
 * label from a line that has an entry at the highlighted x index, rebuilds one coloured value row
 * per line, and then lets the base class measure the layout. draw paints a point bitmap at the
 * touch position, a half-transparent arrow and rounded box beside it, and renders the layout
 * inside the box. The box flips sides at half the screen width and shifts vertically to stay
 * within the chart view. lineEntries and lineColors are read in parallel by line index.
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
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.DensityUtil;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class MoreLineChartIMarker extends MarkerView {
    // marker 背景颜色
    private final int transparentColor = 0x80000000;

    /**
     * Shows the date taken from an entry's data object in refreshContent.
     */
    private TextView dayText;

    private Bitmap pointBitmap;
    private int pointWidth;
    /**
     * The initial 2 is replaced in the constructor by the bitmap's real height.
     */
    private int pointHeight = 2;
    /**
     * 箭头长
     */
    private final int arrowLength = dpToPx(5);
    /**
     * 箭头高
     */
    private final int arrowHeight = dpToPx(10);
    /**
     * 箭头与点的水平距离
     */
    private final float offsetX = dpToPx(2);
    /**
     * 圆角半径
     */
    private final float cornerRadius = dpToPx(2);
    /**
     * Pixel width of the screen; posX is compared with half of it to decide which side of the
     * point the box is drawn on.
     */
    private float screenWidth;

    /**
     * Colour j fills the swatch of row j, so this list needs at least as many elements as
     * lineEntries or get throws.
     */
    private ArrayList<Integer> lineColors;
    /**
     * One list per line; a list may be null, empty, or shorter than the others.
     */
    private List<List<Entry>> lineEntries;

    private LayoutInflater inflater;
    /**
     * Container that fillValues clears and refills with one row per line.
     */
    private LinearLayout valuesLayout;

    /**
     * The layout must contain day_text and values_linear; the lists are held by reference, so
     * later changes to them show on the next highlight.
     */
    public MoreLineChartIMarker(Context context, @LayoutRes int layoutResource,
                                List<List<Entry>> entries,
                                ArrayList<Integer> integers, List<String> lineNames) {
        super(context, layoutResource);
        lineEntries = entries;
        lineColors = integers;
        inflater = LayoutInflater.from(context);
        dayText = (TextView) findViewById(R.id.day_text);
        valuesLayout = (LinearLayout) findViewById(R.id.values_linear);
        pointBitmap = loadPointBitmap(context);
        pointWidth = pointBitmap.getWidth();
        pointHeight = pointBitmap.getHeight();
        screenWidth = DensityUtil.getScreenWidth(getContext());
    }

    /**
     * Scales by density and truncates toward zero, e.g. 5 dp at 1.5 gives 7.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Renders the curve_point drawable at its intrinsic size above SDK 21 and decodes it directly
     * at 21 and below; a drawable without a positive intrinsic size makes createBitmap throw.
     */
    @SuppressLint("ObsoleteSdkInt")
    private static Bitmap loadPointBitmap(Context context) {
        Bitmap bitmap;
        if (Build.VERSION.SDK_INT > 21) {
            Drawable drawable = context.getDrawable(R.drawable.curve_point);
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.curve_point);
        }
        return bitmap;
    }

    /**
     * Rebuilds the rows from scratch on each call, so rows never pile up; inflating with a null
     * parent means the row root's layout_ attributes are not applied.
     */
    private void fillValues(LinearLayout layout, int i, List<List<Entry>> lineEntries) {
        layout.removeAllViews();
        for (int j = 0, size = lineEntries.size(); j < size; j++) {
            List<Entry> entries = lineEntries.get(j);
            View view = inflater.inflate(R.layout.chart_line_data_layout, null);
            LinearLayout colorLayout = (LinearLayout) view.findViewById(R.id.line_color);
            colorLayout.setBackgroundColor(lineColors.get(j));
            TextView textView = (TextView) view.findViewById(R.id.line_value);
            // A null list or one with no element at i shows 0, e.g. i 6 with a list of 5 entries.
            if (entries == null || i > entries.size() - 1) {
                textView.setText("0");
                layout.addView(view);
            } else {
                // The cast truncates toward zero: 12.9 shows as 12 and -3.7 as -3.
                textView.setText(String.valueOf((int) entries.get(i).getY()));
                layout.addView(view);
            }
        }
    }

    /**
     * Both paints in draw come from here with the same half-transparent fill, so arrow and box
     * look like one shape.
     */
    private Paint getInitPaint() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(transparentColor);
        return paint;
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

        Paint roundRect = getInitPaint();
        Paint paint = getInitPaint();

        // 保存当前画布的matrix
        int saveCount = canvas.save();
        // 画布移到点的位置
        canvas.translate(posX, posY);

        /**
         * 画点
         */

        canvas.drawBitmap(pointBitmap, -pointWidth / 2f, -pointHeight / 2f, null);
        // Size from the layout pass in refreshContent's base call; it becomes the box size and
        // grows with the number of rows fillValues added.
        float width = getWidth();
        float height = getHeight();

        Path arrowPath = new Path();
        // In the left half of the screen the box goes to the right of the point; the other branch
        // mirrors every x coordinate.
        if (posX < screenWidth / 2) {
            // 绘制左侧箭头,且箭头靠近 marker
            arrowPath.moveTo(offsetX, 0);
            // Here the arrow is arrowHeight long and arrowLength tall. At density 2 its base
            // sits at x 24 and spans -5 to 5.
            arrowPath.lineTo(offsetX + arrowHeight, -arrowLength / 2f);
            arrowPath.lineTo(offsetX + arrowHeight, arrowLength / 2f);

            // 限制marker超出chartView
            float chartViewHeight = chart.getHeight();
            // In the upper half only top overflow is checked, in the lower half only bottom
            // overflow.
            if (posY <= chartViewHeight / 2) {
                float start = -height / 2;
                float end = height / 2;

                //判断是否超出手机的顶部chartView
                float returnNumber = posY - end;
                // Moves the box down so its top meets the chart's top; with height 120 and posY
                // 40, returnNumber is -20, start goes from -60 to -40 and end to 80.
                if (posY < end) {
                    start -= returnNumber;
                    end -= returnNumber;
                }

                // The box begins at the arrow's base, offsetX + arrowHeight from the point.
                RectF rectF = new RectF(
                        offsetX + arrowHeight,
                        start,
                        offsetX + arrowHeight + width,
                        end);
                // 画箭头
                canvas.drawPath(arrowPath, paint);
                // 画marker圆角
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, roundRect);
                // 画布位置偏移
                canvas.translate(offsetX + arrowHeight, start);
            } else {
                float start = -height / 2;
                float end = height / 2;

                // Room between the point and the chart's bottom edge.
                float returnNumber = chartViewHeight - posY;

                // Moves the box up by end minus that room; with chart height 300, posY 290 and
                // height 120, room is 10, the shift is 50, start becomes -110 and end 10, ending
                // at 300.
                if (returnNumber < end) {
                    start -= end - returnNumber;
                    end -= end - returnNumber;
                }
                RectF rectF = new RectF(
                        offsetX + arrowHeight,
                        start,
                        offsetX + arrowHeight + width,
                        end);
                // 画箭头
                canvas.drawPath(arrowPath, paint);
                // 画marker圆角
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, roundRect);
                // 画布位置偏移
                canvas.translate(offsetX + arrowHeight, start);
            }
        } else {
            // 绘制右侧箭头,且箭头靠近 marker
            arrowPath.moveTo(-offsetX - arrowHeight, -arrowLength / 2f);
            // Tip at -offsetX, with the base at -offsetX - arrowHeight, mirroring the left arrow.
            arrowPath.lineTo(-offsetX, 0);
            arrowPath.lineTo(-offsetX - arrowHeight, arrowLength / 2f);

            // 限制marker超出chartView
            float chartViewHeight = chart.getHeight();
            if (posY <= chartViewHeight / 2) {
                float start = -height / 2;
                float end = height / 2;

                //判断是否超出手机的顶部chartView
                float returnNumber = posY - end;
                if (posY < end) {
                    start -= returnNumber;
                    end -= returnNumber;
                }

                // The box's right edge meets the arrow's base and it extends width to the left.
                RectF rectF = new RectF(
                        -width - arrowHeight - offsetX,
                        start,
                        -arrowHeight - offsetX,
                        end);
                // 画箭头
                canvas.drawPath(arrowPath, paint);
                // 画marker圆角
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, roundRect);
                // 画布位置偏移
                canvas.translate(-width - arrowHeight - offsetX, start);
            } else {
                float start = -height / 2;
                float end = height / 2;

                float returnNumber = chartViewHeight - posY;

                if (returnNumber < end) {
                    start -= end - returnNumber;
                    end -= end - returnNumber;
                }
                RectF rectF = new RectF(
                        -width - arrowHeight - offsetX,
                        start,
                        -arrowHeight - offsetX,
                        end);
                // 画箭头
                canvas.drawPath(arrowPath, paint);
                // 画marker圆角
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, roundRect);
                // 画布位置偏移
                canvas.translate(-width - arrowHeight - offsetX, start);
            }
        }

        // Renders the inflated layout at the box's top-left, where the last translate left the
        // canvas.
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
        return new MPPointF(-getWidth(), -getHeight());
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        return super.getOffsetForDrawingAtPoint(posX, posY);
    }

    /**
     * The date and rows are set before super.refreshContent, which measures and lays out the view
     * that draw sizes the box from.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (null != e) {
            float currentX = e.getX();

            String val = null;
            ChartUtil.clearWindow(null);
            // Truncated x used as an index into every line; currentX holds the same x and is cast
            // the same way when passed to fillValues.
            final int i = (int) e.getX();
            // Each line with an element at i overwrites the date and rebuilds all rows, so the
            // shown date comes from the last such line. For lines of sizes 5, 0 and 8 with i 6,
            // the first two are skipped and the third sets the date. The rows then read 0, 0 and
            // that line's value.
            for (int j = 0, size = lineEntries.size(); j < size; j++) {
                List<Entry> entries = lineEntries.get(j);
                // Null or empty lines are skipped before indexing; for the rest, the entry at i
                // must carry a non-null data object because its toString becomes the date.
                if (entries == null || entries.size() <= 0) continue;
                // 判断是否记录有值,无值则跳过循环内代码
                if (i <= entries.size() - 1) {
                    // 此处针对处理日期,i
                    val = entries.get(i).getData().toString();
                    dayText.setText(val);
                    fillValues(valuesLayout, (int) currentX, lineEntries);
                }
            }
        }
        // When no line reaches index i, the date and rows still hold the previous highlight's
        // content as the base class measures them.
        super.refreshContent(e, highlight);
    }
}
