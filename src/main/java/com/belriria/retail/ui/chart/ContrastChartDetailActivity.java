/*
 * Draws a comparison line chart of a main series against a contrast series, both taken from a
 * ContrastBundleModel in the launch extras. initEventAndData sets the title and legends and hides
 * the contrast legend row when there is no contrast legend. It then builds entries in one of two
 * ways: for a single named field, with a unit and singleV flag chosen from that field, or, when no
 * field is given, from both item lists at once. Empty input leaves the chart in its initialised
 * empty state. Closing finishes the activity, and each resume runs the login check.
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
import com.belriria.retail.model.bean.request.Fields;
import com.belriria.retail.model.bean.store.LastWeekItemModel;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.ParameterUtil;
import com.belriria.retail.util.ViewUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import com.belriria.retail.base.presenter.BasePresenter;

import java.util.List;

public class ContrastChartDetailActivity extends RootActivity<BasePresenter> {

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

    public static void launch(Context from, Bundle data){
        Intent it = new Intent ();
        it.setClass(from, ContrastChartDetailActivity.class);
        it.putExtras(data);
        from.startActivity(it);
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_contrast_chart_layout;
    }

    @Override
    protected void initEventAndData() {
        Bundle bundle = getIntent().getExtras();
        // The "model" extra is required, because the title, legends, field and both item lists are
        // all read from it.
        ContrastBundleModel model = (ContrastBundleModel)bundle.getSerializable("model");
        String title = model.getTitle();
        titleText.setText(title);
        String legend = model.getLegend();
        legendText.setText(legend);
        String contrastLegend = model.getContrastLegend();
        // Only null hides the row. An empty string still shows it, with empty text.
        if (contrastLegend==null){
            contrastLinear.setVisibility(View.GONE);
        }else{
            contrastLegendText.setText(contrastLegend);
        }
        String field = model.getField();
        if (field!=null){
            // CAPTURERATE, NEWVISTORRATE and CVR get "%" with singleV true. PASSBY and TRAFFIC get
            // the people unit with singleV left false. SY, SALES and ATV get money units with
            // singleV true. AVGDURATION gets the mine_text unit with singleV true. Any other field
            // keeps "" and false.
            boolean singleV = false;
            String unit = "";
            if (field.equals(Fields.CAPTURERATE.value()) ||
                    field.equals(Fields.NEWVISTORRATE.value()) ||
                    field.equals(Fields.CVR.value())){
                singleV = true;
                unit = "%";
            }else if (field.equals(Fields.PASSBY.value()) ||
                    field.equals(Fields.TRAFFIC.value()) ){
                unit = getString(R.string.people_text);
            }else if (field.equals(Fields.SY.value())){
                singleV = true;
                unit = getString(R.string.yuan_person_text);
            }else if (field.equals(Fields.SALES.value()) ||
                    field.equals(Fields.ATV.value())){
                singleV = true;
                unit = getString(R.string.yuan_text);
            }else if (field.equals(Fields.AVGDURATION.value())){
                singleV = true;
                unit = getString(R.string.mine_text);
            }
            List<LastWeekItemModel> data = model.getItemModel();
            List<LastWeekItemModel> data2 = model.getContrastModel();
            List<Entry> values = ViewUtils.loadDataByField(data,field);

            // When the main field yields no entries, only the empty chart is set up and the
            // contrast list is never converted.
            if (values.size()==0){
                ViewUtils.initCharData(lineChart,this);
            }else{
                // Both lists must be non-null here. If both are empty, the method returns before
                // any line is drawn.
                if (data.size()==0&& data2.size()==0){
                    ViewUtils.initCharData(lineChart,this);
                    return;
                }
                List<Entry> values2 = ViewUtils.loadDataByField(data2,field);
                ChartUtil.doubleLineChart(mContext,lineChart,values,values2,unit,singleV);
            }
        }else{
            // With no field given, the unit stays "" and singleV stays false for the drawn lines.
            List<LastWeekItemModel> data = model.getItemModel();
            List<LastWeekItemModel> data2 = model.getContrastModel();
            if (data.size()==0&& data2.size()==0){
                ViewUtils.initCharData(lineChart,this);
                return;
            }
            // getLineChartData returns a list whose first two elements are used as the main line
            // and the contrast line.
            List<List<Entry>> entryList = ParameterUtil.getLineChartData(data,data2);
            ChartUtil.doubleLineChart(mContext,lineChart,entryList.get(0),entryList.get(1),"",false);
        }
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
    protected void onResume() {
        super.onResume();
        PackageUtil.checkLogin(this);
    }
}
