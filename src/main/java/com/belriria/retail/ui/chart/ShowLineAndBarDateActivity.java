/*
 * Shows a landscape screen with one combined line-and-bar chart built from store figures passed in
 * by the caller. start() packs the caller's Bundle into an Intent, and initView() later reads a
 * serialized BundleModel from those extras under the key "model". initView() takes the title from
 * that model and splits its StoreValueModel with ViewUtils.getFlowCount. Three of the resulting
 * lists feed ChartUtil.initCombinedChart. Each resume re-runs the login check.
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
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.ViewUtils;
import com.github.mikephil.charting.charts.CombinedChart;

import com.belriria.retail.base.presenter.BasePresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * @Desc 显示同时折线和柱状图
 */
public class ShowLineAndBarDateActivity extends RootActivity<BasePresenter> {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.bar_chart)
    CombinedChart showChart;
    @BindView(R.id.legend_text)
    TextView legendText;
    /**
     * Weak handle to the bound chart. In this class it is only set at the end of initView() and
     * cleared in onDestroy().
     */
    private WeakReference<CombinedChart> chartRef;

    @Override
    protected int getLayoutId() {
        return R.layout.show_line_and_bar_layout;
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void initView() {
        // The chart gets its base setup first. The orientation request only runs when landscape is
        // not already the requested orientation.
        ViewUtils.initBarData(showChart, this);
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // getExtras() is null when the intent carries no extras, and getSerializable gives null
        // when "model" is absent. Either case fails on the next dereference, so callers should go
        // through start() with a bundle holding a BundleModel.
        Bundle bundle = getIntent().getExtras();
        BundleModel model = (BundleModel) bundle.getSerializable("model");
        StoreValueModel storeValueModel = model.getModel();
        String title = model.getTitle();
        titleText.setText(title);
        // getFlowCount returns an untyped array. Slots 3, 5 and 6 are cast to raw ArrayList
        // without checking, so a different element type only fails inside the chart code.
        Object[] flowCount = ViewUtils.getFlowCount(storeValueModel);
        //初始化柱形图表
        ChartUtil.initCombinedChart(this, showChart, (ArrayList) flowCount[3], (ArrayList) flowCount[5], (ArrayList) flowCount[6]);
        chartRef = new WeakReference<>(showChart);
    }

    @OnClick(R.id.close_icon)
    public void closeActivity() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not just on first display.
        PackageUtil.checkLogin(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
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
     * The given bundle is copied into the intent extras, and those extras are what initView()
     * reads. The bundle must therefore contain the "model" entry.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, ShowLineAndBarDateActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
