/*
 * Shows a landscape combined line-and-bar chart of sales, fed by a serialized BundleModel under
 * "model". initView() fills the title, the main legend and the contrast-legend texts from the
 * model. It then splits the model's StoreValueModel with ViewUtils.getSalesDate and passes slots 0
 * and 1 to ChartUtil.initCombinedChartSales. The call also passes a true flag and the string
 * resource named yuan_text. start() builds the launch intent, and each resume re-runs the login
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
import com.github.mikephil.charting.charts.CombinedChart;

import com.belriria.retail.base.presenter.BasePresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * @Desc 显示同时折线和柱状图
 */
public class SingleLineAndBarDateActivity extends RootActivity<BasePresenter> {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.bar_chart)
    CombinedChart showChart;
    @BindView(R.id.legend_text)
    TextView legendText;
    @BindView(R.id.line_legend_text)
    TextView lineLegendText;
    /**
     * Weak handle to the chart, set after setup and cleared in onDestroy().
     */
    private WeakReference<CombinedChart> chartRef;

    @Override
    protected int getLayoutId() {
        return R.layout.show_single_line_and_bar_layout;
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void initView() {
        // Base chart setup comes before the orientation request, which is skipped when landscape
        // is already requested.
        ViewUtils.initBarData(showChart, this);
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        Bundle bundle = getIntent().getExtras();
        // Missing extras or a missing "model" entry cause a null dereference below; start() always
        // supplies the caller's bundle.
        BundleModel model = (BundleModel) bundle.getSerializable("model");
        StoreValueModel storeValueModel = model.getModel();
        String title = model.getTitle();
        titleText.setText(title);

        String legend = model.getLegend();
        legendText.setText(legend);

        // Text for the second legend entry, shown next to the main legend.
        String contrastLegend = model.getContrastLegend();
        lineLegendText.setText(contrastLegend);
        // Only slots 0 and 1 of getSalesDate's result are used. Both are cast to raw ArrayList
        // without a type check.
        Object[] salesData = ViewUtils.getSalesDate(storeValueModel);
        ChartUtil.initCombinedChartSales(this,showChart, (ArrayList) salesData[0], (ArrayList) salesData[1],true,getString(R.string.yuan_text));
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
     * The caller's bundle becomes the intent extras that initView() reads.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, SingleLineAndBarDateActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks login on each resume.
        PackageUtil.checkLogin(this);
    }
}
