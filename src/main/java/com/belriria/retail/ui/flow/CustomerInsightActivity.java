/*
 * Shows visitor insight for one store. On start it picks a store and a date range, sends four
 * presenter requests for them, and the presenter answers through the view callbacks. Those
 * callbacks fill two pie charts, four bar charts and their labels, and store each response in the
 * matching chart's tag. Tapping a chart caption reads that tag back and opens a detail screen with
 * it. Changing the store or the range repeats the same load, and the presenter's local date string
 * carries the last resolved "start~end" range between requests and the calendar picker.
 */
package com.belriria.retail.ui.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.customer.BundleModel;
import com.belriria.retail.model.bean.request.DateModelRequest;
import com.belriria.retail.model.bean.request.Fields;
import com.belriria.retail.model.bean.request.FrequencyRequest;
import com.belriria.retail.model.bean.request.Groups;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.FreqResponse;
import com.belriria.retail.model.bean.store.LastWeekItemModel;
import com.belriria.retail.model.bean.store.StoreAccessModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.ui.chart.CustomerInsightChartActivity;
import com.belriria.retail.ui.chart.SingleBarDateActivity;
import com.belriria.retail.ui.fragment.adapter.DropDownAdapter;
import com.belriria.retail.ui.fragment.adapter.SingleAdapter;
import com.belriria.retail.ui.listener.DateSelectListener;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.DoubleUtil;
import com.belriria.retail.util.GlideUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.UIUtils;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.haibin.calendarview.Calendar;

import app.store.StorePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.store.contract.FrequencyContract;

/**
 * Acts as the presenter's view and also as the click target for both the date drop-down window and
 * the single-store picker window, so all reloads funnel back through loadForSelectedRange.
 */
public class CustomerInsightActivity extends RootActivity<StorePresenter> implements FrequencyContract.InsightViewListener, DropDownAdapter.OnDropDownClickListener, SingleAdapter.OnSingleItemClickListener {

    @BindView(R.id.common_toolbar)
    Toolbar toolbar;
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText;
    @BindView(R.id.store_text)
    TextView storeText;
    @BindView(R.id.switch_status)
    ImageView switchStatus;
    @BindView(R.id.switch_store)
    TextView switchStore;
    @BindView(R.id.interview_pie)
    PieChart interViewPie;
    @BindView(R.id.new_visit_pie)
    PieChart newVisitPie;
    @BindView(R.id.cycle_hint)
    ImageView cycleHint;
    @BindView(R.id.interview_hint)
    ImageView interViewHint;
    @BindView(R.id.new_visit_hint)
    ImageView newVisitHint;
    @BindView(R.id.old_customer_rate_text)
    TextView oldCustomerText;
    @BindView(R.id.new_customer_rate_text)
    TextView newCustomerText;
    @BindView(R.id.back_store_rate_text)
    TextView backStoreRateText;
    @BindView(R.id.back_store_date_text)
    TextView backStoreDateText;
    @BindView(R.id.interview_rate_text)
    TextView interViewRateText;
    @BindView(R.id.new_visit_rate_text)
    TextView newVisitRateText;
    @BindView(R.id.customer_bar)
    BarChart customerBar;
    @BindView(R.id.new_customer_date_text)
    TextView newCustomerDate;
    @BindView(R.id.back_store_bar)
    BarChart backStoreBar;
    @BindView(R.id.access_visits_bar)
    BarChart accessVisitsBar;
    @BindView(R.id.access_visits_item_text)
    TextView accessVisitsItem;
    @BindView(R.id.access_item_text)
    TextView accessItemText;
    @BindView(R.id.store_visits_bar)
    BarChart storeVisitsBar;
    @BindView(R.id.store_visits_rate_text)
    TextView storeVisitsRateText;
    @BindView(R.id.store_visits_text)
    TextView storeVisitsText;
    @BindView(R.id.access_num_text)
    TextView accessNumText;
    @BindView(R.id.access_hint_image)
    ImageView accessHint;
    @BindView(R.id.access_image_hint)
    ImageView accessHintImage;
    @BindView(R.id.switch_relative)
    RelativeLayout switchRelative;
    @BindView(R.id.store_visits_hint)
    ImageView storeVisitsHint;
    @BindView(R.id.store_relative)
    RelativeLayout storeRelative;

    /**
     * Store used when only the date range changes; set in initView and replaced whenever the
     * picker reports a new store.
     */
    private StoreListModel currentStore;

    /**
     * 单店査询
     */
    private String[] metricFields = {Fields.PASSBY.value(), Fields.TRAFFIC.value(), Fields.CAPTURERATE.value(), Fields.NEWVISTORRATE.value(), Fields.REPEATVISITORRATE.value(), Fields.DEEPVISITRATE.value(), Fields.AVGDURATION.value()};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_insight_layout;
    }

    @Override
    protected void initView() {
        titleText.setText(R.string.traffic_insight_text);
        toolbar.setNavigationOnClickListener(this::closeActivity);
        // A single store already saved in the presenter wins; otherwise StoreSwitchWindow derives
        // one from the full store list. Both branches show the chosen store's name.
        StoreListModel selectStore = presenter.getSingleSelectStoreModel();
        if (selectStore == null) {
            selectStore = StoreSwitchWindow.getSingleModelTitle(presenter.getStoreListModel());
            setStoreName(selectStore.getName());
        } else {
            setStoreName(selectStore.getName());
        }
        GlideUtil.loadImage(this, R.mipmap.drop_down, switchStatus);
        // Position 0 is the index that loadForSelectedRange maps to THIS_WEEK, which matches the
        // label set on the next line.
        StoreSwitchWindow.restSwitchItem(presenter.getDateSwitchList(), 0, presenter);
        switchStore.setText(getString(R.string.this_week_text));
        // Every pie and bar chart gets its empty initial setup before any request is sent, so
        // charts are configured even if a callback never arrives.
        ViewUtils.initPieData(interViewPie, this);
        ViewUtils.initPieData(newVisitPie, this);
        ViewUtils.initBarData(backStoreBar, this);
        ViewUtils.initBarData(customerBar, this);
        ViewUtils.initBarData(storeVisitsBar, this);
        ViewUtils.initBarData(accessVisitsBar, this);
        // Saved before the first load so later date-only changes reload this same store.
        this.currentStore = selectStore;
        loadForSelectedRange(selectStore);
    }

    private void setStoreName(String storeName) {
        storeText.setText(storeName);
    }

    private void closeActivity(View view) {
        this.finish();
    }

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, CustomerInsightActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Maps the date switch index to a range key: 0, 1 and 2 are fixed keywords, and 3 reuses the
     * presenter's stored "start~end" string. Any other index sends nothing and shows no loading
     * state.
     */
    private void loadForSelectedRange(StoreListModel selectStore) {
        int index = StoreSwitchWindow.getIndex(presenter.getDateSwitchList());
        if (index == 0) {
            loadStoreData("THIS_WEEK", selectStore);
        } else if (index == 1) {
            loadStoreData("LAST_WEEK", selectStore);
        } else if (index == 2) {
            loadStoreData("THIS_MONTH", selectStore);
        } else if (index == 3) {
            loadStoreData(presenter.getLocalDate(), selectStore);
        }
    }

    /**
     * Resolves the range key into a date list and copies its first and last entries into the
     * request. Begin and start both get the first date, and both shop id setters get the same id.
     */
    private FrequencyRequest buildFrequencyRequest(String shopId, String type) {
        FrequencyRequest request = new FrequencyRequest();
        List<String> date;
        if (type.equals("THIS_WEEK")) {
            date = DateUtil.getWeek();
        } else if (type.equals("LAST_WEEK")) {
            date = DateUtil.getBeforeWeek();
        } else if (type.equals("THIS_MONTH")) {
            date = DateUtil.getMonthFirstDay();
        } else {
            // A custom key such as "A~B" splits into [A, B]. A key without "~" yields one element,
            // so begin and end are the same date.
            String[] dates = type.split("~");
            date = Arrays.asList(dates);
        }
        request.setBegin(date.get(0));
        request.setStart(date.get(0));
        // Only the last element is used as the end, so any dates between the first and last are
        // ignored.
        request.setEnd(date.get(date.size() - 1));
        request.setShopid(shopId);
        request.setShopId(shopId);
        return request;
    }

    /**
     * 构建单店査询
     */
    private StoreDataRequest buildStoreDataRequest(String selectCity, String[] shopIds, int[] type, String[] metricFields) {
        // Resolves the range the same way as buildFrequencyRequest; selectCity holds the range
        // key, not a city. The shops, groups and fields arrays are passed straight into the
        // request.
        StoreDataRequest request = new StoreDataRequest();
        request.setShops(shopIds);
        request.setGroups(type);
        request.setFields(metricFields);
        DateModelRequest requestModel = new DateModelRequest();
        List<String> dates;
        if (selectCity.equals("THIS_WEEK")) {
            //请求本周数据
            dates = DateUtil.getWeek();
        } else if (selectCity.equals("LAST_WEEK")) {
            //请求上周数据
            dates = DateUtil.getBeforeWeek();
        } else if (selectCity.equals("THIS_MONTH")) {
            //请求本月数据
            dates = DateUtil.getMonthFirstDay();
        } else {
            String[] selects = selectCity.split("~");
            dates = Arrays.asList(selects);
        }
        // Writes the resolved range back to the presenter as "first~last". The index 3 reload and
        // the calendar preset in onItemClick both read that string and split it on "~".
        // loadStoreData calls this builder twice, and both calls store the same value.
        String textCount = dates.get(0) + "~" + dates.get(dates.size() - 1);
        presenter.setLocalDate(textCount);
        String days = dates.get(0);
        String endDay = dates.get(dates.size() - 1);
        // The today array carries only two dates, the first and last of the resolved list.
        requestModel.setToday(new String[]{days, endDay});
        request.setDates(requestModel);
        return request;
    }

    /**
     * Fires four requests for one store and range: daily-grouped values for every metric in
     * metricFields, the frequency data, totals for the new-visitor, deep-visit and duration
     * fields, and the stay-time distribution. Each answer arrives through its own callback below,
     * in no order this code enforces.
     */
    private void loadStoreData(String range, StoreListModel model) {
        // The loading state is cleared by hideAllStates in showErrorMessage, showStoreList and
        // showFrequency.
        showLoadingState();
        StoreDataRequest request = buildStoreDataRequest(range, new String[]{model.getShopId()}, new int[]{Groups.DAY.value()}, metricFields);
        presenter.loadStoreList(this, request);
        FrequencyRequest frequencyRequest = buildFrequencyRequest(model.getShopId(), range);
        presenter.loadFrequency(this, frequencyRequest);
        String[] downMetricFields = {Fields.NEWVISTORRATE.value(), Fields.DEEPVISITRATE.value(), Fields.AVGDURATION.value()};
        StoreDataRequest requestDown = buildStoreDataRequest(range, new String[]{model.getShopId()}, new int[]{Groups.TOTAL.value()}, downMetricFields);
        presenter.reloadStoreList(this, requestDown);
        // A second frequency request is built with the same inputs, for the stay-time distribution
        // call.
        FrequencyRequest frequency = buildFrequencyRequest(model.getShopId(), range);
        presenter.loadDistributionOnStayTime(this, frequency);
    }

    @OnClick(R.id.cycle_hint)
    public void cycleHint() {
        StoreSwitchWindow.showHint(this, cycleHint, R.string.rev_interval_hint_text);
    }

    @OnClick(R.id.interview_hint)
    public void showInterviewHint() {
        StoreSwitchWindow.showHint(this, interViewHint, R.string.deep_visti_rate_hint_text);
    }

    @OnClick(R.id.new_visit_hint)
    public void showNewVisitHint() {
        StoreSwitchWindow.showHint(this, newVisitHint, R.string.new_visti_rate_hint_text);
    }

    @OnClick(R.id.access_image_hint)
    public void showAccessImageHint() {
        StoreSwitchWindow.showHint(this, accessHintImage, R.string.avg_flow_hint_text);
    }

    @OnClick(R.id.access_hint_image)
    public void showAccessHint() {
        StoreSwitchWindow.showHint(this, accessHint, R.string.avg_flow_top_hint_text);
    }

    @OnClick(R.id.new_customer_text)
    public void openNewCustomerShow() {
        // Returns early when UIUtils reports a fast click, so a double tap does not open the
        // detail screen twice.
        if (UIUtils.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The tag is set in showStoreValue. If that callback has not run yet, the bundle carries a
        // null model.
        StoreValueModel model = (StoreValueModel) customerBar.getTag();
        BundleModel bundleModel = new BundleModel();
        bundleModel.setModel(model);
        bundleModel.setTitle(this.getString(R.string.new_trend_text));
        bundle.putSerializable("model", bundleModel);
        SingleBarDateActivity.start(this, bundle);
    }

    @OnClick(R.id.back_store_text)
    public void openBackStoreShow() {
        if (UIUtils.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The tag is the FreqResponse from showFrequency. The store-visits handler below sends
        // that same response under a different title.
        FreqResponse response = (FreqResponse) backStoreBar.getTag();
        BundleModel bundleModel = new BundleModel();
        bundleModel.setFreq(response);
        bundleModel.setTitle(this.getString(R.string.cycle_title_text));
        bundle.putSerializable("model", bundleModel);
        CustomerInsightChartActivity.launch(this, bundle);
    }

    @OnClick(2131362823)
    public void openStoreVisit() {
        if (UIUtils.isFastClick()) {
            return;
        }
        // Uses the same FreqResponse that showFrequency also puts on backStoreBar, so the
        // back-store and store-visits screens get one shared object.
        Bundle bundle = new Bundle();
        FreqResponse response = (FreqResponse) storeVisitsBar.getTag();
        BundleModel bundleModel = new BundleModel();
        bundleModel.setFreq(response);
        bundleModel.setTitle(this.getString(R.string.store_visits_title_text));
        bundle.putSerializable("model", bundleModel);
        CustomerInsightChartActivity.launch(this, bundle);
    }

    @OnClick(2131362819)
    public void openAccess() {
        if (UIUtils.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The tag is set in showStoreAccess even when the data list is empty, so the detail screen
        // can open with an empty model.
        StoreAccessModel model = (StoreAccessModel) accessVisitsBar.getTag();
        BundleModel bundleModel = new BundleModel();
        bundleModel.setAccessModel(model);
        bundleModel.setTitle(this.getString(R.string.access_title_text));
        bundle.putSerializable("model", bundleModel);
        CustomerInsightChartActivity.launch(this, bundle);
    }

    @OnClick(R.id.store_visits_hint)
    public void storeVisitHint() {
        StoreSwitchWindow.showHint(this, storeVisitsHint, R.string.visit_hint_text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from any detail screen checks the login state again.
        PackageUtil.checkLogin(this);
    }

    @OnClick(R.id.switch_status)
    public void switchStatus() {
        // Choices from this drop-down come back through onItemClick.
        StoreSwitchWindow.showDropDownWind(context, switchRelative, presenter.getDateSwitchList(), this);
    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter();
    }

    @Override
    public void showErrorMessage(String message) {
        hideAllStates();
    }

    @Override
    public void showStoreList(StoreValueModel valueModel) {
        hideAllStates();
        // Reads only the first entry of today, so the list must hold at least one item. The
        // new-visitor and deep-visit rate strings are used as fractions.
        LastWeekItemModel itemModel = valueModel.getToday().get(0);
        String newvisitor = itemModel.getNewvisitorrate();
        String devisitor = itemModel.getDeepvisitrate();
        double newVisitor = 0;
        ArrayList<PieEntry> entries = new ArrayList<>();
        // A value containing "-" means no data: the label shows "--" and newVisitor stays 0. For
        // example, "0.253" becomes 25.3, shown as "25.3%".
        if (newvisitor.contains("-")) {
            newVisitRateText.setText("--");
            newVisitPie.clear();
        } else {
            newVisitor = Double.parseDouble(newvisitor);
            newVisitor = newVisitor * 100;
            double source = DoubleUtil.formatDouble(newVisitor, 1);
            newVisitRateText.setText(String.format("%s%%", source));
        }
        // Any zero rate, whether missing or parsed as 0, puts the pie back into its empty setup
        // instead of drawing slices. A rate of 25.3 truncates to slices of 25 and (int)74.7 = 74.
        if (newVisitor != 0) {
            entries.add(new PieEntry((int) newVisitor, ""));
            entries.add(new PieEntry((int) (100 - newVisitor), ""));
            ChartUtil.showPie(this, newVisitPie, entries);
        } else {
            ViewUtils.initPieData(newVisitPie, this);
        }

        ArrayList<PieEntry> devisitorList = new ArrayList<>();
        double dpVisitor = 0;
        if (devisitor.contains("-")) {
            interViewRateText.setText("--");
            interViewPie.clear();
        } else {
            dpVisitor = Double.parseDouble(devisitor);
            dpVisitor = dpVisitor * 100;
            double source = DoubleUtil.formatDouble(dpVisitor, 1);
            interViewRateText.setText(String.format("%s%%", source));
        }
        // The deep-visit rate follows the same parsing and "--" rules as the new-visitor rate
        // above.
        if (dpVisitor > 0) {
            // The rate is truncated first and the complement is taken from the truncated value:
            // 25.3 gives 25 and 75.
            int deepRate = (int) dpVisitor;
            devisitorList.add(new PieEntry(deepRate, ""));
            devisitorList.add(new PieEntry(100 - deepRate, ""));
            ChartUtil.showPie(this, interViewPie, devisitorList);
        } else {
            ViewUtils.initPieData(interViewPie, this);
        }
        // The average duration string is shown exactly as the server returned it.
        String time = itemModel.getAvgduration();
        accessNumText.setText(time);
    }

    @Override
    public void showStoreValue(StoreValueModel valueModel) {
        // Only element 7 of the array from getFlowCount is used, as the bar data for the
        // new-customer chart.
        Object[] newObject = ViewUtils.getFlowCount(valueModel);
        customerBar.clear();
        customerBar.setTag(valueModel);
        // All three labels are reset to "--" before the chart is rebuilt, so values from an
        // earlier range never stay on screen.
        newCustomerDate.setText("--");
        newCustomerText.setText("--");
        oldCustomerText.setText("--");
        ChartUtil.initBarChart(customerBar, this, newCustomerDate, newCustomerText, oldCustomerText, (ArrayList) newObject[7], true);
    }

    @Override
    public void showFrequency(FreqResponse response) {
        hideAllStates();
        // The tag is set before the null checks, so the detail screen still opens when the chart
        // is empty.
        backStoreBar.setTag(response);
        double[] values = response.getWhole_freq_percentage();
        int[] axisValues = response.getFreq_definition();
        // The whole-store frequency chart needs both its percentages and its axis definitions. If
        // either is null, the chart is cleared and its labels show "--".
        if (values == null || axisValues == null) {
            backStoreBar.clear();
            backStoreDateText.setText("--");
            backStoreRateText.setText("--");
        } else {
            ChartUtil.initCharBar(backStoreBar, this, backStoreDateText, backStoreRateText, "", ViewUtils.getBarCharCsycle(this, axisValues, values, this.getString(R.string.tay_tag_text)));
        }
        // The traffic frequency chart is checked on its own, so one half of the response can
        // render while the other half is empty.
        double[] frequency = response.getTrffic_freq_percentage();
        int[] frequencyDays = response.getTrffic_freq_definition();
        storeVisitsBar.setTag(response);
        if (frequency != null && frequencyDays != null) {
            ChartUtil.initCharBar(storeVisitsBar, this, storeVisitsText, storeVisitsRateText, "", ViewUtils.getBarCharFreq(this, frequencyDays, frequency, this.getString(R.string.next_tag_text)));
        } else {
            storeVisitsBar.clear();
            storeVisitsText.setText("--");
            storeVisitsRateText.setText("--");
        }
    }

    @Override
    public void onRequestDone() {

    }

    @Override
    public void showStoreAccess(StoreAccessModel listModel) {
        // Only the last map in the data list feeds the chart. A null or empty list clears the
        // chart and sets both labels to "--".
        List<Map<String, String>> maps = listModel.getData();
        accessVisitsBar.setTag(listModel);
        if (maps == null || maps.size() == 0) {
            accessVisitsBar.clear();
            accessItemText.setText("--");
            accessVisitsItem.setText("--");
        } else {
            Map<String, String> data1 = maps.get(maps.size() - 1);
            String labels = getString(R.string.mine_text);
            String subTitle = "";
            ChartUtil.initCharBar(accessVisitsBar, this, 2, accessItemText, accessVisitsItem, subTitle, ViewUtils.getBarCharDistribution(data1, labels));
        }
    }

    /**
     * Called by the store picker. Updating currentStore and the presenter's saved selection first
     * means both the picker and later date changes use the new store, and the data then reloads
     * with the current range.
     */
    @Override
    public void OnClickListener(StoreListModel listModel, int position) {
        this.currentStore = listModel;
        presenter.setSingleSelectStoreModel(listModel);
        setStoreName(listModel.getName());
        loadForSelectedRange(listModel);
    }

    @Override
    public void onItemClick(DropDownModel data, int position) {
        // Position 3 opens the calendar, preset from the presenter's stored range. That string
        // must contain "~" because dates[1] is read; buildStoreDataRequest always stores it in
        // that form.
        if (position == 3) {
            String[] dates = presenter.getLocalDate().split("~");
            StoreSwitchWindow.showCalenderView(this, switchRelative, dates[0], dates[1], 90, new DateSelectListener() {
                // Kept on the listener so the start date survives while the end date is formatted.
                String startDate = null;

                @Override
                public void onClear() {
                    // Clearing the selection only shows a toast with the 31-day message; the range
                    // and data stay as they were.
                    ToastUtils.showToast(getString(R.string.max_31_day));
                }

                @Override
                public void onDatesSelected(List<Calendar> calendarList) {
                    if (calendarList == null) {
                        return;
                    }
                    Calendar startCalendar = calendarList.get(0);
                    if (startCalendar != null) {
                        startDate = DateUtil.formatDateNYR(startCalendar.getTimeInMillis());
                    }
                    // The end date comes from the last calendar in the list. A one-day pick makes
                    // start and end the same entry, so the range becomes "X~X".
                    Calendar endCalendar = calendarList.get(calendarList.size() - 1);
                    if (endCalendar != null) {
                        String endDate = DateUtil.formatDateNYR(endCalendar.getTimeInMillis());
                        endDate = startDate + "~" + endDate;
                        switchStore.setText(endDate);
                        // The new range is stored before the switch index is set to 3 and the data
                        // reloads, because the index 3 branch of loadForSelectedRange reads this
                        // value.
                        presenter.setLocalDate(endDate);
                        StoreSwitchWindow.restSwitchItem(presenter.getDateSwitchList(), position, presenter);
                        loadForSelectedRange(currentStore);
                    }
                }
            });

        } else {
            // The switch index is updated before the reload so getIndex returns the new position.
            // The label shows the drop-down item's name.
            StoreSwitchWindow.restSwitchItem(presenter.getDateSwitchList(), position, presenter);
            switchStore.setText(data.getName());
            loadForSelectedRange(currentStore);
        }
    }

    @OnClick(R.id.store_relative)
    public void showStoreInfo(View view) {
        // Clears every check mark on the cached store list. If no single store is saved,
        // setItemCheck marks one before the picker opens. The picker's choice comes back through
        // OnClickListener.
        StoreListModel selectModel = presenter.getSingleSelectStoreModel();
        StoreListModel listModels = presenter.getStoreListCached();
        StoreSwitchWindow.checkAllStore(listModels, false);
        if (selectModel == null) {
            StoreSwitchWindow.setItemCheck(listModels);
        }
        StoreSwitchWindow.showSingleWind(listModels, selectModel, this, storeRelative, this);
    }
}
