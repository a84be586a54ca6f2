package com.belriria.retail.util;

import com.belriria.retail.ui.listener.ChartValueListener;
import com.belriria.retail.model.bean.temperature.TemperatureNumListModel;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belriria.retail.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.belriria.retail.AAChartCoreLib.AAChartCreator.AAChartView;
import com.belriria.retail.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.belriria.retail.R;
import com.belriria.retail.model.bean.customer.HomeTotalItemModel;
import com.belriria.retail.model.bean.store.LastWeekItemModel;
import com.belriria.retail.ui.listener.IndexChangeListener;
import com.belriria.retail.ui.listener.ProgressListener;
import com.belriria.retail.ui.listener.ValueListener;
import com.belriria.retail.widget.chart.BarChartIMarker;
import com.belriria.retail.widget.chart.ChartIMarker;
import com.belriria.retail.widget.chart.CoreLineChartIMarker;
import com.belriria.retail.widget.chart.DoubleLineChartIMarker;
import com.belriria.retail.widget.chart.InterestChartIMarker;
import com.belriria.retail.widget.chart.LineBarChartIMarker;
import com.belriria.retail.widget.chart.SingleBarChartIMarker;
import com.belriria.retail.widget.chart.SingleLineAndBarChartIMarker;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ChartUtil {
    /**
     * Tag passed to LogUtils.e by the pie listeners in showHomePie and showSalesPie.
     */
    private static final String TAG = ChartUtil.class.getSimpleName();

    /**
     * Alpha on the 0–255 scale used to dim series or slices that are not the current pick;
     * highlightDoubleLineDuiji and highlightHomePie apply it.
     */
    public static final int HOME_LIANDONG_ALPHA = 40;
    /**
     * Alpha for the normal, undimmed state. newDoubleLineDuijiChart starts every fill at this
     * value, highlightDoubleLineDuiji keeps the picked set at it, and the two reset methods put
     * every set or slice back to it.
     */
    public static final int HOME_LIANDONG_NO_ALPHA = 254;
    /**
     * Registry of line charts and the marker attached to each. The first showChart overload adds
     * to it and clearWindow walks it. Keys and markers are held weakly, so the entry of a chart
     * whose screen is gone is dropped. A second put for the same chart replaces the marker stored
     * with it.
     */
    public static WeakHashMap<Chart, WeakReference<ChartIMarker>> map = new WeakHashMap<>();

    //清除悬浮窗
    public static void clearWindow(Chart mchart) {
        // Calls highlightValues(null) on every registered chart except the one passed in. The inline markers
        // pass null, and null matches no key, so every chart in the map is reached. Null keys are
        // skipped.
        for (Map.Entry<Chart, WeakReference<ChartIMarker>> entry : map.entrySet()) {
            ChartIMarker popWindow = entry.getValue().get();
            Chart mChart = entry.getKey();
            // != compares references, so only the exact view instance passed in is left untouched;
            // an equal but different chart object would still get highlightValues(null).
            if (mChart != null && mChart != mchart) {
                // highlightValues(null) removes all highlights on that chart, so its marker is no
                // longer drawn until the user touches it again.
                mChart.highlightValues(null);
            }
        }
    }


    //店铺联动折线图
    public static void showChart(Context mContext, LineChart lineChart, ArrayList<Entry> mValues, boolean isChangedVisitor) {
        // The data set wraps the caller's list and is built before the chart is cleared; only the
        // chart's old data is dropped, not this new set.
        LineDataSet lineDataSet = new LineDataSet(mValues, "");
        // Clearing first removes the previous data and highlights, so a chart that is rebuilt for
        // a new period shows nothing from the previous call.
        lineChart.clear();
        lineChart.notifyDataSetChanged();
        // The entry list is stored as the view's tag, so any code that holds the chart view can
        // reach the values that are plotted.
        lineChart.setTag(mValues);
        // Only a vertical highlight line is drawn through the touched point; the horizontal one is
        // switched off on the next line.
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        // The highlight line colour and its 1-pixel width set on the next line apply to every
        // touch on this chart.
        lineDataSet.setHighLightColor(mContext.getColor(R.color.ver_color));
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setCircleRadius(5);
        lineDataSet.setCircleColor(Color.WHITE);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillColor(mContext.getColor(R.color.line_chart_bg_color));
        // Fill alpha 90 of 255 gives a translucent area under the line in the fill colour set
        // above.
        lineDataSet.setFillAlpha(90);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setColor(mContext.getColor(R.color.line_chart_color));
        // Point values and circles are hidden, so the marker is the only place where a single
        // reading appears.
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawFilled(true);

        // Data is attached here, before the axes are styled; the axis settings below still take
        // effect at the invalidate at the end of the method.
        lineChart.setData(new LineData(lineDataSet));
        //是否显示右下角的描述
        lineChart.getDescription().setEnabled(false);
        //设置canvas的可触摸性
        lineChart.setTouchEnabled(true);
        //取消拖动
        lineChart.setDragEnabled(false);
        //禁止两指进行缩放
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        //设置提示文字
        lineChart.setNoDataText(mContext.getString(R.string.no_data_hint_text));
        // Markers must be allowed for ChartIMarker to appear; together with touch on and drag and
        // zoom off, a tap highlights a point but does not scroll the view.
        lineChart.setDrawMarkers(true);
        //自定义
        ChartIMarker marker = new ChartIMarker(mContext, R.layout.chart_small_marker, isChangedVisitor);
        // setChartView gives the MarkerView the chart it belongs to, which MarkerView uses when it
        // places itself near the highlighted point.
        marker.setChartView(lineChart);
        lineChart.setMarker(marker);
        // Registering the chart lets clearWindow remove this chart's highlight when an inline
        // marker on another chart refreshes. Calling this method again for the same view replaces
        // the stored marker.
        map.put(lineChart, new WeakReference<>(marker));

        // The legend and description are both turned off; the single unnamed data set has nothing
        // useful to show in them.
        Legend legend = lineChart.getLegend();
        //不显示 Label
        legend.setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        //设置是否显示表格
        lineChart.setDrawGridBackground(false);

        // The x axis is drawn at the bottom without grid lines; only the axis line and the first
        // and last date labels appear.
        XAxis xAxis = lineChart.getXAxis();
        //设置X轴标签的显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(mContext.getColor(R.color.alpha_45_black));
        xAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        xAxis.setTextSize(11);
        xAxis.setDrawLabels(true);
        // With granularity on and the library's default step of 1, labels land on whole x values,
        // which the formatter below uses as list indices.
        xAxis.setGranularityEnabled(true);
        // The formatter reads mValues when it runs, so it always uses the list that was passed in,
        // including any later changes to that list.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                // Any exception in the lookup, such as a null data object or a bad date string, is
                // caught and gives an empty label.
                try {
                    //只显示首尾的标签
                    if (v != 0.0f && v != (mValues.size() - 1)) {
                        // Example: with 7 entries, labels are shown for v = 0 and v = 6 only, and
                        // positions 1 to 5 get empty strings.
                        return "";
                    }
                    // With an empty list, v = 0 passes the first check, because 0 is neither
                    // non-zero nor equal to -1; this size check keeps get(0) from running.
                    if (mValues.size() > 0) {
                        // (int) v truncates the axis value to a list position, so 6.0 reads
                        // mValues.get(6).
                        Entry lastWeekItemModel = mValues.get((int) v);
                        String date = lastWeekItemModel.getData().toString();
                        // The entry's data object is turned into text with toString() and passed
                        // to DateUtil.formatDate.
                        return DateUtil.formatDate(date);
                    }
                } catch (Exception exception) {
                }
                // This empty string is returned for interior positions that skip the early return,
                // for an empty list, and after a caught exception.
                return "";
            }
        });
        // Only the left axis carries a scale; the right one is disabled further down.
        YAxis leftYAxis = lineChart.getAxisLeft();
        leftYAxis.setEnabled(true);
        leftYAxis.setDrawLabels(true);
        // Passing true forces exactly three evenly spaced labels: zero, the middle and the maximum
        // set below.
        leftYAxis.setLabelCount(3, true);
        leftYAxis.setDrawGridLines(false);
        // The axis starts at zero whatever the data holds, so the bars of the area always begin at
        // the baseline.
        leftYAxis.setAxisMinimum(0f);
        // The highest value in the list, as worked out by ArrayUtil.getListMaxValues, is the base
        // for the axis top.
        int listMaxValues = ArrayUtil.getListMaxValues(mValues);
        // For the changed-visitor case the top is the list maximum plus 5 as headroom: a maximum
        // of 12 gives an axis maximum of 17.
        if (isChangedVisitor) {
            listMaxValues += 5;
            leftYAxis.setAxisMaximum(listMaxValues);
        } else {
            // Otherwise the list maximum passes through ArrayUtil.getMaxValues, and its result
            // becomes the axis top.
            leftYAxis.setAxisMaximum(ArrayUtil.getMaxValues(listMaxValues));
        }
        // Left-axis labels are whole numbers: the value is cast to int, so any fraction is dropped
        // before the spacing helper runs.
        leftYAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                // Example: a label value of 8.5 becomes the string "8" before
                // ArrayUtil.getMaxSpace formats it.
                return ArrayUtil.getMaxSpace(String.valueOf((int) v));
            }
        });
        leftYAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        leftYAxis.setTextSize(11);
        leftYAxis.setAxisLineColor(mContext.getColor(R.color.alpha_45_black));
        leftYAxis.setDrawAxisLine(true);
        // Disabling the right axis leaves the left axis as the only scale drawn.
        lineChart.getAxisRight().setEnabled(false);
        // invalidate requests a redraw so that the new data and settings appear.
        lineChart.invalidate();
    }

    //显示饼状图
    public static void showPie(Context mContext, PieChart pieChart, List<PieEntry> mValues) {
        // Builds a two-colour donut with no labels, values, legend or tap selection. The listeners
        // it sets have empty bodies, so a tap changes nothing on screen.
        pieChart.clear();
        //设置是否显示数据占饼状图的百分比
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);//不显示文本框
        // An empty or null list only sets the no-data text; the method does not return here, and
        // the rest of the setup still runs.
        if (mValues == null || mValues.size() == 0) {
            pieChart.setNoDataText(mContext.getString(R.string.no_data_hint_text));
        }
        //显示内圆
        pieChart.setDrawHoleEnabled(true);
        //内圆颜色设置
        pieChart.setHoleColor(Color.WHITE);
        //设置文本中心文本是否被绘制
        pieChart.setDrawCenterText(false);
        // Rotation and tap highlighting are both off, so the chart does not react to touch beyond
        // the empty listeners below.
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        //设置饼状图中每一块上是否显示文本
        pieChart.setDrawEntryLabels(false);
        // An animation length of 10 ms makes the Y animation practically instant while still going
        // through the animator.
        pieChart.animateY(10, Easing.EaseInElastic);
        // The legend is hidden; setDrawInside only affects where a legend would go if it were
        // enabled.
        Legend legend = pieChart.getLegend();
        //不显示 Label
        legend.setEnabled(false);
        legend.setDrawInside(false);

        // setSelected is the Android View selected state, not a chart highlight.
        pieChart.setSelected(true);
        //点击事件
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });
        // This empty click listener replaces any click listener that was set on the view earlier.
        pieChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The caller's entries become one unnamed data set; the slices follow the order of the
        // list.
        PieDataSet dataSet = new PieDataSet(mValues, "");
        // A 2-pixel gap is drawn between slices.
        dataSet.setSliceSpace(2f);
        // The data set cycles through its colour list by slice index, so slices alternate: slice 0
        // gets the first colour, slice 1 the second, slice 2 the first again.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(mContext.getColor(R.color.line_chart_color));
        colors.add(mContext.getColor(R.color.line_chart_bg_color));
        dataSet.setColors(colors);
        // Highlighting is off on the data set as well as on the chart, so no slice can be raised
        // by a tap.
        dataSet.setHighlightEnabled(false);

        PieData pieData = new PieData(dataSet);
        // Slice values are not drawn on the pie.
        pieData.setDrawValues(false);
        pieChart.setData(pieData);
        // Redraw with the new data attached.
        pieChart.invalidate();

    }


    //主页的饼状图
    public static void showHomePie(Context mContext, PieChart pieChart, List<PieEntry> list, int[] colors, ValueListener listener) {
        // Builds the home-page ring. Unlike showPie, an empty or null list returns early and
        // leaves the cleared chart with only the no-data text.
        pieChart.clear();
        //设置是否显示数据占饼状图的百分比
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);//不显示文本框
        // The early return means none of the styling below is applied when there is nothing to
        // plot.
        if (list == null || list.size() == 0) {
            pieChart.setNoDataText(mContext.getString(R.string.no_data_hint_text));
            return;
        }
        //显示内圆
        pieChart.setDrawHoleEnabled(true);
        //内圆颜色设置
        pieChart.setHoleColor(Color.WHITE);
        //设置文本中心文本是否被绘制
        pieChart.setDrawCenterText(false);
        // Rotation is off so the ring keeps a fixed orientation.
        pieChart.setRotationEnabled(false);
        //内圆
        pieChart.setHoleRadius(80f);
        //设置饼状图中每一块上是否显示文本
        pieChart.setDrawEntryLabels(false);
        // A 10 ms animation length draws the ring almost at once.
        pieChart.animateY(10, Easing.EaseInElastic);
        Legend legend = pieChart.getLegend();
        //不显示 Label
        legend.setEnabled(false);
        legend.setDrawInside(false);
        // One unnamed data set holds every slice in list order.
        PieDataSet dataSet = new PieDataSet(list, "");
        // A highlighted slice is pushed out by 4 dp, the selection shift.
        dataSet.setSelectionShift(4f);
        dataSet.setSliceSpace(2f);
        // Caller colours are applied only when the array has at least one entry; otherwise the
        // data set keeps the library's default colour.
        if (colors != null && colors.length > 0) {
            dataSet.setColors(colors);
        }

        // With a listener, slices can be highlighted; without one, highlighting is switched off
        // entirely in the else branch.
        if (listener != null) {
            // Touch input is off in this branch, so a highlight can only be set from code, for
            // example by highlightHomePie.
            pieChart.setTouchEnabled(false);
            //点击效果
            pieChart.setHighlightPerTapEnabled(true);
            // Both the chart-level per-tap flag and the data set flag must be on for a highlight
            // to be drawn.
            dataSet.setHighlightEnabled(true);
            //点击事件
            pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                }

                @Override
                public void onNothingSelected() {
                    // When nothing is selected the listener only logs; the ValueListener passed in
                    // is not called here.
                    LogUtils.e(TAG, "圆环---onNothingSelected---onNothingSelected-->");
                }

            });
        } else {
            // Without a listener the chart is marked not selected, and neither taps nor code can
            // raise a slice.
            pieChart.setSelected(false);
            dataSet.setHighlightEnabled(false);
            //取消点击效果
            pieChart.setHighlightPerTapEnabled(false);
        }

        // Values are not drawn; only the coloured ring appears.
        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(false);
        pieChart.setData(pieData);
        pieChart.invalidate();

    }

    //店铺联动双折线图
    public static void doubleLineChart(Context mContext, LineChart lineChart, TextView timeText, TextView todayText, TextView yesterdayText, List<Entry> tValues, List<Entry> wValues) {
        // Draws two hourly series, tValues and the optional wValues, and keeps three TextViews in
        // step with the point that is read: the current hour at build time, then the highlighted
        // x.
        lineChart.clear();
        lineChart.notifyDataSetChanged();
        // The current hour text from DateUtil.getHour is both displayed and compared with each
        // entry's stdate to find the matching point.
        String currentTime = DateUtil.getHour();
        // timeText shows the hour at once, even when no entry matches it.
        timeText.setText(currentTime);

        // Every entry's data must be a LastWeekItemModel; the cast below throws for any other
        // type.
        if (tValues != null && tValues.size() > 0) {
            for (int i = 0; i < tValues.size(); i++) {
                BaseEntry entry = tValues.get(i);
                // The stdate and traffic fields of the model drive the comparison and the dash
                // case.
                LastWeekItemModel item = (LastWeekItemModel) entry.getData();
                String date = item.getStdate();
                // When several entries match the hour, the last match wins because the loop does
                // not stop. When none match, todayText keeps its earlier text.
                if (currentTime.equals(date)) {
                    String lastValue = item.getTraffic();
                    // A traffic string containing "-" is shown as "-" instead of the plotted y
                    // value.
                    if (lastValue.contains("-")) {
                        todayText.setText("-");
                    } else {
                        // The y value is truncated to an int: 1234.7 becomes "1234" before
                        // StringUtil.getSpiltValues formats it.
                        String s = "" + (int) entry.getY();
                        // StringUtil.getSpiltValues turns the digit string into the displayed
                        // form.
                        String formatInts = StringUtil.getSpiltValues(s);
                        todayText.setText(formatInts);
                    }
                }
            }
        }
        // The second series is handled the same way, writing into yesterdayText.
        if (wValues != null && wValues.size() > 0) {
            for (int i = 0; i < wValues.size(); i++) {
                BaseEntry entry = wValues.get(i);
                LastWeekItemModel item = (LastWeekItemModel) entry.getData();
                String date = item.getStdate();
                if (currentTime.equals(date)) {
                    String lastValue = item.getTraffic();
                    if (lastValue.contains("-")) {
                        yesterdayText.setText("-");
                    } else {
                        // Same truncation as above: a y value of 88.9 becomes "88".
                        String s = "" + (int) entry.getY();
                        String formatInts = StringUtil.getSpiltValues(s);
                        yesterdayText.setText(formatInts);
                    }
                }
            }
        }

        // The two series below get the same settings apart from setColor, so only that colour tells them
        // apart.
        LineDataSet lineDataSet = new LineDataSet(tValues, "");
        // The first series carries the vertical highlight line that marks the touched hour.
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        //折线是直线
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        // A fill alpha is set, but fill drawing is off below, so only the line is drawn.
        lineDataSet.setFillAlpha(90);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setColor(mContext.getColor(R.color.line_chart_double_yellow_color));
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setHighLightColor(mContext.getColor(R.color.ver_color));

        // The list of data sets always holds tValues first, so data set index 0 is the first
        // series.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        // A non-null but empty wValues still adds a second, empty data set; only null leaves it
        // out.
        if (wValues != null) {
            LineDataSet secondLineDataSet = new LineDataSet(wValues, "");
            secondLineDataSet.setMode(LineDataSet.Mode.LINEAR);
            secondLineDataSet.setFillAlpha(90);
            secondLineDataSet.setLineWidth(2f);
            secondLineDataSet.setCircleRadius(3f);
            secondLineDataSet.setColor(mContext.getColor(R.color.line_chart_color));
            secondLineDataSet.setDrawVerticalHighlightIndicator(true);
            secondLineDataSet.setDrawHorizontalHighlightIndicator(false);
            secondLineDataSet.setHighlightLineWidth(1f);
            secondLineDataSet.setHighLightColor(mContext.getColor(R.color.ver_color));
            secondLineDataSet.setDrawValues(false);
            secondLineDataSet.setDrawCircles(false);
            secondLineDataSet.setDrawFilled(false);
            dataSets.add(secondLineDataSet);
        }
        // Both series share the default left axis, so they are plotted on one scale.
        LineData data = new LineData(dataSets);
        lineChart.setData(data);

        //是否显示右下角的描述
        lineChart.getDescription().setEnabled(false);
        // No border is drawn around the plot area.
        lineChart.setDrawBorders(false);
        //设置canvas的可触摸性
        lineChart.setTouchEnabled(true);
        //设置提示文字
        lineChart.setNoDataText(mContext.getString(R.string.no_data_hint_text));
        // With highlight-per-drag on, sliding a finger moves the highlight, and refreshContent
        // below updates the TextViews as it goes.
        lineChart.setHighlightPerDragEnabled(true);
        //启用/禁用阻力拖动功能
        lineChart.setDragDecelerationEnabled(true);
        //设置阻力摩擦系数（0-1）
        lineChart.setDragDecelerationFrictionCoef(0.99f);
        //是否开启拖拽
        lineChart.setDragEnabled(true);
        // Scaling is off while pinch zoom is on; the chart takes both settings as given.
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(true);
        //自定义提示标签
        IMarker mMarker = new IMarker() {
            // The chart calls refreshContent before it draws the marker for the highlighted entry;
            // here it is used only to update the TextViews, and nothing is drawn.
            @Override
            public void refreshContent(Entry e, Highlight highlight) {
                //刷新图表时使用。
                clearWindow(null);
                // clearWindow(null) ran first, so every chart in the registry lost its highlight.
                // x from the highlighted entry is then used as an index into both lists, which
                // assumes entries sit at positions 0, 1, 2.
                int x = (int) e.getX();
                // The bounds check keeps a highlight on the longer series from reading past the
                // end of the shorter one.
                if (tValues.size() > 0 && x <= tValues.size() - 1) {
                    // The entry's data is cast to LastWeekItemModel, so both series must carry
                    // that type.
                    BaseEntry tentry = tValues.get(x);
                    LastWeekItemModel titem = (LastWeekItemModel) tentry.getData();
                    String date = titem.getStdate();
                    timeText.setText(date);
                    String lastValue = titem.getTraffic();
                    // A traffic string containing "-" shows a dash instead of the value, as at
                    // build time.
                    if (lastValue.contains("-")) {
                        todayText.setText("-");
                    } else {
                        String s = "" + (int) tentry.getY();
                        String formatInts = StringUtil.getSpiltValues(s);
                        todayText.setText(formatInts);
                    }
                } else {
                    // When x is past the end of tValues, todayText shows "-" and timeText keeps
                    // its old text.
                    todayText.setText("-");
                }
                // The second series also writes timeText, so when both have a point at x, the
                // second series' stdate is what shows.
                if (wValues != null && wValues.size() > 0 && x <= wValues.size() - 1) {
                    BaseEntry wentry = wValues.get(x);
                    LastWeekItemModel witem = (LastWeekItemModel) wentry.getData();
                    String date = witem.getStdate();
                    // This overwrites the time that the first series set just above.
                    timeText.setText(date);
                    String lastValue = witem.getTraffic();
                    if (lastValue.contains("-")) {
                        yesterdayText.setText("-");
                    } else {
                        String s = "" + (int) wentry.getY();
                        String formatInts = StringUtil.getSpiltValues(s);
                        yesterdayText.setText(formatInts);
                    }
                } else {
                    // No second series, or x beyond its end, shows "-" for yesterday.
                    yesterdayText.setText("-");
                }
            }

            // draw is empty, so this marker paints nothing; the TextViews are its only output.
            @Override
            public void draw(Canvas canvas, float posx, float posy) {
            }

            // Both offset methods return null. draw is empty, so nothing in this marker reads
            // these offsets.
            @Override
            public MPPointF getOffset() {
                return null;
            }

            @Override
            public MPPointF getOffsetForDrawingAtPoint(float xpos, float ypos) {
                return null;
            }
        };
        // The inline marker replaces any marker that was set on this chart before; it is not
        // registered in the static map.
        lineChart.setMarker(mMarker);

        // The legend is hidden; the TextViews and line colours identify the two series.
        Legend legend = lineChart.getLegend();
        //不显示 Label
        legend.setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        //设置是否显示表格
        lineChart.setDrawGridBackground(false);

        // The bottom x axis has a 1-pixel line in the granularity colour and no vertical grid.
        XAxis xAxis = lineChart.getXAxis();
        //设置X轴标签的显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(mContext.getColor(R.color.granularity_color));
        xAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        xAxis.setTextSize(11);
        // Asks for one label per point of tValues; the formatter then blanks all but the first and
        // last.
        xAxis.setLabelCount(tValues.size());
        xAxis.setDrawLabels(true);
        xAxis.setGranularityEnabled(true);
        // The labels come only from tValues, so the dates shown are those of the first series.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                // Any exception in the lookup, including the cast to LastWeekItemModel, gives an
                // empty label.
                try {
                    //只显示首尾的标签
                    if (v != 0.0f && v != tValues.size() - 1) {
                        return "";
                    }
                    if (tValues.size() > 0) {
                        // (int) v turns the axis value into an index; 23.0 reads the 24th entry.
                        BaseEntry entry = tValues.get((int) v);
                        LastWeekItemModel lastWeekItemModel = (LastWeekItemModel) entry.getData();
                        String date = lastWeekItemModel.getStdate();
                        return DateUtil.formatDate(date);
                    }
                } catch (Exception exception) {
                }
                // Interior positions, an empty list and caught exceptions all end here with an
                // empty label.
                return "";
            }
        });
        // The left axis holds the labels and dashed grid; the right axis is kept but drawn empty.
        YAxis leftYAxis = lineChart.getAxisLeft();
        // Labels are placed outside the plot area so they do not overlap the lines.
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setDrawLabels(true);
        leftYAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setGridLineWidth(0.5f);
        leftYAxis.setGridColor(mContext.getColor(R.color.ver_color));
        // Grid lines are dashed, 5 px on and 5 px off, with no phase shift.
        leftYAxis.enableGridDashedLine(5f, 5f, 0f);
        // A granularity of 1 keeps the left-axis steps from falling below one whole unit.
        leftYAxis.setGranularity(1f);
        leftYAxis.setDrawZeroLine(false);
        // Forcing six labels spaces them evenly from zero to the axis maximum.
        leftYAxis.setLabelCount(6, true);

        // The right axis shows no labels, line or grid, but its minimum is still set to zero.
        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setDrawLabels(false);
        // A label count of 0 is passed for the hidden right axis.
        rightYAxis.setLabelCount(0);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setAxisMinimum(0f);
        // animateX for 10 ms redraws the lines from left to right almost at once.
        lineChart.animateX(10);//动画
        lineChart.invalidate();
    }

    //店铺联动折线图缩放值的变化
    public static void doubleLineChartDetail(Context mContext, LineChart lineChart, List<Entry> tValues, List<Entry> wValues) {
        // Same two-series layout as the hourly chart, in blue and green, but the values are read
        // out by DoubleLineChartIMarker instead of TextViews, and the x labels use the interior
        // points.
        lineChart.clear();
        lineChart.notifyDataSetChanged();

        // The first series uses the blue colour; this is its only difference from the second set
        // below apart from the green colour.
        LineDataSet lineDataSet = new LineDataSet(tValues, "");
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        //折线是直线
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setFillAlpha(90);
        lineDataSet.setLineWidth(2f);
        // Colours here differ from the hourly variant, which uses yellow and the main line colour.
        lineDataSet.setColor(mContext.getColor(R.color.line_chart_double_color_blue));
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setHighLightColor(mContext.getColor(R.color.ver_color));

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);

        // A null wValues gives a single-line chart, and the marker still receives the null list.
        if (wValues != null) {
            LineDataSet secondLineDataSet = new LineDataSet(wValues, "");
            secondLineDataSet.setMode(LineDataSet.Mode.LINEAR);
            secondLineDataSet.setFillAlpha(90);
            secondLineDataSet.setLineWidth(2f);
            secondLineDataSet.setCircleRadius(3f);
            secondLineDataSet.setColor(mContext.getColor(R.color.line_chart_double_color_green));
            secondLineDataSet.setDrawVerticalHighlightIndicator(true);
            secondLineDataSet.setDrawHorizontalHighlightIndicator(false);
            secondLineDataSet.setHighlightLineWidth(1f);
            secondLineDataSet.setHighLightColor(mContext.getColor(R.color.ver_color));
            secondLineDataSet.setDrawValues(false);
            secondLineDataSet.setDrawCircles(false);
            secondLineDataSet.setDrawFilled(false);
            dataSets.add(secondLineDataSet);

        }
        // Both sets depend on the left axis by default.
        LineData data = new LineData(dataSets);
        lineChart.setData(data);

        //是否显示右下角的描述
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawBorders(false);
        //设置canvas的可触摸性
        lineChart.setTouchEnabled(true);
        //设置提示文字
        lineChart.setNoDataText(mContext.getString(R.string.no_data_hint_text));
        lineChart.setHighlightPerDragEnabled(true);
        //启用/禁用阻力拖动功能
        lineChart.setDragDecelerationEnabled(true);
        //设置阻力摩擦系数（0-1）
        lineChart.setDragDecelerationFrictionCoef(0.99f);
        //是否开启拖拽
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(true);

        // The empty text is passed to the marker as its text argument.
        String textContent = "";
        // DoubleLineChartIMarker gets both lists and the home-shop layout; the last argument is
        // false.
        DoubleLineChartIMarker mv = new DoubleLineChartIMarker(mContext, R.layout.line_chart_marker_home_shop, tValues, wValues, textContent, false);
        // setChartView links the marker to this chart so it can be placed relative to it.
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);

        Legend legend = lineChart.getLegend();
        //不显示 Label
        legend.setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        //设置是否显示表格
        lineChart.setDrawGridBackground(false);
        XAxis xAxis = lineChart.getXAxis();
        //设置X轴标签的显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(mContext.getColor(R.color.granularity_color));
        xAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        xAxis.setTextSize(11);
        // Six labels are requested without forcing, so the library may place fewer.
        xAxis.setLabelCount(6, false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularityEnabled(true);
        // The formatter casts every entry's data to LastWeekItemModel and reads its stdate.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                // A failed cast, a bad index or a date format error gives an empty label.
                try {
                    //首尾之外的标签才显示
                    if (v != 0.0f && v != tValues.size() - 1 && tValues.size() > 0) {
                        // Example: with 7 points, labels appear at positions 1 to 5, while 0 and 6
                        // stay blank; an empty list fails the size check and gets an empty label.
                        Entry lastWeekItemModel = tValues.get((int) v);
                        String date = ((LastWeekItemModel) lastWeekItemModel.getData()).getStdate();
                        return DateUtil.formatDate(date);
                    }
                } catch (Exception exception) {
                }
                // Returned for the first and last positions, for an empty list and after any
                // caught exception.
                return "";
            }
        });
        // Left-axis styling matches the hourly chart: outside labels, dashed grid and six forced
        // labels from zero.
        YAxis leftYAxis = lineChart.getAxisLeft();
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setDrawLabels(true);
        leftYAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setGridLineWidth(0.5f);
        leftYAxis.setGridColor(mContext.getColor(R.color.ver_color));
        leftYAxis.enableGridDashedLine(5f, 5f, 0f);
        leftYAxis.setGranularity(1f);
        leftYAxis.setDrawZeroLine(false);
        // Exactly six labels, evenly spaced.
        leftYAxis.setLabelCount(6, true);

        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setDrawLabels(false);
        rightYAxis.setLabelCount(0);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setAxisMinimum(0f);
        // Short 10 ms x animation, then a redraw.
        lineChart.animateX(10);//动画
        lineChart.invalidate();
    }


    //定义一个新折线图方法
    public static void newDoubleLineChart(Context mContext, LineChart mLineChart, TextView mTvText,
                                          List<List<Entry>> tValues,
                                          ArrayList<Integer> colorList, List<String> trends,
                                          int typeInt, IndexChangeListener indexListener) {
        // Builds any number of line series, one per inner list, with one colour per series from
        // colorList. It sends the highlighted index to indexListener and shows that point's data
        // text in mTvText.
        mLineChart.clear();
        mLineChart.notifyDataSetChanged();

        // The marker is declared here and built after the chart options are set.
        IMarker mMarker;

        // colorList must have at least as many entries as tValues has series, or colorList.get(i)
        // throws.
        List<ILineDataSet> dataSets = new ArrayList<>();
        // The series keep their order in tValues, so data set index i matches colorList entry i.
        for (int i = 0; i < tValues.size(); i++) {
            List<Entry> yValues = tValues.get(i);
            LineDataSet lineValuesDataSet = new LineDataSet(yValues, "");
            // For the first series only, mTvText starts with the text of its first entry, because
            // i is 0 here; that series must not be empty.
            if (i == 0) {
                // The entry's data object is shown through toString().
                String text = yValues.get(i).getData().toString();
                mTvText.setText(text);
            }

            lineValuesDataSet.setDrawVerticalHighlightIndicator(true);
            lineValuesDataSet.setDrawHorizontalHighlightIndicator(false);
            //折线是直线
            lineValuesDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineValuesDataSet.setFillAlpha(90);
            lineValuesDataSet.setLineWidth(2f);
            // Each series gets its own colour: colour i for series i.
            lineValuesDataSet.setColor(colorList.get(i).intValue());
            lineValuesDataSet.setDrawValues(false);
            lineValuesDataSet.setDrawCircles(false);
            lineValuesDataSet.setDrawFilled(false);
            lineValuesDataSet.setHighlightLineWidth(1f);
            lineValuesDataSet.setCircleRadius(3f);
            lineValuesDataSet.setHighLightColor(mContext.getColor(R.color.ver_color));
            dataSets.add(lineValuesDataSet);
        }
        // All series share the left axis, which starts at zero below.
        LineData data = new LineData(dataSets);
        mLineChart.setData(data);

        //是否显示右下角的描述
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setDrawBorders(false);
        //设置canvas的可触摸性
        mLineChart.setTouchEnabled(true);
        //设置提示文字
        mLineChart.setNoDataText(mContext.getString(R.string.no_data_hint_text));
        mLineChart.setHighlightPerDragEnabled(true);
        //启用/禁用阻力拖动功能
        mLineChart.setDragDecelerationEnabled(true);
        //设置阻力摩擦系数（0-1）
        mLineChart.setDragDecelerationFrictionCoef(0.99f);
        //是否开启拖拽
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleEnabled(false);
        // Pinch zoom is on and scale is off, as in the other multi-line builders.
        mLineChart.setPinchZoom(true);


        // The inline marker draws nothing; it only reports the index and updates mTvText.
        mMarker = new IMarker() {
            @Override
            public void refreshContent(Entry e, Highlight highlight) {
                //刷新图表时使用。
                clearWindow(null);
                // x from the highlighted entry is treated as a list index for every series.
                int x = (int) e.getX();
                // indexListener is told the index before the text changes; a null listener is
                // skipped.
                if (indexListener != null) {
                    indexListener.onIndexChanged(x);
                }

                // Every series that has a point at x writes its data text, so the last such series
                // decides what mTvText shows. Example: lengths 10, 10 and 5 with x = 7 show the
                // text from the second series.
                for (int i = 0; i < tValues.size(); i++) {
                    List<Entry> yValues = tValues.get(i);
                    if (yValues != null && yValues.size() > 0) {
                        // Series that are shorter than x + 1 are skipped instead of read out of
                        // range.
                        if (x <= yValues.size() - 1) {
                            Entry entry = yValues.get(x);
                            String time = entry.getData().toString();
                            // toString() of the entry's data is shown as it is, with no date
                            // formatting.
                            mTvText.setText(time);
                        }
                    }
                }
            }

            @Override
            public void draw(Canvas canvas, float posx, float posy) {
            }

            @Override
            public MPPointF getOffset() {
                return null;
            }

            @Override
            public MPPointF getOffsetForDrawingAtPoint(float xpos, float ypos) {
                return null;
            }
        };

        // Setting this marker replaces any earlier one; this chart is not added to the static map.
        mLineChart.setMarker(mMarker);

        Legend legend = mLineChart.getLegend();
        //不显示 Label
        legend.setEnabled(false);
        mLineChart.getDescription().setEnabled(false);
        //设置是否显示表格
        mLineChart.setDrawGridBackground(false);

        XAxis xAxis = mLineChart.getXAxis();
        //设置X轴标签的显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(mContext.getColor(R.color.granularity_color));
        xAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        xAxis.setTextSize(11);
        // Up to six x labels, not forced.
        xAxis.setLabelCount(6, false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularityEnabled(true);
        // First and last labels may be clipped at the edges, because edge avoidance is off.
        xAxis.setAvoidFirstLastClipping(false);
        // Labels come from trends, not from the entries, so trends must line up with the x
        // positions.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                // The label stays empty unless a trends entry was formatted.
                String formatDate = "";
                // An index past the end of trends or a bad date string is caught, and the empty
                // label is returned.
                try {
                    if (trends.size() > 0) {
                        // (int) v is the index into trends: 4.0 reads trends.get(4).
                        String date = trends.get((int) v);
                        // typeInt 0 uses DateUtil.formatDate's default output; any other value
                        // formats the time as "HH:mm".
                        if (typeInt == 0) {
                            formatDate = DateUtil.formatDate(date);
                        } else {
                            // Non-zero typeInt shows clock times, for example for intraday points.
                            formatDate = DateUtil.formatDate(date, "HH:mm");
                        }
                        return formatDate;
                    }
                    return formatDate;
                } catch (Exception exception) {
                    // Exceptions fall back to the empty label.
                    return formatDate;
                }
            }
        });
        // Same left-axis style as the other multi-line builders: labels outside, dashed grid, six
        // forced labels from zero.
        YAxis leftYAxis = mLineChart.getAxisLeft();

        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setDrawLabels(true);
        leftYAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setGridLineWidth(0.5f);
        leftYAxis.setGridColor(mContext.getColor(R.color.ver_color));
        leftYAxis.enableGridDashedLine(5f, 5f, 0f);
        leftYAxis.setGranularity(1f);
        leftYAxis.setDrawZeroLine(false);
        // Exactly six evenly spaced labels.
        leftYAxis.setLabelCount(6, true);

        YAxis rightYAxis = mLineChart.getAxisRight();
        rightYAxis.setDrawLabels(false);
        rightYAxis.setLabelCount(0);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setAxisMinimum(0f);

        // 10 ms animation, then an explicit redraw.
        mLineChart.animateX(10);//动画
        mLineChart.invalidate();
    }


    //定义一个新折线图方法--最后一条折线依赖右侧Y轴
    public static void newDoubleLineChartDependency(Context mContext, LineChart mLineChart,
                                                    List<HomeTotalItemModel> tModels,
                                                    boolean isLeftFirst, boolean isLeftSecond,
                                                    boolean isRightAxis,
                                                    List<List<Entry>> tValues,
                                                    ArrayList<Integer> colorList, List<String> trends,
                                                    IndexChangeListener indexListener) {
        // Multi-line chart where the last series is scaled on the right axis and the others on the
        // left. The marker is CoreLineChartIMarker, fed with tModels, colours, trends and the
        // three axis flags.
        mLineChart.clear();
        mLineChart.notifyDataSetChanged();


        // colorList needs one colour per series in tValues.
        List<ILineDataSet> dataSets = new ArrayList<>();
        // The series keep the order of tValues, so the last one in the list is the right-axis
        // series.
        for (int i = 0; i < tValues.size(); i++) {
            List<Entry> yValues = tValues.get(i);
            LineDataSet lineValuesDataSet = new LineDataSet(yValues, "");
            // Example: with three series, indices 0 and 1 use the left axis and index 2 the right.
            // With a single series, that series is on the right axis.
            if (i != tValues.size() - 1) {
                lineValuesDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            } else {
                // The right axis is scaled from this last series alone, independently of the left.
                lineValuesDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            }
            lineValuesDataSet.setDrawVerticalHighlightIndicator(true);
            lineValuesDataSet.setDrawHorizontalHighlightIndicator(false);
            //折线是直线
            lineValuesDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineValuesDataSet.setFillAlpha(90);
            lineValuesDataSet.setLineWidth(2f);
            // The line colour is taken from colorList by series index.
            lineValuesDataSet.setColor(colorList.get(i).intValue());
            // This branch keys on tModels.size(), not on the number of lists in tValues. It passes
            // each series' own colour to setCircleColor.
            if (tModels.size() == 1) {
                lineValuesDataSet.setCircleColor(colorList.get(i).intValue());
                lineValuesDataSet.setDrawCircles(true);
                lineValuesDataSet.setCircleRadius(2f);
            } else {
                lineValuesDataSet.setDrawCircles(false);
            }
            // Values and fill are off; the marker gives the readout.
            lineValuesDataSet.setDrawValues(false);
            lineValuesDataSet.setDrawFilled(false);
            lineValuesDataSet.setHighlightLineWidth(1f);
            lineValuesDataSet.setCircleRadius(3f);
            lineValuesDataSet.setHighLightColor(mContext.getColor(R.color.ver_color));
            dataSets.add(lineValuesDataSet);
        }

        // The marker is built with every input it reads and is attached before the data; setMarker
        // only stores it until a highlight is drawn.
        MarkerView mv = new CoreLineChartIMarker(mContext, R.layout.more_line_chart_marker, tModels, colorList, trends, isLeftFirst, isLeftSecond, isRightAxis);
        mv.setChartView(mLineChart);
        mLineChart.setMarker(mv);

        // The data is attached after the marker; either order gives the same chart.
        LineData data = new LineData(dataSets);
        mLineChart.setData(data);

        //是否显示右下角的描述
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setDrawBorders(false);
        //设置canvas的可触摸性
        mLineChart.setTouchEnabled(true);
        //设置提示文字
        mLineChart.setNoDataText(mContext.getString(R.string.no_data_hint_text));
        // Dragging moves the highlight, and the marker updates with it.
        mLineChart.setHighlightPerDragEnabled(true);
        //启用/禁用阻力拖动功能
        mLineChart.setDragDecelerationEnabled(true);
        //设置阻力摩擦系数（0-1）
        mLineChart.setDragDecelerationFrictionCoef(0.99f);
        //是否开启拖拽
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleEnabled(false);
        mLineChart.setPinchZoom(true);


        Legend legend = mLineChart.getLegend();
        //不显示 Label
        legend.setEnabled(false);
        mLineChart.getDescription().setEnabled(false);
        //设置是否显示表格
        mLineChart.setDrawGridBackground(false);

        XAxis xAxis = mLineChart.getXAxis();
        //设置X轴标签的显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(mContext.getColor(R.color.granularity_color));
        xAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        xAxis.setTextSize(11);
        xAxis.setLabelCount(6, false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularityEnabled(true);
        // Edge labels may be clipped, because clipping avoidance is off.
        xAxis.setAvoidFirstLastClipping(false);
        // Labels come from trends by truncated index, always through DateUtil.formatDate with its
        // default output.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                String formatDate = "";
                try {
                    if (trends.size() > 0) {
                        // (int) v reads trends; an index past the end throws and is caught below.
                        String date = trends.get((int) v);
                        formatDate = DateUtil.formatDate(date);
                        return formatDate;
                    }
                    return formatDate;
                } catch (Exception exception) {
                    return formatDate;
                }
            }
        });
        // The left axis scales every series except the last.
        YAxis leftYAxis = mLineChart.getAxisLeft();

        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setAxisMinimum(0f);
        // The left axis gets setDrawLabels(true) when either left flag is set, and the right axis follows
        // isRightAxis alone.
        if (isLeftFirst || isLeftSecond) {
            leftYAxis.setDrawLabels(true);
        } else {
            leftYAxis.setDrawLabels(false);
        }
        leftYAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setGridLineWidth(0.5f);
        leftYAxis.setGridColor(mContext.getColor(R.color.ver_color));
        leftYAxis.enableGridDashedLine(5f, 5f, 0f);
        leftYAxis.setGranularity(1f);
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setLabelCount(6, true);

        // The right axis scales only the last series; isRightAxis decides whether its labels are
        // drawn.
        YAxis rightYAxis = mLineChart.getAxisRight();
        // A hidden right axis still sets the scale used by the last series; only its labels are
        // hidden.
        if (isRightAxis) {
            rightYAxis.setDrawLabels(true);
        } else {
            rightYAxis.setDrawLabels(false);
        }
        // Six labels are requested on the right axis without forcing them.
        rightYAxis.setLabelCount(6);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawGridLines(false);
        // Both axes start at zero, so the two scales share a baseline.
        rightYAxis.setAxisMinimum(0f);

        // 10 ms animation, then a redraw.
        mLineChart.animateX(10);//动画
        mLineChart.invalidate();
    }


    //定义一个多折线图--对比一种指标的各类活动
    public static void newDoubleLineDuijiChart(Context mContext, LineChart mLineChart,
                                               List<List<Entry>> tValues, ArrayList<Integer> colorList, List<String> trends, int typeInt, int limitValueInt, ProgressListener progressListener) {
        // Area chart comparing several series of one metric. Each set gets its per-series colour
        // from colorList through setFillColor and the transparent resource through setColor. It starts at
        // HOME_LIANDONG_NO_ALPHA so highlightDoubleLineDuiji can later dim the others. A limit
        // line is added only for typeInt 0 with a positive limitValueInt.
        mLineChart.clear();
        // The old data is gone after clear; notifyDataSetChanged lets the chart recompute from the
        // empty state.
        mLineChart.notifyDataSetChanged();
        // One filled area per series; colorList must have an entry for each.
        List<ILineDataSet> dataSets = new ArrayList<>();
        // Data set index i matches colorList entry i and tValues entry i, which is the index that
        // highlightDoubleLineDuiji uses.
        for (int i = 0; i < tValues.size(); i++) {
            List<Entry> yValues = tValues.get(i);
            LineDataSet lineValuesDataSet = new LineDataSet(yValues, "");

            // No highlight lines are drawn through a touched point on this chart.
            lineValuesDataSet.setDrawVerticalHighlightIndicator(false);
            lineValuesDataSet.setDrawHorizontalHighlightIndicator(false);
            //折线是直线
            lineValuesDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineValuesDataSet.setLineWidth(2f);
            // Every set gets the same transparent resource colour here. The per-series colour from
            // colorList goes through setFillColor below.
            lineValuesDataSet.setColor(ContextCompat.getColor(mContext, R.color.transparent));
            lineValuesDataSet.setDrawValues(false);
            lineValuesDataSet.setDrawCircles(false);
            // Highlighting is on at set level, though no highlight lines are drawn.
            lineValuesDataSet.setHighlightEnabled(true);
            lineValuesDataSet.setDrawFilled(true);
            // The area takes the series colour; the line itself uses the transparent resource set
            // above.
            lineValuesDataSet.setFillColor(colorList.get(i).intValue());
            //关键--设置透明度
            lineValuesDataSet.setFillAlpha(HOME_LIANDONG_NO_ALPHA);
            lineValuesDataSet.setHighlightLineWidth(1f);
            lineValuesDataSet.setHighLightColor(mContext.getColor(R.color.ver_color));

            dataSets.add(lineValuesDataSet);
        }
        mLineChart.setTouchEnabled(false);
        //禁用图表中的所有描述文本。
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setDrawBorders(false);
        //设置canvas的可触摸性
        mLineChart.setTouchEnabled(true);
        //设置提示文字
        mLineChart.setNoDataText(mContext.getString(R.string.no_data_hint_text));
        // Dragging moves the highlight; the chart has no marker of its own here.
        mLineChart.setHighlightPerDragEnabled(true);
        //启用/禁用阻力拖动功能
        mLineChart.setDragDecelerationEnabled(true);
        //设置阻力摩擦系数（0-1）
        mLineChart.setDragDecelerationFrictionCoef(0.99f);
        //是否开启拖拽
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleEnabled(false);
        mLineChart.setPinchZoom(true);
        // Both callbacks are empty; setting them replaces any earlier selection listener on the
        // chart.
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Legend and description are both hidden.
        mLineChart.getLegend().setEnabled(false);
        mLineChart.getDescription().setEnabled(false);
        //设置是否显示表格
        mLineChart.setDrawGridBackground(false);

        XAxis xAxis = mLineChart.getXAxis();
        //设置X轴标签的显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(mContext.getColor(R.color.granularity_color));
        xAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        xAxis.setTextSize(11);
        // Up to six x labels, not forced.
        xAxis.setLabelCount(6, false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularityEnabled(true);
        // Edge avoidance keeps the first and last labels inside the chart instead of cut at the
        // border.
        xAxis.setAvoidFirstLastClipping(true);
        // Labels come from trends, indexed by the truncated axis value; typeInt picks the date or
        // "HH:mm" format.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                String formatDate = "";
                try {
                    if (trends.size() > 0) {
                        // An index past the end of trends throws and is caught, which leaves the
                        // label empty.
                        String date = trends.get((int) v);
                        if (typeInt == 0) {
                            formatDate = DateUtil.formatDate(date);
                        } else {
                            formatDate = DateUtil.formatDate(date, "HH:mm");
                        }
                        return formatDate;
                    }
                    return formatDate;
                } catch (Exception exception) {
                    return formatDate;
                }
            }
        });
        // The left axis is the only scale; the right axis is disabled below.
        YAxis leftYAxis = mLineChart.getAxisLeft();

        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Areas are filled down from zero.
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setDrawLabels(true);
        leftYAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setGridLineWidth(0.5f);
        leftYAxis.setGridColor(mContext.getColor(R.color.ver_color));
        leftYAxis.enableGridDashedLine(5f, 5f, 0f);
        leftYAxis.setGranularity(1f);
        leftYAxis.setDrawZeroLine(false);
        // Six labels requested, not forced.
        leftYAxis.setLabelCount(6);
        // The axis object belongs to the chart and survives between calls, so old limit lines are
        // removed before a new one may be added.
        leftYAxis.removeAllLimitLines();
        // With the right axis off, every series depends on the left axis by default.
        mLineChart.getAxisRight().setEnabled(false);

        // Data is attached once the axes are set up and before the limit line is added.
        LineData pieData = new LineData(dataSets);
        mLineChart.setData(pieData);
        // Both conditions must hold: typeInt 0 and a limit above zero. Example: typeInt 1 with
        // limit 300 adds no line.
        if (limitValueInt > 0 && typeInt == 0) {
            // The int limit becomes the y position of the line.
            float limitValue = limitValueInt;
            //平均值的限制线
            LimitLine yLimitLine = new LimitLine(limitValue, String.valueOf(limitValueInt));
            // The label text is the plain integer: 350 gives the label "350".
            yLimitLine.setLineWidth(1f);
            yLimitLine.setLineColor(ContextCompat.getColor(mContext, R.color.home_duiji_avea));
            // The line is dashed, 20 px on and 10 px off.
            yLimitLine.enableDashedLine(20f, 10f, 0f);
            // The label sits above the line at its right end.
            yLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            yLimitLine.setTextSize(12f);
            yLimitLine.setTextColor(ContextCompat.getColor(mContext, R.color.home_duiji_avea));
            yLimitLine.setEnabled(true);
            // Limit lines are drawn on top of the filled areas, so the line stays visible.
            leftYAxis.setDrawLimitLinesBehindData(false);
            // The limit line belongs to the left axis, which all series use.
            leftYAxis.addLimitLine(yLimitLine);

            // getPixelForValues is called with x 0 and the limit as y on the left axis. This happens after
            // setData above. progressListener receives point.d and the chart's min offset
            // converted by DensityUtil.dip2px, minus 2.
            MPPointD point = mLineChart.getPixelForValues(0f, limitValue, YAxis.AxisDependency.LEFT);
            // Without a listener the pixel position is worked out but not passed on.
            if (progressListener != null) {
                progressListener.onProgress(point.y, DensityUtil.dip2px(mContext, mLineChart.getMinOffset()) - 2);
            }
        }

        // animateX runs the 10 ms draw animation; there is no explicit invalidate call in this
        // method.
        mLineChart.animateX(10);//动画
    }


    //设置互动的默认值--设置折线图的默认值
    public static void setDoubleLineDuijiDefault(LineChart mLineChart, int mClickSelect) {
        // Puts every area back to the undimmed alpha and redraws; the pick argument is not read.
        LineData mPieInfo = mLineChart.getData();
        // Without data, for example before newDoubleLineDuijiChart has run, the method does
        // nothing.
        if (mPieInfo != null) {
            if (mPieInfo.getDataSets() != null) {
                List<ILineDataSet> lineSets = mPieInfo.getDataSets();
                //设置默认值
                for (int j = 0; j < lineSets.size(); j++) {
                    // Each set is cast to LineDataSet, which holds for sets built by
                    // newDoubleLineDuijiChart.
                    LineDataSet lineSet = (LineDataSet) lineSets.get(j);
                    lineSet.setFillAlpha(HOME_LIANDONG_NO_ALPHA);
                }
                // The alpha change only shows after the redraw that invalidate requests.
                mLineChart.invalidate();
            }
        }
    }

    //设置互动的点击值--设置折线图的点到值
    public static void highlightDoubleLineDuiji(LineChart mLineChart, int mClickSelect) {
        // Dims every area except the picked one. The pick is a data set index, matching the series
        // order given to newDoubleLineDuijiChart.
        LineData mPieInfo = mLineChart.getData();
        if (mPieInfo != null) {
            if (mPieInfo.getDataSets() != null) {
                List<ILineDataSet> lineSets = mPieInfo.getDataSets();
                //设置选中值
                if (mClickSelect >= 0 && mClickSelect <= lineSets.size()) {
                    // Example: three sets with pick 1 give alphas 40, 254 and 40. A pick equal to
                    // the set count passes the check but matches no set, so all three get 40.
                    for (int j = 0; j < lineSets.size(); j++) {
                        LineDataSet lineSet = (LineDataSet) lineSets.get(j);
                        // Only the set whose index equals the pick keeps the undimmed alpha.
                        if (j == mClickSelect) {
                            lineSet.setFillAlpha(HOME_LIANDONG_NO_ALPHA);
                        } else {
                            // Every other set is dimmed to HOME_LIANDONG_ALPHA.
                            lineSet.setFillAlpha(HOME_LIANDONG_ALPHA);
                        }
                    }

                } else {
                    //设置默认值
                    for (int j = 0; j < lineSets.size(); j++) {
                        // A negative pick, or one above the set count, dims every set; nothing
                        // stays at full alpha.
                        LineDataSet lineSet = (LineDataSet) lineSets.get(j);
                        lineSet.setFillAlpha(HOME_LIANDONG_ALPHA);
                    }
                }
                // Redraw so the new alphas show.
                mLineChart.invalidate();
            }

        }
    }

    //设置互动的点击值--设置销售额饼状图的点到值
    public static void highlightHomePie(PieChart mPie, int[] salesColors, int mClickSelect) {
        // Dims every slice to HOME_LIANDONG_ALPHA through setColors. Then, for a non-negative pick, it
        // highlights that slice, using a Highlight with x mClickSelect in data set 0, and passes
        // the slice's colour to setHighlightColor. mClickSelect must be below salesColors.length, or the array
        // read throws. A negative pick leaves every slice dimmed with nothing highlighted. Nothing
        // changes when the chart has no data or the colour array is null or empty.
        PieData mPieInfo = mPie.getData();
        if (mPieInfo != null) {
            if (mPieInfo.getDataSet() != null) {
                if (salesColors != null && salesColors.length > 0) {
                    // The data set is cast to PieDataSet, which holds for pies built by the
                    // builders in this class.
                    PieDataSet mPieSet = (PieDataSet) mPieInfo.getDataSet();
                    //先设置默认值,无选中
                    mPieSet.setColors(salesColors, HOME_LIANDONG_ALPHA);
                    // A negative pick skips the highlight, so the pie stays fully dimmed.
                    if (mClickSelect >= 0) {
                        mPieSet.setHighlightEnabled(true);
                        // For a pie the highlight x is the slice index; y is 0 and the data set
                        // index is 0, the only set.
                        Highlight mHighlight = new Highlight(mClickSelect, 0, 0);
                        // The highlight colour is the picked slice's own colour from salesColors.
                        mPieSet.setHighlightColor(salesColors[mClickSelect]);
                        // highlightValue applies the highlight to the chart; highlighting was
                        // enabled on the set just above.
                        mPie.highlightValue(mHighlight);
                    }
                    // Redraw to show the dimmed colours and the highlight.
                    mPie.invalidate();
                }
            }
        }
    }

    //设置互动的默认值--设置销售额饼状图的默认值
    public static void setHomePieDefault(PieChart mPie, int[] salesColors, int mClickSelect) {
        // Puts every slice back to HOME_LIANDONG_NO_ALPHA, calls setHighlightEnabled(false) and redraws. The guards
        // are the same as in highlightHomePie.
        PieData mPieInfo = mPie.getData();
        if (mPieInfo != null) {
            if (mPieInfo.getDataSet() != null) {
                if (salesColors != null && salesColors.length > 0) {
                    PieDataSet mPieSet = (PieDataSet) mPieInfo.getDataSet();
                    // setColors with an alpha applies that alpha to every colour in the array.
                    mPieSet.setColors(salesColors, HOME_LIANDONG_NO_ALPHA);
                    // With set-level highlighting off, no slice is drawn raised after the reset.
                    mPieSet.setHighlightEnabled(false);
                    mPie.invalidate();
                }
            }
        }
    }


    //单个柱状图,显示一位小数的百分比
    public static void initCharBar(BarChart mChartBar, Context mContext, TextView mTvTime, TextView mTvRate, String type, ArrayList<BarEntry> barList) {
        // Delegates to the digits overload with one decimal place.
        initCharBar(mChartBar, mContext, 1, mTvTime, mTvRate, type, barList);
    }


    //单个柱状图,值后面带单位
    public static void initCharBarAnalysis(BarChart mChartBar, Context mContext, TextView mTvTime, TextView mTvRate, String timeText, String type, ArrayList<BarEntry> barList) {
        // Single-series bar chart with a unit suffix. The first bar's label and value are shown at
        // build time, and tapping a bar updates the two TextViews.
        mChartBar.clear();
        mChartBar.notifyDataSetChanged();
        // The readout stays empty and the TextViews keep their text when barList is empty.
        String time = "";
        String value = "";
        // This redraw runs before any data is attached.
        mChartBar.invalidate();
        // barList must not be null; size() is called directly.
        if (barList.size() > 0) {
            // The first bar gives the initial readout.
            BarEntry entry = barList.get(0);
            time = entry.getData().toString();
            // The three-argument DoubleUtil.formatDouble returns a String with 0 decimals; the
            // true flag is passed through to it.
            value = DoubleUtil.formatDouble(entry.getY(), 0, true);

            // The initial time text always has timeText appended, even when the list has only one
            // bar.
            mTvTime.setText(String.format("%s%s", time, timeText));
            mTvRate.setText(String.format("%s%s", value, type));
        }
        //设置没数据显示的值
        mChartBar.setNoDataText(mContext.getString(R.string.no_data_hint_text));
        // The no-data text is set after clear and shows only while no data is attached.
        mChartBar.setFilterTouchesWhenObscured(false);
        //禁用图表中的所有描述文本。
        mChartBar.getDescription().setEnabled(false);
        mChartBar.setPinchZoom(false);
        //设置是否显示表格
        mChartBar.setDrawGridBackground(false);
        //设置是否完全为条形绘制阴影。
        mChartBar.setDrawBarShadow(false);
        mChartBar.setTouchEnabled(true);
        // setDrawValueAboveBar(false) only matters for drawn values, and values are off below.
        mChartBar.setDrawValueAboveBar(false);
        //设置缩放
        mChartBar.setScaleEnabled(false);
        // Only the touched stack entry is highlighted, not the whole bar; these bars are not
        // stacked.
        mChartBar.setHighlightFullBarEnabled(false);
        //启用或禁用拖动或平移图表
        mChartBar.setDragEnabled(false);

        // The listener reads barList by the tapped bar's x, so bar x values must be 0-based list
        // positions.
        mChartBar.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // (int) e.getX() is the bar index: the fourth bar has x 3.
                int x = (int) e.getX();
                BarEntry lastWeekModel = barList.get(x);
                // The last bar shows its date text without the timeText suffix; every other bar
                // has it appended. Example: with 5 bars, bar 4 shows the plain date and bar 2
                // shows date plus timeText.
                if (x == barList.size() - 1) {
                    String dateText = lastWeekModel.getData().toString();
                    mTvTime.setText(dateText);
                } else {
                    String dateText = lastWeekModel.getData().toString();
                    mTvTime.setText(String.format("%s%s", dateText, timeText));
                }

                // The tapped value is formatted the same way as the initial readout, then followed
                // by the type unit.
                String value = DoubleUtil.formatDouble(lastWeekModel.getY(), 0, true);
                mTvRate.setText(String.format("%s%s", value, type));
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // The left axis runs from zero to a maximum worked out from the bar values.
        YAxis leftAxis = mChartBar.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawLabels(true);
        // The list maximum passes through ArrayUtil.getMaxValues, and the result, as an int,
        // becomes the axis top.
        int maxValue = ArrayUtil.getMaxValues(ArrayUtil.getListMaxValues(barList));
        // The axis top is fixed; values above it would be drawn past the top of the plot.
        leftAxis.setAxisMaximum(maxValue);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        leftAxis.setDrawGridLines(false);
        //Y轴的坐标Value设置
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // Label example: 40.0 gives "40" followed by type.
                return (int) value + type;
            }
        });

        //不显示右侧的Y轴
        YAxis rightYAxis = mChartBar.getAxisRight();
        rightYAxis.setEnabled(false);

        XAxis xLabels = mChartBar.getXAxis();
        //设置X轴位于底部
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity keeps labels on whole x values, one per bar.
        xLabels.setGranularityEnabled(true);
        xLabels.setDrawGridLines(false);
        xLabels.setAxisLineWidth(1f);
        xLabels.setDrawAxisLine(true);
        xLabels.setAxisLineColor(mContext.getColor(R.color.granularity_color));
        // Labels sit under the bar centres, not between bars.
        xLabels.setCenterAxisLabels(false);
        xLabels.setDrawLabels(true);
        xLabels.setTextColor(mContext.getColor(R.color.alpha_45_black));
        // Each label is read straight from barList by truncated index, with no range check or
        // catch, so every labelled x must be a valid index.
        xLabels.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // (int) value turns 2.0 into barList.get(2).
                int x = (int) value;
                BarEntry shopItemInfo = barList.get(x);
                return shopItemInfo.getData().toString();
            }
        });

        //设置图例
        Legend mLegend = mChartBar.getLegend();
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //设置图例的位置
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        //设置图例的排列方式(水平 / 垂直)
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        //不显示图例
        mLegend.setEnabled(false);
        mLegend.setFormSize(8f);
        mLegend.setFormToTextSpace(4f);

        // One data set in the main line colour; icons are off.
        BarDataSet barDataSet = new BarDataSet(barList, "");
        barDataSet.setColor(mContext.getColor(R.color.line_chart_color));
        barDataSet.setDrawIcons(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        // BarData holds the single set; its settings below apply to every bar.
        BarData barData = new BarData(dataSets);

        // Highlighting must be on for taps to reach onValueSelected.
        barData.setHighlightEnabled(true);
        // Each bar is 0.32 of an x unit wide, which leaves wide gaps between bars.
        barData.setBarWidth(0.32f);
        barData.setDrawValues(false);

        mChartBar.setData(barData);
        // setFitBars pads the x range by half a bar width at each end, so the first and last bars
        // are not cut off.
        mChartBar.setFitBars(true);
        // notifyDataSetChanged recomputes the ranges after the data and fit settings change.
        mChartBar.notifyDataSetChanged();
        mChartBar.invalidate();

    }


    //单个柱状图,按指定小数位显示百分比
    public static void initCharBar(BarChart mChartBar, Context mContext, int digits,
                                   TextView mTvTime, TextView mTvRate, String endlishEx,
                                   ArrayList<BarEntry> barList) {
        // Percentage bar chart with a caller-chosen number of decimals; the axis is fixed at 0 to
        // 100 percent.
        mChartBar.clear();
        mChartBar.notifyDataSetChanged();
        mChartBar.invalidate();
        // Initial readout from the first bar when the list is not empty.
        if (barList.size() > 0) {
            BarEntry lastWeekModel = barList.get(0);
            String time = lastWeekModel.getData().toString();
            // The two-argument formatDouble returns a double rounded to the given number of digits
            // by DoubleUtil.
            double value = DoubleUtil.formatDouble(lastWeekModel.getY(), digits);
            // MessageFormat joins the data text and endlishEx.
            mTvTime.setText(MessageFormat.format("{0}{1}", time, endlishEx));
            // MessageFormat formats the number for the default locale, with grouping and at most
            // three decimals: 12.3 becomes "12.3%", and 1234.5 becomes "1,234.5%" in an English
            // locale.
            mTvRate.setText(MessageFormat.format("{0}%", value));
        }

        //设置没数据显示的值
        mChartBar.setNoDataText(mContext.getString(R.string.no_data_hint_text));
        mChartBar.setFilterTouchesWhenObscured(false);
        //禁用图表中的所有描述文本。
        mChartBar.getDescription().setEnabled(false);
        mChartBar.setPinchZoom(false);
        //设置是否显示表格
        mChartBar.setDrawGridBackground(false);
        //设置是否完全为条形绘制阴影。
        mChartBar.setDrawBarShadow(false);
        mChartBar.setTouchEnabled(true);
        mChartBar.setDrawValueAboveBar(false);
        //设置缩放
        mChartBar.setScaleEnabled(false);
        mChartBar.setHighlightFullBarEnabled(false);
        //启用或禁用拖动或平移图表
        mChartBar.setDragEnabled(false);

        // A tap reads the bar at the tapped x index and updates both TextViews.
        mChartBar.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                int x = (int) e.getX();
                BarEntry lastWeekModel = barList.get(x);
                // The last bar's time has no endlishEx suffix; every other bar's time has it.
                if (x == barList.size() - 1) {
                    String timeText = lastWeekModel.getData().toString();
                    mTvTime.setText(timeText);
                } else {
                    String timeText = lastWeekModel.getData().toString();
                    mTvTime.setText(MessageFormat.format("{0}{1}", timeText, endlishEx));
                }

                // The raw bar value is rounded to digits places before display.
                float rawValue = lastWeekModel.getY();
                // The same digits are used for the initial readout and for taps.
                double value = DoubleUtil.formatDouble(rawValue, digits);
                mTvRate.setText(MessageFormat.format("{0}%", value));
            }

            @Override
            public void onNothingSelected() {

            }
        });


        // The axis runs from zero to 100, so bars above 100 run past the top.
        YAxis leftAxis = mChartBar.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawLabels(true);
        // The fixed maximum of 100 suits percentage data.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        leftAxis.setDrawGridLines(false);
        //Y轴的坐标Value设置
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Label example: 50.0 shows as "50%".
                return (int) value + "%";
            }
        });

        //不显示右侧的Y轴
        YAxis rightYAxis = mChartBar.getAxisRight();
        rightYAxis.setEnabled(false);

        XAxis xLabels = mChartBar.getXAxis();
        //设置X轴位于底部
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
        xLabels.setGranularityEnabled(true);
        xLabels.setDrawGridLines(false);
        xLabels.setAxisLineWidth(1f);
        xLabels.setDrawAxisLine(true);
        xLabels.setAxisLineColor(mContext.getColor(R.color.granularity_color));
        xLabels.setCenterAxisLabels(false);
        xLabels.setDrawLabels(true);
        xLabels.setTextColor(mContext.getColor(R.color.alpha_45_black));
        // Edge labels may be clipped.
        xLabels.setAvoidFirstLastClipping(false);
        // Labels are read from barList by truncated index, with no range check or catch.
        xLabels.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // x 3.0 reads barList.get(3).
                int x = (int) value;
                BarEntry shopItemInfo = barList.get(x);
                return shopItemInfo.getData().toString();
            }
        });

        //设置图例
        Legend mLegend = mChartBar.getLegend();
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //设置图例的位置
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        //设置图例的排列方式(水平 / 垂直)
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        //不显示图例
        mLegend.setEnabled(false);
        mLegend.setFormSize(8f);
        mLegend.setFormToTextSpace(4f);

        // One data set in the main line colour.
        BarDataSet dataSet1 = new BarDataSet(barList, "");
        dataSet1.setColor(mContext.getColor(R.color.line_chart_color));
        dataSet1.setDrawIcons(false);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet1);

        // Highlighting on, bar width 0.32, values hidden, as in the other single-bar builders.
        BarData data = new BarData(dataSets);

        data.setHighlightEnabled(true);
        data.setBarWidth(0.32f);
        data.setDrawValues(false);

        mChartBar.setData(data);
        // Half-bar padding at both ends of the x range.
        mChartBar.setFitBars(true);
        mChartBar.notifyDataSetChanged();
        mChartBar.invalidate();

    }

    //互动图表的高亮:选中的系列不透明,其余半透明
    public static void highlightAAChartDuiji(AAChartView chartView, int clickSelect) {
        // Works on the chart's current model; with no model, nothing happens.
        AAChartModel aaChartModel = chartView.getAAChartModel();
        // A null model means the chart was never drawn through a model, so the method returns
        // without changes.
        if (aaChartModel != null) {
            // The model's series are cast to AASeriesElement[]; each element is one series.
            AASeriesElement[] series = (AASeriesElement[]) aaChartModel.series;
            // Example: three series and pick 0 give opacities 1, 0.15 and 0.15. A pick equal to
            // the series count matches no element, so all three get 0.15.
            if (clickSelect >= 0 && clickSelect <= series.length) {
                for (int j = 0; j < series.length; j++) {
                    AASeriesElement element = series[j];
                    // The picked series is fully opaque.
                    if (j == clickSelect) {
                        element.fillOpacity(1);
                    } else {
                        // Every other series gets an opacity of 0.15.
                        element.fillOpacity(0.15);
                    }
                }
            } else {
                // A negative or too large pick puts every series back to full opacity, unlike the
                // LineChart variant, which dims them all.
                for (int j = 0; j < series.length; j++) {
                    series[j].fillOpacity(1);
                }
            }
            // The changed model is sent back to the view so the new opacities are drawn.
            chartView.aa_refreshChartWithChartModel(aaChartModel);
        }
    }

    //新老顾客占比柱状图
    public static void initBarChart(BarChart chart, Context context, TextView newCustomerDate, TextView newCustomerText,
                                    TextView oldCustomerText, ArrayList<BarEntry> values, boolean showFirst) {
        // Percentage bar chart of new versus returning customers, with a readout taken from the
        // first entry when showFirst is set and from the tapped bar afterwards.
        chart.clear();
        // The redraw after clear shows an empty chart until data is attached.
        chart.invalidate();
        // The whole setup is skipped for an empty list; the fallback texts at the end are used
        // instead.
        if (values.size() > 0) {
            // Without showFirst the TextViews keep their text until a bar is tapped.
            if (showFirst) {
                // Entry data must be LastWeekItemModel; its stdate is shown as it is.
                LastWeekItemModel model = (LastWeekItemModel) values.get(0).getData();
                newCustomerDate.setText(model.getStdate());
                // The rate is a string field; a value containing "-" counts as missing.
                String newVisitorRate = model.getNewvisitorrate();
                // Missing data shows "--" in both percentage fields.
                if (newVisitorRate.contains("-")) {
                    newCustomerText.setText("--");
                    oldCustomerText.setText("--");
                } else {
                    // A rate without "-" must parse as a float, or parseFloat throws.
                    float rate = Float.parseFloat(newVisitorRate);
                    // A zero rate shows as "0.0%" in both fields, because Float.toString prints
                    // 0.0.
                    if (rate == 0.0F) {
                        newCustomerText.setText(String.format("%s%%", rate));
                        oldCustomerText.setText(String.format("%s%%", rate));
                    } else {
                        // The fraction is scaled to a percentage and rounded half-up to 2 places:
                        // 0.3456 becomes 34.56.
                        float newPercent = new BigDecimal(rate * 100.0F).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        newCustomerText.setText(String.format("%s%%", newPercent));
                        // The returning share is 100 minus the new share, also rounded to 2
                        // places: 34.56 gives 65.44.
                        if (newPercent != 0.0F) {
                            // The float is printed with Float.toString, so 65.44 shows as
                            // "65.44%".
                            oldCustomerText.setText(String.format("%s%%",
                                    new BigDecimal(100.0F - newPercent).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()));
                        } else {
                            oldCustomerText.setText("-");
                        }
                    }
                }
            }
            // No-data text and colour are set only on this non-empty path.
            chart.setNoDataText(context.getString(R.string.no_data_hint_text));
            chart.setNoDataTextColor(context.getColor(R.color.blue_point_color));
            chart.setFilterTouchesWhenObscured(false);
            chart.getDescription().setEnabled(false);
            chart.setPinchZoom(false);
            chart.setDrawGridBackground(false);
            chart.setDrawBarShadow(false);
            chart.setTouchEnabled(true);
            chart.setDrawValueAboveBar(false);
            chart.setScaleEnabled(false);
            chart.setHighlightFullBarEnabled(false);
            chart.setDragEnabled(false);
            // Taps repeat the showFirst readout for the bar at the tapped x.
            chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // Bar x values must be list positions, because x is used as an index into
                    // values.
                    int x = (int) e.getX();
                    // The tapped entry's data is cast to LastWeekItemModel.
                    LastWeekItemModel model = (LastWeekItemModel) values.get(x).getData();
                    newCustomerDate.setText(model.getStdate());
                    String newVisitorRate = model.getNewvisitorrate();
                    if (newVisitorRate.contains("-")) {
                        newCustomerText.setText("--");
                        oldCustomerText.setText("--");
                    } else {
                        // Same parsing as the initial readout; a non-numeric rate without "-"
                        // throws here.
                        float rate = Float.parseFloat(newVisitorRate);
                        if (rate == 0.0F) {
                            newCustomerText.setText(String.format("%s%%", rate));
                            oldCustomerText.setText(String.format("%s%%", rate));
                        } else {
                            // 0.125 becomes 12.5 after scaling and rounding.
                            float newPercent = new BigDecimal(rate * 100.0F).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                            newCustomerText.setText(String.format("%s%%", newPercent));
                            if (newPercent != 0.0F) {
                                // The returning share is 100 minus the rounded new share: 12.5
                                // gives 87.5.
                                float oldPercent = new BigDecimal(100.0F - newPercent).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                                oldCustomerText.setText(String.format("%s%%", oldPercent));
                            } else {
                                oldCustomerText.setText("--");
                            }
                        }
                    }
                }

                @Override
                public void onNothingSelected() {
                }
            });
            // The axis is fixed at 0 to 100 for percentages.
            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setDrawLabels(true);
            leftAxis.setDrawAxisLine(false);
            leftAxis.setAxisMinimum(0f);
            // The maximum of 100 matches the percentage data.
            leftAxis.setAxisMaximum(100f);
            leftAxis.setTextColor(context.getColor(R.color.alpha_45_black));
            leftAxis.setDrawGridLines(false);
            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return (int) value + "%";
                }
            });
            // Only the left axis is shown.
            chart.getAxisRight().setEnabled(false);
            XAxis xLabels = chart.getXAxis();
            xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
            xLabels.setGranularityEnabled(true);
            xLabels.setDrawGridLines(false);
            xLabels.setAxisLineWidth(1f);
            xLabels.setDrawAxisLine(true);
            xLabels.setAxisLineColor(context.getColor(R.color.granularity_color));
            xLabels.setCenterAxisLabels(false);
            xLabels.setDrawLabels(true);
            xLabels.setTextColor(context.getColor(R.color.alpha_45_black));
            // Up to six labels, not forced.
            xLabels.setLabelCount(6, false);
            xLabels.setAvoidFirstLastClipping(false);
            // Labels use the stdate of each bar's LastWeekItemModel, formatted by DateUtil.
            xLabels.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    try {
                        if (values.size() > 0) {
                            // Any failed cast, bad index or date error yields an empty label
                            // through the catch.
                            return DateUtil.formatDate(((LastWeekItemModel) values.get((int) value).getData()).getStdate());
                        }
                    } catch (Exception exception) {
                    }
                    return "";
                }
            });
            Legend mLegend = chart.getLegend();
            mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            mLegend.setDrawInside(false);
            mLegend.setEnabled(false);
            mLegend.setFormSize(8f);
            mLegend.setFormToTextSpace(4f);
            // Bar i takes colour i modulo 2 from the pair set next, so neighbouring bars alternate
            // colours.
            BarDataSet barDataSet = new BarDataSet(values, "");
            // setColors gets two colours for the single data set.
            barDataSet.setColors(context.getColor(R.color.line_chart_color), context.getColor(R.color.line_chart_double_yellow_color));
            barDataSet.setDrawIcons(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            // One data set; highlighting stays on so taps reach the listener.
            BarData barData = new BarData(dataSets);
            barData.setHighlightEnabled(true);
            barData.setBarWidth(0.32f);
            barData.setDrawValues(false);
            chart.setData(barData);
            // Pads the x range by half a bar width at each end.
            chart.setFitBars(true);
            chart.invalidate();
            // Returns so the empty-list texts below are not applied.
            return;
        }
        // Empty list: both percentage fields show "0" and the date shows "--"; the chart stays
        // cleared.
        newCustomerText.setText("0");
        oldCustomerText.setText("0");
        newCustomerDate.setText("--");
    }

    //客流和进店的组合图(折线+双柱状)
    public static void initCombinedChart(Context context, CombinedChart chart, TextView dataText, TextView trffText,
                                         TextView intoText, TextView intoRateText, ArrayList<Entry> lineValues, ArrayList<BarEntry> rBarValues,
                                         ArrayList<BarEntry> mBarValues, boolean showFirst) {
        // Grouped traffic and entry bars with a line on top. The readout shows the date, both
        // counts and the entry rate for one index.
        chart.clear();
        chart.notifyDataSetChanged();
        // lineValues decides whether anything is drawn; rBarValues and mBarValues must be at least
        // as long, because they are read at the same indices.
        if (lineValues.size() > 0) {
            // showFirst reads index 0; otherwise the entry that matches the update date is used.
            if (showFirst) {
                // rBarValues is the traffic series and mBarValues the entry series, as used in the
                // rate below.
                BarEntry trafficEntry = rBarValues.get(0);
                BarEntry intoEntry = mBarValues.get(0);
                // The date shown is the entry bar's data text.
                dataText.setText(intoEntry.getData().toString());
                double intoValue = intoEntry.getY();
                double trafficValue = trafficEntry.getY();
                // A zero traffic count shows "0" instead of a formatted number.
                if (trafficValue == 0.0) {
                    trffText.setText("0");
                } else {
                    // The count is truncated to an int before formatting: 1520.6 becomes "1520".
                    trffText.setText(StringUtil.getSpiltValues("" + (int) trafficValue));
                }
                if (intoValue == 0.0) {
                    intoText.setText("0");
                } else {
                    intoText.setText(StringUtil.getSpiltValues("" + (int) intoValue));
                }
                // Both counts must be non-zero for a rate; otherwise "0" is shown.
                if (trafficValue != 0.0 && intoValue != 0.0) {
                    // The rate is entries divided by traffic, times 100, at one decimal: 50 of 200
                    // gives 25.0 and shows "25.0%".
                    intoRateText.setText(String.format("%s%%", DoubleUtil.formatDouble(intoValue / trafficValue * 100.0, 1)));
                } else {
                    intoRateText.setText("0");
                }
            } else {
                //显示当前更新日期对应的数据
                String updateData = DateUtil.getUpdateData();
                // Every line entry whose data text is contained in the update-date string is a
                // match; the last match decides the readout, and with no match the TextViews keep
                // their text.
                for (int i = 0; i < lineValues.size(); i++) {
                    // A contains test, not equality, so the data text only has to appear inside
                    // the update-date string.
                    if (updateData.contains(lineValues.get(i).getData().toString())) {
                        // The matching index is used in both bar lists.
                        Entry trafficEntry = rBarValues.get(i);
                        Entry intoEntry = mBarValues.get(i);
                        dataText.setText(intoEntry.getData().toString());
                        double intoValue = intoEntry.getY();
                        double trafficValue = trafficEntry.getY();
                        if (trafficValue == 0.0) {
                            trffText.setText("0");
                        } else {
                            trffText.setText(StringUtil.getSpiltValues("" + (int) trafficValue));
                        }
                        if (intoValue == 0.0) {
                            intoText.setText("0");
                        } else {
                            intoText.setText(StringUtil.getSpiltValues("" + (int) intoValue));
                        }
                        if (trafficValue != 0.0 && intoValue != 0.0) {
                            intoRateText.setText(String.format("%s%%", DoubleUtil.formatDouble(intoValue / trafficValue * 100.0, 1)));
                        } else {
                            intoRateText.setText("0");
                        }
                    }
                }
            }
            // No-data text and colour are set only on this non-empty path.
            chart.setNoDataText(context.getString(R.string.no_data_hint_text));
            chart.setNoDataTextColor(context.getColor(R.color.blue_point_color));
            chart.getDescription().setEnabled(false);
            chart.setBackgroundColor(Color.WHITE);
            chart.setDrawGridBackground(false);
            chart.setDrawBarShadow(false);
            chart.setHighlightFullBarEnabled(false);
            chart.setDrawBorders(false);
            chart.setTouchEnabled(true);
            // Dragging does not move the highlight, and drag and scale are off too, so only taps
            // change it.
            chart.setHighlightPerDragEnabled(false);
            chart.setDragEnabled(false);
            chart.setScaleEnabled(false);
            chart.setPinchZoom(false);
            // 10 units of extra space below the plot for the x labels.
            chart.setExtraBottomOffset(10f);
            // The inline marker only updates the TextViews; it draws nothing.
            chart.setMarker(new IMarker() {
                @Override
                public void refreshContent(Entry e, Highlight highlight) {
                    // x is the highlighted entry's x value, used as an index into both bar lists.
                    int x = (int) e.getX();
                    Entry trafficEntry = rBarValues.get(x);
                    Entry intoEntry = mBarValues.get(x);
                    dataText.setText(intoEntry.getData().toString());
                    double intoValue = intoEntry.getY();
                    double trafficValue = trafficEntry.getY();
                    // In the marker, zero counts show "--" instead of the "0" used at build time.
                    if (trafficValue == 0.0) {
                        trffText.setText("--");
                    } else {
                        trffText.setText(StringUtil.getSpiltValues("" + (int) trafficValue));
                    }
                    if (intoValue == 0.0) {
                        intoText.setText("--");
                    } else {
                        intoText.setText(StringUtil.getSpiltValues("" + (int) intoValue));
                    }
                    if (trafficValue != 0.0 && intoValue != 0.0) {
                        double formatDouble = DoubleUtil.formatDouble(intoValue / trafficValue * 100.0, 1);
                        intoRateText.setText(String.format("%s%%", formatDouble));
                    } else {
                        // If either count is zero, the rate shows "--".
                        intoRateText.setText("--");
                    }
                }

                @Override
                public void draw(Canvas canvas, float posx, float posy) {
                }

                @Override
                public MPPointF getOffset() {
                    return null;
                }

                @Override
                public MPPointF getOffsetForDrawingAtPoint(float xpos, float ypos) {
                    return null;
                }
            });
            // The legend is off; its layout settings only take effect if it is enabled later.
            Legend legend = chart.getLegend();
            legend.setEnabled(false);
            legend.setWordWrapEnabled(false);
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            // The line follows lineValues in yellow, without circles, values or fill.
            LineDataSet lineDataSet = new LineDataSet(lineValues, "");
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineDataSet.setFillAlpha(90);
            lineDataSet.setLineWidth(2f);
            lineDataSet.setCircleRadius(3f);
            lineDataSet.setColor(context.getColor(R.color.line_chart_double_yellow_color));
            lineDataSet.setHighlightEnabled(true);
            lineDataSet.setDrawVerticalHighlightIndicator(true);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            // The line is plotted against the right axis, so it has its own scale, independent of
            // the bars.
            lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            lineDataSet.setHighlightLineWidth(1f);
            lineDataSet.setHighLightColor(context.getColor(R.color.ver_color));
            lineDataSet.setDrawValues(false);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawFilled(false);
            // The line data is built empty and given its one set.
            LineData lineData = new LineData();
            lineData.addDataSet(lineDataSet);
            // Bars are drawn first and the line second, so the line stays on top.
            chart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
            // The right axis is disabled and has no labels, but it still sets the scale that the
            // line is drawn against, starting at zero.
            YAxis rightYAxis = chart.getAxisRight();
            rightYAxis.setAxisMinimum(0f);
            rightYAxis.setEnabled(false);
            rightYAxis.setDrawLabels(false);
            // The left axis scales both bar series and shows labels from zero.
            YAxis leftYAxis = chart.getAxisLeft();
            leftYAxis.setDrawZeroLine(false);
            leftYAxis.setDrawAxisLine(false);
            leftYAxis.setDrawGridLines(false);
            leftYAxis.setTextColor(context.getColor(R.color.alpha_45_black));
            leftYAxis.setLabelCount(6);
            leftYAxis.setAxisMinimum(0f);
            leftYAxis.setDrawLabels(true);
            // The x axis starts at zero, where the first bar group begins.
            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // Zero is the start point that groupBars is given below.
            xAxis.setAxisMinimum(0f);
            xAxis.setDrawAxisLine(true);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(true);
            // Labels are centred between x positions, under each bar pair.
            xAxis.setCenterAxisLabels(true);
            xAxis.setTextSize(11f);
            xAxis.setAxisLineColor(context.getColor(R.color.granularity_color));
            xAxis.setTextColor(context.getColor(R.color.alpha_45_black));
            // Labels use the entry-bar data text with the "yyyy-MM-dd" pattern.
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float v, AxisBase axis) {
                    try {
                        //只显示首尾的标签
                        if (v != 0.0f && v != mBarValues.size() - 1) {
                            return "";
                        }
                        // An index past the end or an unparsable date falls into the catch and
                        // gives an empty label.
                        return DateUtil.formatDate(mBarValues.get((int) v).getData().toString(), "yyyy-MM-dd");
                    } catch (Exception exception) {
                        return "";
                    }
                }
            });
            // The combined data receives both a line part and a bar part.
            CombinedData combinedData = new CombinedData();
            // The setting is made before any child data is attached.
            combinedData.setHighlightEnabled(false);
            BarDataSet trafficDataSet = new BarDataSet(rBarValues, "");
            trafficDataSet.setColor(context.getColor(R.color.line_chart_color));
            trafficDataSet.setHighLightColor(context.getColor(R.color.line_chart_color));
            trafficDataSet.setDrawValues(false);
            // The entry bars are yellow, matching the line colour.
            BarDataSet intoDataSet = new BarDataSet(mBarValues, "");
            intoDataSet.setColor(context.getColor(R.color.line_chart_double_yellow_color));
            intoDataSet.setDrawValues(false);
            intoDataSet.setHighLightColor(context.getColor(R.color.line_chart_double_yellow_color));
            // Traffic bars are added first, so they are drawn on the left of each pair.
            ArrayList<IBarDataSet> barDataSets = new ArrayList<>();
            barDataSets.add(trafficDataSet);
            barDataSets.add(intoDataSet);
            // Highlighting is off for the bar part, and the width is 0.32 of an x unit per bar.
            BarData barData = new BarData(barDataSets);
            barData.setHighlightEnabled(false);
            barData.setBarWidth(0.32f);
            // The group width is (0.32 + 0.03) × 2 + 0.3 = 1.0, so each traffic and entry pair
            // fills exactly one x unit, starting at x = 0.
            barData.groupBars(0f, 0.3f, 0.03f);
            // The line and bar parts both go into the same CombinedData.
            combinedData.setData(lineData);
            combinedData.setData(barData);
            // The branch is chosen from mBarValues.size() alone. The amount added after getXMax() is 1
            // for exactly three bars and 0.5 for every other count. With seven bars, setLabelCount gets 6.
            if (mBarValues.size() == 3) {
                xAxis.setLabelCount(mBarValues.size(), false);
                xAxis.setAxisMaximum(combinedData.getXMax() + 1f);
            } else if (mBarValues.size() == 1) {
                xAxis.setLabelCount(mBarValues.size(), true);
                xAxis.setAxisMaximum(combinedData.getXMax() + 0.5f);
            } else {
                xAxis.setLabelCount(mBarValues.size() - 1, false);
                xAxis.setAxisMaximum(combinedData.getXMax() + 0.5f);
            }
            // The data is attached after the axis limits, so the chart draws with them.
            chart.setData(combinedData);
            chart.invalidate();
            return;
        }
        // Empty line list: every readout shows "--" and the chart stays cleared.
        trffText.setText("--");
        intoText.setText("--");
        intoRateText.setText("--");
        dataText.setText("--");
    }

    //销售额的组合图(折线+柱状)
    public static void initCombinedChartSales(Context context, CombinedChart chart, TextView dataText,
                                              TextView trffText, TextView intoText, ArrayList<Entry> rValues, ArrayList<BarEntry> rBarValues, boolean showFirst) {
        // Sales bar chart with a red line on a hidden right axis, and a readout of the bar value
        // and line value for one index.
        chart.clear();
        chart.notifyDataSetChanged();
        // rValues decides whether anything is drawn; rBarValues must be at least as long.
        if (rValues.size() > 0) {
            // showFirst reads index 0; otherwise the entry that matches the update date is used.
            if (showFirst) {
                // trffText shows the bar value and intoText the line value.
                BarEntry barEntry = rBarValues.get(0);
                Entry lineEntry = rValues.get(0);
                // The date text is the line entry's data text.
                dataText.setText(lineEntry.getData().toString());
                double lineValue = lineEntry.getY();
                double barValue = barEntry.getY();
                // A zero bar value shows "0"; any other value is formatted to one decimal.
                if (barValue == 0.0) {
                    trffText.setText("0");
                } else {
                    // DoubleUtil.formatDouble returns a double, which String.valueOf prints, so
                    // 12.0 shows as "12.0".
                    trffText.setText(String.valueOf(DoubleUtil.formatDouble(barValue, 1)));
                }
                // The line value follows the same rule as the bar value.
                if (lineValue == 0.0) {
                    intoText.setText("0");
                } else {
                    intoText.setText(String.valueOf(DoubleUtil.formatDouble(lineValue, 1)));
                }
            } else {
                //显示当前更新日期对应的数据
                String updateData = DateUtil.getUpdateData();
                // Every entry whose data text appears inside the update-date string is used, and
                // the last match wins.
                for (int i = 0; i < rValues.size(); i++) {
                    // A contains test, so a shorter date text can match within a longer update
                    // string.
                    if (updateData.contains(rValues.get(i).getData().toString())) {
                        // The same index is read from the bar list.
                        Entry barEntry = rBarValues.get(i);
                        Entry lineEntry = rValues.get(i);
                        dataText.setText(lineEntry.getData().toString());
                        double lineValue = lineEntry.getY();
                        double barValue = barEntry.getY();
                        if (barValue == 0.0) {
                            trffText.setText("0");
                        } else {
                            trffText.setText(String.valueOf(DoubleUtil.formatDouble(barValue, 1)));
                        }
                        if (lineValue == 0.0) {
                            intoText.setText("0");
                        } else {
                            intoText.setText(String.valueOf(DoubleUtil.formatDouble(lineValue, 1)));
                        }
                    }
                }
            }
            chart.setNoDataText(context.getString(R.string.no_data_hint_text));
            chart.setNoDataTextColor(context.getColor(R.color.blue_point_color));
            chart.getDescription().setEnabled(false);
            chart.setBackgroundColor(Color.WHITE);
            chart.setDrawGridBackground(false);
            chart.setDrawBarShadow(false);
            chart.setHighlightFullBarEnabled(false);
            chart.setDrawBorders(false);
            chart.setTouchEnabled(true);
            chart.setHighlightPerDragEnabled(false);
            chart.setDragEnabled(false);
            chart.setScaleEnabled(false);
            chart.setPinchZoom(false);
            // Marker readout: the same formatting as the build-time values, driven by the
            // highlighted x.
            chart.setMarker(new IMarker() {
                @Override
                public void refreshContent(Entry e, Highlight highlight) {
                    // x indexes both lists; each must have an entry at that position.
                    int x = (int) e.getX();
                    Entry barEntry = rBarValues.get(x);
                    Entry lineEntry = rValues.get(x);
                    dataText.setText(lineEntry.getData().toString());
                    double lineValue = lineEntry.getY();
                    double barValue = barEntry.getY();
                    // Zero shows "0"; other values one decimal.
                    if (barValue == 0.0) {
                        trffText.setText("0");
                    } else {
                        double formatDouble = DoubleUtil.formatDouble(barValue, 1);
                        trffText.setText(String.valueOf(formatDouble));
                    }
                    if (lineValue == 0.0) {
                        intoText.setText("0");
                    } else {
                        double formatDouble = DoubleUtil.formatDouble(lineValue, 1);
                        intoText.setText(String.valueOf(formatDouble));
                    }
                }

                @Override
                public void draw(Canvas canvas, float posx, float posy) {
                }

                @Override
                public MPPointF getOffset() {
                    return null;
                }

                @Override
                public MPPointF getOffsetForDrawingAtPoint(float xpos, float ypos) {
                    return null;
                }
            });
            Legend legend = chart.getLegend();
            legend.setEnabled(false);
            legend.setWordWrapEnabled(false);
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            // The line uses the red colour; circles, values and fill are off.
            LineDataSet lineDataSet = new LineDataSet(rValues, "");
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineDataSet.setFillAlpha(90);
            lineDataSet.setLineWidth(2f);
            lineDataSet.setCircleRadius(3f);
            // Red distinguishes the sales line from the blue bars.
            lineDataSet.setColor(context.getColor(R.color.red_point_color));
            lineDataSet.setHighlightEnabled(true);
            lineDataSet.setDrawVerticalHighlightIndicator(true);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            // The line is plotted on the right axis, which is hidden but still gives it its own
            // scale.
            lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            lineDataSet.setHighlightLineWidth(1f);
            lineDataSet.setHighLightColor(context.getColor(R.color.ver_color));
            lineDataSet.setDrawValues(false);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawFilled(false);
            // The line data holds only this set.
            LineData lineData = new LineData();
            lineData.addDataSet(lineDataSet);
            // Bars are drawn first and the line on top.
            chart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
            // The right axis is disabled and has no labels, with a minimum of zero.
            YAxis rightYAxis = chart.getAxisRight();
            rightYAxis.setAxisMinimum(0f);
            rightYAxis.setEnabled(false);
            rightYAxis.setDrawLabels(false);
            YAxis leftYAxis = chart.getAxisLeft();
            leftYAxis.setDrawZeroLine(false);
            leftYAxis.setDrawAxisLine(false);
            leftYAxis.setDrawGridLines(false);
            leftYAxis.setTextColor(context.getColor(R.color.alpha_45_black));
            leftYAxis.setLabelCount(6);
            leftYAxis.setAxisMinimum(0f);
            leftYAxis.setDrawLabels(true);
            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // These x limits are replaced further down, before the data is set.
            xAxis.setAxisMinimum(0f);
            // Example: 7 entries give a maximum of 8 here, and the same 8 is set again later from
            // rBarValues when both lists have equal length.
            xAxis.setAxisMaximum(rValues.size() + 1);
            xAxis.setDrawAxisLine(true);
            xAxis.setDrawGridLines(false);
            // Lists longer than six points still pass 6 to setLabelCount.
            if (rValues.size() > 6) {
                xAxis.setLabelCount(6);
            } else {
                xAxis.setLabelCount(rValues.size());
            }
            xAxis.setDrawLabels(true);
            xAxis.setCenterAxisLabels(false);
            xAxis.setTextSize(11f);
            xAxis.setAxisLineColor(context.getColor(R.color.granularity_color));
            xAxis.setTextColor(context.getColor(R.color.alpha_45_black));
            // Every x label is a formatted date from rValues, not only the first and last.
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float v, AxisBase axis) {
                    try {
                        // (int) v indexes rValues; out-of-range and format errors return "".
                        return DateUtil.formatDate(rValues.get((int) v).getData().toString());
                    } catch (Exception exception) {
                        return "";
                    }
                }
            });
            // Highlighting is off for the combined data and for the bar part.
            CombinedData combinedData = new CombinedData();
            combinedData.setHighlightEnabled(false);
            // A single bar series in blue.
            BarDataSet barDataSet = new BarDataSet(rBarValues, "");
            barDataSet.setColor(context.getColor(R.color.bar_blue_color));
            barDataSet.setHighLightColor(context.getColor(R.color.bar_blue_color));
            barDataSet.setDrawValues(false);
            ArrayList<IBarDataSet> barDataSets = new ArrayList<>();
            barDataSets.add(barDataSet);
            // Bar width 0.32, and the bars are not grouped.
            BarData barData = new BarData(barDataSets);
            barData.setHighlightEnabled(false);
            barData.setBarWidth(0.32f);
            // Line and bar data go into one CombinedData.
            combinedData.setData(lineData);
            combinedData.setData(barData);
            // setAxisMinimum and setAxisMaximum are called again here, after the earlier calls on the same axis, so these
            // are the values in place when setData runs.
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(rBarValues.size() + 1);
            // With a minimum of -0.5, half a unit shows before the first bar at x = 0.
            chart.setData(combinedData);
            chart.invalidate();
            return;
        }
        // Empty list: both values show "0", the date "--", and the chart stays cleared.
        trffText.setText("0");
        intoText.setText("0");
        dataText.setText("--");
    }

    //显示饼状图,颜色由外部传入
    public static void showPie(Context mContext, PieChart pieChart, List<Integer> colors, List<PieEntry> mValues) {
        // Same donut as the two-colour showPie, but with the caller's colour list, which is cycled
        // by slice index.
        pieChart.clear();
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        // Empty or null data only sets the no-data text; the method carries on.
        if (mValues == null || mValues.size() == 0) {
            pieChart.setNoDataText(mContext.getString(R.string.no_data_hint_text));
        }
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setDrawCenterText(false);
        pieChart.setRotationEnabled(false);
        // Tap highlighting is off, together with the set-level switch below.
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.animateY(10, Easing.EaseInElastic);
        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);
        legend.setDrawInside(false);
        // The View selected state is set, not a chart highlight.
        pieChart.setSelected(true);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });
        pieChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The caller's entries become one set; slices keep list order.
        PieDataSet dataSet = new PieDataSet(mValues, "");
        dataSet.setSliceSpace(2f);
        // Colours are taken in turn: with three colours and five slices, slice 3 reuses colour 0.
        dataSet.setColors(colors);
        dataSet.setHighlightEnabled(false);
        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(false);
        pieChart.setData(pieData);
        pieChart.invalidate();
    }

    //单条折线图,带标签
    public static void showChart(Context mContext, LineChart lineChart, List<Entry> mValues, String label, boolean isChangedVisitor) {
        // The label becomes the data set name; the legend is disabled, so it is not drawn.
        LineDataSet lineDataSet = new LineDataSet(mValues, label);
        // The chart is cleared after the set is created; the set holds only the new list.
        lineChart.clear();
        lineChart.notifyDataSetChanged();
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setHighLightColor(mContext.getColor(R.color.ver_color));
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillColor(mContext.getColor(R.color.line_view_color));
        lineDataSet.setFillAlpha(90);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setColor(mContext.getColor(R.color.line_chart_color));
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawFilled(false);
        lineChart.setData(new LineData(lineDataSet));
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        // Dragging is on here, unlike the first showChart overload.
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setNoDataText(mContext.getString(R.string.no_data_hint_text));
        // Markers must be drawn for ChartIMarker to appear.
        lineChart.setDrawMarkers(true);
        // The marker uses the full-size layout; this chart is not put in the static map, so
        // clearWindow does not reach it.
        MarkerView marker = new ChartIMarker(mContext, R.layout.chart_marker, isChangedVisitor);
        marker.setChartView(lineChart);
        // The marker replaces any earlier marker on the chart.
        lineChart.setMarker(marker);
        lineChart.getLegend().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(mContext.getColor(R.color.alpha_45_black));
        xAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        xAxis.setTextSize(11f);
        // Up to six x labels, not forced.
        xAxis.setLabelCount(6);
        xAxis.setDrawLabels(true);
        xAxis.setGranularityEnabled(true);
        // The formatter shows interior points only and skips the first and last.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                // Date errors and bad indices fall into the catch and give an empty label.
                try {
                    //首尾之外的标签才显示
                    if (v != 0.0f && v != mValues.size() - 1 && mValues.size() > 0) {
                        // The data text is parsed with the "yyyy-MM-dd" pattern: with 10 points,
                        // labels 1 to 8 can appear, while 0 and 9 stay blank.
                        return DateUtil.formatDate(mValues.get((int) v).getData().toString(), "yyyy-MM-dd");
                    }
                } catch (Exception exception) {
                }
                return "";
            }
        });
        // The left axis has labels, a dashed grid and six forced labels from zero.
        YAxis leftYAxis = lineChart.getAxisLeft();
        leftYAxis.setEnabled(true);
        leftYAxis.setDrawLabels(true);
        // Unlike the first overload, grid lines are drawn here.
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setLabelCount(6, true);
        leftYAxis.setAxisMinimum(0f);
        // The changed-visitor case adds 1 of headroom to the list maximum; otherwise the maximum
        // goes through ArrayUtil.getMaxValues.
        if (isChangedVisitor) {
            // Example: a list maximum of 37 gives an axis maximum of 38.
            leftYAxis.setAxisMaximum(ArrayUtil.getListMaxValues(mValues) + 1);
        } else {
            // The helper's result is used as the axis top.
            leftYAxis.setAxisMaximum(ArrayUtil.getMaxValues(ArrayUtil.getListMaxValues(mValues)));
        }
        leftYAxis.setGridColor(mContext.getColor(R.color.ver_color));
        // The grid is dashed, 5 px on and 5 px off.
        leftYAxis.enableGridDashedLine(5f, 5f, 0f);
        leftYAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        leftYAxis.setTextSize(11f);
        leftYAxis.setAxisLineColor(mContext.getColor(R.color.alpha_45_black));
        leftYAxis.setDrawAxisLine(true);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.invalidate();
    }

    //单个柱状图,横向柱状图显示最后一条数据
    public static void initCharBar(BarChart mChartBar, Context mContext, boolean rotateLabel, TextView mTvTime,
                                   TextView mTvRate, String endlishEx, ArrayList<BarEntry> barList) {
        // Percentage bar chart for vertical or horizontal bars, with optional label rotation and a
        // readout for one bar.
        mChartBar.clear();
        mChartBar.notifyDataSetChanged();
        mChartBar.invalidate();
        // A horizontal chart starts its readout at the last bar, a vertical one at the first.
        if (barList.size() > 0) {
            //判断是不是竖状的还是横状的
            if (mChartBar instanceof HorizontalBarChart) {
                // The last entry gives the initial readout for a HorizontalBarChart.
                BarEntry lastWeekModel = barList.get(barList.size() - 1);
                mTvTime.setText(MessageFormat.format("{0}{1}", lastWeekModel.getData().toString(), endlishEx));
                mTvRate.setText(MessageFormat.format("{0}%", DoubleUtil.formatDouble(lastWeekModel.getY(), 1)));
            } else {
                // The first entry gives the initial readout for a vertical BarChart.
                BarEntry lastWeekModel = barList.get(0);
                mTvTime.setText(MessageFormat.format("{0}{1}", lastWeekModel.getData().toString(), endlishEx));
                mTvRate.setText(MessageFormat.format("{0}%", DoubleUtil.formatDouble(lastWeekModel.getY(), 1)));
            }
        }
        mChartBar.setNoDataText(mContext.getString(R.string.no_data_hint_text));
        mChartBar.setFilterTouchesWhenObscured(false);
        mChartBar.getDescription().setEnabled(false);
        mChartBar.setPinchZoom(false);
        mChartBar.setDrawGridBackground(false);
        mChartBar.setDrawBarShadow(false);
        mChartBar.setTouchEnabled(true);
        mChartBar.setDrawValueAboveBar(false);
        mChartBar.setScaleEnabled(false);
        mChartBar.setHighlightFullBarEnabled(false);
        mChartBar.setDragEnabled(false);
        // A tap reads the bar at the tapped x; the last bar's time has no suffix.
        mChartBar.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                int x = (int) e.getX();
                BarEntry lastWeekModel = barList.get(x);
                // Only the final bar in the list drops the endlishEx suffix.
                if (x == barList.size() - 1) {
                    mTvTime.setText(lastWeekModel.getData().toString());
                } else {
                    mTvTime.setText(MessageFormat.format("{0}{1}", lastWeekModel.getData().toString(), endlishEx));
                }
                double formatValue = DoubleUtil.formatDouble(lastWeekModel.getY(), 1);
                mTvRate.setText(MessageFormat.format("{0}%", formatValue));
            }

            @Override
            public void onNothingSelected() {
            }
        });
        // The axis starts at zero and reaches at least 100.
        YAxis leftAxis = mChartBar.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawLabels(true);
        // The helper's result is based on the largest bar value.
        int maxValue = ArrayUtil.getMaxValues(ArrayUtil.getListMaxValues(barList));
        // Example: a helper result of 80 still gives a top of 100, while 150 gives 150.
        if (maxValue < 100) {
            leftAxis.setAxisMaximum(100f);
        } else {
            leftAxis.setAxisMaximum(maxValue);
        }
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        leftAxis.setDrawGridLines(false);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (int) value + "%";
            }
        });
        mChartBar.getAxisRight().setEnabled(false);
        XAxis xLabels = mChartBar.getXAxis();
        // Labels rotate by -45 degrees only when asked.
        if (rotateLabel) {
            // The negative angle tilts the labels so that long texts fit.
            xLabels.setLabelRotationAngle(-45f);
        }
        xLabels.setCenterAxisLabels(false);
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
        xLabels.setGranularityEnabled(true);
        xLabels.setDrawGridLines(false);
        xLabels.setAxisLineWidth(1f);
        xLabels.setDrawAxisLine(true);
        xLabels.setAxisLineColor(mContext.getColor(R.color.granularity_color));
        xLabels.setDrawLabels(true);
        xLabels.setTextColor(mContext.getColor(R.color.alpha_45_black));
        xLabels.setAvoidFirstLastClipping(false);
        // The label formatter checks the index range before reading barList.
        xLabels.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Values below 0 or at or past the list size give an empty label, so labels
                // outside the data are blank.
                if (!(value < 0f) && !(value >= barList.size())) {
                    // The data text is used as it is, cut to 9 characters below.
                    String weekDayText = barList.get((int) value).getData().toString();
                    //过长的标签截断
                    return weekDayText.length() > 9 ? weekDayText.substring(0, 9) + "..." : weekDayText;
                }
                return "";
            }
        });
        Legend mLegend = mChartBar.getLegend();
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        mLegend.setEnabled(false);
        mLegend.setFormSize(8f);
        mLegend.setFormToTextSpace(4f);
        // One set in the main colour, 0.32 wide, with values hidden.
        BarDataSet dataSet1 = new BarDataSet(barList, "");
        dataSet1.setColor(mContext.getColor(R.color.line_chart_color));
        dataSet1.setDrawIcons(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet1);
        BarData data = new BarData(dataSets);
        data.setHighlightEnabled(true);
        data.setBarWidth(0.32f);
        data.setDrawValues(false);
        mChartBar.setData(data);
        mChartBar.setFitBars(true);
        mChartBar.notifyDataSetChanged();
        mChartBar.invalidate();
    }

    //多折线图,不显示标题文字
    public static void newDoubleLineChart(Context mContext, LineChart mLineChart, List<List<Entry>> tValues,
                                          ArrayList<Integer> colorList, List<String> trends, IndexChangeListener indexListener) {
        // Multi-line variant with no title text. A series with exactly one point passes its own
        // colour to setCircleColor and gets setDrawCircles(true); longer series get setDrawCircles(false).
        mLineChart.clear();
        // Same as the other multi-line builder, except for the circle rule and the marker's
        // readout.
        mLineChart.notifyDataSetChanged();
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // colorList needs an entry for every series.
        for (int i = 0; i < tValues.size(); i++) {
            List<Entry> yValues = tValues.get(i);
            LineDataSet lineValuesDataSet = new LineDataSet(yValues, "");
            lineValuesDataSet.setDrawVerticalHighlightIndicator(true);
            lineValuesDataSet.setDrawHorizontalHighlightIndicator(false);
            lineValuesDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineValuesDataSet.setFillAlpha(90);
            lineValuesDataSet.setLineWidth(2f);
            // The line colour comes from colorList by series index.
            lineValuesDataSet.setColor(colorList.get(i).intValue());
            // A single point cannot form a line, so only that series turns circles on, in its own
            // colour.
            if (yValues.size() == 1) {
                lineValuesDataSet.setCircleColor(colorList.get(i).intValue());
                lineValuesDataSet.setDrawCircles(true);
                lineValuesDataSet.setCircleRadius(2f);
            } else {
                lineValuesDataSet.setDrawCircles(false);
            }
            lineValuesDataSet.setDrawValues(false);
            lineValuesDataSet.setDrawFilled(false);
            lineValuesDataSet.setHighlightLineWidth(1f);
            lineValuesDataSet.setCircleRadius(3f);
            lineValuesDataSet.setHighLightColor(mContext.getColor(R.color.ver_color));
            dataSets.add(lineValuesDataSet);
        }
        // The data is attached before the chart options are set.
        mLineChart.setData(new LineData(dataSets));
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setDrawBorders(false);
        mLineChart.setTouchEnabled(true);
        mLineChart.setNoDataText(mContext.getString(R.string.no_data_hint_text));
        mLineChart.setHighlightPerDragEnabled(true);
        mLineChart.setDragDecelerationEnabled(true);
        mLineChart.setDragDecelerationFrictionCoef(0.99f);
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleEnabled(false);
        mLineChart.setPinchZoom(true);
        // The inline marker clears the registered charts and reports the index.
        mLineChart.setMarker(new IMarker() {
            @Override
            public void refreshContent(Entry e, Highlight highlight) {
                // clearWindow(null) clears highlights on every chart in the static map.
                clearWindow(null);
                // x is the highlighted entry's x value.
                int x = (int) e.getX();
                // A null listener is skipped.
                if (indexListener != null) {
                    indexListener.onIndexChanged(x);
                }
                // The loop reads each series at x when it is in range; nothing is written to the
                // view here.
                for (int i = 0; i < tValues.size(); i++) {
                    List<Entry> yValues = tValues.get(i);
                    if (yValues != null && yValues.size() > 0 && x <= yValues.size() - 1) {
                        yValues.get(x).getData().toString();
                    }
                }
            }

            @Override
            public void draw(Canvas canvas, float posx, float posy) {
            }

            @Override
            public MPPointF getOffset() {
                return null;
            }

            @Override
            public MPPointF getOffsetForDrawingAtPoint(float xpos, float ypos) {
                return null;
            }
        });
        mLineChart.getLegend().setEnabled(false);
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setDrawGridBackground(false);
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(mContext.getColor(R.color.granularity_color));
        xAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        xAxis.setTextSize(11f);
        // Up to six x labels, not forced.
        xAxis.setLabelCount(6, false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularityEnabled(true);
        xAxis.setAvoidFirstLastClipping(false);
        // Labels come from trends by truncated index through DateUtil.formatDate.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                try {
                    // An empty trends list skips the lookup; a bad index is caught and gives "".
                    if (trends.size() > 0) {
                        // (int) v is the trends index: 2.0 reads trends.get(2).
                        return DateUtil.formatDate(trends.get((int) v));
                    }
                } catch (Exception exception) {
                }
                return "";
            }
        });
        YAxis leftYAxis = mLineChart.getAxisLeft();
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setDrawLabels(true);
        leftYAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setGridLineWidth(0.5f);
        leftYAxis.setGridColor(mContext.getColor(R.color.ver_color));
        leftYAxis.enableGridDashedLine(5f, 5f, 0f);
        leftYAxis.setGranularity(1f);
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setLabelCount(6, true);
        YAxis rightYAxis = mLineChart.getAxisRight();
        rightYAxis.setDrawLabels(false);
        rightYAxis.setLabelCount(0);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setAxisMinimum(0f);
        mLineChart.animateX(10);//动画
        mLineChart.invalidate();
    }

    //新老顾客占比柱状图,使用自定义Marker
    public static void initBarChart(BarChart chart, Context context, ArrayList<BarEntry> values) {
        // Percentage bar chart whose readout lives in SingleBarChartIMarker instead of TextViews.
        chart.clear();
        // This redraw shows the cleared chart until the new data is attached.
        chart.invalidate();
        // No-data text and colour are always set here, empty list or not.
        chart.setNoDataText(context.getString(R.string.no_data_hint_text));
        chart.setNoDataTextColor(context.getColor(R.color.blue_point_color));
        chart.setFilterTouchesWhenObscured(false);
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setTouchEnabled(true);
        chart.setDrawValueAboveBar(false);
        chart.setScaleEnabled(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDragEnabled(false);
        // SingleBarChartIMarker gets the chart and the entry list that it reads the readout from.
        MarkerView marker = new SingleBarChartIMarker(context, R.layout.single_chart_marker, chart, values);
        // The marker is tied to this chart for placement.
        marker.setChartView(chart);
        chart.setMarker(marker);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisMinimum(0f);
        // The axis is fixed at 0 to 100 for percentages.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setTextColor(context.getColor(R.color.alpha_45_black));
        leftAxis.setDrawGridLines(false);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (int) value + "%";
            }
        });
        chart.getAxisRight().setEnabled(false);
        XAxis xLabels = chart.getXAxis();
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
        xLabels.setGranularityEnabled(true);
        xLabels.setDrawGridLines(false);
        xLabels.setAxisLineWidth(1f);
        xLabels.setDrawAxisLine(true);
        xLabels.setAxisLineColor(context.getColor(R.color.granularity_color));
        xLabels.setCenterAxisLabels(false);
        xLabels.setDrawLabels(true);
        xLabels.setLabelCount(6, false);
        xLabels.setTextColor(context.getColor(R.color.alpha_45_black));
        xLabels.setAvoidFirstLastClipping(false);
        // Labels use each entry's LastWeekItemModel stdate in the "yyyy-MM-dd" pattern.
        xLabels.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    if (values.size() > 0) {
                        // Failed casts and bad indices fall into the catch and give an empty
                        // label.
                        return DateUtil.formatDate(((LastWeekItemModel) values.get((int) value).getData()).getStdate(), "yyyy-MM-dd");
                    }
                } catch (Exception exception) {
                }
                return "";
            }
        });
        Legend mLegend = chart.getLegend();
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        mLegend.setEnabled(false);
        mLegend.setFormSize(8f);
        mLegend.setFormToTextSpace(4f);
        // Two colours alternate across the bars by index.
        BarDataSet barDataSet = new BarDataSet(values, "");
        barDataSet.setColors(context.getColor(R.color.line_chart_color), context.getColor(R.color.line_chart_double_yellow_color));
        barDataSet.setDrawIcons(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData barData = new BarData(dataSets);
        barData.setHighlightEnabled(true);
        barData.setBarWidth(0.32f);
        barData.setDrawValues(false);
        chart.setData(barData);
        chart.setFitBars(true);
        chart.invalidate();
    }

    //双折线图,只显示首尾的X轴标签
    public static void doubleLineChart(Context mContext, LineChart lineChart, List<Entry> ciValues, List<Entry> secondValues) {
        // Blue and green two-line chart with a DoubleLineChartIMarker readout, labelled at its
        // first and last points.
        lineChart.clear();
        lineChart.notifyDataSetChanged();
        // ciValues is the first, blue series.
        LineDataSet lineDataSet = new LineDataSet(ciValues, "");
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setFillAlpha(90);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setColor(mContext.getColor(R.color.line_chart_double_color_blue));
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setHighLightColor(mContext.getColor(R.color.ver_color));
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        // A null secondValues draws a single line; the marker still receives the null list.
        if (secondValues != null) {
            LineDataSet secondLineDataSet = new LineDataSet(secondValues, "");
            secondLineDataSet.setMode(LineDataSet.Mode.LINEAR);
            secondLineDataSet.setFillAlpha(90);
            secondLineDataSet.setLineWidth(2f);
            secondLineDataSet.setCircleRadius(3f);
            secondLineDataSet.setColor(mContext.getColor(R.color.line_chart_double_color_green));
            secondLineDataSet.setDrawVerticalHighlightIndicator(true);
            secondLineDataSet.setDrawHorizontalHighlightIndicator(false);
            secondLineDataSet.setHighlightLineWidth(1f);
            secondLineDataSet.setHighLightColor(mContext.getColor(R.color.ver_color));
            secondLineDataSet.setDrawValues(false);
            secondLineDataSet.setDrawCircles(false);
            secondLineDataSet.setDrawFilled(false);
            dataSets.add(secondLineDataSet);
        }
        lineChart.setData(new LineData(dataSets));
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawBorders(false);
        lineChart.setTouchEnabled(true);
        lineChart.setNoDataText(mContext.getString(R.string.no_data_hint_text));
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setDragDecelerationEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.99f);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(true);
        // The marker gets both lists, an empty text argument and false as its last flag.
        MarkerView mv = new DoubleLineChartIMarker(mContext, R.layout.line_chart_marker_home_shop, ciValues, secondValues, "", false);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        lineChart.getLegend().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(mContext.getColor(R.color.granularity_color));
        xAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        xAxis.setTextSize(11f);
        // One label per point of ciValues is requested; the formatter then blanks the interior
        // ones.
        xAxis.setLabelCount(ciValues.size());
        xAxis.setDrawLabels(true);
        xAxis.setGranularityEnabled(true);
        // Labels cast each entry's data to LastWeekItemModel and read its stdate.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                try {
                    // Interior positions return empty: with 7 points only 0 and 6 get dates.
                    if (v != 0.0f && v != ciValues.size() - 1) {
                        return "";
                    }
                    if (ciValues.size() > 0) {
                        // An empty list skips the read, and errors fall into the catch and give
                        // "".
                        return DateUtil.formatDate(((LastWeekItemModel) ciValues.get((int) v).getData()).getStdate());
                    }
                } catch (Exception exception) {
                }
                return "";
            }
        });
        YAxis leftYAxis = lineChart.getAxisLeft();
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setDrawLabels(true);
        leftYAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setGridLineWidth(0.5f);
        leftYAxis.setGridColor(mContext.getColor(R.color.ver_color));
        leftYAxis.enableGridDashedLine(5f, 5f, 0f);
        leftYAxis.setGranularity(1f);
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setLabelCount(6, true);
        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setDrawLabels(false);
        rightYAxis.setLabelCount(0);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setAxisMinimum(0f);
        lineChart.animateX(10);//动画
        lineChart.invalidate();
    }

    //组合图(折线+柱状),使用自定义Marker
    public static void initCombinedChartSales(Context context, CombinedChart chart, ArrayList<Entry> rValues,
                                              ArrayList<BarEntry> rBarValues, boolean showFirst, String label) {
        // Line-and-bar combined chart whose readout comes from SingleLineAndBarChartIMarker;
        // showFirst is not read.
        chart.clear();
        chart.notifyDataSetChanged();
        chart.setNoDataText(context.getString(R.string.no_data_hint_text));
        chart.setNoDataTextColor(context.getColor(R.color.blue_point_color));
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBorders(false);
        chart.setTouchEnabled(true);
        chart.setHighlightPerDragEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        // The marker gets the chart, both lists and the label.
        MarkerView marker = new SingleLineAndBarChartIMarker(context, R.layout.line_bar_single_chart_marker, chart,
                rValues, rBarValues, label);
        marker.setChartView(chart);
        chart.setMarker(marker);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        legend.setWordWrapEnabled(false);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        LineDataSet lineDataSet = new LineDataSet(rValues, "");
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setFillAlpha(90);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setColor(context.getColor(R.color.line_chart_double_yellow_color));
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        // The line is scaled on the hidden right axis.
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setHighLightColor(context.getColor(R.color.ver_color));
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawFilled(false);
        LineData lineData = new LineData();
        lineData.addDataSet(lineDataSet);
        // Bars are drawn first and the line on top.
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
        YAxis rightYAxis = chart.getAxisRight();
        rightYAxis.setAxisMinimum(0f);
        // The right axis is hidden but still scales the line from zero.
        rightYAxis.setEnabled(false);
        rightYAxis.setDrawLabels(false);
        YAxis leftYAxis = chart.getAxisLeft();
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawGridLines(false);
        leftYAxis.setTextColor(context.getColor(R.color.alpha_45_black));
        leftYAxis.setLabelCount(6);
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setDrawLabels(true);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // Up to eight x labels, not forced.
        xAxis.setLabelCount(8);
        xAxis.setDrawLabels(true);
        xAxis.setCenterAxisLabels(false);
        xAxis.setTextSize(11f);
        xAxis.setAxisLineColor(context.getColor(R.color.granularity_color));
        xAxis.setTextColor(context.getColor(R.color.alpha_45_black));
        // Labels are dates from rValues' data text; errors and empty lists give "".
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                try {
                    // An empty list returns "" without reading.
                    if (rValues.size() > 0) {
                        return DateUtil.formatDate(rValues.get((int) v).getData().toString());
                    }
                } catch (Exception exception) {
                }
                return "";
            }
        });
        // Highlighting is off for the combined data and the bar part.
        CombinedData combinedData = new CombinedData();
        combinedData.setHighlightEnabled(false);
        BarDataSet barDataSet = new BarDataSet(rBarValues, "");
        barDataSet.setColor(context.getColor(R.color.line_chart_color));
        barDataSet.setHighLightColor(context.getColor(R.color.line_chart_color));
        barDataSet.setDrawValues(false);
        ArrayList<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(barDataSet);
        BarData barData = new BarData(barDataSets);
        barData.setHighlightEnabled(false);
        barData.setBarWidth(0.32f);
        combinedData.setData(lineData);
        combinedData.setData(barData);
        // The earlier minimum of 0 is replaced, so half a unit shows before the first bar.
        xAxis.setAxisMinimum(-0.5f);
        // Example: 7 bars at x 0 to 6 give an axis from -0.5 to 8.
        xAxis.setAxisMaximum(rBarValues.size() + 1);
        chart.setData(combinedData);
        chart.invalidate();
    }

    //客流和进店的组合图,使用自定义Marker
    public static void initCombinedChart(Context context, CombinedChart chart, ArrayList<Entry> lineValues,
                                         ArrayList<BarEntry> rBarValues, ArrayList<BarEntry> mBarValues) {
        // Grouped traffic and entry bars with a yellow line; the readout is in
        // LineBarChartIMarker.
        chart.clear();
        chart.notifyDataSetChanged();
        chart.setNoDataText(context.getString(R.string.no_data_hint_text));
        chart.setNoDataTextColor(context.getColor(R.color.blue_point_color));
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBorders(false);
        chart.setTouchEnabled(true);
        chart.setHighlightPerDragEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        // The marker gets the chart and all three lists.
        MarkerView marker = new LineBarChartIMarker(context, R.layout.line_and_bar_chart_marker, chart, lineValues, rBarValues,
                mBarValues);
        marker.setChartView(chart);
        chart.setMarker(marker);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        legend.setWordWrapEnabled(false);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        LineDataSet lineDataSet = new LineDataSet(lineValues, "");
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setFillAlpha(90);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setColor(context.getColor(R.color.line_chart_double_yellow_color));
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setHighlightLineWidth(1f);
        // Here the line's highlight colour is yellow, not the grid colour used elsewhere.
        lineDataSet.setHighLightColor(context.getColor(R.color.line_chart_double_yellow_color));
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawFilled(false);
        LineData lineData = new LineData();
        lineData.addDataSet(lineDataSet);
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
        YAxis rightYAxis = chart.getAxisRight();
        rightYAxis.setAxisMinimum(0f);
        rightYAxis.setEnabled(false);
        rightYAxis.setDrawLabels(false);
        YAxis leftYAxis = chart.getAxisLeft();
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawGridLines(false);
        leftYAxis.setTextColor(context.getColor(R.color.alpha_45_black));
        leftYAxis.setLabelCount(6);
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setDrawLabels(true);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x axis starts at 0, the start point that groupBars is given.
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        // Labels are centred under each bar pair.
        xAxis.setCenterAxisLabels(true);
        xAxis.setTextSize(11f);
        xAxis.setAxisLineColor(context.getColor(R.color.granularity_color));
        xAxis.setTextColor(context.getColor(R.color.alpha_45_black));
        // Only the first and last labels are shown, formatted from the entry bars' data text.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                try {
                    //只显示首尾的标签
                    if (v != 0.0f && v != mBarValues.size() - 1) {
                        return "";
                    }
                    // An empty list skips the read; date errors give "".
                    if (mBarValues.size() > 0) {
                        return DateUtil.formatDate(mBarValues.get((int) v).getData().toString(), "yyyy-MM-dd");
                    }
                } catch (Exception exception) {
                }
                return "";
            }
        });
        CombinedData combinedData = new CombinedData();
        combinedData.setHighlightEnabled(false);
        // The traffic bars are added first and take the left place in each pair.
        BarDataSet trafficDataSet = new BarDataSet(rBarValues, "");
        trafficDataSet.setColor(context.getColor(R.color.line_chart_color));
        trafficDataSet.setHighLightColor(context.getColor(R.color.line_chart_color));
        trafficDataSet.setDrawValues(false);
        BarDataSet intoDataSet = new BarDataSet(mBarValues, "");
        intoDataSet.setColor(context.getColor(R.color.line_chart_double_yellow_color));
        intoDataSet.setDrawValues(false);
        intoDataSet.setHighLightColor(context.getColor(R.color.line_chart_double_yellow_color));
        ArrayList<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(trafficDataSet);
        barDataSets.add(intoDataSet);
        BarData barData = new BarData(barDataSets);
        barData.setHighlightEnabled(false);
        barData.setBarWidth(0.32f);
        // With width 0.32, bar space 0.03 and group space 0.3, each pair spans (0.32 + 0.03) × 2 +
        // 0.3 = 1.0 x unit.
        barData.groupBars(0f, 0.3f, 0.03f);
        combinedData.setData(lineData);
        combinedData.setData(barData);
        // Same branches as the readout variant: exactly three bars add 1 after getXMax(), and every
        // other count adds 0.5.
        if (mBarValues.size() == 3) {
            xAxis.setLabelCount(mBarValues.size(), false);
            xAxis.setAxisMaximum(combinedData.getXMax() + 1f);
        } else if (mBarValues.size() == 1) {
            xAxis.setLabelCount(mBarValues.size(), true);
            xAxis.setAxisMaximum(combinedData.getXMax() + 0.5f);
        } else {
            xAxis.setLabelCount(mBarValues.size() - 1, false);
            xAxis.setAxisMaximum(combinedData.getXMax() + 0.5f);
        }
        // The data is set after the x range is chosen.
        chart.setData(combinedData);
        chart.invalidate();
    }

    //柱状图,使用自定义Marker
    public static void showChart(Context context, BarChart chart, boolean rotateLabel, ArrayList<BarEntry> values, String label,
                                 boolean isFormat) {
        // Percentage bar chart with a BarChartIMarker readout and optional -45 degree labels.
        chart.clear();
        chart.notifyDataSetChanged();
        chart.setNoDataText(context.getString(R.string.no_data_hint_text));
        chart.setFilterTouchesWhenObscured(false);
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setTouchEnabled(true);
        chart.setDrawValueAboveBar(false);
        chart.setScaleEnabled(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDragEnabled(false);
        // Markers must be drawn for BarChartIMarker to show.
        chart.setDrawMarkers(true);
        // The label and isFormat are passed to the marker.
        MarkerView marker = new BarChartIMarker(context, R.layout.bar_chart_marker, label, isFormat);
        marker.setChartView(chart);
        chart.setMarker(marker);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawLabels(true);
        // The axis maximum comes from the largest bar through ArrayUtil.getMaxValues.
        int maxValue = ArrayUtil.getMaxValues(ArrayUtil.getListMaxValues(values));
        // Results under 100 are raised to 100; larger ones are used as they are.
        if (maxValue < 100) {
            leftAxis.setAxisMaximum(100f);
        } else {
            leftAxis.setAxisMaximum(maxValue);
        }
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(context.getColor(R.color.alpha_45_black));
        leftAxis.setDrawGridLines(false);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels are the int value plus "%".
                return (int) value + "%";
            }
        });
        chart.getAxisRight().setEnabled(false);
        XAxis xLabels = chart.getXAxis();
        if (rotateLabel) {
            xLabels.setLabelRotationAngle(-45f);
        }
        xLabels.setCenterAxisLabels(false);
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
        xLabels.setGranularityEnabled(true);
        xLabels.setDrawGridLines(false);
        // One x label per bar is requested.
        xLabels.setLabelCount(values.size());
        xLabels.setAxisLineWidth(1f);
        xLabels.setDrawAxisLine(true);
        xLabels.setAxisLineColor(context.getColor(R.color.granularity_color));
        xLabels.setDrawLabels(true);
        xLabels.setTextColor(context.getColor(R.color.alpha_45_black));
        // Labels are range-checked before barList is read.
        xLabels.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Values outside 0 to size - 1 return an empty label.
                if (!(value < 0f) && !(value >= values.size())) {
                    String text = values.get((int) value).getData().toString();
                    //过长的标签截断
                    return text.length() > 9 ? text.substring(0, 9) + "..." : text;
                }
                return "";
            }
        });
        Legend mLegend = chart.getLegend();
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        mLegend.setEnabled(false);
        mLegend.setFormSize(8f);
        mLegend.setFormToTextSpace(4f);
        // One set in the main colour.
        BarDataSet barDataSet = new BarDataSet(values, "");
        barDataSet.setColor(context.getColor(R.color.line_chart_color));
        barDataSet.setDrawIcons(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData barData = new BarData(dataSets);
        barData.setHighlightEnabled(true);
        barData.setBarWidth(0.32f);
        barData.setDrawValues(false);
        chart.setData(barData);
        chart.setFitBars(true);
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    //单个柱状图,可选择是否取整显示
    public static void initCharBar(BarChart mChartBar, Context mContext, TextView mTvTime,
                                   TextView mTvRate, String label, String end, ArrayList<BarEntry> barList, boolean isFormat) {
        // Bar chart whose readout can be shown as an int or a double, with caller suffixes label
        // and end.
        mChartBar.clear();
        mChartBar.notifyDataSetChanged();
        mChartBar.invalidate();
        // An empty list leaves the TextViews as they were.
        if (barList.size() > 0) {
            BarEntry entry = barList.get(0);
            // Either TextView may be null at build time; the null ones are skipped.
            if (mTvTime != null) {
                mTvTime.setText(String.format("%s%s", entry.getData().toString(), label));
            }
            // mTvRate may be null here.
            if (mTvRate != null) {
                // The value is rounded to 0 places by DoubleUtil first.
                double formatDouble = DoubleUtil.formatDouble(entry.getY(), 0);
                // isFormat shows an int, for example "42" plus end; otherwise String.valueOf of
                // the double, for example "42.0" plus end.
                if (isFormat) {
                    mTvRate.setText(String.format("%s%s", (int) formatDouble, end));
                } else {
                    mTvRate.setText(String.format("%s%s", String.valueOf(formatDouble), end));
                }
            }
        }
        mChartBar.setNoDataText(mContext.getString(R.string.no_data_hint_text));
        mChartBar.setFilterTouchesWhenObscured(false);
        mChartBar.getDescription().setEnabled(false);
        mChartBar.setPinchZoom(false);
        mChartBar.setDrawGridBackground(false);
        mChartBar.setDrawBarShadow(false);
        mChartBar.setTouchEnabled(true);
        mChartBar.setDrawValueAboveBar(false);
        mChartBar.setScaleEnabled(false);
        mChartBar.setHighlightFullBarEnabled(false);
        mChartBar.setDragEnabled(false);
        // A tap reads the bar at its x and updates both TextViews; they are used without null
        // checks here.
        mChartBar.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                int x = (int) e.getX();
                BarEntry entry = barList.get(x);
                // The last bar's time has no label suffix.
                if (x == barList.size() - 1) {
                    mTvTime.setText(entry.getData().toString());
                } else {
                    mTvTime.setText(String.format("%s%s", entry.getData().toString(), label));
                }
                // The same rounding and isFormat rule as the build-time readout.
                double formatDouble = DoubleUtil.formatDouble(entry.getY(), 0);
                if (isFormat) {
                    mTvRate.setText(String.format("%s%s", (int) formatDouble, end));
                } else {
                    mTvRate.setText(String.format("%s%s", String.valueOf(formatDouble), end));
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
        YAxis leftAxis = mChartBar.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawLabels(true);
        // The axis top is the helper's result with no 100 floor, unlike the percentage builders.
        leftAxis.setAxisMaximum(ArrayUtil.getMaxValues(ArrayUtil.getListMaxValues(barList)));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        leftAxis.setDrawGridLines(false);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Label: the int value followed by end, for example "50" plus end.
                return (int) value + end;
            }
        });
        mChartBar.getAxisRight().setEnabled(false);
        XAxis xLabels = mChartBar.getXAxis();
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
        xLabels.setGranularityEnabled(true);
        xLabels.setDrawGridLines(false);
        xLabels.setAxisLineWidth(1f);
        xLabels.setDrawAxisLine(true);
        xLabels.setAxisLineColor(mContext.getColor(R.color.granularity_color));
        xLabels.setCenterAxisLabels(false);
        xLabels.setDrawLabels(true);
        xLabels.setTextColor(mContext.getColor(R.color.alpha_45_black));
        // Up to three x labels, not forced.
        xLabels.setLabelCount(3, false);
        xLabels.setAvoidFirstLastClipping(false);
        // Labels read barList by truncated index with no range check.
        xLabels.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // 1.0 reads barList.get(1).
                return barList.get((int) value).getData().toString();
            }
        });
        Legend mLegend = mChartBar.getLegend();
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        mLegend.setEnabled(false);
        mLegend.setFormSize(8f);
        mLegend.setFormToTextSpace(4f);
        BarDataSet barDataSet = new BarDataSet(barList, "");
        barDataSet.setColor(mContext.getColor(R.color.line_chart_color));
        barDataSet.setDrawIcons(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData barData = new BarData(dataSets);
        barData.setHighlightEnabled(true);
        barData.setBarWidth(0.32f);
        barData.setDrawValues(false);
        mChartBar.setData(barData);
        mChartBar.setFitBars(true);
        mChartBar.notifyDataSetChanged();
        mChartBar.invalidate();
    }

    //双折线图,值后面带单位
    public static void doubleLineChart(Context mContext, LineChart lineChart, TextView timeText, TextView todayText,
                                       TextView yesterdayText, List<Entry> tValues, List<Entry> wValues, String endLab, boolean isDouble) {
        // Two-line chart with a unit suffix; the readout starts at index 0 and follows the
        // highlight afterwards.
        lineChart.clear();
        lineChart.notifyDataSetChanged();
        // The first entry of tValues sets the time and the first value.
        if (tValues != null && tValues.size() > 0) {
            Entry entry = tValues.get(0);
            // timeText is set from tValues, then overwritten by wValues when that list has data.
            timeText.setText(entry.getData().toString());
            // isDouble shows one decimal plus endLab; otherwise the value is truncated to an int.
            if (isDouble) {
                todayText.setText(String.format("%s%s", DoubleUtil.formatDouble(entry.getY(), 1), endLab));
            } else {
                // The int and endLab are joined before StringUtil.getSpiltValues sees them: 1234.8
                // becomes "1234" followed by endLab.
                todayText.setText(StringUtil.getSpiltValues((int) entry.getY() + endLab));
            }
        }
        // The second series sets yesterdayText and takes over timeText.
        if (wValues != null && wValues.size() > 0) {
            Entry entry = wValues.get(0);
            // This replaces the time text set from tValues.
            timeText.setText(entry.getData().toString());
            if (isDouble) {
                yesterdayText.setText(String.format("%s%s", DoubleUtil.formatDouble(entry.getY(), 1), endLab));
            } else {
                yesterdayText.setText(StringUtil.getSpiltValues((int) entry.getY() + endLab));
            }
        }
        LineDataSet lineDataSet = new LineDataSet(tValues, "");
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setFillAlpha(90);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setColor(mContext.getColor(R.color.line_chart_double_yellow_color));
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setHighLightColor(mContext.getColor(R.color.ver_color));
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        // A null wValues draws a single line.
        if (wValues != null) {
            LineDataSet secondLineDataSet = new LineDataSet(wValues, "");
            secondLineDataSet.setMode(LineDataSet.Mode.LINEAR);
            secondLineDataSet.setFillAlpha(90);
            secondLineDataSet.setLineWidth(2f);
            secondLineDataSet.setCircleRadius(3f);
            secondLineDataSet.setColor(mContext.getColor(R.color.line_chart_color));
            secondLineDataSet.setDrawVerticalHighlightIndicator(true);
            secondLineDataSet.setDrawHorizontalHighlightIndicator(false);
            secondLineDataSet.setHighlightLineWidth(1f);
            // The second line's highlight colour is its own line colour.
            secondLineDataSet.setHighLightColor(mContext.getColor(R.color.line_chart_color));
            secondLineDataSet.setDrawValues(false);
            secondLineDataSet.setDrawCircles(false);
            secondLineDataSet.setDrawFilled(false);
            dataSets.add(secondLineDataSet);
        }
        lineChart.setData(new LineData(dataSets));
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawBorders(false);
        lineChart.setTouchEnabled(true);
        lineChart.setNoDataText(mContext.getString(R.string.no_data_hint_text));
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setDragDecelerationEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.99f);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(true);
        // The inline marker updates the TextViews and draws nothing.
        lineChart.setMarker(new IMarker() {
            @Override
            public void refreshContent(Entry e, Highlight highlight) {
                // clearWindow(null) clears highlights on every chart in the static map.
                clearWindow(null);
                int x = (int) e.getX();
                // x must be within tValues; out of range shows "0".
                if (tValues != null && tValues.size() > 0 && x <= tValues.size() - 1) {
                    Entry tentry = tValues.get(x);
                    timeText.setText(tentry.getData().toString());
                    float value = tentry.getY();
                    if (isDouble) {
                        double formatDouble = DoubleUtil.formatDouble(value, 1);
                        todayText.setText(String.format("%s%s", formatDouble, endLab));
                    } else {
                        // Non-double readouts truncate the value and add endLab before formatting.
                        todayText.setText(StringUtil.getSpiltValues((int) value + endLab));
                    }
                } else {
                    // A missing first-series point shows "0" instead of "--".
                    todayText.setText("0");
                }
                // wValues is null-checked before its size is read.
                if (wValues != null && wValues.size() > 0 && x <= wValues.size() - 1) {
                    Entry wentry = wValues.get(x);
                    // The second series' date text overwrites timeText when it has a point at x.
                    timeText.setText(wentry.getData().toString());
                    float value = wentry.getY();
                    if (isDouble) {
                        double formatDouble = DoubleUtil.formatDouble(value, 1);
                        yesterdayText.setText(String.format("%s%s", formatDouble, endLab));
                    } else {
                        yesterdayText.setText(StringUtil.getSpiltValues((int) value + endLab));
                    }
                } else {
                    // A missing second-series point shows "0".
                    yesterdayText.setText("0");
                }
            }

            @Override
            public void draw(Canvas canvas, float posx, float posy) {
            }

            @Override
            public MPPointF getOffset() {
                return null;
            }

            @Override
            public MPPointF getOffsetForDrawingAtPoint(float xpos, float ypos) {
                return null;
            }
        });
        lineChart.getLegend().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(mContext.getColor(R.color.granularity_color));
        xAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        xAxis.setTextSize(11f);
        // Up to five x labels, not forced.
        xAxis.setLabelCount(5);
        xAxis.setDrawLabels(true);
        xAxis.setGranularityEnabled(true);
        xAxis.setAvoidFirstLastClipping(false);
        // 10 units of extra space below the plot for the x labels.
        lineChart.setExtraBottomOffset(10f);
        // Every label is a formatted date from tValues.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                try {
                    // An empty list returns ""; bad indices and dates are caught.
                    if (tValues.size() > 0) {
                        return DateUtil.formatDate(tValues.get((int) v).getData().toString());
                    }
                } catch (Exception exception) {
                }
                return "";
            }
        });
        YAxis leftYAxis = lineChart.getAxisLeft();
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setDrawLabels(true);
        leftYAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setGridLineWidth(0.5f);
        leftYAxis.setGridColor(mContext.getColor(R.color.ver_color));
        leftYAxis.enableGridDashedLine(5f, 5f, 0f);
        leftYAxis.setGranularity(1f);
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setLabelCount(6, true);
        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setDrawLabels(false);
        rightYAxis.setLabelCount(0);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setAxisMinimum(0f);
        lineChart.animateX(10);//动画
        lineChart.invalidate();
    }

    //横向柱状图,使用自定义Marker
    public static void showChart(Context context, HorizontalBarChart chart, boolean rotateLabel, ArrayList<BarEntry> values,
                                 String label, boolean isFormat) {
        // Horizontal version of the percentage bar builder; in a HorizontalBarChart the x axis
        // runs along the vertical edge.
        chart.clear();
        chart.notifyDataSetChanged();
        chart.setNoDataText(context.getString(R.string.no_data_hint_text));
        chart.setFilterTouchesWhenObscured(false);
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setTouchEnabled(true);
        chart.setDrawValueAboveBar(false);
        chart.setScaleEnabled(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDragEnabled(false);
        // Markers must be drawn for BarChartIMarker to show.
        chart.setDrawMarkers(true);
        // The label and isFormat are passed to the marker.
        MarkerView marker = new BarChartIMarker(context, R.layout.bar_chart_marker, label, isFormat);
        marker.setChartView(chart);
        chart.setMarker(marker);
        // The value axis starts at zero.
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawLabels(true);
        // The axis maximum comes from the largest bar through ArrayUtil.getMaxValues.
        int maxValue = ArrayUtil.getMaxValues(ArrayUtil.getListMaxValues(values));
        // Results under 100 become 100.
        if (maxValue < 100) {
            leftAxis.setAxisMaximum(100f);
        } else {
            leftAxis.setAxisMaximum(maxValue);
        }
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(context.getColor(R.color.alpha_45_black));
        leftAxis.setDrawGridLines(false);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (int) value + "%";
            }
        });
        chart.getAxisRight().setEnabled(false);
        // Rotation is optional; labels sit along the category axis.
        XAxis xLabels = chart.getXAxis();
        if (rotateLabel) {
            xLabels.setLabelRotationAngle(-45f);
        }
        xLabels.setCenterAxisLabels(false);
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
        xLabels.setGranularityEnabled(true);
        xLabels.setDrawGridLines(false);
        // One category label per bar is requested.
        xLabels.setLabelCount(values.size());
        xLabels.setAxisLineWidth(1f);
        xLabels.setDrawAxisLine(true);
        xLabels.setAxisLineColor(context.getColor(R.color.granularity_color));
        xLabels.setDrawLabels(true);
        xLabels.setTextColor(context.getColor(R.color.alpha_45_black));
        // Labels are range-checked and cut to 9 characters plus "...".
        xLabels.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Indices outside the list give an empty label.
                if (!(value < 0f) && !(value >= values.size())) {
                    String text = values.get((int) value).getData().toString();
                    //过长的标签截断
                    return text.length() > 9 ? text.substring(0, 9) + "..." : text;
                }
                return "";
            }
        });
        Legend mLegend = chart.getLegend();
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        mLegend.setEnabled(false);
        mLegend.setFormSize(8f);
        mLegend.setFormToTextSpace(4f);
        // One set in the main colour.
        BarDataSet barDataSet = new BarDataSet(values, "");
        barDataSet.setColor(context.getColor(R.color.line_chart_color));
        barDataSet.setDrawIcons(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData barData = new BarData(dataSets);
        barData.setHighlightEnabled(true);
        barData.setBarWidth(0.32f);
        barData.setDrawValues(false);
        chart.setData(barData);
        chart.setFitBars(true);
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    //组合图(折线+柱状),柱状值后面带单位
    public static void initCombinedChartSales(Context context, CombinedChart chart, TextView dataText,
                                              TextView trffText, TextView intoText, ArrayList<Entry> rValues, ArrayList<BarEntry> rBarValues,
                                              String label) {
        // Combined bar-and-line chart with rotated data labels and a unit on the bar value;
        // dataText is optional.
        chart.clear();
        chart.notifyDataSetChanged();
        // 20 units of extra bottom space make room for the rotated labels.
        chart.setExtraBottomOffset(20f);
        // rValues decides whether anything is drawn; rBarValues must be at least as long.
        if (rValues.size() > 0) {
            // The first entries give the initial readout.
            BarEntry barEntry = rBarValues.get(0);
            Entry lineEntry = rValues.get(0);
            // dataText may be null and is skipped.
            if (dataText != null) {
                dataText.setText(lineEntry.getData().toString());
            }
            double lineValue = lineEntry.getY();
            // The bar value stays a float for the zero check.
            float barValue = barEntry.getY();
            // A zero bar value shows "0" without the label.
            if (barValue == 0f) {
                trffText.setText("0");
            } else {
                // MessageFormat groups digits for the default locale: 1234.5 becomes "1,234.5"
                // followed by label.
                trffText.setText(MessageFormat.format("{0}{1}", DoubleUtil.formatDouble(barValue, 1), label));
            }
            if (lineValue == 0.0) {
                intoText.setText("0");
            } else {
                // The line value is shown with two decimals, through String.valueOf.
                intoText.setText(String.valueOf(DoubleUtil.formatDouble(lineValue, 2)));
            }
            chart.setNoDataText(context.getString(R.string.no_data_hint_text));
            chart.setNoDataTextColor(context.getColor(R.color.blue_point_color));
            chart.getDescription().setEnabled(false);
            chart.setBackgroundColor(Color.WHITE);
            chart.setDrawGridBackground(false);
            chart.setDrawBarShadow(false);
            chart.setHighlightFullBarEnabled(false);
            chart.setDrawBorders(false);
            chart.setTouchEnabled(true);
            chart.setHighlightPerDragEnabled(false);
            chart.setDragEnabled(false);
            chart.setScaleEnabled(false);
            chart.setPinchZoom(false);
            // The inline marker updates the readout for the highlighted x.
            chart.setMarker(new IMarker() {
                @Override
                public void refreshContent(Entry e, Highlight highlight) {
                    // x indexes both lists.
                    int x = (int) e.getX();
                    Entry barItem = rBarValues.get(x);
                    Entry lineItem = rValues.get(x);
                    // A local copy of dataText is null-checked before use.
                    TextView view = dataText;
                    if (view != null) {
                        view.setText(lineItem.getData().toString());
                    }
                    double lineItemValue = lineItem.getY();
                    float barItemValue = barItem.getY();
                    // Same zero rule as the build-time readout.
                    if (barItemValue == 0f) {
                        trffText.setText("0");
                    } else {
                        double formatDouble = DoubleUtil.formatDouble(barItemValue, 1);
                        trffText.setText(MessageFormat.format("{0}{1}", formatDouble, label));
                    }
                    if (lineItemValue == 0.0) {
                        intoText.setText("0");
                    } else {
                        // The line value gets two decimals here too.
                        double formatDouble = DoubleUtil.formatDouble(lineItemValue, 2);
                        intoText.setText(String.valueOf(formatDouble));
                    }
                }

                @Override
                public void draw(Canvas canvas, float posx, float posy) {
                }

                @Override
                public MPPointF getOffset() {
                    return null;
                }

                @Override
                public MPPointF getOffsetForDrawingAtPoint(float xpos, float ypos) {
                    return null;
                }
            });
            Legend legend = chart.getLegend();
            legend.setEnabled(false);
            legend.setWordWrapEnabled(false);
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            // The red line uses the hidden right axis for its scale.
            LineDataSet lineDataSet = new LineDataSet(rValues, "");
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineDataSet.setFillAlpha(90);
            lineDataSet.setLineWidth(2f);
            lineDataSet.setCircleRadius(3f);
            lineDataSet.setColor(context.getColor(R.color.red_point_color));
            lineDataSet.setHighlightEnabled(true);
            lineDataSet.setDrawVerticalHighlightIndicator(true);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            // The line's right-axis dependency gives it its own scale, independent of the bars.
            lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            lineDataSet.setHighlightLineWidth(1f);
            lineDataSet.setHighLightColor(context.getColor(R.color.ver_color));
            lineDataSet.setDrawValues(false);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawFilled(false);
            LineData lineData = new LineData();
            lineData.addDataSet(lineDataSet);
            // Bars are drawn first and the line on top.
            chart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
            YAxis rightYAxis = chart.getAxisRight();
            rightYAxis.setAxisMinimum(0f);
            // The right axis is disabled but still scales the line from zero.
            rightYAxis.setEnabled(false);
            rightYAxis.setDrawLabels(false);
            YAxis leftYAxis = chart.getAxisLeft();
            leftYAxis.setDrawZeroLine(false);
            leftYAxis.setDrawAxisLine(false);
            leftYAxis.setDrawGridLines(false);
            leftYAxis.setTextColor(context.getColor(R.color.alpha_45_black));
            leftYAxis.setLabelCount(6);
            leftYAxis.setAxisMinimum(0f);
            leftYAxis.setDrawLabels(true);
            // Left labels are the int value followed by label.
            leftYAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float v, AxisBase axis) {
                    return (int) v + label;
                }
            });
            XAxis xAxis = chart.getXAxis();
            // X labels are tilted -45 degrees.
            xAxis.setLabelRotationAngle(-45f);
            xAxis.setCenterAxisLabels(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGranularityEnabled(true);
            xAxis.setDrawGridLines(false);
            // Granularity 1 keeps one label per whole x value.
            xAxis.setGranularity(1f);
            xAxis.setAxisLineWidth(1f);
            xAxis.setDrawAxisLine(true);
            // This minimum is replaced by -0.5 further down.
            xAxis.setAxisMinimum(0f);
            xAxis.setAxisLineColor(context.getColor(R.color.granularity_color));
            xAxis.setDrawLabels(true);
            xAxis.setTextColor(context.getColor(R.color.alpha_45_black));
            xAxis.setAvoidFirstLastClipping(false);
            xAxis.setTextSize(11f);
            // Up to ten labels, not forced.
            xAxis.setLabelCount(10);
            // -0.5 leaves half a unit of space before the first bar.
            xAxis.setAxisMinimum(-0.5f);
            // Example: 12 bars give an x maximum of 13.
            xAxis.setAxisMaximum(rBarValues.size() + 1);
            // Labels are the raw data text of rValues, without date formatting.
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float v, AxisBase axis) {
                    try {
                        // Out of range indices throw and return "".
                        return rValues.get((int) v).getData().toString();
                    } catch (Exception exception) {
                        return "";
                    }
                }
            });
            CombinedData combinedData = new CombinedData();
            combinedData.setHighlightEnabled(false);
            BarDataSet barDataSet = new BarDataSet(rBarValues, "");
            barDataSet.setColor(context.getColor(R.color.bar_blue_color));
            barDataSet.setHighLightColor(context.getColor(R.color.bar_blue_color));
            barDataSet.setDrawValues(false);
            ArrayList<IBarDataSet> barDataSets = new ArrayList<>();
            barDataSets.add(barDataSet);
            BarData barData = new BarData(barDataSets);
            barData.setHighlightEnabled(false);
            // Bars here are 0.5 wide, wider than in the other builders.
            barData.setBarWidth(0.5f);
            // Drawing order comes from setDrawOrder, not from the order of these calls.
            combinedData.setData(barData);
            combinedData.setData(lineData);
            chart.setData(combinedData);
            chart.invalidate();
            return;
        }
        // Empty list: both values "0", and the date "--" when dataText is present.
        trffText.setText("0");
        intoText.setText("0");
        // dataText is optional on this path too.
        if (dataText != null) {
            dataText.setText("--");
        }
    }

    //柱状图,Y轴值后面带单位
    public static void showChart(Context context, BarChart chart, ArrayList<BarEntry> values, String endLabel,
                                 boolean isFormat) {
        // Bar chart with a BarChartIMarker and a unit on the y labels.
        chart.clear();
        chart.notifyDataSetChanged();
        chart.setNoDataText(context.getString(R.string.no_data_hint_text));
        chart.setFilterTouchesWhenObscured(false);
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setTouchEnabled(true);
        chart.setDrawValueAboveBar(false);
        chart.setScaleEnabled(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDragEnabled(false);
        chart.setDrawMarkers(true);
        // The endLabel and isFormat are passed to the marker.
        MarkerView marker = new BarChartIMarker(context, R.layout.bar_chart_marker, endLabel, isFormat);
        marker.setChartView(chart);
        chart.setMarker(marker);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawLabels(true);
        // The helper result is raised to at least 100.
        int maxValue = ArrayUtil.getMaxValues(ArrayUtil.getListMaxValues(values));
        if (maxValue < 100) {
            leftAxis.setAxisMaximum(100f);
        } else {
            leftAxis.setAxisMaximum(maxValue);
        }
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(context.getColor(R.color.alpha_45_black));
        leftAxis.setDrawGridLines(false);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Label: the int value followed by endLabel.
                return (int) value + endLabel;
            }
        });
        chart.getAxisRight().setEnabled(false);
        XAxis xLabels = chart.getXAxis();
        xLabels.setCenterAxisLabels(false);
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
        xLabels.setGranularityEnabled(true);
        xLabels.setDrawGridLines(false);
        xLabels.setAxisLineWidth(1f);
        xLabels.setDrawAxisLine(true);
        xLabels.setAxisLineColor(context.getColor(R.color.granularity_color));
        xLabels.setDrawLabels(true);
        xLabels.setTextColor(context.getColor(R.color.alpha_45_black));
        // Labels are range-checked and cut to 9 characters.
        xLabels.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (!(value < 0f) && !(value >= values.size())) {
                    String text = values.get((int) value).getData().toString();
                    //过长的标签截断
                    return text.length() > 9 ? text.substring(0, 9) + "..." : text;
                }
                return "";
            }
        });
        Legend mLegend = chart.getLegend();
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        mLegend.setEnabled(false);
        mLegend.setFormSize(8f);
        mLegend.setFormToTextSpace(4f);
        BarDataSet barDataSet = new BarDataSet(values, "");
        barDataSet.setColor(context.getColor(R.color.line_chart_color));
        barDataSet.setDrawIcons(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData barData = new BarData(dataSets);
        barData.setHighlightEnabled(true);
        barData.setBarWidth(0.32f);
        barData.setDrawValues(false);
        chart.setData(barData);
        chart.setFitBars(true);
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    //双折线图,使用自定义Marker
    public static void doubleLineChart(Context mContext, LineChart lineChart, List<Entry> tValues, List<Entry> wValues,
                                       String type, boolean isDot) {
        // There is no clear() call here; setData below replaces the old data.
        LineDataSet lineDataSet = new LineDataSet(tValues, "");
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setFillAlpha(90);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setColor(mContext.getColor(R.color.line_chart_double_yellow_color));
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setHighLightColor(mContext.getColor(R.color.ver_color));
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        // A null wValues draws a single line.
        if (wValues != null) {
            LineDataSet secondLineDataSet = new LineDataSet(wValues, "");
            secondLineDataSet.setMode(LineDataSet.Mode.LINEAR);
            secondLineDataSet.setFillAlpha(90);
            secondLineDataSet.setLineWidth(2f);
            secondLineDataSet.setCircleRadius(3f);
            secondLineDataSet.setColor(mContext.getColor(R.color.line_chart_color));
            secondLineDataSet.setDrawVerticalHighlightIndicator(true);
            secondLineDataSet.setDrawHorizontalHighlightIndicator(false);
            secondLineDataSet.setHighlightLineWidth(1f);
            secondLineDataSet.setHighLightColor(mContext.getColor(R.color.ver_color));
            secondLineDataSet.setDrawValues(false);
            secondLineDataSet.setDrawCircles(false);
            secondLineDataSet.setDrawFilled(false);
            dataSets.add(secondLineDataSet);
        }
        lineChart.setData(new LineData(dataSets));
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawBorders(false);
        lineChart.setTouchEnabled(true);
        lineChart.setNoDataText(mContext.getString(R.string.no_data_hint_text));
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setDragDecelerationEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.99f);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(true);
        // DoubleLineChartIMarker gets both lists, the type text and isDot, with the standard
        // layout.
        MarkerView mv = new DoubleLineChartIMarker(mContext, R.layout.line_chart_marker, tValues, wValues, type, isDot);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        lineChart.getLegend().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(mContext.getColor(R.color.granularity_color));
        xAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        xAxis.setTextSize(11f);
        // Up to six x labels, not forced.
        xAxis.setLabelCount(6);
        xAxis.setDrawLabels(true);
        xAxis.setGranularityEnabled(true);
        xAxis.setAvoidFirstLastClipping(false);
        // Entry data can be a LastWeekItemModel (its stdate is read) or any other object (its
        // toString is read).
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                try {
                    // A one-point series always gets its date label.
                    if (tValues.size() == 1) {
                        // (int) v reads the single entry when v is 0.
                        Object data = tValues.get((int) v).getData();
                        // LastWeekItemModel data is formatted from its stdate.
                        if (data instanceof LastWeekItemModel) {
                            return DateUtil.formatDate(((LastWeekItemModel) data).getStdate(), "yyyy-MM-dd");
                        }
                        // Other data is formatted from its toString with the "yyyy-MM-dd" pattern.
                        return DateUtil.formatDate(data.toString(), "yyyy-MM-dd");
                    }
                    //首尾之外的标签才显示
                    if (v != 0.0f && v != tValues.size() - 1) {
                        // For longer lists only the interior points are labelled: with 5 points, 1
                        // to 3.
                        Object data = tValues.get((int) v).getData();
                        if (data instanceof LastWeekItemModel) {
                            return DateUtil.formatDate(((LastWeekItemModel) data).getStdate(), "yyyy-MM-dd");
                        }
                        return DateUtil.formatDate(data.toString(), "yyyy-MM-dd");
                    }
                } catch (Exception exception) {
                }
                return "";
            }
        });
        YAxis leftYAxis = lineChart.getAxisLeft();
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setDrawLabels(true);
        leftYAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setGridLineWidth(0.5f);
        leftYAxis.setGridColor(mContext.getColor(R.color.ver_color));
        leftYAxis.enableGridDashedLine(5f, 5f, 0f);
        leftYAxis.setGranularity(1f);
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setLabelCount(6, true);
        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setDrawLabels(false);
        rightYAxis.setLabelCount(0);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setAxisMinimum(0f);
        lineChart.animateX(10);//动画
        lineChart.invalidate();
    }

    //组合图(折线+柱状),左右双Y轴,使用自定义Marker
    public static void initCombinedChartSales(Context context, CombinedChart chart, ArrayList<Entry> rValues,
                                              ArrayList<BarEntry> rBarValues, String label, InterestChartIMarker.OnPointSelectedListener callback) {
        // Combined bar-and-line chart with two visible y axes and an InterestChartIMarker that
        // reports points through the callback.
        chart.clear();
        chart.notifyDataSetChanged();
        // 20 units of extra bottom space for the rotated labels.
        chart.setExtraBottomOffset(20f);
        chart.setNoDataText(context.getString(R.string.no_data_hint_text));
        chart.setNoDataTextColor(context.getColor(R.color.blue_point_color));
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBorders(false);
        chart.setTouchEnabled(true);
        chart.setHighlightPerDragEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        // The marker receives the chart, both lists and the callback.
        MarkerView marker = new InterestChartIMarker(context, R.layout.interset_chart_marker, chart, rValues, rBarValues, callback);
        marker.setChartView(chart);
        chart.setMarker(marker);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        legend.setWordWrapEnabled(false);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        LineDataSet lineDataSet = new LineDataSet(rValues, "");
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setFillAlpha(90);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setColor(context.getColor(R.color.line_chart_double_yellow_color));
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        // The line is plotted on the right axis, which is visible in this variant.
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setHighLightColor(context.getColor(R.color.ver_color));
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawFilled(false);
        LineData lineData = new LineData();
        lineData.addDataSet(lineDataSet);
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
        // The right axis shows labels for the line's scale, from zero.
        YAxis rightYAxis = chart.getAxisRight();
        rightYAxis.setDrawZeroLine(false);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setTextColor(context.getColor(R.color.alpha_45_black));
        rightYAxis.setLabelCount(6);
        rightYAxis.setAxisMinimum(0f);
        // Right-axis labels are drawn, unlike in the other combined builders.
        rightYAxis.setDrawLabels(true);
        YAxis leftYAxis = chart.getAxisLeft();
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawGridLines(false);
        leftYAxis.setTextColor(context.getColor(R.color.alpha_45_black));
        leftYAxis.setLabelCount(6);
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setDrawLabels(true);
        // The bar maximum passes through ArrayUtil.getMaxValues.
        int maxValue = ArrayUtil.getMaxValues(ArrayUtil.getListMaxValues(rBarValues));
        // Only a helper result of exactly 10 is used as the top; 50 or 200, for example, both give
        // 100.
        if (maxValue == 10) {
            leftYAxis.setAxisMaximum(maxValue);
        } else {
            // Any other result leaves the left axis at 0 to 100.
            leftYAxis.setAxisMaximum(100f);
        }
        // Left labels are the int value followed by label.
        leftYAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                return (int) v + label;
            }
        });
        XAxis xAxis = chart.getXAxis();
        xAxis.setLabelRotationAngle(-45f);
        xAxis.setCenterAxisLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisLineColor(context.getColor(R.color.granularity_color));
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(context.getColor(R.color.alpha_45_black));
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setTextSize(11f);
        xAxis.setLabelCount(10);
        // -0.5 replaces the earlier minimum of 0 and leaves space before the first bar.
        xAxis.setAxisMinimum(-0.5f);
        // Example: 8 bars give an x maximum of 9.
        xAxis.setAxisMaximum(rBarValues.size() + 1);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                try {
                    // Raw data text of rValues; errors return "".
                    return rValues.get((int) v).getData().toString();
                } catch (Exception exception) {
                    return "";
                }
            }
        });
        CombinedData combinedData = new CombinedData();
        combinedData.setHighlightEnabled(false);
        BarDataSet barDataSet = new BarDataSet(rBarValues, "");
        barDataSet.setColor(context.getColor(R.color.line_chart_color));
        barDataSet.setHighLightColor(context.getColor(R.color.line_chart_color));
        barDataSet.setDrawValues(false);
        ArrayList<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(barDataSet);
        BarData barData = new BarData(barDataSets);
        barData.setHighlightEnabled(false);
        barData.setBarWidth(0.32f);
        // Drawing order comes from setDrawOrder: bars first, then the line.
        combinedData.setData(barData);
        combinedData.setData(lineData);
        chart.setData(combinedData);
        chart.invalidate();
    }

    //日期对比的双折线图
    public static void doubleLineChart(Context mContext, LineChart chart, TextView dataText, TextView dateNumText,
                                       TextView lastDataText, TextView lastNumText, TextView dayText, String end, List<Entry> tValues,
                                       List<Entry> wValues, boolean flag) {
        new SimpleDateFormat("yyyy-MM-dd");
        // Compares two periods: tValues is the current period and wValues the earlier one; both
        // lists are required.
        if (tValues != null && tValues.size() > 0) {
            Entry entry = tValues.get(0);
            // The day text of the first entry is shown raw in dayText and formatted in dataText.
            String day = entry.getData().toString();
            dayText.setText(day);
            // DateUtil.getFormatDate uses the context to format the day.
            dataText.setText(DateUtil.getFormatDate(mContext, day));
            // flag shows a whole-number string; otherwise one decimal plus end.
            if (flag) {
                // The three-argument formatDouble returns a String with 0 decimals.
                dateNumText.setText(DoubleUtil.formatDouble(entry.getY(), 0, true));
            } else {
                // MessageFormat groups digits: 2345.6 becomes "2,345.6" followed by end.
                dateNumText.setText(MessageFormat.format("{0}{1}", DoubleUtil.formatDouble(entry.getY(), 1), end));
            }
        }
        // The first entry of the earlier period fills the last-period fields.
        if (wValues != null && wValues.size() > 0) {
            Entry entry = wValues.get(0);
            // Only the formatted day of the earlier period is shown.
            lastDataText.setText(DateUtil.getFormatDate(mContext, entry.getData().toString()));
            if (flag) {
                lastNumText.setText(DoubleUtil.formatDouble(entry.getY(), 0, true));
            } else {
                lastNumText.setText(MessageFormat.format("{0}{1}", DoubleUtil.formatDouble(entry.getY(), 1), end));
            }
        }
        // The current period is drawn in red.
        LineDataSet lineDataSet = new LineDataSet(tValues, "");
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setFillAlpha(90);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setColor(mContext.getColor(R.color.red_point_color));
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setHighLightColor(mContext.getColor(R.color.ver_color));
        // The earlier period is always added as a second set.
        LineDataSet secondLineDataSet = new LineDataSet(wValues, "");
        secondLineDataSet.setMode(LineDataSet.Mode.LINEAR);
        secondLineDataSet.setFillAlpha(90);
        secondLineDataSet.setLineWidth(2f);
        secondLineDataSet.setCircleRadius(3f);
        secondLineDataSet.setColor(mContext.getColor(R.color.line_color));
        secondLineDataSet.setDrawVerticalHighlightIndicator(true);
        secondLineDataSet.setDrawHorizontalHighlightIndicator(false);
        secondLineDataSet.setHighlightLineWidth(1f);
        secondLineDataSet.setHighLightColor(mContext.getColor(R.color.ver_color));
        secondLineDataSet.setDrawValues(false);
        secondLineDataSet.setDrawCircles(false);
        secondLineDataSet.setDrawFilled(false);
        // Current first, earlier second.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        dataSets.add(secondLineDataSet);
        chart.setData(new LineData(dataSets));
        chart.getDescription().setEnabled(false);
        chart.setDrawBorders(false);
        chart.setTouchEnabled(true);
        chart.setNoDataText(mContext.getString(R.string.no_data_hint_text));
        chart.setHighlightPerDragEnabled(true);
        chart.setDragDecelerationEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.99f);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(true);
        // The inline marker updates both readouts for the highlighted x.
        chart.setMarker(new IMarker() {
            @Override
            public void refreshContent(Entry e, Highlight highlight) {
                // clearWindow(null) clears highlights on every chart in the static map.
                clearWindow(null);
                // x indexes both lists.
                int x = (int) e.getX();
                // Out of range for the current period shows "--" in its number and date fields.
                if (tValues.size() > 0 && x <= tValues.size() - 1) {
                    Entry tentry = tValues.get(x);
                    String day = tentry.getData().toString();
                    dayText.setText(day);
                    // dayText gets the raw day text and dataText the formatted date.
                    dataText.setText(DateUtil.getFormatDate(mContext, day));
                    float value = tentry.getY();
                    if (flag) {
                        // flag gives an integer string; otherwise one decimal plus end.
                        String formatValue = DoubleUtil.formatDouble(value, 0, true);
                        dateNumText.setText(formatValue);
                    } else {
                        double formatDouble = DoubleUtil.formatDouble(value, 1);
                        dateNumText.setText(MessageFormat.format("{0}{1}", formatDouble, end));
                    }
                } else {
                    // dayText keeps its earlier text when x is out of range.
                    dateNumText.setText("--");
                    dataText.setText("--");
                }
                // The same rule for the earlier period.
                if (wValues.size() > 0 && x <= wValues.size() - 1) {
                    Entry wentry = wValues.get(x);
                    String day = wentry.getData().toString();
                    lastDataText.setText(DateUtil.getFormatDate(mContext, day));
                    float value = wentry.getY();
                    if (flag) {
                        String formatValue = DoubleUtil.formatDouble(value, 0, true);
                        lastNumText.setText(formatValue);
                    } else {
                        double formatDouble = DoubleUtil.formatDouble(value, 1);
                        lastNumText.setText(MessageFormat.format("{0}{1}", formatDouble, end));
                    }
                } else {
                    // A missing earlier-period point shows "--" in both fields.
                    lastNumText.setText("--");
                    lastDataText.setText("--");
                }
            }

            @Override
            public void draw(Canvas canvas, float posx, float posy) {
            }

            @Override
            public MPPointF getOffset() {
                return null;
            }

            @Override
            public MPPointF getOffsetForDrawingAtPoint(float xpos, float ypos) {
                return null;
            }
        });
        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(mContext.getColor(R.color.granularity_color));
        xAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        xAxis.setTextSize(11f);
        // One label per point of tValues is requested.
        xAxis.setLabelCount(tValues.size());
        xAxis.setDrawLabels(true);
        xAxis.setGranularityEnabled(true);
        xAxis.setAvoidFirstLastClipping(false);
        // Only the first and last points get date labels.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                try {
                    //只显示首尾的标签
                    if (v != 0.0f && v != tValues.size() - 1) {
                        return "";
                    }
                    // An empty list returns ""; errors are caught.
                    if (tValues.size() > 0) {
                        return DateUtil.formatDate(tValues.get((int) v).getData().toString());
                    }
                } catch (Exception exception) {
                }
                return "";
            }
        });
        YAxis leftYAxis = chart.getAxisLeft();
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setDrawLabels(true);
        leftYAxis.setTextColor(mContext.getColor(R.color.alpha_45_black));
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setGridLineWidth(0.5f);
        leftYAxis.setGridColor(mContext.getColor(R.color.ver_color));
        leftYAxis.enableGridDashedLine(5f, 5f, 0f);
        leftYAxis.setGranularity(1f);
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setLabelCount(6, true);
        YAxis rightYAxis = chart.getAxisRight();
        rightYAxis.setDrawLabels(false);
        rightYAxis.setLabelCount(0);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setAxisMinimum(0f);
        chart.animateX(10);//动画
        chart.invalidate();
    }

    //销售额饼状图
    public static void showSalesPie(Context mContext, PieChart pieChart, List<PieEntry> list, ArrayList<Integer> colors,
                                    ValueListener listener) {
        // Sales donut whose taps are reported to the listener as slice indices when a listener is
        // given.
        pieChart.clear();
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        // Empty or null data only sets the no-data text; list.size() is still read below.
        if (list == null || list.size() == 0) {
            pieChart.setNoDataText(mContext.getString(R.string.no_data_hint_text));
        }
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setDrawCenterText(false);
        pieChart.setRotationEnabled(false);
        // More than three slices get an 80 percent hole, a thin ring; three or fewer keep the
        // default hole.
        if (list.size() > 3) {
            pieChart.setHoleRadius(80f);
        }
        pieChart.setDrawEntryLabels(false);
        pieChart.animateY(10, Easing.EaseInElastic);
        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);
        legend.setDrawInside(false);
        // Slices follow list order, with a 2-pixel gap.
        PieDataSet dataSet = new PieDataSet(list, "");
        dataSet.setSliceSpace(2f);
        // Caller colours are applied when given; otherwise the default set colour is used.
        if (colors != null && colors.size() > 0) {
            dataSet.setColors(colors);
        }
        // With a listener, taps highlight slices and report back: onNothingSelected sends -1, and
        // onValueSelected sends the highlight's getX() value truncated to an int. Both pass null as
        // the second argument.
        if (listener != null) {
            pieChart.setSelected(true);
            pieChart.setHighlightPerTapEnabled(true);
            dataSet.setHighlightEnabled(true);
            pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onNothingSelected() {
                    listener.onValueChanged(-1, null);
                }

                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    LogUtils.e(TAG, "onValueSelected--e.getX()-->" + e.getX() + "--e.getY()-->" + e.getY()
                            + "--h.getDataSetIndex()->" + h.getDataSetIndex() + "--h.getX()-->" + h.getX());
                    listener.onValueChanged((int) h.getX(), null);
                }
            });
            pieChart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            // Without a listener the slices cannot be highlighted by taps.
            pieChart.setSelected(false);
            dataSet.setHighlightEnabled(false);
            pieChart.setHighlightPerTapEnabled(false);
        }
        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(false);
        pieChart.setData(pieData);
        pieChart.invalidate();
    }


    /**
     * 温度检测状态饼图：正常、离线、告警三块，颜色由调用方给出
     */
    public static void showTemperatureDetectStatus(Context mContext, PieChart pieChart, List<PieEntry> values, int[] colors) {
        // Copies the int colours into a list for the colour overload of showPie.
        List<Integer> colorList = new ArrayList<>();
        // colors must not be null; each colour keeps its position.
        for (int color : colors) {
            colorList.add(color);
        }
        // The colour overload of showPie cycles the colours by slice index.
        showPie(mContext, pieChart, colorList, values);
    }

    /**
     * 温度详情折线图：点选某个读数时把该读数交给 listener.showTemperature；index 为时间范围（0 = 近24小时）
     */
    public static void initTemperatureDetailLineChart(Context mContext, LineChart lineChart, List<Entry> values,
                                                      TemperatureNumListModel model, int index, ChartValueListener listener) {
        // Builds the chart through the labelled showChart with isChangedVisitor true, so the axis
        // top is the list maximum plus 1.
        showChart(mContext, lineChart, values, mContext.getString(R.string.she_shi_du), true);
        // This listener replaces any selection listener set on the chart before; the marker from
        // showChart stays.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The tapped x is used as an index into the model's temperature list.
                int position = (int) e.getX();
                // model must not be null; a null listener or null list, or an index past the end,
                // skips the callback.
                if (listener != null && model.getTempNums() != null && position < model.getTempNums().size()) {
                    // The reading at the same position is passed to listener.showTemperature.
                    listener.showTemperature(model.getTempNums().get(position));
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }
}
