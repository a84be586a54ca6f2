/*
 * Shows alarm trend data as a landscape multi-line chart with a grid legend, opened through start
 * with a BundleModel under "model". initData forces landscape, sets the title and fills a
 * five-column legend from the trend items' names. It then has ParameterUtil turn the trend model
 * into one Entry list per series. Those lists, a colour palette and the trend labels go to
 * setupChart. setupChart builds one styled LineDataSet per list, a marker fed the same lists, and
 * an x-axis formatter that turns each x index into a date or time label. A weak reference to the
 * chart is set after drawing and cleared in onDestroy.
 */
package com.belriria.retail.ui.chart;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.alarm.AlarmStatisticsModel;
import com.belriria.retail.model.bean.alarm.AlarmTrendTypeItemModel;
import com.belriria.retail.model.bean.alarm.AlarmTrendTypeModel;
import com.belriria.retail.model.bean.customer.BundleModel;
import com.belriria.retail.ui.alarm.adapter.ShowAlermTypeLineAdapter;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.ParameterUtil;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.widget.chart.MoreLineChartIMarker;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import com.belriria.retail.base.presenter.BasePresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MoreLineDateActivity extends RootActivity<BasePresenter> {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.line_chart)
    LineChart showChart;
    @BindView(R.id.legend_recycler)
    RecyclerView legendRecycler;
    /**
     * Set at the end of initData and cleared in onDestroy.
     */
    private WeakReference<LineChart> chartRef;
    /**
     * Created in setupLegend; updateLegend uses it, so setupLegend must run first.
     */
    private ShowAlermTypeLineAdapter legendAdapter;

    /**
     * Series i uses colorList.get(i), so colorList needs at least as many colours as entryList has
     * lists, or the loop throws. An x value is read as an index into titleList.
     */
    private void setupChart(
            Context context,
            LineChart lineChart,
            int dateType,
            final List<List<Entry>> entryList,
            ArrayList<Integer> colorList,
            final List<String> titleList) {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // Series keep the order of entryList. For example, three lists give three data sets
        // coloured with colours 0, 1 and 2.
        for (int i = 0; i < entryList.size(); i++) {
            List<Entry> value = entryList.get(i);
            LineDataSet set = new LineDataSet(value, "");
            // A touch shows only a vertical 1px line in ver_color, with no horizontal line or
            // point circles.
            set.setDrawVerticalHighlightIndicator(true);
            set.setDrawHorizontalHighlightIndicator(false);
            set.setMode(LineDataSet.Mode.LINEAR);
            set.setFillAlpha(90);
            set.setLineWidth(2f);
            set.setColor(colorList.get(i));
            set.setDrawValues(false);
            set.setDrawCircles(false);
            set.setDrawFilled(false);
            set.setHighlightLineWidth(1f);
            set.setCircleRadius(3f);
            int color = context.getResources().getColor(R.color.ver_color);
            set.setHighLightColor(color);
            dataSets.add(set);
        }

        LineData lineData = new LineData(dataSets);
        lineChart.setData(lineData);

        lineChart.getDescription().setEnabled(false);

        lineChart.setDrawBorders(false);

        //启用/禁用图表上的触摸交互
        lineChart.setTouchEnabled(true);

        lineChart.setNoDataText(context.getString(R.string.no_data_hint_text));//用于空图表时的显示

        // With per-drag highlighting, the highlight and marker follow the finger as it slides
        // across the chart.
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setDragDecelerationEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.99f);

        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(true);

        // The marker receives the same entry lists, colours and labels as the chart, so it can
        // describe every series at the touched x.
        MarkerView mv = new MoreLineChartIMarker(context, R.layout.more_line_chart_marker, entryList, colorList, titleList);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);

        lineChart.getLegend().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        //X轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1);
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.granularity_color));
        xAxis.setTextColor(context.getResources().getColor(R.color.alpha_45_black));
        xAxis.setTextSize(11.0f);
        // The false flag makes 6 a target rather than a forced count, so the library may place
        // fewer labels.
        xAxis.setLabelCount(6, false);
        xAxis.setDrawLabels(true);
        // Granularity keeps labels on whole steps, so the int cast below maps each label to
        // exactly one title.
        xAxis.setGranularityEnabled(true);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The x value is an index into titleList. For example, 3.0 formats
                // titleList.get(3) as "yyyy-MM-dd" when dateType is 0 and as "HH:mm" otherwise. An
                // out-of-range index or a format failure is swallowed and leaves the label empty.
                String result = "";
                try {
                    if (titleList.size() > 0) {
                        String date = titleList.get((int) value);
                        if (dateType == 0) {
                            result = DateUtil.formatDate(date, "yyyy-MM-dd");
                        } else {
                            result = DateUtil.formatDate(date, "HH:mm");
                        }
                    }
                } catch (Exception e) {

                }
                return result;
            }
        });

        //Y左轴
        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART); //Y轴设置外侧显示
        // The left axis starts at zero, so counts are never shown against a negative baseline.
        axisLeft.setAxisMinimum(0.0f);
        axisLeft.setDrawLabels(true);
        axisLeft.setTextColor(context.getResources().getColor(R.color.alpha_45_black));
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridLineWidth(0.5f);
        axisLeft.setGridColor(context.getResources().getColor(R.color.ver_color));
        axisLeft.enableGridDashedLine(5, 5, 0);
        axisLeft.setGranularity(1f);
        axisLeft.setDrawZeroLine(false);
        // Forcing exactly 6 labels spaces them evenly from 0 to the axis maximum.
        axisLeft.setLabelCount(6, true);

        //Y右轴
        AxisBase axisRight = lineChart.getAxisRight();
        axisRight.setDrawLabels(false);
        // The right axis draws no labels, line or grid, so only the left axis scale is visible.
        axisRight.setLabelCount(0);
        axisRight.setDrawAxisLine(false);
        axisRight.setDrawGridLines(false);
        axisRight.setAxisMinimum(0.0f);

        // A 10 ms x animation makes the lines appear almost at once; invalidate then redraws with
        // the new data.
        lineChart.animateX(10);
        lineChart.invalidate();
    }

    /**
     * Each output model keeps only the item's name and leaves other fields at their defaults. List
     * order is preserved.
     */
    private List<AlarmStatisticsModel> toStatistics(List<AlarmTrendTypeItemModel> typeItemModels) {
        List<AlarmStatisticsModel> statisticsModels = new ArrayList<>();
        for (int i = 0; i < typeItemModels.size(); i++) {
            AlarmTrendTypeItemModel itemModel = typeItemModels.get(i);
            AlarmStatisticsModel statisticsModel = new AlarmStatisticsModel();
            statisticsModel.setItemName(itemModel.getItemName());
            statisticsModels.add(statisticsModel);
        }
        return statisticsModels;
    }

    private void setupLegend(Context context) {
        // Five legend entries per row; more items wrap onto further rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        legendRecycler.setLayoutManager(gridLayoutManager);
        // Keeps up to 20 legend item views off-screen, so a short legend is not rebound while
        // scrolling.
        legendRecycler.setItemViewCacheSize(20);
        legendAdapter = new ShowAlermTypeLineAdapter(context);
        legendRecycler.setAdapter(legendAdapter);
    }

    private void updateLegend(AlarmTrendTypeModel trendTypeModel) {
        // A null model leaves the adapter without data, so the legend stays empty.
        if (null != trendTypeModel) {
            List<AlarmStatisticsModel> statisticsModels =
                    toStatistics(trendTypeModel.getItems());
            legendAdapter.setAlarmList(statisticsModels);
            legendAdapter.notifyDataSetChanged();
        }
    }

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, MoreLineDateActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.show_more_line_layout;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @OnClick({R.id.close_icon})
    public void closeActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy run safely even if initData never reached the point where
        // the reference is set.
        if (null != chartRef) {
            chartRef.clear();
            chartRef = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PackageUtil.checkLogin(this);
    }

    @Override
    protected void initData() {
        // The chart gets its base setup before setupChart gives it data and styling.
        ViewUtils.initCharData(showChart, this);
        // Asking for landscape can recreate the activity if the manifest does not handle the
        // change. On the second run the check finds landscape already requested and does not ask
        // again.
        int orientation = getRequestedOrientation();
        if (orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        Bundle bundle = getIntent().getExtras();
        BundleModel bundleModel = (BundleModel) bundle.getSerializable("model");
        AlarmTrendTypeModel alarmTrendTypeModel = bundleModel.getListModel();
        String title = bundleModel.getTitle();
        titleText.setText(title);

        // Must come before updateLegend, which uses the adapter created here.
        setupLegend(this);
        updateLegend(alarmTrendTypeModel);

        List<List<Entry>> mValueList = ParameterUtil.getLineChartData(alarmTrendTypeModel);
        // Labels are matched to x values by index, so the trend list must line up with each
        // series' entry positions.
        List<String> mTitleList = alarmTrendTypeModel.getTrends();
        ArrayList<Integer> mColorList = ParameterUtil.getColorResources(this);
        // The trend model's date type picks the axis label format in setupChart: 0 shows dates,
        // anything else shows times.
        setupChart(this, showChart, alarmTrendTypeModel.getDateType(), mValueList, mColorList, mTitleList);
        chartRef = new WeakReference<>(showChart);
    }

    @Override
    public void showContent() {

    }
}
