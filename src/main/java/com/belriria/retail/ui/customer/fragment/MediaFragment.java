/*
 * Draws five bar charts of portrait percentages: media, websites, apps, car brands and car models.
 * initViews registers on EventBus and draws every chart empty. Each PortraitEvent with a non-null
 * response then redraws all five from its lists. Each setter stores its raw list as the chart's
 * tag before building entries, and the click handlers read that tag back to open
 * ShowBarDateActivity with the whole list. Drawing goes through ChartUtil.initCharBar, which also
 * receives each chart's hint and value text views.
 */
package com.belriria.retail.ui.customer.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.fragment.ErrorLayoutFragment;
import com.belriria.retail.model.bean.customer.BundleModel;
import com.belriria.retail.model.bean.customer.PortraitFieldResponse;
import com.belriria.retail.model.bean.customer.PortraitResponse;
import com.belriria.retail.ui.chart.ShowBarDateActivity;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.event.PortraitEvent;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarEntry;

import app.portrait.PortraitSettingPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 传媒属性
 */
public class MediaFragment extends ErrorLayoutFragment<PortraitSettingPresenter> {
    @BindView(R.id.media_bar_chart)
    HorizontalBarChart mediaChart;
    @BindView(R.id.media_title_text)
    TextView mediaHint;
    @BindView(R.id.media_values_text)
    TextView mediaValue;
    @BindView(R.id.net_title_text)
    TextView netHint;
    @BindView(R.id.net_value_text)
    TextView netValue;
    @BindView(R.id.net_bar_chart)
    BarChart netChart;
    @BindView(R.id.brand_bar_chart)
    BarChart brandChart;
    @BindView(R.id.brand_title_text)
    TextView brandHint;
    @BindView(R.id.brand_value_text)
    TextView brandValue;
    @BindView(R.id.app_bar_chart)
    BarChart appChart;
    @BindView(R.id.app_title_text)
    TextView appHint;
    @BindView(R.id.app_value_text)
    TextView appValue;

    @BindView(R.id.type_bar_chart)
    BarChart typeChart;
    @BindView(R.id.type_title_text)
    TextView typeHint;
    @BindView(R.id.type_value_text)
    TextView typeValue;

    /**
     * 设置型号占比
     *
     * @param entries 汽车数据
     */
    private void setTypeData(List<PortraitFieldResponse> entries) {
        // The tag keeps the uncapped list, null included, so the full-screen view gets every item,
        // not just the 15 bars drawn here.
        typeChart.setTag(entries);
        ArrayList<BarEntry> datas = new ArrayList<BarEntry>();
        if (null != entries && entries.size() != 0) {
            int brandSizes = entries.size();
            // Keeps the first 15 items; with 20 models, indexes 0 to 14 become bars at x 0 to 14.
            if (brandSizes > 15) {
                brandSizes = 15;
            }
            for (int i = 0; i < brandSizes; i++) {
                PortraitFieldResponse model = entries.get(i);
                float sign = model.getPercent();
                // The percent is scaled by 100, so 0.25 becomes a bar of height 25.
                final float value = sign * 100;
                // The item's name is attached to the entry as its data object.
                datas.add(new BarEntry(i, value, model.getName()));
            }
            ChartUtil.initCharBar(typeChart, mContext,
                    true, typeHint, typeValue, "", datas);
        } else {
            // Null or empty input sets both texts to "-", clears the chart, and still passes an
            // empty entry list to initCharBar.
            typeHint.setText("-");
            typeValue.setText("-");
            typeChart.clear();
            ChartUtil.initCharBar(typeChart, mContext,
                    true, typeHint, typeValue, "", datas);
        }
    }

    /**
     * 画像返回结果处理
     *
     * @param trackEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PortraitEvent trackEvent) {
        PortraitResponse response = trackEvent.getData();
        // A null response leaves all five charts as they were.
        if (response != null) {
            setMediaData(response.getBrand());
            setNetData(response.getWebsite());
            setAppData(response.getApp());
            setBrandData(response.getCarBrand());
            setTypeData(response.getCarModel());
            //车款型号
        }
    }

    /**
     * 设置品牌占比
     *
     * @param entries 品牌数据
     */
    private void setBrandData(List<PortraitFieldResponse> entries) {
        brandChart.setTag(entries);
        ArrayList<BarEntry> datas = new ArrayList<BarEntry>();
        if (null != entries && entries.size() != 0) {
            // Same cap as the model chart: the first 15 items, at x 0 to 14.
            int brandSizes = entries.size();
            if (brandSizes > 15) {
                brandSizes = 15;
            }
            for (int i = 0; i < brandSizes; i++) {
                PortraitFieldResponse model = entries.get(i);
                float sign = model.getPercent();
                final float value = sign * 100;
                datas.add(new BarEntry(i, value, model.getName()));
            }
            ChartUtil.initCharBar(brandChart, mContext,
                    true, brandHint, brandValue, "", datas);
        } else {
            brandHint.setText("-");
            brandValue.setText("-");
            brandChart.clear();
            ChartUtil.initCharBar(brandChart, mContext,
                    true, brandHint, brandValue, "", datas);
        }
    }

    @Override
    protected PortraitSettingPresenter createPresenter() {
        return new PortraitSettingPresenter();
    }

    @Override
    protected void initViews() {
        // Registration here is undone in onDestroy; each chart starts in the "-" state until data
        // arrives.
        EventBus.getDefault().register(this);
        setMediaData(null);
        setNetData(null);
        setAppData(null);
        setBrandData(null);
        setTypeData(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置传媒数据
     *
     * @param entries 传媒数据
     */
    private void setMediaData(List<PortraitFieldResponse> entries) {
        mediaChart.setTag(entries);
        ArrayList<BarEntry> datas = new ArrayList<BarEntry>();
        if (null != entries && entries.size() != 0) {
            // 超过15条时只取最后15条
            int mediaSize = 0;
            // mediaSize is the start index; with 20 items it is 5, so items 5 to 19 are drawn at x
            // 0 to 14 through the separate counter x.
            if (entries.size() > 15) {
                mediaSize = entries.size() - 15;
            }
            int x = 0;
            for (int i = mediaSize; i < entries.size(); i++) {
                PortraitFieldResponse model = entries.get(i);
                float sign = model.getPercent();
                final float value = sign * 100;
                datas.add(new BarEntry(x, value, model.getName()));
                x++;
            }
            // Unlike the other four charts, this one takes the tail of the list and passes false
            // for the horizontal chart.
            ChartUtil.initCharBar(mediaChart, mContext,
                    false, mediaHint, mediaValue, "", datas);
        } else {
            mediaHint.setText("-");
            mediaValue.setText("-");
            mediaChart.clear();
            ChartUtil.initCharBar(mediaChart, mContext,
                    false, mediaHint, mediaValue, "", datas);
        }

    }

    /**
     * 网站占比
     *
     * @param entries 网站数据
     */
    private void setNetData(List<PortraitFieldResponse> entries) {
        netChart.setTag(entries);
        ArrayList<BarEntry> datas = new ArrayList<BarEntry>();
        if (null != entries && entries.size() != 0) {
            // Same cap as the others: the first 15 websites.
            int brandSizes = entries.size();
            if (brandSizes > 15) {
                brandSizes = 15;
            }
            for (int i = 0; i < brandSizes; i++) {
                PortraitFieldResponse model = entries.get(i);
                float sign = model.getPercent();
                final float value = sign * 100;
                datas.add(new BarEntry(i, value, model.getName()));
            }
            ChartUtil.initCharBar(netChart, mContext,
                    true, netHint, netValue, "", datas);
        } else {
            netHint.setText("-");
            netValue.setText("-");
            netChart.clear();
            ChartUtil.initCharBar(netChart, mContext,
                    true, netHint, netValue, "", datas);
        }
    }

    /**
     * 视图展示
     *
     * @param entries APP占比
     */
    private void setAppData(List<PortraitFieldResponse> entries) {
        appChart.setTag(entries);
        ArrayList<BarEntry> datas = new ArrayList<BarEntry>();
        if (null != entries && entries.size() != 0) {
            int appSizes = entries.size();
            // Same cap: the first 15 apps, at x 0 to 14.
            if (appSizes > 15) {
                appSizes = 15;
            }
            for (int i = 0; i < appSizes; i++) {
                PortraitFieldResponse model = entries.get(i);
                float sign = model.getPercent();
                final float value = sign * 100;
                datas.add(new BarEntry(i, value, model.getName()));
            }
            ChartUtil.initCharBar(appChart, mContext,
                    true, appHint, appValue, "", datas);
        } else {
            appHint.setText("-");
            appValue.setText("-");
            appChart.clear();
            ChartUtil.initCharBar(appChart, mContext,
                    true, appHint, appValue, "", datas);
        }
    }

    /**
     * 打开全屏查看
     *
     * @param barChart {@link BarChart}
     * @param title    String
     */
    private void openChartDetail(BarChart barChart, String title) {
        BundleModel barValueEntry = new BundleModel();
        // The cast relies on each setter having tagged the chart with a List of
        // PortraitFieldResponse; before any data arrives the tag is null, so the bundle carries
        // null entries.
        List<PortraitFieldResponse> entries = (List<PortraitFieldResponse>) barChart.getTag();
        barValueEntry.setEntries(entries);
        barValueEntry.setTitle(title);
        Bundle bundle = new Bundle();
        bundle.putString("from", "CustomerPortraitActivity");
        bundle.putSerializable("model", barValueEntry);
        ShowBarDateActivity.start(mContext, bundle);
    }

    /**
     * Each open handler pairs one chart with a title string resource and passes both to
     * openChartDetail.
     */
    @OnClick(R.id.type_open)
    public void openTypeActivityChart() {
        openChartDetail(typeChart, getString(R.string.type_attention_text));
    }

    @OnClick(R.id.media_open)
    public void openMediaActivityChart() {
        openChartDetail(mediaChart, getString(R.string.media_attention_text));
    }

    @OnClick(R.id.net_open)
    public void openNetActivityChart() {
        openChartDetail(netChart, getString(R.string.media_attention_text));
    }

    @OnClick(R.id.app_open)
    public void openAppActivityChart() {
        openChartDetail(appChart, getString(R.string.app_attention_text));
    }

    @OnClick(R.id.brand_open)
    public void openBrandActivityChart() {
        openChartDetail(brandChart, getString(R.string.car_brand_attention_text));
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_media_layout;
    }

    public static MediaFragment newInstance() {
        return new MediaFragment();
    }

    @Override
    protected void lazyLoadData() {

    }
}
