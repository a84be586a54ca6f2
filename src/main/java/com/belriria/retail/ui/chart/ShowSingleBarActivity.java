/*
 * Shows a landscape bar chart of alarm statistics passed in by the caller through a serialized
 * BundleModel under "model". initView() sets the title and legend text, and hides the line-legend
 * image. It then turns the model's alarm list into bar entries with ViewUtils.getAlarmDate and
 * hands slot 0 to setupChart. setupChart configures the whole chart itself instead of using a
 * shared chart helper. It sizes the Y axis from the data and labels each X position from its
 * entry's attached data, and it ends by drawing.
 */
package com.belriria.retail.ui.chart;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.alarm.AlarmStatisticsModel;
import com.belriria.retail.model.bean.customer.BundleModel;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.widget.chart.AlarmBarChartIMarker;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import com.belriria.retail.base.presenter.BasePresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShowSingleBarActivity extends RootActivity<BasePresenter> {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.bar_chart)
    BarChart showChart;
    @BindView(R.id.legend_text)
    TextView legendText;
    @BindView(R.id.line_legend_img)
    ImageView lineLagendImg;
    @BindView(R.id.line_legend_text)
    TextView lineLegendText;
    /**
     * Weak handle to the chart, set after setup and cleared in onDestroy().
     */
    private WeakReference<BarChart> chartRef;

    @Override
    protected int getLayoutId() {
        return R.layout.show_single_bar_layout;
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void initView() {
        ViewUtils.initBarData(showChart, this);
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        Bundle bundle = getIntent().getExtras();
        // Fails with a null dereference if the intent has no extras or no "model" entry; start()
        // always attaches the caller's bundle.
        BundleModel model = (BundleModel) bundle.getSerializable("model");
        List<AlarmStatisticsModel> alarmList = model.getAlarmList();
        String title = model.getTitle();
        titleText.setText(title);
        String legend = model.getLegend();
        legendText.setText(legend);
        // Only the bar series is drawn, so the line-legend image is removed from layout space.
        lineLagendImg.setVisibility(View.GONE);
        Object[] alarmData = ViewUtils.getAlarmDate(alarmList);
        // Only slot 0 of getAlarmDate's result is used. The empty chart type is passed straight to
        // the marker.
        setupChart(this,showChart, (ArrayList<BarEntry>) alarmData[0],"");
        chartRef = new WeakReference<>(showChart);
    }

    @OnClick(R.id.close_icon)
    public void closeActivity() {
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, ShowSingleBarActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }



    /**
     * 显示图表
     */
    public void setupChart(Context context,BarChart barChart, ArrayList<BarEntry> values, String chartType) {
        // clear() drops any previous data before reconfiguring, so calling this again with new
        // values does not mix in the old series.
        barChart.clear();
        barChart.notifyDataSetChanged();
        //改变提示内容
        barChart.setNoDataText(context.getString(R.string.no_data_hint_text));
        barChart.setFilterTouchesWhenObscured(false);
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);
        //YShadow
        barChart.setDrawBarShadow(false);
        // Touch stays on while scaling and dragging are off, so a tap can only highlight a bar and
        // show the marker.
        barChart.setTouchEnabled(true);
        barChart.setDrawValueAboveBar(false);
        barChart.setScaleEnabled(false);
        barChart.setHighlightFullBarEnabled(false);
        barChart.setDragEnabled(false);
        barChart.setDrawMarkers(true);

        //提示信息
        MarkerView mv = new AlarmBarChartIMarker(context, R.layout.bar_chart_marker, chartType);
        // Ties the marker to this chart so it can keep itself inside the chart's bounds.
        mv.setChartView(barChart); // For bounds control
        barChart.setMarker(mv);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawLabels(true);
        //最大等于竖条最大值
        int maxListValues = ArrayUtil.getMaxValues(ArrayUtil.getListMaxValues(values));
        if (maxListValues < 10) {
            leftAxis.setAxisMaximum(10f);
        } else {
            leftAxis.setAxisMaximum(maxListValues);
        }
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(context.getColor(R.color.alpha_45_black));
        leftAxis.setDrawGridLines(false);

        // Labels drop the fraction, so 7.5 shows as "7".
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "" + (int) value;
            }
        });

        //设置右边Ｙ轴不可用
        barChart.getAxisRight().setEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setCenterAxisLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawGridLines(false);
        // Asks for as many X labels as there are bars, one per entry.
        xAxis.setLabelCount(values.size());
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(context.getColor(R.color.granularity_color));
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(context.getColor(R.color.alpha_45_black));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The X position is used directly as a list index, so entry i is expected at x =
                // i. Positions outside 0..size-1 get no label. A 12-character name shows as its
                // first 9 characters plus "...". An entry whose getData() is null fails in
                // toString().
                if (value < 0 || value >= values.size()) {
                    return "";
                } else {
                    String chartName = (values.get((int) value)).getData().toString();
                    if (chartName.length() > 9) {
                        chartName = chartName.substring(0, 9) + "...";
                    }

                    return chartName;
                }
            }
        });

        Legend legend = barChart.getLegend();
        //在图表的下方显示
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        // The legend is disabled, so the alignment and size settings around this line have no
        // visible effect unless it is re-enabled.
        legend.setEnabled(false);
        legend.setFormSize(8f);
        legend.setFormToTextSpace(4f);
        BarDataSet barDataSet = new BarDataSet(values, "");
        barDataSet.setColor(context.getColor(R.color.line_chart_color));

        barDataSet.setDrawIcons(false);

        ArrayList dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData data = new BarData(dataSets);

        data.setHighlightEnabled(true);
        // Each bar spans 0.32 of one X unit. setFitBars then pads the axis ends by half a bar
        // width so the first and last bars are not cut off.
        data.setBarWidth(0.32f);
        data.setDrawValues(false);
        //图表显示数据
        barChart.setData(data);
        barChart.setFitBars(true);
        // Recomputes ranges for the new data, then requests a redraw.
        barChart.notifyDataSetChanged();
        barChart.invalidate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (chartRef != null) {
            chartRef.clear();
            chartRef = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks login on every resume.
        PackageUtil.checkLogin(this);
    }
}
