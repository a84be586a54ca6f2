/*
 * Draws a tooltip for a highlighted chart value. refreshContent fills a date label from the
 * entry's attached data and a number from its y value. draw then paints a point image at the
 * highlight, followed by a rounded box with a pointer and the inflated layout, either above or
 * below the point. The box slides sideways so it stays inside the chart's width. All pixel sizes
 * are fixed once in the constructor from dp values.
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
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * 每个柱子的悬浮说明
 */
public class ChartIMarker extends MarkerView {
    private final int gapTop;
    private final int arrowWidth;
    private final float cornerRadius;
    /**
     * Integer.MIN_VALUE as an ARGB int is 0x80000000: alpha 128 with zero red, green and blue, so
     * the box and pointer are a half-transparent black.
     */
    private final int emptyColor = Integer.MIN_VALUE;
    private TextView dayText, valueText;// 标签，值
    private final float arrowPadding;
    private boolean showDecimal;
    private boolean reDraw;
    public boolean isReDraw() {
        return reDraw;
    }

    public void setReDraw(boolean reDraw) {
        this.reDraw = reDraw;
    }
    /**
     * Loaded once in the constructor; its size centres it on the highlight and pushes the box
     * clear of it.
     */
    private Bitmap pointBitmap;// 图片
    private int pointWidth;// 图片的宽度
    private int pointHeight;// 图片的高度

    public ChartIMarker(Context context, @LayoutRes int layoutResource, boolean showDecimal) {
        super(context, layoutResource);
        // dpToPx truncates to whole pixels; for example at density 2.75, 5dp gives 13.75 and is
        // stored as 13.
        gapTop = dpToPx(5);
        arrowWidth = dpToPx(10);
        arrowPadding = dpToPx(2);
        cornerRadius = dpToPx(2);
        this.showDecimal = showDecimal;

        // refreshContent writes into these two views, so the layout passed in must define both
        // ids.
        dayText = (TextView) findViewById(R.id.day_text);
        valueText = (TextView) findViewById(R.id.num_text);

        // 获取水滴图片的大小
        pointBitmap = loadDrawableBitmap(context, R.drawable.curve_point);
        pointWidth = pointBitmap.getWidth();
        pointHeight = pointBitmap.getHeight();

    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private static Bitmap loadDrawableBitmap(Context context, int drawableResId) {
        Bitmap bitmap;
        // Above API 21 the drawable is rasterized at its intrinsic size onto a new ARGB_8888
        // bitmap; at API 21 and below the resource is decoded directly.
        if (Build.VERSION.SDK_INT > 21) {//让Drawable兼容android5.0以上
            Drawable drawable = context.getDrawable(drawableResId);
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), drawableResId);
        }
        return bitmap;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Chart chart = getChartView();
        // Without an attached chart there are no bounds to clamp against, so the library's default
        // placement, which reads getOffset, is used.
        if (chart == null) {
            super.draw(canvas, posX, posY);
            return;
        }
        ChartUtil.clearWindow(chart);
        Paint boxPaint = new Paint();
        boxPaint.setStyle(Paint.Style.FILL);
        boxPaint.setAntiAlias(true);
        boxPaint.setColor(emptyColor);
        Paint arrowPaint = new Paint();
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);
        arrowPaint.setColor(emptyColor);
        float width = getWidth();// 宽
        float height = getHeight();// 高
        float halfWidth = width / 2f;
        // restoreToCount at the end undoes every translate below in one step, returning the
        // chart's canvas unchanged.
        int saveCount = canvas.save();
        canvas.translate(posX, posY);

        // 水滴
        canvas.drawBitmap(pointBitmap, -pointWidth / 2f, -pointHeight / 2f, null);
        Path arrowPath = new Path();

        // Room the box needs on one side of the point: box height, gap and half the image.
        // Example: height 100, gapTop 5, pointHeight 20 give 115; posY 80 on a 400-high chart
        // leaves 80 above (too little) and 320 below, so the box goes below.
        float heightWithBarHeight = height + gapTop + pointHeight / 2f;

        if (posY < heightWithBarHeight && chart.getHeight() - posY > heightWithBarHeight) {// 点上方放不下提示框而下方放得下时，提示框画在点的下方
            // The origin becomes the box's bottom centre; with the numbers above it lands at y
            // 195, so the box spans 95 to 195, starting 5 below the image's lower edge at 90.
            canvas.translate(0, height + gapTop + pointHeight / 2f);// 往下移
            if (posX > chart.getWidth() - halfWidth) {// 如果x轴距离超过了图表最右边
                // Shifts left by exactly the right overhang so the box's right edge meets the
                // chart's. Example: chart width 400, box width 120, posX 380 gives a shift of 40,
                // box centre at 340, pointer tip at 40 minus arrowPadding.
                canvas.translate(-(halfWidth - (chart.getWidth() - posX)), 0);// 往左移
                arrowPath.moveTo(halfWidth - (chart.getWidth() - posX) - arrowPadding, -(height + gapTop + arrowPadding));
                arrowPath.lineTo(arrowWidth / 2f, -(height - cornerRadius));
                arrowPath.lineTo(-arrowWidth / 2f, -(height - cornerRadius));
                arrowPath.moveTo(halfWidth - (chart.getWidth() - posX) - arrowPadding, -(height + gapTop + arrowPadding));
            } else if (posX > halfWidth) {
                arrowPath.moveTo(0, -(height + gapTop));
                arrowPath.lineTo(arrowWidth / 2f, -(height - cornerRadius));
                arrowPath.lineTo(-arrowWidth / 2f, -(height - cornerRadius));
                arrowPath.lineTo(0, -(height + gapTop));
            } else {
                // Left side: shifting right by halfWidth - posX puts the box's left edge at x 0.
                canvas.translate(halfWidth - posX, 0);
                arrowPath.moveTo(-(halfWidth - posX) - arrowPadding, -(height + gapTop + arrowPadding));
                arrowPath.lineTo(arrowWidth / 2f, -(height - cornerRadius));
                arrowPath.lineTo(-arrowWidth / 2f, -(height - cornerRadius));
                arrowPath.moveTo(-(halfWidth - posX) - arrowPadding, -(height + gapTop + arrowPadding));
            }
            RectF rectBar = new RectF(-width / 2, -height, halfWidth, 0);
            canvas.drawPath(arrowPath, arrowPaint);
            // The pointer is painted first and the same-coloured box over it, so only the
            // pointer's part outside the box shows.
            canvas.drawRoundRect(rectBar, cornerRadius, cornerRadius, boxPaint);
            // Moves to the box's top-left corner, where View.draw renders the inflated layout.
            canvas.translate(-width / 2, -height);
        } else {
            // Default case, also taken when neither side has room: the origin becomes the top
            // centre of a box drawn above the point.
            canvas.translate(0, -height - gapTop - pointHeight / 2f);
            if (posX < halfWidth) {
                canvas.translate(halfWidth - posX, 0);
                arrowPath.moveTo(-(halfWidth - posX) + arrowPadding, height + gapTop + arrowPadding);
                arrowPath.lineTo(arrowWidth / 2f, height - cornerRadius);
                arrowPath.lineTo(-arrowWidth / 2f, height - cornerRadius);
                arrowPath.moveTo(-(halfWidth - posX) + arrowPadding, height + gapTop + arrowPadding);
            } else if (posX > chart.getWidth() - halfWidth) {
                canvas.translate(-(halfWidth - (chart.getWidth() - posX)), 0);
                arrowPath.moveTo(halfWidth - (chart.getWidth() - posX) + arrowPadding, height + gapTop + arrowPadding);
                arrowPath.lineTo(arrowWidth / 2f, height -  cornerRadius);
                arrowPath.lineTo(-arrowWidth / 2f, height - cornerRadius);
                arrowPath.moveTo(halfWidth - (chart.getWidth() - posX) + arrowPadding, height + gapTop + arrowPadding);
            } else {
                arrowPath.moveTo(0, height + gapTop);
                arrowPath.lineTo(arrowWidth / 2f, height - cornerRadius);
                arrowPath.lineTo(-arrowWidth / 2f, height - cornerRadius);
                arrowPath.moveTo(0, height + gapTop);
            }
            RectF rectBar = new RectF(-width / 2, 0, halfWidth, height);
            canvas.drawPath(arrowPath, arrowPaint);
            canvas.drawRoundRect(rectBar, cornerRadius, cornerRadius, boxPaint);
            canvas.translate(-width / 2, 0);
        }
        draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-getWidth(), -getHeight());
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        return super.getOffsetForDrawingAtPoint(posX, posY);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if(e != null){
            // toString is called on getData, so every entry must carry non-null data; its text
            // becomes the label.
            String  day  = e.getData().toString();
            float val = e.getY();

            dayText.setText(day);// 标签日期

            // With decimals the float prints in Java's default form, e.g. 12.5 or 12.0; otherwise
            // it is truncated toward zero, so 12.9 shows 12 and -3.7 shows -3.
            if(showDecimal){
                valueText.setText(val +"");
            }else {
                valueText.setText((int)val +"");
            }

        }
        super.refreshContent(e, highlight);
    }
}
