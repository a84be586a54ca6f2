/*
 * Draws a multi-row tooltip for a line chart. refreshContent uses the highlighted entry's x as an
 * index into the item list, shows that item's date and rebuilds three value rows. Each row pairs a
 * swatch from lineColors with traffic count, amount or alert quantity, in that order, and the show
 * flags grey out series that are off. draw paints a rounded box with a pointer above or below the
 * point, clamped to the chart's width, then renders the layout inside it. The library calls
 * refreshContent before draw, so the rows exist before draw reads the view's width and height.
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
import com.belriria.retail.model.bean.customer.HomeTotalItemModel;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.DensityUtil;
import com.belriria.retail.util.StringUtil;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class CoreLineChartIMarker extends MarkerView {
    private final float cornerRadius;
    /**
     * Integer.MIN_VALUE as ARGB is 0x80000000: alpha 128, zero colour channels, so the box and
     * pointer are half-transparent black.
     */
    private final int emptyColor = Integer.MIN_VALUE;
    private TextView dayText;// 标签
    private final float arrowPadding;
    private LinearLayout valuesLayout;// 标签的值
    /**
     * draw in this class never paints this image; only its height is used to keep the box clear of
     * the point.
     */
    private Bitmap pointBitmap;// 图片
    private int pointWidth;// 图片的宽度
    /**
     * The initial 2 is replaced by the image's real height in the constructor.
     */
    private int pointHeight = 2;// 图片的高度

    private boolean showTraffic;// 是否显示客流量
    private boolean showAmount;// 是否显示客流量金额
    private boolean showAlertQty;// 是否显示客流量警戒线
    /**
     * Must hold at least three colours; fillValues reads indexes 0, 1 and 2, one per row.
     */
    private ArrayList<Integer> lineColors;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Indexed by entry x: the entry at x 0 is described by items.get(0), and so on.
     */
    private List<HomeTotalItemModel> items;
    private float screenWidth;// 屏幕宽度
    private final int gapTop;
    private final int arrowWidth;

    public CoreLineChartIMarker(Context context, @LayoutRes int layoutResource, List<HomeTotalItemModel> items,
                                ArrayList<Integer> lineColors, List<String> legendNames, boolean showTraffic, boolean showAmount, boolean showAlertQty) {
        super(context, layoutResource);
        this.gapTop = dpToPx(5);
        this.arrowWidth = dpToPx(10);
        this.arrowPadding = dpToPx(2);
        this.cornerRadius = dpToPx(2);
        this.context = context;
        this.items = items;
        this.lineColors = lineColors;
        this.inflater = LayoutInflater.from(context);
        this.showTraffic = showTraffic;
        this.showAmount = showAmount;
        this.showAlertQty = showAlertQty;

        // The layout must provide day_text and values_linear; refreshContent writes into both.
        dayText = (TextView) findViewById(R.id.day_text);
        valuesLayout = (LinearLayout) findViewById(R.id.values_linear);

        // 获取水滴图片的大小
        pointBitmap = loadPointBitmap(context);
        pointWidth = pointBitmap.getWidth();
        pointHeight = pointBitmap.getHeight();

        screenWidth = DensityUtil.getScreenWidth(getContext());

    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @SuppressLint("ObsoleteSdkInt")
    private static Bitmap loadPointBitmap(Context context) {
        Bitmap bitmap;
        // Above API 21 the drawable is rasterized at its intrinsic size onto an ARGB_8888 bitmap;
        // at 21 and below the resource is decoded directly.
        if (Build.VERSION.SDK_INT > 21) {//让Drawable兼容android5.0以上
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
     * 填充标签的值
     */
    private void fillValues(LinearLayout valuesLinear, HomeTotalItemModel item) {

        // Old rows are cleared first; otherwise each highlight would append three more rows under
        // the previous ones.
        valuesLinear.removeAllViews();
        // Always exactly three rows: 0 is traffic count, 1 is amount, 2 is alert quantity.
        for (int i = 0; i < 3; i++) {
            // Each row is a fresh view from chart_line_data_layout, which must contain line_color
            // and line_value.
            View valueView = inflater.inflate(R.layout.chart_line_data_layout, null);
            LinearLayout lineColor = (LinearLayout) valueView.findViewById(R.id.line_color);
            lineColor.setBackgroundColor(lineColors.get(i));
            TextView lineValue = (TextView) valueView.findViewById(R.id.line_value);
            if (i == 0) {
                if (showTraffic) {
                    int count = item.getTrafficCount();
                    // Zero or negative counts show "--" instead of a number, the same rule the
                    // other two rows use.
                    if (count > 0) {
                        lineValue.setText(String.valueOf(count));
                    } else {
                        lineValue.setText("--");
                    }
                } else {
                    // A disabled series still gets its row, with the swatch turned grey and "--"
                    // as the value.
                    lineColor.setBackgroundColor(context.getColor(R.color.grey));
                    lineValue.setText("--");
                }

            } else if (i == 1) {
                if (showAmount) {
                    long amount = item.getAmount();
                    if (amount > 0) {
                        lineValue.setText(StringUtil.showFormat(amount));
                    } else {
                        lineValue.setText("--");
                    }
                } else {
                    lineColor.setBackgroundColor(context.getColor(R.color.grey));
                    lineValue.setText("--");
                }
            } else {
                if (showAlertQty) {
                    float alertQty = item.getAlertQty();
                    if (alertQty > 0) {
                        // The float prints in Java's default form, so 30 shows as 30.0.
                        lineValue.setText(String.valueOf(alertQty));
                    } else {
                        lineValue.setText("--");
                    }
                } else {
                    lineColor.setBackgroundColor(context.getColor(R.color.grey));
                    lineValue.setText("--");
                }
            }
            valuesLinear.addView(valueView);
        }
    }


    /**
     * Builds a fill paint in emptyColor with the same settings draw sets up inline for its two
     * paints.
     */
    private Paint getInitPaint() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(emptyColor);
        return paint;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Chart chart = getChartView();
        // With no chart attached there are no bounds to clamp to, so the library's default
        // placement, which reads getOffset, takes over.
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
        // restoreToCount at the end uses this count to undo every translate below at once.
        int saveCount = canvas.save();
        canvas.translate(posX, posY);

        Path arrowPath = new Path();

        // Room the box needs on one side: its height, the gap and half the point image. Example:
        // height 90, gapTop 5, pointHeight 20 give 105; posY 60 on a 300-high chart has 60 above
        // and 240 below, so the box is drawn below.
        float heightWithBarHeight = height + gapTop + pointHeight / 2f;

        if (posY < heightWithBarHeight && chart.getHeight() - posY > heightWithBarHeight) {// 点上方放不下提示框而下方放得下时，提示框画在点的下方
            // The origin becomes the box's bottom centre; in the example y is 165, so the box
            // spans 75 to 165.
            canvas.translate(0, height + gapTop + pointHeight / 2f);// 往下移
            if (posX > chart.getWidth() - halfWidth) {// 如果x轴距离超过了图表最右边
                // Shifts left by the overhang so the box's right edge meets the chart's. Example:
                // chart width 360, box width 140, posX 330 give a shift of 70 - 30 = 40, box
                // centre at 290, pointer tip near 40 - arrowPadding.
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
                // Left side: shifting right by halfWidth - posX puts the box's left edge at 0;
                // posX exactly equal to halfWidth lands here with no shift.
                canvas.translate(halfWidth - posX, 0);
                arrowPath.moveTo(-(halfWidth - posX) - arrowPadding, -(height + gapTop + arrowPadding));
                arrowPath.lineTo(arrowWidth / 2f, -(height - cornerRadius));
                arrowPath.lineTo(-arrowWidth / 2f, -(height - cornerRadius));
                arrowPath.moveTo(-(halfWidth - posX) - arrowPadding, -(height + gapTop + arrowPadding));
            }
            RectF rectBar = new RectF(-width / 2, -height, halfWidth, 0);
            canvas.drawPath(arrowPath, arrowPaint);
            // Pointer first, then the same-coloured box over it, so only the tip outside the box
            // is visible.
            canvas.drawRoundRect(rectBar, cornerRadius, cornerRadius, boxPaint);
            // The origin moves to the box's top-left, where View.draw renders the layout.
            canvas.translate(-width / 2, -height);
        } else {
            // Default placement above the point, also taken when neither side has room.
            canvas.translate(0, -height - gapTop - pointHeight / 2f);
            // Here the left check comes first: a box wider than the chart matches both conditions,
            // and only the left shift then applies.
            if (posX < halfWidth) {
                canvas.translate(halfWidth - posX, 0);
                arrowPath.moveTo(-(halfWidth - posX) + arrowPadding, height + gapTop + arrowPadding);
                arrowPath.lineTo(arrowWidth / 2f, height - cornerRadius);
                arrowPath.lineTo(-arrowWidth / 2f, height - cornerRadius);
                arrowPath.moveTo(-(halfWidth - posX) + arrowPadding, height + gapTop + arrowPadding);
            } else if (posX > chart.getWidth() - halfWidth) {
                canvas.translate(-(halfWidth - (chart.getWidth() - posX)), 0);
                arrowPath.moveTo(halfWidth - (chart.getWidth() - posX) + arrowPadding, height + gapTop + arrowPadding);
                arrowPath.lineTo(arrowWidth / 2f, height - cornerRadius);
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
        // Renders the date label and value rows from the box's top-left corner.
        draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public MPPointF getOffset() {
        // An offset of one full width left and one full height up, read by the library's default
        // placement; draw here reaches that placement only when no chart is attached.
        return new MPPointF(-getWidth(), -getHeight());
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        return super.getOffsetForDrawingAtPoint(posX, posY);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e != null) {
            float xValue = e.getX();
            ChartUtil.clearWindow(null);
            // x is truncated to an int index, so 2.0 selects items.get(2); an index outside the
            // list matches nothing and the previous text stays shown.
            int x = (int) e.getX();
            int appearPosition = x;

            // With no items the method returns early and skips super.refreshContent as well.
            if (items == null){
                return;
            }
            for (int i = 0; i < items.size(); i++) {
                if (appearPosition == i) {// 0,1,2...不是日期，所以要通过适配器或者数组去选取

                    HomeTotalItemModel item = items.get(i);// 获取类型项
                    String dateline = item.getDateline();// 获取日期
                    dayText.setText(dateline);// 标签日期
                    fillValues(valuesLayout, item);// 标签值

                }
            }
        }
        // The base class measures and lays out the marker here, so it must run after the label and
        // rows are updated.
        super.refreshContent(e, highlight);
    }
}
