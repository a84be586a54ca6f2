/*
 * Shows the home trend lines for several metrics on one landscape line chart. Each x position has
 * a date, and a marker lists the values at the touched point. initEventAndData reads a BundleModel
 * from the extras, collects one dateline per item, and gets series colours plus one entry list per
 * metric from ParameterUtil. styleChart then builds one data set per list and configures the axes,
 * marker and touch handling. The x-axis formatter treats each x value as an index into the
 * datelines list, which the marker also receives. onDestroy clears the weak chart reference, and
 * each resume runs the login check.
 */
package com.belriria.retail.ui.chart;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.customer.BundleModel;
import com.belriria.retail.model.bean.customer.HomeTotalItemModel;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.ParameterUtil;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.widget.chart.CoreLineChartIMarker;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import com.belriria.retail.base.presenter.BasePresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 核心指标（线图）
 */
public class CoreLineDateActivity extends RootActivity<BasePresenter> {
    /**
     * Assigned only after the chart has been styled, and cleared and nulled in onDestroy.
     */
    private WeakReference<LineChart> chartRef;
    @BindView(R.id.line_chart)
    LineChart showChart;
    @BindView(R.id.title_text)
    TextView titleText;

    public static void launch(Context from, Bundle b){
        Intent it = new Intent ();
        it.setClass(from, CoreLineDateActivity.class);
        it.putExtras(b);
        from.startActivity(it);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_core_line_detail;
    }

    @Override
    protected void initEventAndData() {
        // Base chart setup runs first; styleChart later replaces the data and most of the axis
        // settings.
        ViewUtils.initCharData(showChart,this);
        int orientation = getRequestedOrientation();
        if (orientation!=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        Bundle bundle = getIntent().getExtras();
        BundleModel m = (BundleModel)bundle.getSerializable("model");
        // The "model" extra must be present. Its item list supplies the datelines, the line data
        // and the marker content.
        List<HomeTotalItemModel> items =m.getHomeTotalItemModels();
        String title = m.getTitle();
        titleText.setText(title);
        List<String> datelines = extractDatelines(items);
        ArrayList<Integer> colors = ParameterUtil.getColorResourcesByHome(this);
        // The same three true flags are passed to the marker in styleChart as its last three
        // arguments.
        List<List<Entry>> data = ParameterUtil.getLineChartDataByHomeTrends(items,true,true,true);
        styleChart(this,showChart,data,items,colors,datelines);
        chartRef = new WeakReference<>(showChart);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @OnClick(R.id.close_icon)
    public void closeActivity(){
        finish();
    }

    @Override
    public void reload() {

    }

    /**
     * Produces one dateline per item in list order, so position i here belongs to item i. An empty
     * item list gives an empty list.
     */
    private List<String> extractDatelines(List<HomeTotalItemModel> items){
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < items.size(); i++){
            lines.add(items.get(i).getDateline());
        }
        return lines;
    }

    /**
     * colors must hold at least as many entries as data has lists, because colors.get(i) is read
     * for each data set.
     */
    private void styleChart(Context from, LineChart chart,
                            List<List<Entry>> data,
                            final List<HomeTotalItemModel> items,
                            ArrayList<Integer> colors,
                            final List<String> datelines
    ){
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < data.size(); i++){
            List<Entry> values = data.get(i);
            LineDataSet linedataset = new LineDataSet(values, "");
            // Only the last list is bound to the right axis. With three lists, indices 0 and 1 use
            // the left axis and index 2 uses the right. With a single list, index 0 is the last
            // one and goes right.
            if (i!=data.size()-1){
                linedataset.setAxisDependency(YAxis.AxisDependency.LEFT);
            }else{
                linedataset.setAxisDependency(YAxis.AxisDependency.RIGHT);
            }

            linedataset.setDrawVerticalHighlightIndicator(true);
            linedataset.setDrawHorizontalHighlightIndicator(false);
            linedataset.setMode(LineDataSet.Mode.LINEAR);
            linedataset.setFillAlpha(90);
            linedataset.setLineWidth(2f);
            linedataset.setColor(colors.get(i));
            linedataset.setDrawValues(false);
            // With a single item, each line has only one point. That case gets extra settings in
            // the series color; otherwise setDrawCircles is switched off.
            if (items.size()==1){
                linedataset.setCircleColor(colors.get(i));
                linedataset.setDrawCircles(true);
                linedataset.setCircleRadius(2f);
            }else{
                linedataset.setDrawCircles(false);
            }

            linedataset.setDrawFilled(false);
            linedataset.setHighlightLineWidth(1f);
            linedataset.setCircleRadius(3f);
            // The highlight line uses ver_color, the same colour as the left-axis dashed grid set
            // further down.
            linedataset.setHighLightColor(from.getResources().getColor(R.color.ver_color));
            dataSets.add(linedataset);
        }

        LineData finalData = new LineData(dataSets);
        chart.setData(finalData);
        chart.getDescription().setEnabled(false);
        chart.setDrawBorders(false);
        chart.setTouchEnabled(true);
        chart.setNoDataText(from.getString(R.string.no_data_hint_text));
        //第一次手指拖动变化高亮的标志位设置为true
        chart.setHighlightPerDragEnabled(true);

        //第一次手指拖动之后，高亮标志位被设置为true，这里我们可以设置拖动速率的变化
        //停止拖动之后，图表渐渐停下来，速率就表现在这里，数值越大，图表拖动距离越大。
        chart.setDragDecelerationEnabled(true);
        //速率变化系数，0-1估计，0表示瞬间停止。
        chart.setDragDecelerationFrictionCoef(0.99f);
        chart.setDragEnabled(true);

        // Scaling is turned off here, while dragging and drag deceleration stay enabled.
        chart.setScaleEnabled(false);
        chart.setPinchZoom(true);

        // create a custom MarkerView (extend MarkerView) and specify the layout
        CoreLineChartIMarker mv = new CoreLineChartIMarker(from,R.layout.more_line_chart_marker,
                items,colors,datelines,true,true,true);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart

        Legend l = chart.getLegend();
        l.setEnabled(false);
        Description description = chart.getDescription();
        description.setEnabled(false);

        chart.setDrawGridBackground(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(from.getResources().getColor(R.color.granularity_color));
        xAxis.setTextColor(from.getResources().getColor(R.color.alpha_45_black));
        xAxis.setTextSize(11f);
        // Asks for about six x labels. The false flag lets the axis place them itself rather than
        // forcing exactly six.
        xAxis.setLabelCount(6,false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularityEnabled(true);
        xAxis.setAvoidFirstLastClipping(false);
        // x 轴标签显示对应位置的日期
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Example: an x value of 2.7 is truncated to index 2, so the label is
                // datelines.get(2) passed to DateUtil.formatDate with "yyyy-MM-dd". Any exception
                // from the lookup or the formatting, such as an index past the end, gives "". An
                // empty datelines list also gives "".
                try{
                    if (datelines.size()>0){
                        int v = (int)value;
                        String dateline = datelines.get(v);
                        return DateUtil.formatDate(dateline,"yyyy-MM-dd");
                    }
                }catch (Exception e){
                    return "";
                }
                return "";
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // The left axis starts at 0, uses a granularity of 1 and forces exactly six labels, drawn
        // outside the chart over a dashed grid.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawLabels(true);
        leftAxis.setTextColor(from.getResources().getColor(R.color.alpha_45_black));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setGridColor(from.getResources().getColor(R.color.ver_color));
        leftAxis.enableGridDashedLine(5f,5f,0.0f);
        leftAxis.setGranularity(1f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setLabelCount(6,true);


        // The right axis serves only the last data set. It also starts at 0 and asks for six
        // labels, but draws neither grid lines nor an axis line.
        AxisBase rightAxis = chart.getAxisRight();
        rightAxis.setDrawLabels(true);

        rightAxis.setLabelCount(6);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        // Animates along x over 10 ms, then invalidates so the chart redraws with the new
        // settings.
        chart.animateX(10);
        chart.invalidate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (chartRef!=null){
            chartRef.clear();
            chartRef = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PackageUtil.checkLogin(this);
    }
}
