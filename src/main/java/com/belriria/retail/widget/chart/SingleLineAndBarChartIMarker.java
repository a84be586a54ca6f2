/*
 * Draws the tooltip for a combined bar and line chart. When an entry is highlighted,
 * refreshContent uses the entry's x as an index into the bar and line lists to fill the value
 * texts, and shows the entry's data object as the day label. Then draw paints a point icon at the
 * highlight, a translucent rounded box with a small arrow, and finally the inflated layout inside
 * that box. The box opens to the right of the point on the left half of the screen and to the left
 * otherwise, and it is shifted vertically to stay within the chart's height.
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

public class SingleLineAndBarChartIMarker extends MarkerView {

    private TextView accountText, tgiText, dayText;
    private CombinedChart chart;
    /**
     * Bar and line entries are read by the same index, so the two lists must be aligned and longer
     * than any highlighted x.
     */
    private ArrayList<BarEntry> barEntries;
    private ArrayList<Entry> lineEntries;
    /**
     * Screen width in pixels; draw compares the point's x with half of it to choose which side the
     * box opens on.
     */
    private float screenWidth;
    private boolean reDraw;
    private String unit;
    private int pointWidth;
    private  int pointHeight;

    public interface PointSelectListener {
        void onPointSelected(int position);
    }
    // 小三角高度
    private final int arrowHeight = dpToPx(10);
    // 悬浮窗小三角大小
    private final int arrowSize = dpToPx(5);
    // 填充颜色
    private final int defaultColor = Integer.MIN_VALUE;

    private final float offsetX = dpToPx(2);

    // 矩形区域圆角半径
    private final float cornerRadius = dpToPx(2);

    /**
     * Drawn centered on the highlighted point; its cached width and height give that centering.
     */
    private Bitmap pointBitmap;

    public SingleLineAndBarChartIMarker(Context context, @LayoutRes int layoutResource, CombinedChart chart,
                                        ArrayList<Entry> lineEntries, ArrayList<BarEntry> barEntries, String unit) {
        super(context, layoutResource);

        this.unit = unit;
        this.chart = chart;
        this.barEntries = barEntries;
        this.lineEntries = lineEntries;

        this.dayText = (TextView) findViewById(R.id.day_text);
        this.accountText = (TextView) findViewById(R.id.account_text);
        this.tgiText = (TextView) findViewById(R.id.tgi_text);
        pointBitmap = loadBitmap(context, R.drawable.curve_point);
        pointWidth = pointBitmap.getWidth();
        pointHeight = pointBitmap.getHeight();
        screenWidth = DensityUtil.getScreenWidth(getContext());

    }

    /**
     * Converts dp to pixels for the current display and truncates the result, so 5 dp at density
     * 2.75 gives 13.75 and becomes 13.
     */
    private int dpToPx(final int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private static Bitmap loadBitmap(Context context, int getChildIndex) {
        Bitmap bitmap = null;
        // 加载图片
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = context.getDrawable(getChildIndex);
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), getChildIndex);
        }
        return bitmap;
    }

    /**
     * The bar value goes to accountText and the line value plus unit goes to tgiText, each passed
     * through DoubleUtil.formatDouble with 1. MessageFormat then applies the default locale's
     * grouping, so 1234.5 shows as 1,234.5 in an English locale.
     */
    private void updateTexts(int pos, ArrayList<BarEntry> barEntries, ArrayList<Entry> lineEntries) {

        BarEntry barEntry = barEntries.get(pos);
        Entry lineEntry = lineEntries.get(pos);

        float personCount = barEntry.getY();
        float consumeAmount = lineEntry.getY();

        double xm = DoubleUtil.formatDouble(personCount, 1);

        accountText.setText(MessageFormat.format("{0}", xm));

        double x = DoubleUtil.formatDouble(consumeAmount, 1);

        tgiText.setText(MessageFormat.format("{0}{1}", x, unit));


    }

    public boolean getReDraw() {

        return reDraw;
    }

    @Override
    public void draw(Canvas canvas, float posx, float posy) {
        if (getChartView() == null) {
            super.draw(canvas, posx, posy);
            return;
        }
        Chart chart = getChartView();

        ChartUtil.clearWindow(chart);
        //矩形
        Paint rectanglePaint = new Paint();
        rectanglePaint.setStyle(Paint.Style.FILL);
        rectanglePaint.setAntiAlias(true);
        rectanglePaint.setColor(defaultColor);

        // 大三角
        Paint triaglePaint = new Paint();
        triaglePaint.setStyle(Paint.Style.FILL);
        triaglePaint.setAntiAlias(true);
        triaglePaint.setColor(defaultColor);
        float offsetx;
        float height = getHeight();
        float width = getWidth();

        int saveID = canvas.save();

        // From here on (0,0) is the highlighted point, and the arrow and box coordinates below are
        // relative to it.
        canvas.translate(posx, posy);
        canvas.drawBitmap(pointBitmap, -pointWidth / 2F, -pointHeight / 2F, null);
        final Path path2 = new Path();
        // On the left half, the arrow tip sits offsetX right of the point. Its base lies arrowSize
        // further right and spans arrowSize above and below, and the box starts at that base.
        if (posx < screenWidth / 2F) { //刻度像素点位于显示区中点左边
            // 小三角 点
            path2.moveTo(offsetX, 0);
            path2.lineTo(offsetX + arrowSize, -arrowSize);
            path2.lineTo(offsetX + arrowSize, arrowSize);

            float chartHeight = chart.getHeight();
            if (posy <= chartHeight / 2F) { //刻度像素点位于显示区中点上边
                float offsety1 = -height / 2F;
                float offsety2 = height / 2F;
                float offsety3 = posy - offsety2;
                // A box centered on the point would cross the chart top, so it moves down until
                // its top meets that edge. With height 100 and posy 30, offsety3 is -20 and the
                // box spans -30 to 70 instead of -50 to 50.
                if (posy < offsety2) { //刻度像素点位于marker显示区中点上边
                    offsety1 -= offsety3;
                    offsety2 -= offsety3;

                }
                RectF rectF = new RectF(arrowSize + offsetX, offsety1, arrowSize + offsetX + width, offsety2);

                canvas.drawPath(path2, triaglePaint);
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, rectanglePaint);

                offsetx = 0F + arrowSize + offsetX;

                // Moves the origin to the box's top-left corner so that draw(canvas) paints the
                // layout inside the box.
                canvas.translate(offsetx, offsety1);
            } else {// 刻度像素点位于显示区中点下半部
                float offsety1 = -height / 2F;
                float offsety2 = height / 2F;
                float offsety3 = chartHeight - posy;
                // Near the bottom the box moves up by the overflow. With chart height 400, posy
                // 380 and height 100, only 20 pixels remain below, so the box shifts up 30 and
                // spans -80 to 20, ending at the chart bottom.
                if (offsety3 < offsety2) { //刻度像素点位于marker显示区中点下边
                    float deltaY = offsety2 - offsety3;
                    offsety1 -= deltaY;
                    offsety2 -= deltaY;
                }
                RectF rectF = new RectF(arrowSize + offsetX, offsety1, arrowSize + offsetX + width, offsety2);

                canvas.drawPath(path2, triaglePaint);
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, rectanglePaint);
                offsetx = 0F + arrowSize + offsetX;

                canvas.translate(offsetx, offsety1);

            }
        } else {
            // 小三角
            path2.moveTo(-offsetX - arrowSize, -arrowHeight / 2F);
            // On the right half, the arrow points right with its tip offsetX left of the point and
            // spans arrowHeight vertically. The box ends at the arrow's base.
            path2.lineTo(-offsetX, 0);
            path2.lineTo(-offsetX - arrowSize, arrowHeight / 2F);
            float chartHeight = chart.getHeight();
            if (posy <= chartHeight / 2F) {//刻度像素点位于显示区中点上边
                float offsety1 = -height / 2F;
                float offsety2 = height / 2F;
                float offsety3 = posy - offsety2;
                if (posy < offsety2) { //刻度像素点位于marker显示区中点上边
                    offsety1 -= offsety3;
                    offsety2 -= offsety3;

                }
                RectF rectF = new RectF(-width - arrowSize - offsetX, offsety1, -arrowSize - offsetX, offsety2);

                canvas.drawPath(path2, triaglePaint);
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, rectanglePaint);

                offsetx = -width - arrowSize - offsetX;
                canvas.translate(offsetx, offsety1);
            } else { // 刻度像素点位于显示区中点下方
                float offsety1 = -height / 2F;
                float offsety2 = height / 2F;
                float offsety3 = chartHeight - posy;
                if (offsety3 < offsety2) { //刻度像素点位于marker显示区中点下边
                    offsety1 -= offsety2 - offsety3;
                    offsety2 -= offsety2 - offsety3;
                }
                RectF rectF = new RectF(-width - arrowSize - offsetX, offsety1, -arrowSize - offsetX, offsety2);
                canvas.drawPath(path2, triaglePaint);
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, rectanglePaint);
                offsetx = -width - arrowSize - offsetX;
                canvas.translate(offsetx, offsety1);

            }
        }

        // Paints the marker's own laid-out views at the translated origin. restoreToCount then
        // discards every translation so that later chart drawing is unaffected.
        draw(canvas);
        canvas.restoreToCount(saveID);
    }

    @Override
    public MPPointF getOffset() {
        // Puts the marker's bottom-right corner at the point when the base-class placement runs,
        // which happens only when no chart view is attached.
        return new MPPointF(-getWidth(), -getHeight());
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posx, float posy) {
        return super.getOffsetForDrawingAtPoint(posx, posy);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e != null) {

            // The entry's x is truncated to an index into both lists, so x 3.0 reads element 3 of
            // each. The entry must also carry a data object, whose string is shown as the day.
            int pos = (int) e.getX();
            updateTexts(pos, barEntries, lineEntries);
            String objectNewAry = e.getData().toString();

            dayText.setText(objectNewAry);


        }
        super.refreshContent(e, highlight);
    }

    public void setReDraw(boolean reDraw) {
        this.reDraw = reDraw;
    }

}
