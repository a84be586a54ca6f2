/*
 * Shows a landscape line chart of sales trends passed in an Intent extra. start copies the
 * caller's Bundle into the intent, and initData reads the BundleModel stored under "model" and
 * sets the title. initData then builds one date label per trend, gets per-series entries and
 * colors from ParameterUtil, and calls drawChart. drawChart creates one dataset per series and
 * configures gestures, the tap marker, both axes and the X label formatter. The chart is also held
 * in a WeakReference that onDestroy clears, and every onResume calls PackageUtil.checkLogin.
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
import com.belriria.retail.model.bean.customer.SaleDataTrends;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.ParameterUtil;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.widget.chart.SalesLineChartIMarker;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import com.belriria.retail.base.presenter.BasePresenter;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SalesLineDateActivity extends RootActivity<BasePresenter> {

    @BindView(R.id.line_chart)
    LineChart showChart;

    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * Assigned after the chart is drawn in initData and cleared in onDestroy.
     */
    private WeakReference<LineChart> chartRef;

    @OnClick(R.id.close_icon)
    public void closeActivity() {
        finish();
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_line_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initData() {
        ViewUtils.initCharData(showChart,SalesLineDateActivity.this);
        // Requests landscape only when a different orientation is currently requested.
        if(getRequestedOrientation()!= ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        Bundle bundle=this.getIntent().getExtras();
        // The extras must contain a Serializable BundleModel under "model"; missing extras or a
        // missing model cause a NullPointerException on the next call.
        final BundleModel bundleModel= (BundleModel) bundle.getSerializable("model");
        List<SaleDataTrends> saleDataTrends = bundleModel.getSaleDataTrends();
        String title= bundleModel.getTitle();
        titleText.setText(title);

        //图表X周的数据
        List<String> labels = buildDateLabels(saleDataTrends);
        // drawChart reads colors.get(i) for each series, so this list needs at least as many
        // colors as there are series in the trend data.
        ArrayList<Integer> colors = ParameterUtil.getColorResourcesBySales(SalesLineDateActivity.this);
        List<List<Entry>> lineChartDataByTrends = ParameterUtil.getLineChartDataByTrends(saleDataTrends);
        drawChart(SalesLineDateActivity.this,showChart,lineChartDataByTrends,saleDataTrends,colors,labels);
        chartRef = new WeakReference<>(showChart);
    }

    /**
     * Produces one label per trend, in trend order. The X formatter indexes this list with the
     * truncated axis value, so index i must correspond to the i-th trend.
     */
    private List<String> buildDateLabels(List<SaleDataTrends> saleDataTrends) {
        List<String> xVals = new ArrayList<>();
        for (int i=0;i<saleDataTrends.size();i++){
            xVals.add(saleDataTrends.get(i).getDateline());
        }
        return xVals;
    }

    /**
     * Wraps each entry list in its own LineDataSet colored colors.get(i), sets all of them on the
     * chart, and then configures interaction, marker and axes before redrawing. The trend list and
     * labels are also captured by the marker and the X formatter for later lookups.
     */
    private void drawChart(final Context mContext, final LineChart chart, List<List<Entry>> values, final List<SaleDataTrends> saleDataTrends, ArrayList<Integer> colors, final List<String> dateLabels) {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int i=0;i<values.size();i++){
            LineDataSet lDataSet = new LineDataSet(values.get(i),"");
            lDataSet.setDrawVerticalHighlightIndicator(true);
            lDataSet.setDrawHorizontalHighlightIndicator(false);
            lDataSet.setMode(LineDataSet.Mode.LINEAR);
            lDataSet.setFillAlpha(90);
            lDataSet.setLineWidth(2f);
            lDataSet.setColor(colors.get(i));
            // A single trend point has no segment to draw, so circles are enabled only in that
            // case to make the point visible.
            if(saleDataTrends.size()==1){
                lDataSet.setCircleColor(colors.get(i));
                lDataSet.setDrawCircles(true);
                lDataSet.setCircleRadius(2f);
            }else{
                lDataSet.setDrawCircles(false);
            }
            lDataSet.setDrawValues(false);
            lDataSet.setDrawFilled(false);
            lDataSet.setHighlightLineWidth(1f);//点的半径
            // Runs for every dataset after the branch above, so circles drawn for a single point
            // end up with radius 3 rather than 2.
            lDataSet.setCircleRadius(3f);
            lDataSet.setHighLightColor(mContext.getResources().getColor(R.color.ver_color));
            dataSets.add(lDataSet);

        }
        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        // set data linchart set chart data
        chart.setData(data);
        chart.getDescription().setEnabled(false);
        chart.setDrawBorders(false);

        // enable touch gestures
        chart.setTouchEnabled(true);
        // Shown by the chart while it has no data set.
        chart.setNoDataText(mContext.getString(R.string.no_data_hint_text));
        chart.setHighlightPerDragEnabled(true);
        chart.setDragDecelerationEnabled(true);
        // set the friction coefficient（摩擦系数）
        chart.setDragDecelerationFrictionCoef(0.99f);
        //设置可以拖动
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        //设置双指可以放大缩小
        chart.setPinchZoom(true);


        //MarkerView是用来自定义点击MarkerView的时候显示数据的View
        MarkerView mv = new SalesLineChartIMarker(mContext,
                R.layout.more_line_chart_marker,saleDataTrends,colors,dateLabels);
        mv.setChartView(chart);
        chart.setMarker(mv);

        // hide the legend
        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);
        //hide grid background
        chart.setDrawGridBackground(false);

        //X轴
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //是否显示对应X轴的竖直列表
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        //分隔线的颜色
        xAxis.setAxisLineColor(mContext.getResources().getColor(R.color.granularity_color));
        xAxis.setTextColor(mContext.getResources().getColor(R.color.alpha_45_black));
        //字体大小
        xAxis.setTextSize(11f);
        //X轴上最多显示个数
        xAxis.setLabelCount(5,false);
        xAxis.setDrawLabels(true);
        // Keeps label positions at whole-number steps, so the (int) cast in the formatter maps
        // each label onto a single index.
        xAxis.setGranularityEnabled(true);

        xAxis.setAvoidFirstLastClipping(false);
        // 日期标签：少于4条数据时不显示首尾标签
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    if (saleDataTrends.size()>3){
                        return DateUtil.formatDate(dateLabels.get((int) value),"yyyy-MM-dd");
                    }
                    if (value==0||value ==dateLabels.size()-1||dateLabels.size()<=0){
                        return "";
                    }
                    return DateUtil.formatDate(dateLabels.get((int) value),"yyyy-MM-dd");
                } catch (Exception e) {

                }
                return "";
            }
        });

        //Y轴
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Sales start from a zero baseline, even when all values are large.
        yAxis.setAxisMinimum(0f);
        yAxis.setDrawLabels(true);
        //Y轴显示值的字体颜色
        yAxis.setTextColor(mContext.getResources().getColor(R.color.alpha_45_black));
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        //虚线宽度
        yAxis.setGridLineWidth(0.5f);
        yAxis.setGridColor(mContext.getResources().getColor(R.color.ver_color));
        yAxis.enableGridDashedLine(5f,5f,0f);
        //设置Y轴上数据均匀的最小间隔数
        yAxis.setGranularity(1f);
        yAxis.setDrawZeroLine(false);
        // true forces exactly six evenly spaced labels between the axis minimum and maximum.
        yAxis.setLabelCount(6,true);
        // Y轴右侧
        AxisBase rightAxis = chart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setLabelCount(0);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        // A 10 ms animation makes the data appear almost at once.
        chart.animateX(10);
        chart.invalidate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PackageUtil.checkLogin(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference is null if initData did not reach its last line.
        if (chartRef!=null){
            chartRef.clear();
            chartRef = null;
        }
    }

    /**
     * The Bundle passed here must already hold the BundleModel under "model", because initData
     * reads it unconditionally.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context,SalesLineDateActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
