/*
 * Shows one store's traffic figures for the week that DateUtil.getBeforeWeek returns: visitor and
 * entry counts with their averages, the entry ratio, a combined line chart, a customer bar chart,
 * two rate pies and two frequency bar charts. loadStoreData sends three presenter queries: a
 * day-grouped store detail, a frequency statistic and a total-grouped request for two rates. The
 * presenter answers through the FrequencyView callbacks showStoreValue, showStoreValueList and
 * showFrequency, and each fills its own group of bound views. On first load the store comes from
 * the fragment arguments; on retry or when the page becomes visible again it comes from the
 * presenter's selected store. initViews configures every chart before that first load, so the
 * results are drawn onto prepared charts.
 */
package com.belriria.retail.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.fragment.ErrorLayoutFragment;
import com.belriria.retail.model.bean.request.DateModelRequest;
import com.belriria.retail.model.bean.request.Fields;
import com.belriria.retail.model.bean.request.FrequencyRequest;
import com.belriria.retail.model.bean.request.Groups;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.FreqResponse;
import com.belriria.retail.model.bean.store.LastWeekItemModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.presenter.fragment.StoreListPresenter;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.DoubleUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.StringUtil;
import com.belriria.retail.util.ViewUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

import app.contract.FrequencyContract;

public class LastWeekFragment extends ErrorLayoutFragment<StoreListPresenter> implements FrequencyContract.FrequencyView {

    /**
     * Hint icon; customerHint opens its popup, like the other hint images whose handlers close the
     * class.
     */
    @BindView(R.id.customer_hint_image)
    ImageView customerHintImage;
    /**
     * 客流
     */
    @BindView(R.id.customer_flow_text)
    TextView customerFlowText;
    /**
     * 客流平均
     */
    @BindView(R.id.customer_average_text)
    TextView customerAverText;
    /**
     * Hint icon wired to intoScaleHint.
     */
    @BindView(R.id.into_store_hint_img)
    ImageView intoStoreHintImg;
    /**
     * 进店
     */
    @BindView(R.id.into_store_flow_text)
    TextView intoFlowText;
    /**
     * 进店客流平均
     */
    @BindView(R.id.into_store_average_text)
    TextView intoStoreAverText;
    /**
     * Hint icon wired to intoStoreHint.
     */
    @BindView(R.id.into_hint_img)
    ImageView intoHintImg;
    /**
     * 进店比例
     */
    @BindView(R.id.into_scale_text)
    TextView intoScaleText;
    /**
     * 进店比例平均
     */
    @BindView(R.id.into_store_average_scale_text)
    TextView intoAverText;
    /**
     * Set to "0" when either count is zero; otherwise ChartUtil.initCombinedChart receives it
     * together with the three number texts below.
     */
    @BindView(R.id.flow_date_text)
    TextView flowDateText;
    /**
     * 客流数目
     */
    @BindView(R.id.customer_flow_num_text)
    TextView customerFlowNumText;
    /**
     * 进店数目
     */
    @BindView(R.id.into_store_num_text)
    TextView intoStoreNumText;
    /**
     * 进店比例
     */
    @BindView(R.id.into_store_flow_num_text)
    TextView intoStoreFlowNumText;
    /**
     * Configured by ViewUtils.initCharData in initViews and filled by ChartUtil.initCombinedChart
     * in showStoreValue.
     */
    @BindView(R.id.customer_line_chart)
    CombinedChart customerLine;
    /**
     * 新顾客比例
     */
    @BindView(R.id.new_visit_rate_text)
    TextView newVisitRateText;
    /**
     * Hint icon wired to showNewVisitHint.
     */
    @BindView(R.id.new_visit_hint)
    ImageView newVisitHint;
    /**
     * Gets two slices from showStoreValueList, or is cleared when the rate is "--".
     */
    @BindView(R.id.new_visit_pie)
    PieChart newVisitPie;
    /**
     * Shows the deep-visit rate as a percentage, "0", or "--".
     */
    @BindView(R.id.interview_rate_text)
    TextView interViewRateText;
    @BindView(R.id.interview_hint)
    ImageView interViewHint;
    @BindView(R.id.interview_pie)
    PieChart interViewPie;
    /**
     * This and the two rate texts below are passed to ChartUtil.initBarChart with customerBar.
     */
    @BindView(R.id.new_customer_date_text)
    TextView newCustomerDate;
    @BindView(R.id.new_customer_rate_text)
    TextView newCustomerText;
    /**
     * 老顾客
     */
    @BindView(R.id.old_customer_rate_text)
    TextView oldCustomerText;
    @BindView(R.id.customer_bar)
    BarChart customerBar;
    /**
     * Hint icon wired to cycleHint, a method with the same name as this field.
     */
    @BindView(R.id.cycle_hint)
    ImageView cycleHint;
    /**
     * Set to "--" when the frequency response lacks the whole-frequency arrays.
     */
    @BindView(R.id.back_store_date_text)
    TextView backStoreDateText;
    @BindView(R.id.back_store_rate_text)
    TextView backStoreRateText;
    /**
     * 回店周期
     */
    @BindView(R.id.back_store_bar)
    BarChart backStoreBar;

    /**
     * Hint icon wired to storeVisitHint.
     */
    @BindView(R.id.store_visits_hint)
    ImageView storeVisitsHint;
    /**
     * Set to "--" when the traffic-frequency arrays are missing.
     */
    @BindView(R.id.store_visits_text)
    TextView storeVisitsText;
    @BindView(R.id.store_visits_rate_text)
    TextView storeVisitsRateText;
    /**
     * 到店频次
     */
    @BindView(R.id.store_visits_bar)
    BarChart storeVisitsBar;

    /**
     * The six fields requested per day by loadStoreData; the total-grouped request there uses a
     * local two-key array that shadows this one.
     */
    private String[] fieldKeys = {Fields.PASSBY.value(), Fields.TRAFFIC.value(), Fields.CAPTURERATE.value(), Fields.NEWVISTORRATE.value(), Fields.REPEATVISITORRATE.value(), Fields.DEEPVISITRATE.value()};

    /**
     * Builds a request for the single shop in data, with the given grouping and fields, covering
     * the first to last date of DateUtil.getBeforeWeek.
     */
    private StoreDataRequest buildStoreRequest(StoreListModel data, int[] groups, String[] fieldKeys) {
        StoreDataRequest mRq = new StoreDataRequest();
        String[] shops = {
                data.getShopId()
        };
        mRq.setShops(shops);
        mRq.setGroups(groups);
        mRq.setFields(fieldKeys);

        DateModelRequest req = new DateModelRequest();
        List<String> week_date = DateUtil.getBeforeWeek();
        // Takes only the two ends of the list; for seven dates that is index 0 and index 6. An
        // empty list makes get(0) throw.
        String[] today = {week_date.get(0), week_date.get(week_date.size() - 1)};
        req.setToday(today);
        mRq.setDates(req);

        return mRq;
    }

    /**
     * Passes the store through the arguments Bundle under the "store" key, which initViews reads
     * back. The model must therefore be Serializable.
     */
    public static LastWeekFragment newInstance(StoreListModel storeListModel) {
        LastWeekFragment fragment = new LastWeekFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("store", storeListModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected StoreListPresenter createPresenter() {
        return new StoreListPresenter();
    }

    /**
     * Same date range as buildStoreRequest, but sent as separate begin and end strings plus the
     * shop id.
     */
    private FrequencyRequest buildFrequencyRequest(StoreListModel data) {
        FrequencyRequest request = new FrequencyRequest();
        List<String> week_date = DateUtil.getBeforeWeek();
        request.setBegin(week_date.get(0));
        request.setEnd(week_date.get(week_date.size() - 1));
        request.setShopid(data.getShopId());

        return request;
    }

    /**
     * Shows the loading state, records the store on the presenter, and fires three independent
     * queries. None of them waits for another, so the callbacks may arrive in any order.
     */
    public void loadStoreData(StoreListModel data) {
        showLoadingState();
        mPresenter.setStoreListModel(data);
        // Day grouping with all six fields feeds the per-day charts.
        StoreDataRequest mRq = buildStoreRequest(data, new int[]{Groups.DAY.value()}, fieldKeys);
        mPresenter.queryStoreDetail(mContext, mRq);
        FrequencyRequest request = buildFrequencyRequest(data);
        mPresenter.queryFrequencyStat(mContext, request);

        // Only the two rates that showStoreValueList reads are requested, this time as one total
        // over the week.
        String[] fieldKeys = {Fields.NEWVISTORRATE.value(), Fields.DEEPVISITRATE.value()};
        StoreDataRequest mRqs = buildStoreRequest(data, new int[]{Groups.TOTAL.value()}, fieldKeys);
        mPresenter.queryStoreValue(mRqs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.flow_fragment_layout;
    }

    /**
     * Every chart is configured before loadStoreData runs, so results never reach an unconfigured
     * chart.
     */
    @Override
    protected void initViews() {
        ViewUtils.initPieData(interViewPie, getContext());
        ViewUtils.initPieData(newVisitPie, getContext());
        ViewUtils.initBarData(backStoreBar, getContext());
        ViewUtils.initBarData(customerBar, getContext());
        ViewUtils.initCharData(customerLine, getContext());
        ViewUtils.initBarData(storeVisitsBar, getContext());
        // getArguments() is set only when the fragment is built through newInstance; the "store"
        // key must match the one used there.
        loadStoreData((StoreListModel) getArguments().getSerializable("store"));
    }

    /**
     * Left empty; loading happens in initViews and setUserVisibleHint.
     */
    @Override
    protected void lazyLoadData() {

    }

    /**
     * Reloads using the store the presenter currently holds instead of the fragment arguments.
     */
    @Override
    public void showLoading() {
        loadStoreData(mPresenter.getSelectedStoreModel());
    }

    /**
     * Clears the loading state and leaves the views as they were.
     */
    @Override
    public void showError() {
        hideAllStates();
    }

    /**
     * Fills the counts, averages, entry ratio, combined line chart and customer bar chart from the
     * array that ViewUtils.getFlowCount returns. Index 0 is an Integer used as a divisor, 1 and 2
     * are the two counts, 3, 5 and 6 are chart lists, 7 is the bar list, and 8 is a float.
     */
    @Override
    public void showStoreValue(StoreValueModel storeValueModel) {
        Object[] strArray = ViewUtils.getFlowCount(storeValueModel);
        // The count is parsed through toString. Zero is shown as a plain "0"; any other value goes
        // through StringUtil.getSpiltValues.
        int customerFlow = Integer.parseInt(strArray[1].toString());
        if (customerFlow == 0) {
            customerFlowText.setText("0");
        } else {
            customerFlowText.setText(StringUtil.getSpiltValues("" + customerFlow));
        }
        // The average is whatever ViewUtils.getResult makes of the count and index 0; the same is
        // done for the entry count below.
        customerAverText.setText(ViewUtils.getResult(strArray[1], strArray[0]));
        int intoStore = Integer.parseInt(strArray[2].toString());
        if (intoStore == 0) {
            intoFlowText.setText("0");
        } else {
            intoFlowText.setText(StringUtil.getSpiltValues("" + intoStore));
        }
        intoStoreAverText.setText(ViewUtils.getResult(strArray[2], strArray[0]));
        double intoStoreDouble = Double.parseDouble(strArray[2].toString());
        double customerFlowDouble = Double.parseDouble(strArray[1].toString());
        // Example: 120 entries out of 400 visitors gives 30.0. The value is only used in the else
        // branch, where both counts are non-zero.
        double douVaule = (intoStoreDouble / customerFlowDouble) * 100d;
        if (intoStoreDouble == 0 || customerFlowDouble == 0) {
            intoScaleText.setText("0");
            intoAverText.setText("0");
            // In the zero case flowDateText also shows "0" before the combined chart is
            // initialised below.
            flowDateText.setText("0");
        } else {
            double result = DoubleUtil.formatDouble(douVaule, 1);
            intoScaleText.setText(String.format("%s%%", result));
            int sum = ((Integer) strArray[0]);
            // Example: if index 8 is 2.1 and index 0 is 7, then 210 / 7 gives 30.0, shown as
            // "30.0%".
            float val = ((float) strArray[8]) * 100;
            double resultSum = DoubleUtil.formatDouble(val / sum, 1);
            intoAverText.setText(String.format("%s%%", resultSum));
        }
        // Raw lists handed to ChartUtil.initCombinedChart, which also writes into the four text
        // views passed with them.
        ArrayList customerList = (ArrayList) strArray[3];
        ArrayList addEntryList = (ArrayList) strArray[5];
        ArrayList comEntryList = (ArrayList) strArray[6];
        ChartUtil.initCombinedChart(getContext(), customerLine, flowDateText, customerFlowNumText, intoStoreNumText, intoStoreFlowNumText, customerList, addEntryList, comEntryList, true);
        ArrayList customerTime = (ArrayList) strArray[7];
        ChartUtil.initBarChart(customerBar, getContext(), newCustomerDate, newCustomerText, oldCustomerText, customerTime, true);
    }

    /**
     * Fills the two rate texts and pies from the first item of getToday(); an empty list makes
     * get(0) throw. A rate containing "--" clears its pie and shows "--", and each rate is handled
     * on its own.
     */
    @Override
    public void showStoreValueList(StoreValueModel storeValueModel) {
        hideAllStates();
        LastWeekItemModel lastWeekItemModel = storeValueModel.getToday().get(0);
        String newvisitorrate = lastWeekItemModel.getNewvisitorrate();
        String deepvisitrate = lastWeekItemModel.getDeepvisitrate();
        if (newvisitorrate.contains("--")) {
            newVisitRateText.setText("--");
            newVisitPie.clear();
        }

        if (deepvisitrate.contains("--")) {
            interViewRateText.setText("--");
            interViewPie.clear();
        }
        if (!newvisitorrate.contains("--")) {
            // Example: "0.253" becomes 25.3, shown as "25.3%". A rate of zero or below shows "0"
            // and gets a zero first slice.
            double newVisitDouble = Double.parseDouble(newvisitorrate) * 100d;
            if (newVisitDouble > 0) {
                double resultNewDouble = DoubleUtil.formatDouble(newVisitDouble, 1);
                newVisitRateText.setText(String.format("%s%%", resultNewDouble));
            } else {
                newVisitRateText.setText("0");
            }

            ArrayList<PieEntry> newVisitList = new ArrayList<>();
            if (newVisitDouble > 0) {
                newVisitList.add(new PieEntry((float) newVisitDouble, ""));
            } else {
                newVisitList.add(new PieEntry(0, ""));
            }
            // The remainder is truncated after subtraction: 100 - 25.3 = 74.7 becomes 74.
            newVisitList.add(new PieEntry((int) (100 - newVisitDouble), ""));
            ChartUtil.showPie(getContext(), newVisitPie, newVisitList);
        }
        if (!deepvisitrate.contains("--")) {
            double deepVisitDouble = Double.parseDouble(deepvisitrate) * 100d;
            if (deepVisitDouble > 0) {
                double resultDouble = DoubleUtil.formatDouble(deepVisitDouble, 1);
                interViewRateText.setText(String.format("%s%%", resultDouble));
            } else {
                interViewRateText.setText("0");
            }

            ArrayList<PieEntry> interViewList = new ArrayList<>();
            if (deepVisitDouble > 0) {
                interViewList.add(new PieEntry((float) deepVisitDouble, ""));
            } else {
                interViewList.add(new PieEntry(0, ""));
            }
            // Here the rate is truncated before subtraction: 100 - 25 = 75 for a rate of 25.3.
            interViewList.add(new PieEntry(100 - (int) deepVisitDouble, ""));
            ChartUtil.showPie(getContext(), interViewPie, interViewList);
        }
    }

    /**
     * The message is not displayed; only the state layouts are hidden.
     */
    @Override
    public void showErrorMessage(String msg) {
        hideAllStates();
    }

    /**
     * Fills the two frequency bar charts. Each needs both its percentage and definition arrays; if
     * either is null, that chart is cleared and its texts show "--" and "0", independently of the
     * other chart.
     */
    @Override
    public void showFrequency(FreqResponse freqResponse) {
        double[] whole_freq_percentage = freqResponse.getWhole_freq_percentage();
        int[] whole_freq_definition = freqResponse.getFreq_definition();
        if (whole_freq_percentage != null && whole_freq_definition != null) {
            String chartTexts = getString(R.string.tay_tag_text);
            ArrayList<BarEntry> entityListOne = ViewUtils.getBarCharCsycle(getContext(), whole_freq_definition, whole_freq_percentage, chartTexts);
            ChartUtil.initCharBar(backStoreBar, getContext(), backStoreDateText, backStoreRateText, chartTexts, entityListOne);
        } else {
            backStoreBar.clear();
            backStoreDateText.setText("--");
            backStoreRateText.setText("0");
        }

        double[] trffic_freq_percentage = freqResponse.getTrffic_freq_percentage();
        int[] trffic_freq_definition = freqResponse.getTrffic_freq_definition();
        if (trffic_freq_percentage != null && trffic_freq_definition != null) {
            String timeTexts = getString(R.string.next_tag_text);
            ArrayList<BarEntry> entityListTwo = ViewUtils.getBarCharFreq(getContext(), trffic_freq_definition, trffic_freq_percentage, timeTexts);
            // An empty label is passed here, where the first chart passed its tag text.
            ChartUtil.initCharBar(storeVisitsBar, getContext(), storeVisitsText, storeVisitsRateText, "", entityListTwo);
        } else {
            storeVisitsBar.clear();
            storeVisitsText.setText("--");
            storeVisitsRateText.setText("0");
        }
    }

    /**
     * Reloads every time the page becomes visible. The mPresenter check skips calls that come
     * before the presenter exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mPresenter != null) { //fragment 可见, 在这里初始化数据
            loadStoreData(mPresenter.getSelectedStoreModel());
        }
    }

    /**
     * Each handler opens a hint popup anchored on the tapped icon, showing that section's string
     * resource.
     */
    @OnClick(R.id.customer_hint_image)
    public void customerHint() {
        StoreSwitchWindow.showHint(getContext(), customerHintImage, R.string.passby_hint_text);
    }

    @OnClick(R.id.into_store_hint_img)
    public void intoScaleHint() {
        StoreSwitchWindow.showHint(getContext(), intoStoreHintImg, R.string.traffic_hint_text);
    }

    @OnClick(R.id.into_hint_img)
    public void intoStoreHint() {
        StoreSwitchWindow.showHint(getContext(), intoHintImg, R.string.capture_rate_hint_text);
    }

    @OnClick(R.id.new_visit_hint)
    public void showNewVisitHint() {
        StoreSwitchWindow.showHint(getContext(), newVisitHint, R.string.new_visti_rate_hint_text);
    }

    @OnClick(R.id.interview_hint)
    public void showInterviewHint() {
        StoreSwitchWindow.showHint(getContext(), interViewHint, R.string.deep_visti_rate_hint_text);
    }

    @OnClick(R.id.cycle_hint)
    public void cycleHint() {
        StoreSwitchWindow.showHint(getContext(), cycleHint, R.string.rev_interval_hint_text);
    }

    @OnClick(R.id.store_visits_hint)
    public void storeVisitHint() {
        StoreSwitchWindow.showHint(getContext(), storeVisitsHint, R.string.visit_hint_text);
    }
}
