/*
 * Shows a landscape screen with one bar chart built from store figures passed in as a serialized
 * BundleModel under "model". It reuses the single-bar layout but binds only the title and chart.
 * initView() splits the model's StoreValueModel with ViewUtils.getFlowCount and passes slot 7 to
 * ChartUtil.initBarChart. start() builds the launch intent, and each resume re-runs the login
 * check.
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
import com.github.mikephil.charting.charts.BarChart;

import com.belriria.retail.base.presenter.BasePresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * @Desc 显示单独的柱状图
 */
public class SingleBarDateActivity extends RootActivity<BasePresenter> {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.bar_chart)
    BarChart showChart;
    /**
     * Weak handle to the chart; only set in initView() and cleared in onDestroy().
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
        // Base chart setup runs before orientation is requested, and the request is skipped when
        // landscape is already requested.
        ViewUtils.initBarData(showChart, this);
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        Bundle bundle = getIntent().getExtras();
        // A missing extras bundle or "model" entry leads to a null dereference on the next line.
        BundleModel model = (BundleModel) bundle.getSerializable("model");
        StoreValueModel storeValueModel = model.getModel();
        String title = model.getTitle();
        titleText.setText(title);
        Object[] flowCount = ViewUtils.getFlowCount(storeValueModel);
        //初始化柱形图表
        ChartUtil.initBarChart(showChart, this, (ArrayList) flowCount[7]);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (chartRef != null) {
            chartRef.clear();
            chartRef = null;
        }
    }

    /**
     * The caller's bundle becomes the intent extras that initView() reads, so it must hold the
     * "model" entry.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, SingleBarDateActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on first display.
        PackageUtil.checkLogin(this);
    }
}
