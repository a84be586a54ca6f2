/*
 * Compares one store's daily figures for a chosen indicator against an optional second store over
 * a chosen date range, drawing both series on one line chart with summary values. State lives in
 * the views and the presenter: storeTitle's tag holds the primary shop id, contrastTitleView's tag
 * holds the contrast shop id (null until one is chosen), indicatorTitle's text selects the field,
 * and the presenter's date switch items and saved date string fix the range. Every user choice
 * (store, contrast store, indicator, date) ends in refreshChartData, which builds one or two
 * matching requests for the presenter. The two ...Loaded callbacks turn the returned day lists
 * into summaries and chart entries and keep the raw lists in view tags. openContrastActivity reads
 * those tags, so the detail screen shows the data from the most recent load.
 */
package com.belriria.retail.ui.store;

import contract.ContrastContract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.customer.ContrastBundleModel;
import com.belriria.retail.model.bean.request.DateModelRequest;
import com.belriria.retail.model.bean.request.Fields;
import com.belriria.retail.model.bean.request.Groups;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.LastWeekItemModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.ui.chart.ContrastChartDetailActivity;
import com.belriria.retail.ui.fragment.adapter.DropDownAdapter;
import com.belriria.retail.ui.listener.DateSelectListener;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.DoubleUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.haibin.calendarview.Calendar;

import app.store.presenter.StoreSelectPresenter;
import listener.StoreAnalysisView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 门店对比页面
 */
public class StoreContrastActivity extends RootActivity<StoreSelectPresenter> implements ContrastContract.ContrastView, StoreAnalysisView, DropDownAdapter.OnDropDownClickListener {

    /**
     * Views below are bound by Butter Knife from the layout that getLayoutId returns; several of
     * them carry state in their tags as well as in their text.
     */
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleView;
    /**
     * Shows the primary store's name; its tag holds the shop id String that refreshChartData casts
     * and sends in the request.
     */
    @BindView(R.id.store_title)
    TextView storeTitle;
    @BindView(R.id.store_hint_text)
    TextView storeHintText;
    @BindView(R.id.store_linear)
    LinearLayout storeLinear;
    @BindView(R.id.date_text)
    TextView dateText;
    @BindView(R.id.date_title)
    TextView dateTitle;
    @BindView(R.id.date_linear)
    LinearLayout dateLinear;
    /**
     * Its text decides the requested field through getFieldByTitle; after each load its tag holds
     * that field for the detail screen.
     */
    @BindView(R.id.indicator_title)
    TextView indicatorTitle;
    @BindView(R.id.indicator_linear)
    LinearLayout indicatorLinear;
    @BindView(R.id.contrast_chart)
    LineChart contrastChart;
    /**
     * Tag stays null until applyContrastStore runs; while null, refreshChartData sends a single
     * request and openContrastActivity leaves out the contrast legend.
     */
    @BindView(R.id.contrast_store_title)
    TextView contrastTitleView;
    @BindView(R.id.contrast_values_linear)
    LinearLayout contrastValueLinear;
    @BindView(R.id.contrast_hint_text)
    TextView contrastHint;
    @BindView(R.id.chart_store_title)
    TextView chartStoreTitle;
    @BindView(R.id.chart_store_value)
    TextView chartStoreValue;
    @BindView(R.id.chart_contrast_title)
    TextView chartContrastTitle;
    @BindView(R.id.chart_contrast_value)
    TextView chartContrastValue;
    @BindView(R.id.field_data_text)
    TextView fieldData;
    /**
     * Tag keeps the last loaded list of day items for the primary store, which
     * openContrastActivity hands on.
     */
    @BindView(R.id.show_data_text)
    TextView showDataText;
    /**
     * Tag keeps the contrast store's day list; it is only set by onContrastValueLoaded, so it
     * stays null until a contrast load completes.
     */
    @BindView(R.id.show_contrast_data_text)
    TextView showContrastData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_contrast_layout;
    }

    @Override
    protected void initView() {
        // Order matters: initStoreData must set the store tag and the date index before
        // refreshChartData reads them to build the first request.
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            // The back handler is only attached when an action bar exists after
            // setSupportActionBar.
            mToolbar.setNavigationOnClickListener(this::onBackClick);
        }
        titleView.setText(R.string.store_contrast_text);
        contrastHint.setText("-");
        showContrastData.setText("-");
        // INVISIBLE keeps the space for the contrast values row reserved until applyContrastStore
        // shows it.
        contrastValueLinear.setVisibility(View.INVISIBLE);

        initStoreData();
        refreshChartData();
    }

    /**
     * 返回
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * 初始化选中的门店 以及默认选中本周的日期
     */
    private void initStoreData() {
        // Prefers the store the presenter has saved as the single selection; otherwise
        // StoreSwitchWindow picks one from the full list, and when that yields nothing the screen
        // closes instead of loading.
        StoreListModel storeListModel = presenter.getSingleSelectedStore();
        if (storeListModel == null) {
            storeListModel = StoreSwitchWindow.getSingleModelTitle(presenter.getStoreList());
            if (storeListModel == null) {
                finish();
                return;
            }
            showStoreName(storeListModel);
            storeTitle.setTag(storeListModel.getShopId());
        } else {
            showStoreName(storeListModel);
            storeTitle.setTag(storeListModel.getShopId());
        }

        // Default range is "this week": index 0, which buildStoreDataRequest maps to
        // DateUtil.getWeek.
        dateTitle.setText(getString(R.string.this_week_text));
        StoreSwitchWindow.restSwitchItem(presenter.getDateSwitchItems(), 0, presenter);
    }

    /**
     * 显示原门店名称 并重置汇总数据
     */
    private void showStoreName(StoreListModel model) {
        // The name goes into three labels, and the summary is reset to "-" until the next load
        // replaces it.
        storeTitle.setText(model.getName());
        storeHintText.setText(model.getName());
        chartStoreTitle.setText(model.getName());
        showDataText.setText("-");
    }

    /**
     * 刷新图表数据
     */
    private void refreshChartData() {
        // Both requests come from buildStoreDataRequest, so they share the date range and field
        // and differ only in the shop id they carry.
        StoreDataRequest storeRequest = buildStoreDataRequest();
        String storeId = (String) storeTitle.getTag();
        storeRequest.setShops(new String[]{storeId});

        String contrastStoreId = (String) contrastTitleView.getTag();
        if (contrastStoreId != null) {
            StoreDataRequest contrastRequest = buildStoreDataRequest();
            contrastRequest.setShops(new String[]{contrastStoreId});

            presenter.loadStoresFiltered(this, storeRequest, contrastRequest);
        } else {
            // With no contrast store the presenter gets null as the second request.
            presenter.loadStoresFiltered(this, storeRequest, null);
        }
    }

    /**
     * 构建数据请求对象
     */
    private StoreDataRequest buildStoreDataRequest() {
        // Range by date switch index: 0 this week, 1 DateUtil.getBeforeWeek, 2
        // DateUtil.getMonthFirstDay, any other index the saved "start~end" string. Only the first
        // and last list items are used, so a day list and a two-item range both work; for example,
        // saved "A~B" splits to [A, B] and gives start A and end B.
        StoreDataRequest storeDataRequest = new StoreDataRequest();
        DateModelRequest request = new DateModelRequest();
        List<String> dateArray;
        int index = StoreSwitchWindow.getIndex(presenter.getDateSwitchItems());
        if (index == 0) {
            dateArray = DateUtil.getWeek();
        } else if (index == 1) {
            dateArray = DateUtil.getBeforeWeek();
        } else if (index == 2) {
            dateArray = DateUtil.getMonthFirstDay();
        } else {
            dateArray = Arrays.asList(presenter.getSavedDate().split("~"));
        }
        String startDate = dateArray.get(0);
        String endDate = dateArray.get(dateArray.size() - 1);
        // Writing the range back means the custom calendar in onItemClick opens on the range that
        // was last requested.
        presenter.saveLocalDate(startDate + "~" + endDate);
        request.setInfo(new String[]{startDate, endDate});
        // Groups.DAY asks for one item per day, which the loaders turn into one chart point per
        // day.
        storeDataRequest.setGroups(new int[]{Groups.DAY.value()});
        storeDataRequest.setFields(new String[]{getFieldByTitle(indicatorTitle.getText().toString())});
        storeDataRequest.setDates(request);
        return storeDataRequest;
    }

    /**
     * 原门店点击事件
     */
    @OnClick(R.id.store_title)
    public void setStoreTitle() {
        StoreListModel model = presenter.getSingleSelectedStore();
        StoreListModel storeModels = presenter.getStoreListCopy();
        StoreSwitchWindow.checkAllStore(storeModels, false);
        if (model == null) {
            StoreSwitchWindow.setItemCheck(storeModels);
        }
        StoreSwitchWindow.showSingleWind(storeModels, model, this, storeLinear, (item, position) -> {
            // The new primary store is saved through the presenter, its name and shop id are
            // written into the labels and tag, and the chart reloads for it.
            presenter.saveSingleSelectedStore(item);

            storeTitle.setText(item.getName());
            storeTitle.setTag(item.getShopId());

            chartStoreTitle.setText(item.getName());

            storeHintText.setText(item.getName());
            refreshChartData();
        });
    }


    /**
     * 指标选择弹框
     */
    @OnClick(R.id.indicator_linear)
    public void openIndicatorWind() {
        // These strings must match the ones getFieldByTitle compares, or the field falls back to
        // PASSBY; customer_flow_text has no branch there and so maps to that default.
        List<String> indicatorTypes = Arrays.asList(getString(R.string.customer_flow_text),
                getString(R.string.into_store_flow_text),
                getString(R.string.into_store_scale_text),
                getString(R.string.sales_text),
                getString(R.string.conver_text),
                getString(R.string.guest_price_string_text),
                getString(R.string.flow_text),
                getString(R.string.new_visit_scale_text),
                getString(R.string.access_text));
        // The chosen text comes back through onTravelTypeSelected.
        StoreSwitchWindow.showTravelType(context, indicatorTypes, this);
    }

    /**
     * 日期选择
     */
    @OnClick(R.id.date_linear)
    public void dateOnClick() {
        // The chosen entry comes back through onItemClick with its position.
        StoreSwitchWindow.showDropDownWind(context, dateLinear, presenter.getDateSwitchItems(), this);
    }

    @Override
    public void onItemClick(DropDownModel model, final int position) {
        // Position 3 opens a calendar for a custom range; any other position applies directly, and
        // buildStoreDataRequest treats indexes beyond 2 as the saved range.
        if (position == 3) {
            String savedDate = presenter.getSavedDate();
            // Seeds the calendar with the saved range; array[1] requires the saved string to
            // contain a "~".
            String[] array = savedDate.split("~");
            StoreSwitchWindow.showCalenderView(this, dateLinear, array[0], array[1], 90, new DateSelectListener() {
                @Override
                public void onClear() {
                    ToastUtils.showToast(getString(R.string.max_31_day));
                }

                // A field of the listener, so when the first Calendar is null the value from an
                // earlier selection in this listener (or null) stays in place.
                String startDate = null;

                @Override
                public void onDatesSelected(List<Calendar> dates) {
                    // A null list ends the callback with nothing changed; the date index is only
                    // moved to position once an end date is known, so leaving the calendar keeps
                    // the previous range.
                    if (dates == null) return;
                    Calendar startTime = dates.get(0);
                    if (startTime != null) {
                        startDate = DateUtil.formatDateNYR(startTime.getTimeInMillis());
                    }
                    Calendar endTime = dates.get(dates.size() - 1);
                    if (endTime != null) {
                        String endDate = DateUtil.formatDateNYR(endTime.getTimeInMillis());
                        dateTitle.setText(String.format("%s~%s", startDate, endDate));
                        // saveLocalDate must come before refreshChartData, because
                        // buildStoreDataRequest reads the saved string for this index.
                        presenter.saveLocalDate(startDate + "~" + endDate);
                        StoreSwitchWindow.restSwitchItem(presenter.getDateSwitchItems(), position, presenter);
                        refreshChartData();
                    }
                }
            });
        } else {
            // Preset ranges only need the index moved; buildStoreDataRequest computes the dates
            // from it.
            StoreSwitchWindow.restSwitchItem(presenter.getDateSwitchItems(), position, presenter);
            dateTitle.setText(model.getName());
            refreshChartData();
        }
    }

    @Override
    public void onTravelTypeSelected(String indicatorValue) {
        // The indicator text is the only record of the choice; getFieldByTitle reads it again on
        // the refresh and again when the results arrive.
        indicatorTitle.setText(indicatorValue);
        fieldData.setText(indicatorValue);
        refreshChartData();
    }

    /**
     * 对比门店选中后事件
     */
    private void applyContrastStore(StoreListModel item, int position) {
        // Once the tag is set, every later refresh sends two requests, and the hidden contrast
        // values row becomes visible.
        contrastTitleView.setText(item.getName());
        contrastTitleView.setTag(item.getShopId());
        contrastHint.setText(item.getName());
        chartContrastTitle.setText(item.getName());
        contrastValueLinear.setVisibility(View.VISIBLE);
        refreshChartData();
    }

    @Override
    public void onStoreValueLoaded(StoreValueModel value) {
        List<LastWeekItemModel> infos = value.getInfo();
        String field = getFieldByTitle(indicatorTitle.getText().toString());
        indicatorTitle.setTag(field);
        String summaryValue = buildSummaryValue(infos, field);
        showDataText.setText(summaryValue);
        showDataText.setTag(infos);
        ArrayList<Entry> entries = ViewUtils.loadDataByField(infos, field);
        boolean isFloat = false;
        String unit = "";
        // Rate fields are drawn as floats with "%", average duration as a float with the mine_text
        // unit, and ATV and SY as floats with no unit; every other field keeps isFloat false and
        // an empty unit.
        if (field.equals(Fields.CAPTURERATE.value()) || field.equals(Fields.NEWVISTORRATE.value()) || field.equals(Fields.CVR.value())) {
            isFloat = true;
            unit = "%";
        } else if (field.equals(Fields.AVGDURATION.value())) {
            isFloat = true;
            unit = getString(R.string.mine_text);
        } else if (field.equals(Fields.ATV.value()) || field.equals(Fields.SY.value())) {
            isFloat = true;
        }
        ChartUtil.doubleLineChart(context, contrastChart, dateText, chartStoreValue, chartContrastValue, entries, null, unit, isFloat);
    }

    @Override
    public void onContrastValueLoaded(StoreValueModel storeValue, StoreValueModel contrastValue) {
        List<LastWeekItemModel> infos = storeValue.getInfo();
        String field = getFieldByTitle(indicatorTitle.getText().toString());
        indicatorTitle.setTag(field);
        String summaryValue = buildSummaryValue(infos, field);
        showDataText.setText(summaryValue);
        showDataText.setTag(infos);
        ArrayList<Entry> entries = ViewUtils.loadDataByField(infos, field);

        List<LastWeekItemModel> contrastInfos = contrastValue.getInfo();
        ArrayList<Entry> entries1 = ViewUtils.loadDataByField(contrastInfos, field);
        String summaryValue1 = buildSummaryValue(contrastInfos, field);
        showContrastData.setText(summaryValue1);
        showContrastData.setTag(contrastInfos);

        boolean isFloat = false;
        String unit = "";
        if (field.equals(Fields.CAPTURERATE.value()) || field.equals(Fields.NEWVISTORRATE.value()) || field.equals(Fields.CVR.value())) {
            isFloat = true;
            unit = "%";
        } else if (field.equals(Fields.AVGDURATION.value())) {
            isFloat = true;
            unit = getString(R.string.mine_text);
        } else if (field.equals(Fields.ATV.value()) || field.equals(Fields.SY.value())) {
            isFloat = true;
        }
        ChartUtil.doubleLineChart(context, contrastChart, dateText, chartStoreValue, chartContrastValue, entries, entries1, unit, isFloat);
    }

    /**
     * 根据指标名称获取对应的 value 数据
     */
    private String buildSummaryValue(List<LastWeekItemModel> beans, String field) {
        String value = "-";
        int itemSize = beans.size();
        int passbyValue = 0;
        int trafficValue = 0;
        float capturerateValue = 0.0f;
        float salesValue = 0.0f;
        float atvValue = 0.0f;
        float syValue = 0.0f;
        float cvrValue = 0.0f;
        float newVisitValue = 0.0f;
        float avgDurationValue = 0.0f;
        for (int i = 0; i < beans.size(); i++) {
            LastWeekItemModel model = beans.get(i);
            String currentValue = "0";
            if (field.equals(Fields.PASSBY.value())) {
                currentValue = model.getPassby();
                if (currentValue.contains("-")) {
                    currentValue = "0";
                }
                passbyValue += Integer.parseInt(currentValue);
            } else if (field.equals(Fields.TRAFFIC.value())) {
                currentValue = model.getTraffic();
                if (currentValue.contains("-")) {
                    currentValue = "0";
                }
                trafficValue += Integer.parseInt(currentValue);
            } else if (field.equals(Fields.CAPTURERATE.value())) {
                currentValue = model.getCapturerate();
                if (currentValue.contains("-")) {
                    currentValue = "0";
                }
                // Rates are stored as fractions and scaled to percent here, then averaged over
                // itemSize. For example, "0.25", "-", "0.35" give 25 + 0 + 35 = 60, and 60 / 3 =
                // 20.0%, because the zeroed day still counts.
                capturerateValue += (float) (Double.parseDouble(currentValue) * 100);
            } else if (field.equals(Fields.SALES.value())) {
                currentValue = model.getSales();
                if (currentValue.contains("-")) {
                    currentValue = "0";
                }
                salesValue += Float.parseFloat(currentValue);
            } else if (field.equals(Fields.ATV.value())) {
                currentValue = model.getAtv();
                if (currentValue.contains("-")) {
                    currentValue = "0";
                }
                // ATV and SY are added up like sales, and the result below reports their sum
                // across days, not an average.
                atvValue += Float.parseFloat(currentValue);
            } else if (field.equals(Fields.SY.value())) {
                currentValue = model.getSy();
                if (currentValue.contains("-")) {
                    currentValue = "0";
                }
                syValue += Float.parseFloat(currentValue);
            } else if (field.equals(Fields.CVR.value())) {
                currentValue = model.getCvr();
                if (currentValue.contains("-")) {
                    currentValue = "0";
                }
                cvrValue += Float.parseFloat(currentValue) * 100;
            } else if (field.equals(Fields.NEWVISTORRATE.value())) {
                currentValue = model.getNewvisitorrate();
                if (currentValue.contains("-")) {
                    currentValue = "0";
                }
                newVisitValue += Float.parseFloat(currentValue) * 100;
            } else if (field.equals(Fields.AVGDURATION.value())) {
                currentValue = model.getAvgduration();
                if (currentValue.contains("-")) {
                    currentValue = "0";
                }
                avgDurationValue += Float.parseFloat(currentValue);
            }
        }
        // An unknown field matches no branch and returns "-".
        if (field.equals(Fields.PASSBY.value())) {
            //客流量
            value = String.format("%s%s", DoubleUtil.formatDouble(passbyValue, 0, true), getString(R.string.people_text));
        } else if (field.equals(Fields.TRAFFIC.value())) {
            //进店流量
            value = String.format("%s%s", DoubleUtil.formatDouble(trafficValue, 0, true), getString(R.string.people_text));
        } else if (field.equals(Fields.CAPTURERATE.value())) {
            //进店占比
            if (capturerateValue == 0 || itemSize == 0) {
                // The zero check also covers an empty list, so the division below never runs with
                // itemSize 0.
                value = "0%";
            } else {
                value = String.format("%s%s", DoubleUtil.formatDouble(capturerateValue / itemSize, 1), "%");
            }
        } else if (field.equals(Fields.SALES.value())) {
            //销售额
            value = String.format("%s%s", DoubleUtil.formatDouble(salesValue, 1, true), getString(R.string.yuan_text));
        } else if (field.equals(Fields.ATV.value())) {
            //客单价
            value = String.format("%s%s", DoubleUtil.formatDouble(atvValue, 1, true), getString(R.string.yuan_text));
        } else if (field.equals(Fields.SY.value())) {
            //人效
            value = String.format("%s%s", DoubleUtil.formatDouble(syValue, 1, true), getString(R.string.yuan_person_text));
        } else if (field.equals(Fields.CVR.value())) {
            //转化率
            if (cvrValue == 0 || itemSize == 0) {
                value = "0%";
            } else {
                // The float sum becomes a double through its string text, and is then averaged
                // over the day count like the capture rate.
                value = String.format("%s%s", DoubleUtil.formatDouble(Double.parseDouble(cvrValue + "") / itemSize, 1), "%");
            }
        } else if (field.equals(Fields.NEWVISTORRATE.value())) {
            //新访客占比
            if (newVisitValue == 0 || itemSize == 0) {
                value = "0%";
            } else {
                value = String.format("%s%s", DoubleUtil.formatDouble(Double.parseDouble(newVisitValue + "") / itemSize, 1), "%");
            }
        } else if (field.equals(Fields.AVGDURATION.value())) {
            //平均访问时长
            if (avgDurationValue == 0 || itemSize == 0) {
                // Average duration is also averaged over every day in the list, and it carries the
                // mine_text unit.
                value = "0" + getString(R.string.mine_text);
            } else {
                value = String.format("%s%s", DoubleUtil.formatDouble(Double.parseDouble(avgDurationValue + "") / itemSize, 1), getString(R.string.mine_text));
            }
        }
        return value;
    }

    /**
     * 根据 text 获取 field
     */
    private String getFieldByTitle(String titleText) {
        // PASSBY is the default, so any text that matches no branch (including the indicator
        // title's starting text) requests PASSBY. Two different titles both map to TRAFFIC.
        String field = Fields.PASSBY.value();
        if (titleText.equals(getString(R.string.traffic_text))) {
            field = Fields.PASSBY.value();
        } else if (titleText.equals(getString(R.string.into_store_text)) || titleText.equals(getString(R.string.into_store_flow_text))) {
            field = Fields.TRAFFIC.value();
        } else if (titleText.equals(getString(R.string.into_store_scale_text))) {
            field = Fields.CAPTURERATE.value();
        } else if (titleText.equals(getString(R.string.sales_text))) {
            field = Fields.SALES.value();
        } else if (titleText.equals(getString(R.string.guest_price_string_text))) {
            field = Fields.ATV.value();
        } else if (titleText.equals(getString(R.string.conver_text))) {
            field = Fields.CVR.value();
        } else if (titleText.equals(getString(R.string.flow_text))) {
            field = Fields.SY.value();
        } else if (titleText.equals(getString(R.string.new_visit_scale_text))) {
            field = Fields.NEWVISTORRATE.value();
        } else if (titleText.equals(getString(R.string.access_text))) {
            field = Fields.AVGDURATION.value();
        }
        return field;
    }

    /**
     * 对比门店点击
     */
    @OnClick(R.id.contrast_store_title)
    public void selectContrastStore() {
        StoreListModel model = presenter.getSingleSelectedStore();
        StoreListModel storeModels = presenter.getStoreListCopy();
        StoreSwitchWindow.checkAllStore(storeModels, false);
        if (model == null) {
            StoreSwitchWindow.setItemCheck(storeModels);
        }
        // The choice goes only to applyContrastStore and is not saved through the presenter, so it
        // lasts only for this activity instance.
        StoreSwitchWindow.showSingleWind(storeModels, model, this, storeLinear, this::applyContrastStore);
    }

    /**
     * 打开对比明细页面
     */
    @OnClick(R.id.store_contrast_info_linear)
    public void openContrastActivity() {
        ContrastBundleModel bundleModel = new ContrastBundleModel();
        // Legends come from the label texts; the contrast legend is only set once a contrast store
        // has been chosen.
        bundleModel.setLegend(storeTitle.getText().toString());
        if (contrastTitleView.getTag() != null) {
            bundleModel.setContrastLegend(contrastTitleView.getText().toString());
        }
        bundleModel.setTitle(indicatorTitle.getText().toString());
        // The unchecked casts rely on the loaders having stored List<LastWeekItemModel> in these
        // tags; either one is still null if its load has not completed.
        List<LastWeekItemModel> infos = (List<LastWeekItemModel>) showDataText.getTag();
        List<LastWeekItemModel> contrastInfos = (List<LastWeekItemModel>) showContrastData.getTag();
        bundleModel.setItemModel(infos);
        bundleModel.setContrastModel(contrastInfos);
        // The field tag is null until the first load has finished.
        String field = (String) indicatorTitle.getTag();
        bundleModel.setField(field);
        Bundle bundle = new Bundle();
        // putSerializable needs ContrastBundleModel and the lists it carries to serialize.
        bundle.putSerializable("model", bundleModel);
        ContrastChartDetailActivity.launch(this, bundle);
    }

    /**
     * The loading and error callbacks are left empty, so this screen shows nothing for them.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    protected StoreSelectPresenter createPresenter() {
        // Each activity instance creates its own presenter; the store and date choices persist
        // through the presenter's save methods.
        return new StoreSelectPresenter();
    }

    /**
     * 打开当前界面
     */
    public static void start(Context mContext) {
        // Explicit intent with no extras; the screen takes its starting store and range from the
        // presenter in initStoreData.
        Intent intent = new Intent();
        intent.setClass(mContext, StoreContrastActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onResume() {
        // The login check runs on every return to the screen, after the superclass's onResume.
        super.onResume();
        PackageUtil.checkLogin(this);
    }
}
