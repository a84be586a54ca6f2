/*
 * Shows a landscape line chart of one series from a StoreValueModel. initData reads "key",
 * "selectId", "title" and "isDouble" from the extras and asks the presenter for the model stored
 * under key, finishing at once if there is none. It builds entry lists from this week's data when
 * key is "last_year_same" and from last week otherwise, then draws the list at selectId through
 * ChartUtil. The loading state is shown before the lookup and hidden after drawing.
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
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.ViewUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import com.belriria.retail.base.presenter.BasePresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 描述：查看“今日到店特征”图表的点击图表跳转过来的图表
 */

public class ShowChartDateActivity extends RootActivity<BasePresenter> {

    @BindView(R.id.show_chart)
    LineChart showChart;

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.legend_text)
    TextView legendText;

    private WeakReference<LineChart> chartRef;

    @OnClick(R.id.close_icon)
    public void closeActivity(){
        finish();
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.show_chart_layout;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initData() {
        ViewUtils.initCharData(showChart,ShowChartDateActivity.this);
        if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        Bundle bundle = this.getIntent().getExtras();
        String key = bundle.getString("key");
        // Bundle.getInt returns 0 when "selectId" is absent, so the first series is drawn by
        // default.
        int selectId = bundle.getInt("selectId");
        String title = bundle.getString("title");
        boolean isDecimalDegits = bundle.getBoolean("isDouble");
        legendText.setText(title);
        showLoadingState();

        StoreValueModel storeValueModel = presenter.getStoreValueModel(key);
        // The loading state is not hidden on this path because the activity is finishing.
        if(storeValueModel == null) {
            finish();
            return;
        }
        titleText.setText(title + getString(R.string.trend_text));
        // key must be non-null here; a missing "key" extra throws NullPointerException.
        if (key.equals("last_year_same")) {
            ArrayList<ArrayList<Entry>> arrayListArrayList = ViewUtils.getLineDataModel(storeValueModel.getThisWeekData());
            // selectId must be a valid index into the built lists, or get throws
            // IndexOutOfBoundsException.
            ChartUtil.showChart(ShowChartDateActivity.this,showChart,arrayListArrayList.get(selectId),title,isDecimalDegits);
        } else {
            ArrayList<ArrayList<Entry>> arrayListArrayList = ViewUtils.getLineDataModel(storeValueModel.getLastWeek());
            ChartUtil.showChart(ShowChartDateActivity.this,showChart,arrayListArrayList.get(selectId),title,isDecimalDegits);
        }
        chartRef = new WeakReference<>(showChart);
        hideAllStates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PackageUtil.checkLogin(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (chartRef!=null){
            chartRef.clear();
            chartRef = null;
        }
    }

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context,ShowChartDateActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
