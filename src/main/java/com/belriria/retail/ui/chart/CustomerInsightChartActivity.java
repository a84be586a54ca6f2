/*
 * Shows one customer insight bar chart in landscape, chosen by the title of the BundleModel in the
 * extras. The title is shown both as heading and as legend. It is then matched against string
 * resources in a fixed order to pick the data: purchase cycle or store-visit frequency from a
 * FreqResponse, the last entry of an access distribution, or else a store value model's labels and
 * amounts. If the chosen source is missing, the chart keeps the empty state set up by initBarData.
 * Closing finishes the activity, and each resume runs the login check.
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
import com.belriria.retail.model.bean.store.FreqResponse;
import com.belriria.retail.model.bean.store.StoreAccessModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.ViewUtils;
import com.github.mikephil.charting.charts.BarChart;

import com.belriria.retail.base.presenter.BasePresenter;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * 顾客洞察的图表集合页
 */
public class CustomerInsightChartActivity extends RootActivity<BasePresenter> {
    private WeakReference<BarChart> chartRef;
    @BindView(R.id.bar_chart)
    BarChart showChart;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.legend_text)
    TextView legendText;

    public static void launch(Context from, Bundle b){
        Intent it = new Intent ();
        it.setClass(from, CustomerInsightChartActivity.class);
        it.putExtras(b);
        from.startActivity(it);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.show_bar_layout;
    }

    @Override
    protected void initEventAndData() {
        // Runs before any branch, so a branch that draws nothing still leaves a configured empty
        // chart.
        ViewUtils.initBarData(showChart,this);
        int orientation = getRequestedOrientation();
        if (orientation!=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        Bundle bundle = getIntent().getExtras();
        BundleModel bundleModel = (BundleModel)bundle.getSerializable("model");
        String title = bundleModel.getTitle();
        // The title must be non-null. It is shown twice and then tested with contains and equals.
        legendText.setText(title);
        titleText.setText(title);
        // The checks run in order, so a title containing both the cycle text and the store-visit
        // text gets the cycle chart. The first two checks test containment; the access check needs
        // an exact match.
        if (title.contains(getString(R.string.cycle_title_text))){
            //购买周期
            FreqResponse response = bundleModel.getFreq();
            if (response!=null){
                // The whole-frequency percentages and frequency definitions from the same response
                // are drawn together with the "%" unit.
                double []percentages = response.getWhole_freq_percentage();
                int []freqList = response.getFreq_definition();
                ChartUtil.showChart(this,showChart,false,
                        ViewUtils.getBarCharCsycle(this,freqList,percentages,getString(R.string.tay_tag_text)),"%",true);
            }
        }else if (title.contains(getString(R.string.store_visits_title_text))){
            //到店频次
            FreqResponse response = bundleModel.getFreq();
            if (response!=null){
                // The traffic arrays are read as a pair from the response and use the
                // next_tag_text label.
                double []percentages = response.getTrffic_freq_percentage();
                int []freqList = response.getTrffic_freq_definition();
                ChartUtil.showChart(this,showChart,false,
                        ViewUtils.getBarCharFreq(this,freqList,percentages,getString(R.string.next_tag_text)),"%",true);
            }
        }else if (title.equals(getString(R.string.access_title_text))){
            //入口
            StoreAccessModel model =bundleModel.getAccessModel();
            if (model!=null){
                List<Map<String,String>> data = model.getData();
                if (data!=null){
                    if (data.size()>0){
                        // Only the last map in the access data is charted. With three maps, index
                        // 2 is used and the earlier ones are ignored. A null or empty list draws
                        // nothing.
                        Map<String,String> map = data.get(data.size()-1);
                        ChartUtil.showChart(this,showChart,false,
                                ViewUtils.getBarCharDistribution(map,getString(R.string.mine_text)),"%",true);
                    }
                }
            }
        }else {
            // Any title that matches none of the checks above ends up here. This branch uses the
            // info labels and amount values with the single_text unit instead of "%".
            StoreValueModel model = bundleModel.getModel();
            if (model!=null){
                String []legendList = model.getInfoList();
                String []valueList = model.getAmountValueList();
                ChartUtil.showChart(this,showChart,false,ViewUtils.getBarCharFreq(legendList,valueList),
                        getString(R.string.single_text),true);
            }
        }
        // The chart is held weakly whichever branch ran, and onDestroy clears the reference.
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
