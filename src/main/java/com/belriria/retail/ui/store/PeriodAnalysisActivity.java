/*
 * Shows one store's chosen indicator over a chosen date range as two bar charts: one for work days
 * and one for non-work days. The store, the date range and the indicator are picked from pop-up
 * windows. Each pick updates its title view and calls requestData, which builds a StoreDataRequest
 * from the current store, the selected date item and the indicator text, then hands it to the
 * presenter. The presenter answers through showStoreValue, which splits the returned rows by
 * work-day flag and draws each chart. Each chart keeps its rows in its tag so openDetail can pass
 * them on. The presenter holds the selected store, the date switch items and the last date range,
 * which all these steps share.
 */
package com.belriria.retail.ui.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.store.presenter.StoreListPresenter;
import contract.StoreListContract;
import listener.StoreAnalysisView;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.customer.BundleModel;
import com.belriria.retail.model.bean.request.DateModelRequest;
import com.belriria.retail.model.bean.request.Fields;
import com.belriria.retail.model.bean.request.Groups;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.LastWeekItemModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.ui.chart.AnalysisBarDateActivity;
import com.belriria.retail.ui.chart.ShowBarDateActivity;
import com.belriria.retail.ui.fragment.adapter.DropDownAdapter;
import com.belriria.retail.ui.fragment.adapter.SingleAdapter;
import com.belriria.retail.ui.listener.DateSelectListener;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.haibin.calendarview.Calendar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Period Analysis
 */
public class PeriodAnalysisActivity extends RootActivity<StoreListPresenter>
        implements StoreListContract.StoreSelectListener,
        SingleAdapter.OnSingleItemClickListener, StoreAnalysisView,
        DropDownAdapter.OnDropDownClickListener {

    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleView;
    @BindView(R.id.store_linear)
    LinearLayout storeLinear;
    @BindView(R.id.store_title)
    TextView storeTitle;
    @BindView(R.id.date_linear)
    LinearLayout dateLinear;
    @BindView(R.id.date_title)
    TextView dateTitle;
    @BindView(R.id.indicator_linear)
    LinearLayout indicatorLinear;
    @BindView(R.id.indicator_title)
    TextView indicatorTitle;
    @BindView(R.id.non_title_text)
    TextView nonTitle;
    @BindView(R.id.non_values_text)
    TextView nonValues;
    @BindView(R.id.non_bar_chart)
    BarChart nonBar;
    @BindView(R.id.work_title_text)
    TextView workTitle;
    @BindView(R.id.work_values_text)
    TextView workValues;
    @BindView(R.id.work_bar_chart)
    BarChart workBar;

    private StoreListModel storeModel;

    /**
     * Maps the indicator label shown on screen back to a request field key by comparing it with
     * the localized strings in turn. For example, the into-store label yields
     * Fields.TRAFFIC.value(). A label that matches none of them falls back to the PASSBY key.
     */
    private String getField(String text) {
        if (text.equals(getString(R.string.traffic_text))) {
            return Fields.PASSBY.value();
        }

        if (text.equals(getString(R.string.into_store_text))) {
            return Fields.TRAFFIC.value();
        }

        if (text.equals(getString(R.string.into_store_scale_text))) {
            return Fields.CAPTURERATE.value();
        }

        if (text.equals(getString(R.string.sales_text))) {
            return Fields.SALES.value();
        }

        if (text.equals(getString(R.string.guest_price_string_text))) {
            return Fields.ATV.value();
        }

        if (text.equals(getString(R.string.flow_text))) {
            return Fields.SY.value();
        }

        return Fields.PASSBY.value();
    }

    @Override
    protected void initView() {
        // The toolbar becomes the support action bar so the back arrow can show. The navigation
        // click is wired only when an action bar exists, and it just finishes the activity.
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            mToolbar.setNavigationOnClickListener(v -> onBackClick());
        }
        titleView.setText(R.string.period_analysis_text);
        initStoreData();
    }

    private void onBackClick() {
        finish();
    }

    private void initStoreData() {
        // The store saved in the presenter wins. When none is saved, a model is taken from the
        // full store list, but it is not saved back here.
        StoreListModel test = presenter.getSingleSelectedStore();
        if (test == null) {
            storeModel = StoreSwitchWindow.getSingleModelTitle(presenter.getStoreList());
            setStoreTitle(storeModel.getName());
        } else {
            this.storeModel = test;
            setStoreTitle(this.storeModel.getName());
        }

        // Switch item 0 is selected to match the this-week title, because requestData reads the
        // selected index to choose the range.
        dateTitle.setText(getString(R.string.this_week_text));
        StoreSwitchWindow.restSwitchItem(presenter.getDateSwitchItems(),
                0, presenter);
        // Both charts get their base setup before the first request, so they are styled before any
        // data arrives.
        ViewUtils.initBarData(nonBar, context);
        ViewUtils.initBarData(workBar, context);
        requestData();
    }

    private void requestData() {
        StoreDataRequest storeDataRequest = new StoreDataRequest();
        DateModelRequest dateModelRequest = new DateModelRequest();
        List<String> infoList;
        // Index 0, 1 and 2 use date lists built by DateUtil for this week, the week before and the
        // month from its first day. Any other index, such as the calendar item, reuses the range
        // saved as "start~end".
        int index = StoreSwitchWindow.getIndex(presenter.getDateSwitchItems());
        if (index == 0) {
            infoList = DateUtil.getWeek();
        } else if (index == 1) {
            infoList = DateUtil.getBeforeWeek();
        } else if (index == 2) {
            infoList = DateUtil.getMonthFirstDay();
        } else {
            // Splitting on "~" turns a saved value "A~B" into the list [A, B].
            List<String> dates = Arrays.asList(presenter.getSavedDate().split("~"));
            infoList = dates;
        }
        // Only the first and last elements are used, so a seven-day week list becomes the pair
        // (day 1, day 7). An empty list would throw here.
        String startDate = infoList.get(0);
        String endDate = infoList.get(infoList.size() - 1);
        // The range is saved on every request, so the calendar dialog and later calendar-index
        // requests start from the last range asked for.
        presenter.saveLocalDate(startDate + "~" + endDate);
        String[] times = new String[]{startDate, endDate};
        dateModelRequest.setInfo(times);
        storeDataRequest.setDates(dateModelRequest);
        storeDataRequest.setShops(new String[]{storeModel.getShopId()});
        // The metric comes from the indicator text shown right now, so the title must be updated
        // before this method runs.
        storeDataRequest.setFields(new String[]{getField(indicatorTitle.getText().toString())});
        // Rows are grouped by hour and by work-day status, which showStoreValue later needs to
        // fill the two charts.
        int[] groups = new int[]{Groups.HOURS.value(), Groups.NON_WORK_DAY.value()};
        storeDataRequest.setGroups(groups);
        presenter.loadStores(PeriodAnalysisActivity.this, storeDataRequest);
    }

    private void setStoreTitle(String tile) {
        storeTitle.setText(tile);
    }

    /**
     * chart view init
     *
     * @param models
     * @param indicatorTitle
     * @param chart
     * @param title
     * @param values
     */
    private void initBarView(List<LastWeekItemModel> models, String indicatorTitle,
                             BarChart chart, TextView title, TextView values) {
        // The list is stored on the chart even when it is null or empty, so openDetail reads back
        // exactly the rows that were drawn.
        chart.setTag(models);
        if (models == null || models.size() == 0) {
            title.setText("--");
            values.setText("--");
            chart.clear();
            // The capture-rate field is drawn with initCharBar and every other field with
            // initCharBarAnalysis, for both empty and real data. With no rows, both texts show
            // "--" and an empty entry list is drawn.
            if (indicatorTitle.equals(Fields.CAPTURERATE.value())) {
                ChartUtil.initCharBar(chart, context, title, values, "",
                        new ArrayList<BarEntry>());
            } else {
                ChartUtil.initCharBarAnalysis(chart, context, title,
                        values, "", "", new ArrayList<BarEntry>());
            }
        } else {
            // loadData turns the rows into bar entries for the given field key.
            ArrayList<BarEntry> entries = ViewUtils.loadData(models, indicatorTitle);
            if (indicatorTitle.equals(Fields.CAPTURERATE.value())) {
                ChartUtil.initCharBar(chart, context, title, values, "", entries);
            } else {
                ChartUtil.initCharBarAnalysis(chart, context, title, values, "", "", entries);
            }
        }
    }

    /**
     * Distinguish the work day and non work day
     *
     * @param weekModels
     */
    private List<List<LastWeekItemModel>> splitByWorkDay(List<LastWeekItemModel> weekModels) {
        // Always returns two lists, work days (stwork equal to 1) first and all other rows second.
        // For example, stwork values [1, 0, 2] give [[row 1], [row 2, row 3]]. A null input gives
        // two empty lists, so callers can always read index 0 and 1.
        List<List<LastWeekItemModel>> dateLists = new ArrayList<>();
        List<LastWeekItemModel> workList = new ArrayList<>();
        List<LastWeekItemModel> nonWorkList = new ArrayList<>();
        if (weekModels == null) {
            dateLists.add(workList);
            dateLists.add(nonWorkList);
            return dateLists;
        }
        for (int index = 0; index < weekModels.size(); index++) {
            LastWeekItemModel model = weekModels.get(index);
            if (model.getStwork() == 1) {
                workList.add(model);
            } else {
                nonWorkList.add(model);
            }
        }
        dateLists.add(workList);
        dateLists.add(nonWorkList);

        return dateLists;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_period_analysis_layout;
    }

    @Override
    protected StoreListPresenter createPresenter() {
        return new StoreListPresenter();
    }

    /**
     * Starts the screen without extras; its starting state comes from the presenter.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PeriodAnalysisActivity.class);
        context.startActivity(intent);
    }

    /**
     * A store picked in the single-choice window is saved in the presenter, so initStoreData
     * starts from it next time. Its data is then requested again.
     */
    @Override
    public void OnClickListener(StoreListModel model, int position) {
        this.storeModel = model;
        presenter.saveSingleSelectedStore(storeModel);
        this.setStoreTitle(storeModel.getName());
        requestData();
    }

    /**
     * Loading and error states are not shown on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showErrorMessage(String errorMessage) {

    }

    @Override
    public void onItemClick(DropDownModel model, int position) {
        // Item 3 opens the calendar to pick a date range
        if (position == 3) {
            // The calendar opens on the last saved range, split on "~" into its start and end.
            String[] fields = presenter.getSavedDate().split("~");
            StoreSwitchWindow.showCalenderView(this, dateLinear, fields[0],
                    fields[1], 90, new DateSelectListener() {
                        // startDate is kept in the listener, so if a later selection has a null
                        // first item, the previous start is reused.
                        String startDate = null;

                        @Override
                        public void onClear() {
                            ToastUtils.showToast(getString(R.string.max_31_day));
                        }

                        @Override
                        public void onDatesSelected(List<Calendar> dates) {
                            // The start comes from the first selected day and the end from the
                            // last. The title, the saved range and the switch item change only
                            // when the last item is not null.
                            if (dates == null) {
                                return;
                            }
                            Calendar startItem = dates.get(0);
                            if (startItem != null) {
                                startDate = DateUtil.formatDateNYR(startItem.getTimeInMillis());
                            }
                            Calendar endItem = dates.get(dates.size() - 1);
                            if (endItem != null) {
                                String endTime = DateUtil.formatDateNYR(endItem.getTimeInMillis());
                                dateTitle.setText(String.format("%s~%s", startDate, endTime));
                                presenter.saveLocalDate(startDate + "~" + endTime);
                                // Selecting item 3 before requestData sends requestData into its
                                // saved-range branch, which reads the range saved just above.
                                StoreSwitchWindow.restSwitchItem(presenter.getDateSwitchItems(),
                                        position, presenter);
                                requestData();
                            }
                        }
                    });
        } else {
            // For preset items, the position is selected and its name shown; requestData then
            // computes the range from that index.
            StoreSwitchWindow.restSwitchItem(presenter.getDateSwitchItems(), position,
                    presenter);
            dateTitle.setText(model.getName());
            requestData();
        }
    }

    @Override
    public void showStoreValue(StoreValueModel models) {
        List<LastWeekItemModel> itemModels = models.getInfo();
        // With no rows, the charts get their base setup again. The split still runs and yields two
        // empty lists, so both charts end up showing "--".
        if (ArrayUtil.isEmpty(itemModels)) {
            ViewUtils.initBarData(nonBar, context);
            ViewUtils.initBarData(workBar, context);
        }
        List<List<LastWeekItemModel>> split = splitByWorkDay(itemModels);
        // Both charts are drawn with the field key for the indicator label shown now, matching the
        // request that produced these rows.
        String title = indicatorTitle.getText().toString();
        List<LastWeekItemModel> workList = split.get(0);
        initBarView(workList, getField(title), workBar, workTitle, workValues);
        List<LastWeekItemModel> noWorkList = split.get(1);
        initBarView(noWorkList, getField(title), nonBar, nonTitle, nonValues);
    }

    @Override
    public void onTravelTypeSelected(String value) {
        // The new label is shown before requesting, because requestData derives the field from
        // this text view.
        indicatorTitle.setText(value);
        requestData();
    }

    @OnClick(R.id.store_linear)
    public void storeOnClick() {
        StoreListModel model = presenter.getSingleSelectedStore();
        // The pop-up works on a copy of the store list with every check cleared. When no store is
        // saved, setItemCheck is applied to the copy before it is shown.
        StoreListModel models = presenter.getStoreListCopy();
        StoreSwitchWindow.checkAllStore(models, false);
        if (model == null) {
            StoreSwitchWindow.setItemCheck(models);
        }
        StoreSwitchWindow.showSingleWind(models, model, this, storeLinear,
                this);
    }

    @OnClick(R.id.date_linear)
    public void dateOnClick() {
        List<DropDownModel> models = presenter.getDateSwitchItems();
        StoreSwitchWindow.showDropDownWind(context, dateLinear, models, this);
    }

    @OnClick(R.id.indicator_linear)
    public void openIndicatorWind() {
        // These labels are offered in the indicator window, and the chosen one comes back through
        // onTravelTypeSelected.
        List<String> list = Arrays.asList(getString(R.string.customer_flow_text),
                getString(R.string.into_store_text),
                getString(R.string.into_store_scale_text),
                getString(R.string.sales_text),
                getString(R.string.guest_price_string_text),
                getString(R.string.flow_text));
        StoreSwitchWindow.showTravelType(context, list, this);
    }

    @OnClick(R.id.non_open)
    public void nonChartOpen() {
        openDetail(nonBar, indicatorTitle, getString(R.string.non_work_day_text));
    }

    @OnClick(R.id.work_open)
    public void workChartOpen() {
        openDetail(workBar, indicatorTitle, getString(R.string.work_day_text));
    }

    /**
     * The parameters shadow the fields of the same names, so the chart and text view passed in are
     * the ones used. Capture rate opens ShowBarDateActivity with "model" and "from" extras. Every
     * other field opens AnalysisBarDateActivity with "key" and "model".
     */
    private void openDetail(BarChart nonBar, TextView indicatorTitle,
                            String title) {
        String charTitle = indicatorTitle.getText().toString();
        String key = getField(charTitle);
        // The rows come from the tag set in initBarView, so they are null if no data has been
        // drawn yet.
        List<LastWeekItemModel> models = (List<LastWeekItemModel>) nonBar.getTag();
        BundleModel model = new BundleModel();
        model.setLegend(charTitle);
        model.setTitle(title);
        model.setItemModel(models);
        Bundle bundle = new Bundle();
        if (key.equals(Fields.CAPTURERATE.value())) {
            bundle.putSerializable("model", model);
            bundle.putString("from", "PeriodAnalysisActivity");
            ShowBarDateActivity.start(context, bundle);
        } else {
            bundle.putString("key", key);
            bundle.putSerializable("model", model);
            AnalysisBarDateActivity.launch(context, bundle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login check runs on every resume, including a return from the detail screens.
        PackageUtil.checkLogin(this);
    }
}
