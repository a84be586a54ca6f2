/*
 * Draws one sales metric as a line chart, optionally against the same period of the previous year.
 * The screen is opened through start with a BundleModel under "model". initData shows the title
 * and legends and hides the contrast row when contrast is off. It splits the interval rows, and
 * the last-year rows when contrast is on, into four per-metric lists with toSalesModel. Comparing
 * the title with localized string resources picks which current/previous pair goes to
 * ParameterUtil for conversion and then to ChartUtil for drawing.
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
import com.belriria.retail.model.bean.customer.BundleModel;
import com.belriria.retail.model.bean.request.SalesModel;
import com.belriria.retail.model.bean.store.LastWeekItemModel;
import com.belriria.retail.model.bean.store.SalesItemModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.ParameterUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import com.belriria.retail.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SalesChartDetailActivity extends RootActivity<BasePresenter> {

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
     * Splits each row into four SalesItemModel objects that share its date: sales, sales
     * transactions, cvr and sy. For example, 7 rows give four lists of 7 entries each, in row
     * order, so index i in every list is the same day. An empty input gives four empty lists.
     */
    private SalesModel toSalesModel(List<LastWeekItemModel> weekItemModels) {
        SalesModel model = new SalesModel();
        List<SalesItemModel> salesModels = new ArrayList<>();
        List<SalesItemModel> totalModels = new ArrayList<>();
        List<SalesItemModel> cvrModels = new ArrayList<>();
        List<SalesItemModel> sYModels = new ArrayList<>();
        for(int i = 0; i < weekItemModels.size();i++) {
            LastWeekItemModel itemModel = weekItemModels.get(i);
            SalesItemModel itemModel1 = new SalesItemModel();
            itemModel1.setDayLine(itemModel.getStdate());
            itemModel1.setDataNum(itemModel.getSales());
            salesModels.add(itemModel1);

            SalesItemModel itemModel2 = new SalesItemModel();
            itemModel2.setDayLine(itemModel.getStdate());
            itemModel2.setDataNum(itemModel.getSalestransactions());
            totalModels.add(itemModel2);

            SalesItemModel itemModel3 = new SalesItemModel();
            itemModel3.setDayLine(itemModel.getStdate());
            itemModel3.setDataNum(itemModel.getCvr());
            cvrModels.add(itemModel3);

            SalesItemModel itemModel4 = new SalesItemModel();
            itemModel4.setDayLine(itemModel.getStdate());
            itemModel4.setDataNum(itemModel.getSy());
            sYModels.add(itemModel4);
        }
        model.setSales(salesModels);
        model.setSalestransactions(totalModels);
        model.setCvr(cvrModels);
        model.setSy(sYModels);
        return model;
    }

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, SalesChartDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contrast_chart_layout;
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
        PackageUtil.checkLogin(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // The Bundle must hold a BundleModel under "model"; it is cast and used without a null
        // check.
        BundleModel model = (BundleModel) bundle.getSerializable("model");
        String title = model.getTitle();
        titleText.setText(title);
        String legend = model.getLegend();
        legendText.setText(legend);
        String contrastLegend = model.getContrastLegend();
        boolean contrast = model.isContrast();
        // With contrast off the row is hidden and the contrast legend text is not used.
        if (contrast) {
            contrastLegendText.setText(contrastLegend);
        } else {
            contrastLinear.setVisibility(View.GONE);
        }
        StoreValueModel valueModel = model.getModel();
        // Starting from empty lists means missing data reaches the chart code as empty series,
        // never as null.
        List<SalesItemModel> sales = new ArrayList<>();
        List<SalesItemModel> subSales = new ArrayList<>();
        List<SalesItemModel> cvr = new ArrayList<>();
        List<SalesItemModel> subCvr = new ArrayList<>();
        List<SalesItemModel> total = new ArrayList<>();
        List<SalesItemModel> subTotal = new ArrayList<>();
        List<SalesItemModel> sy = new ArrayList<>();
        List<SalesItemModel> subSy = new ArrayList<>();

        List<LastWeekItemModel> interval = valueModel.getInterval();

        // Last-year rows are read only when contrast is on; otherwise the comparison lists stay
        // empty.
        if (contrast) {
            List<LastWeekItemModel> subWeek = valueModel.getWeekOfLastYear();
            // A null last-year list leaves the comparison series empty instead of failing.
            if (null != subWeek) {
                SalesModel subModel = toSalesModel(subWeek);
                subSales.addAll(subModel.getSales());
                subCvr.addAll(subModel.getCvr());
                subTotal.addAll(subModel.getSalestransactions());
                subSy.addAll(subModel.getSy());
            }
        }
        // A null interval leaves the current series empty, but the matching title branch still
        // draws.
        if(null != interval) {
            SalesModel entryModel = toSalesModel(interval);
            sales.addAll(entryModel.getSales());
            cvr.addAll(entryModel.getCvr());
            total.addAll(entryModel.getSalestransactions());
            sy.addAll(entryModel.getSy());
        }
        // The title must match one of four string resources exactly. Any other title draws
        // nothing, and a null title throws NullPointerException here.
        if (title.equals(getString(R.string.sales_text))) {
            List<List<Entry>> entrys = ParameterUtil.getLineChartDataBySales(sales, subSales, false);
            ChartUtil.doubleLineChart(context, lineChart, entrys.get(0), entrys.get(1), "", false);
        } else if (title.equals(getString(R.string.conver_text))) {
            // Only the conversion-rate branch passes true to both calls and adds a "%" suffix; the
            // other three pass false and no suffix.
            List<List<Entry>> entrys = ParameterUtil.getLineChartDataBySales(cvr, subCvr, true);
            ChartUtil.doubleLineChart(context, lineChart, entrys.get(0), entrys.get(1), "%", true);
        } else if (title.equals(getString(R.string.guest_text))) {
            List<List<Entry>> entrys = ParameterUtil.getLineChartDataBySales(total, subTotal, false);
            ChartUtil.doubleLineChart(context, lineChart, entrys.get(0), entrys.get(1), "", false);
        } else if (title.equals(getString(R.string.flow_text))) {
            List<List<Entry>> entrys = ParameterUtil.getLineChartDataBySales(sy, subSy, false);
            ChartUtil.doubleLineChart(context, lineChart, entrys.get(0), entrys.get(1), "", false);
        }
    }

    @Override
    public void showContent() {

    }
}
