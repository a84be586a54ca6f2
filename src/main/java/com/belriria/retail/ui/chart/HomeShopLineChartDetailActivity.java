/*
 * Shows a detail line chart that compares two series, opened through start with a Bundle whose
 * "model" entry is a ContrastBundleModel. initData reads that model and sets the legend texts. It
 * hides the contrast legend row when no contrast legend is given. It then asks ParameterUtil to
 * turn the item model into two Entry lists and has ChartUtil draw them as a double line chart.
 * onResume repeats a login check each time the screen comes to the front.
 */
package com.belriria.retail.ui.chart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.customer.ContrastBundleModel;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.ParameterUtil;
import com.belriria.retail.util.ViewUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import com.belriria.retail.base.presenter.BasePresenter;

import java.util.List;

public class HomeShopLineChartDetailActivity extends RootActivity<BasePresenter> {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.legend_text)
    TextView legendText;
    @BindView(R.id.contrast_linear)
    LinearLayout contrastLinear;
    @BindView(R.id.contrast_legend_text)
    TextView contrastLegendText;
    @BindView(R.id.line_chart)
    LineChart lineChart;

    /**
     * The Bundle must hold a ContrastBundleModel under "model". initData casts and dereferences it
     * with no null check.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, HomeShopLineChartDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_line_detail;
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
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen from elsewhere repeats the check.
        PackageUtil.checkLogin(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        ContrastBundleModel model = (ContrastBundleModel) bundle.getSerializable("model");
        titleText.setText("");
        String legend = model.getLegend();
        legendText.setText(legend);
        String contrastLegend = model.getContrastLegend();
        // Only null hides the contrast row; an empty string still shows it with blank text.
        if (contrastLegend == null) {
            contrastLinear.setVisibility(View.GONE);
        } else {
            contrastLegendText.setText(contrastLegend);
        }

        // Index 0 and index 1 are read below, so the result must contain at least two lists.
        List<List<Entry>> lineEntryList = ParameterUtil.getLineChartData(model.getItemModel());

        // Initialising before the emptiness check leaves the chart with its base setup even when
        // nothing is drawn.
        ViewUtils.initCharData(lineChart, context);
        // Drawing is skipped only when both series are empty. If one series has entries, both
        // lists go to ChartUtil.
        if (lineEntryList.get(0).size() == 0 && lineEntryList.get(1).size() == 0) {
            return;
        }
        ChartUtil.doubleLineChartDetail(context, lineChart, lineEntryList.get(0), lineEntryList.get(1));
    }

    @Override
    public void showContent() {

    }
}
