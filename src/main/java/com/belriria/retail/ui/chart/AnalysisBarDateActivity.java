/*
 * Shows one bar chart full-screen in landscape, built from a BundleModel and a field key passed as
 * launch extras. launch starts the activity with the caller's Bundle. initEventAndData then
 * prepares the chart, forces landscape, turns the model's item list into bar entries for the
 * chosen field and draws them. A close icon finishes the activity, each resume runs the login
 * check, and onDestroy drops the weak chart reference set at the end of setup.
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
import com.belriria.retail.model.bean.request.Fields;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.ViewUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import com.belriria.retail.base.presenter.BasePresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AnalysisBarDateActivity extends RootActivity<BasePresenter> {
    private WeakReference<BarChart> chartRef;
    @BindView(R.id.bar_chart)
    BarChart showChart;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.legend_text)
    TextView legendText;

    /**
     * Copies every extra from b into the intent. b must carry a "model" BundleModel and may carry
     * a "key" field name; initEventAndData reads both.
     */
    public static void launch(Context from, Bundle b){
        Intent it = new Intent ();
        it.setClass(from, AnalysisBarDateActivity.class);
        it.putExtras(b);
        from.startActivity(it);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.show_bar_layout;
    }

    @Override
    protected void initEventAndData() {
        // Chart setup runs before orientation and data handling, so the later showChart call draws
        // onto a chart that is already initialised.
        ViewUtils.initBarData(showChart,this);
        int orientation = getRequestedOrientation();
        if (orientation!=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        Bundle bundle = getIntent().getExtras();
        // A missing "key" becomes "", which matches none of the three fields below and so leaves
        // singleY false.
        String field = bundle.getString("key","");
        BundleModel bundleModel = (BundleModel)bundle.getSerializable("model");
        ArrayList<BarEntry> items = ViewUtils.loadData(bundleModel.getItemModel(),field);
        String legend = bundleModel.getLegend();
        legendText.setText(legend);
        String title = bundleModel.getTitle();
        titleText.setText(title);
        // Only the SALES, ATV and SY fields set singleY to true before drawing. Every other field,
        // including the empty default, is drawn with singleY false.
        boolean singleY = false;
        if (field.equals(Fields.SALES.value()) ||
            field.equals(Fields.ATV.value()) ||
                field.equals(Fields.SY.value()) ){
            singleY = true;
        }
        ChartUtil.showChart(this,showChart,items,"",singleY);
        // The chart is held only weakly here, and onDestroy clears the reference.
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
