/*
 * Shows a landscape bar chart of percentages from a BundleModel in the intent, and picks the data
 * source by the "from" extra and by the title. Coming from the period analysis screen, it draws
 * one bar per weekly item: the capture rate times 100, labeled with its week dates. Otherwise it
 * draws up to the first 15 portrait entries as percent bars labeled by name. If the title equals
 * the media-attention string, it switches to the horizontal chart and shows the last 15 entries
 * instead. ChartUtil.showChart renders each case with a "%" unit.
 */
package com.belriria.retail.ui.chart;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.customer.BundleModel;
import com.belriria.retail.model.bean.customer.PortraitFieldResponse;
import com.belriria.retail.model.bean.store.LastWeekItemModel;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.ViewUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarEntry;

import com.belriria.retail.base.presenter.BasePresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：查看"今日到店特征"下周期对比、今日广告媒介对比的柱状图
 */
public class ShowBarDateActivity extends RootActivity<BasePresenter> {

    @BindView(R.id.bar_chart)
    BarChart showChart;

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.legend_text)
    TextView legendText;

    @BindView(R.id.bar_horizontal_chart)
    HorizontalBarChart horizontalBarChart;

    /**
     * Always refers to the vertical bar chart, even when the horizontal chart is the one shown.
     */
    private WeakReference<BarChart> chartRef;

    @OnClick(R.id.close_icon)
    public void closeActivity() {
        finish();
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.show_bar_layout;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initData() {
        ViewUtils.initBarData(showChart, this);
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        Bundle bundle = this.getIntent().getExtras();
        // "from" must be present: equals is called on it, so a missing value throws
        // NullPointerException.
        String from = bundle.getString("from");
        //从周期分析页面进入
        if (from.equals("PeriodAnalysisActivity")) {
            BundleModel bundleModel = (BundleModel) bundle.getSerializable("model");
            List<LastWeekItemModel> itemModel = bundleModel.getItemModel();
            ArrayList<BarEntry> yVals = new ArrayList<>();
            if (itemModel != null) {
                for (int i = 0; i < itemModel.size(); i++) {
                    LastWeekItemModel model = itemModel.get(i);
                    String capturerate = model.getCapturerate();//进店率
                    // Any rate containing "-" is charted as 0. A rate of "0.35" becomes a 35.0
                    // bar, and other non-numeric text makes parseDouble throw
                    // NumberFormatException.
                    if (capturerate.contains("-")) {
                        capturerate = "0";
                    }
                    String stdate = model.getStdate();//周的起始及结束时间
                    //capturerate的值是0~1.0之间,*100后百分化
                    float percent = (float) (Double.parseDouble(capturerate) * 100);
                    // The X value is the item's position, and the week dates ride along as the
                    // entry's data.
                    yVals.add(new BarEntry(i, percent,stdate));
                }
            }
            String legend = bundleModel.getLegend();
            legendText.setText(legend);
            String title = bundleModel.getTitle();
            titleText.setText(title);
            ChartUtil.showChart(this, showChart, false, yVals, "%", true);
        } else {
            //今日性别年龄段特征或达到时间特征图标切换
            BundleModel bundleModel = (BundleModel) bundle.getSerializable("model");
            List<PortraitFieldResponse> entries = bundleModel.getEntries();
            ArrayList<BarEntry> yVals = new ArrayList<>();
            String title = bundleModel.getTitle();//封装图表的标题
            //最多显示前15个年龄段、时间段、或媒体
            if (entries != null && !title.equals("")) {
                // Caps the count at 15, so 20 entries yield bars 0 to 14 from the first 15 items.
                int len = entries.size() > 15 ? 15 : entries.size();
                for (int i = 0; i < len; i++) {
                    PortraitFieldResponse response = entries.get(i);
                    float percent = response.getPercent() * 100;
                    String name = response.getName();//封装X轴上的时间段、年龄段、媒介标签
                    yVals.add(new BarEntry(i, percent, name));
                }
            }
            legendText.setText(title);
            titleText.setText(title);
            //如果是今日媒介关注度
            if (title.equals(getString(R.string.media_attention_text))) {
                horizontalBarChart.setVisibility(View.VISIBLE);
                showChart.setVisibility(View.GONE);
                ArrayList<BarEntry> yVals1 = new ArrayList<>();
                if (entries != null) {
                    // 最多取最后15个
                    int len = entries.size() > 15 ? 15 : entries.size();
                    // Takes the tail of the list and renumbers it from 0. For example, 20 entries
                    // give startIndex 5, so items 5 to 19 become X values 0 to 14.
                    int startIndex = entries.size() - len;
                    for (int i = startIndex; i < entries.size(); i++) {
                        PortraitFieldResponse response = entries.get(i);
                        float percent = response.getPercent() * 100;
                        String name = response.getName();//封装X轴上的时间段、年龄段、媒介标签
                        yVals1.add(new BarEntry(i - startIndex, percent, name));
                    }
                }
                ChartUtil.showChart(this, horizontalBarChart, false, yVals1, "%", true);
            } else if (title.contains(getString(R.string.phase_hint_text))) {
                ChartUtil.showChart(this, showChart, true, yVals, "%", true);
            } else {
                ChartUtil.showChart(this, showChart, true, yVals, "%", true);
            }
        }
        chartRef = new WeakReference<>(showChart);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PackageUtil.checkLogin(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (chartRef != null) {
            chartRef.clear();
            chartRef = null;
        }
    }

    /**
     * The Bundle must carry "from" and a BundleModel under "model".
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, ShowBarDateActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
