/*
 * Shows a store's visitor figures for the previous day beside the same weekday one week earlier,
 * plus an hourly line chart of today against that earlier day. loadStoreData builds three
 * StoreDataRequest objects through buildRequest and passes them to the presenter; it runs from
 * onViewCreated, from setUserVisibleHint when the page becomes visible, and from reloadStoreData.
 * Results return through the StoreValueContract.DayValueView callbacks: onStoreValueResult fills
 * the number, percentage and pie items, showLastWeekCharts fills the three range line charts, and
 * showRealTimeChart fills the hourly chart. The hourly chart keeps its last model as its tag,
 * which a tap on the chart reads to open a detail screen. The remaining click handlers open hint
 * popups, date hints, expanded charts or dismiss popups.
 */
package com.belriria.retail.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.fragment.BaseFragment;
import com.belriria.retail.model.bean.customer.ContrastBundleModel;
import com.belriria.retail.model.bean.request.DateModelRequest;
import com.belriria.retail.model.bean.request.Fields;
import com.belriria.retail.model.bean.request.Groups;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.LastWeekItemModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.presenter.fragment.LastWeekSameDayPresenter;
import com.belriria.retail.ui.chart.ContrastChartDetailActivity;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.ParameterUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.mpchart.MyLineChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

import contract.StoreValueContract;

/**
 * 上周同日对比
 */
public class LastWeekSameDayFragment extends BaseFragment<LastWeekSameDayPresenter>
        implements StoreValueContract.DayValueView {

    /**
     * Views bound by ButterKnife from home_category_fragment; each metric has a value text, a
     * change text with an arrow image, and either a line chart with an expand icon or a pie chart,
     * plus a hint icon.
     */
    @BindView(R.id.traffic_text)
    TextView trafficText;
    @BindView(R.id.traffic_scale_text)
    TextView trafficScale;
    @BindView(R.id.traffic_hint)
    ImageView trafficHint;
    @BindView(R.id.traffic_chart)
    LineChart trafficChart;
    @BindView(R.id.traffic_open)
    ImageView trafficOpen;
    @BindView(R.id.traffic_scale_img)
    ImageView scaleImg;
    @BindView(R.id.into_store_text)
    TextView intoStore;
    @BindView(R.id.store_chart)
    LineChart intoChart;
    @BindView(R.id.store_open)
    ImageView storeOpen;
    @BindView(R.id.store_scale_text)
    TextView intoScaleText;
    @BindView(R.id.into_store_hint)
    ImageView intoHint;
    @BindView(R.id.store_scale_img)
    ImageView intoScaleImg;
    @BindView(R.id.into_rate)
    TextView intoRate;
    @BindView(R.id.into_rate_text)
    TextView intoRateText;
    @BindView(R.id.into_pie)
    PieChart intoPie;
    @BindView(R.id.into_scale_hint)
    ImageView intoScaleHint;
    @BindView(R.id.into_change_text)
    TextView intoChangeText;
    @BindView(R.id.into_change_img)
    ImageView intoChangeImg;
    @BindView(R.id.update_time)
    TextView updateText;
    @BindView(R.id.week_today_text)
    TextView weekToDay;
    @BindView(R.id.real_time_text)
    TextView realTimeText;
    @BindView(R.id.real_time_chart)
    MyLineChart realTimeChar;
    @BindView(R.id.today_num_text)
    TextView todayNumText;
    @BindView(R.id.week_today_num_text)
    TextView weekTodayText;
    @BindView(R.id.access_text)
    TextView accessText;
    @BindView(R.id.access_scale_text)
    TextView accScaleText;
    @BindView(R.id.access_hint)
    ImageView accessHint;
    @BindView(R.id.access_chart)
    LineChart accChart;
    @BindView(R.id.access_open)
    ImageView accessOpen;
    @BindView(R.id.access_scale_img)
    ImageView accScaleImg;
    @BindView(R.id.new_visit_text)
    TextView newVisitText;
    @BindView(R.id.new_visit_pie)
    PieChart newVisitPie;
    @BindView(R.id.new_visit_change_text)
    TextView newVisitChangeText;
    @BindView(R.id.new_visit_rate)
    TextView newVisitRate;
    @BindView(R.id.new_visit_img)
    ImageView newVisitImg;
    @BindView(R.id.new_visit_hint)
    ImageView newVisitHint;
    @BindView(R.id.interview_pie)
    PieChart interViewPie;
    @BindView(R.id.interview_scale_img)
    ImageView interViewScaleImg;
    @BindView(R.id.interview_scale_rate)
    TextView getInterViewScaleRate;
    @BindView(R.id.interview_scale_change_text)
    TextView interViewChangeText;
    @BindView(R.id.interview_scale_text)
    TextView interViewScale;
    @BindView(R.id.interview_hint)
    ImageView interViewHint;
    @BindView(R.id.update_item_time)
    TextView updateItemText;

    /**
     * 获取数据的时间
     */
    private String todayDate = DateUtil.getBeforeWeekDay();
    /**
     * Both dates are fixed when the fragment is created. lastWeekDate serves as the
     * todayOfLastWeek date, as the start of the lastWeek range and as the date shown in every
     * change-rate hint.
     */
    private String lastWeekDate = DateUtil.getWeek8Day();

    /**
     * Seven fields are used by the day and total requests; the hourly request asks only for
     * TRAFFIC.
     */
    private String[] requestFields = new String[]{Fields.PASSBY.value(),
            Fields.TRAFFIC.value(), Fields.AVGDURATION.value(), Fields.CAPTURERATE.value(),
            Fields.NEWVISTORRATE.value(), Fields.REPEATVISITORRATE.value(), Fields.DEEPVISITRATE.value()};


    /**
     * The store goes into the arguments under key "store"; the fragment's own code reads the store
     * through presenter.getStoreListModel() instead.
     */
    public static LastWeekSameDayFragment newInstance(StoreListModel model) {
        LastWeekSameDayFragment categoryFragment = new LastWeekSameDayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("store", model);
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_category_fragment;
    }

    @Override
    protected void releaseResources() {

    }

    /**
     * Opens the average visit duration hint, anchored at accessHint.
     */
    @OnClick(2131361832)
    public void avgHint() {
        StoreSwitchWindow.showHint(getActivity(), accessHint, R.string.avg_visti_hint_text);
    }

    @Override
    public void onStoreValueResult(StoreValueModel model, int connError) {
        // 3 表示登录失效，回到登录页
        if (connError == 3) {
            // Order matters: the login screen starts, the stored user data is cleared, then the
            // host activity finishes. The return keeps the model from being read.
            LoginActivity.start(getActivity());
            presenter.clearUserData();
            getActivity().finish();
            return;
        }
        // Only the first element of each list is used; an empty list makes get(0) throw.
        List<LastWeekItemModel> todayModel = model.getToday();
        List<LastWeekItemModel> lastWeekModel = model.getTodayOfLastWeek();
        LastWeekItemModel todayItemModel = todayModel.get(0);
        LastWeekItemModel lastWeekItemModel = lastWeekModel.get(0);

        //将客流显示设置到页面item
        ViewUtils.setTodayRateValue(getContext(), trafficText, trafficScale, scaleImg,
                todayItemModel.getPassby(), lastWeekItemModel.getPassby());
        //将进店客流显示设置到页面item
        ViewUtils.setTodayRateValue(getContext(), intoStore, intoScaleText, intoScaleImg,
                todayItemModel.getTraffic(), lastWeekItemModel.getTraffic());

        // A value containing "-" is treated as missing and shown as "--". The value view passed
        // below is null because accessText is set here.
        String timeText = todayItemModel.getAvgduration();
        accessText.setText(timeText.contains("-") ? "--" : timeText);

        //将停留时长设置到页面item
        ViewUtils.setTodayRateValue(getContext(), null, accScaleText, accScaleImg, newVisitPie,
                todayItemModel.getAvgduration(), lastWeekItemModel.getAvgduration());

        //捕获率
        String todayCaptureRate = todayItemModel.getCapturerate();
        String lastWeekCaptureRate = lastWeekItemModel.getCapturerate();
        // The intoRate label is shown only when today's capture rate is present, that is, when it
        // has no "-".
        if (todayCaptureRate.contains("-")) {
            intoRate.setVisibility(View.GONE);
        } else {
            intoRate.setVisibility(View.VISIBLE);
        }

        //将捕获率设置到页面item
        ViewUtils.setTodayRateValue(getContext(), intoRateText, intoChangeText, intoChangeImg, intoPie,
                todayCaptureRate, lastWeekCaptureRate);

        // 新访客率
        String todayNewVisitRate = todayItemModel.getNewvisitorrate();
        // The same "-" check as for the capture rate, applied to the newVisitRate label.
        String lastWeekNewVisitRate = lastWeekItemModel.getNewvisitorrate();

        if (todayNewVisitRate.contains("-")) {
            newVisitRate.setVisibility(View.GONE);
        } else {
            newVisitRate.setVisibility(View.VISIBLE);
        }

        //将新访客率设置到页面item
        ViewUtils.setTodayRateValue(getContext(), newVisitText, newVisitChangeText, newVisitImg, newVisitPie,
                todayNewVisitRate, lastWeekNewVisitRate);

        // 访客深度rate
        String todayInterviewDeep = todayItemModel.getDeepvisitrate();

        // The same "-" check, applied to the deep-visit rate label.
        String lastWeekInterviewDeep = lastWeekItemModel.getDeepvisitrate();
        if (todayInterviewDeep.contains("-")) {
            getInterViewScaleRate.setVisibility(View.GONE);
        } else {
            getInterViewScaleRate.setVisibility(View.VISIBLE);
        }
        //将访问深度rate设置到页面item
        ViewUtils.setTodayRateValue(getContext(), interViewScale, interViewChangeText, interViewScaleImg, interViewPie,
                todayInterviewDeep, lastWeekInterviewDeep);
    }

    @Override
    public void onLoadFinished() {
        // Hides the indicator shown by loadStoreData.
        hideLoading();
    }

    /**
     * @param model 实时折线图数据
     */
    @Override
    public void showRealTimeChart(StoreValueModel model) {
        hideLoading();
        List<LastWeekItemModel> today = model.getToday();
        List<LastWeekItemModel> lastWeek = model.getTodayOfLastWeek();
        // Index 0 is drawn as today's series and index 1 as last week's, in that order, by
        // doubleLineChart.
        List<List<Entry>> list = ParameterUtil.getLineChartData(today, lastWeek);
        // The tag is the only store of this model; openActivityShowDetail reads it back and does
        // nothing while it is null.
        realTimeChar.setTag(model);
        // Clearing and fitScreen drop the previous series and any zoom before the chart is
        // redrawn.
        realTimeChar.clear();
        realTimeChar.fitScreen();

        // The chart is drawn when at least one series has points. When both are empty it stays
        // cleared and the three number texts are not updated here.
        if (!(list.get(0).size() == 0 && list.get(1).size() == 0)) {
            //展示上周与今日实时图
            ChartUtil.doubleLineChart(getContext(), realTimeChar, realTimeText, todayNumText,
                    weekTodayText, list.get(0), list.get(1));
        }
    }

    @Override
    public void showLastWeekCharts(StoreValueModel model) {
        List<LastWeekItemModel> lastWeekModel = model.getLastWeek();
        // The presenter keeps this model. Indexes 0, 1 and 2 of the converted list feed the
        // traffic, into-store and access charts, the same indexes that showTraffic, showStore and
        // showAccess pass to toShowChart.
        presenter.setStoreValueModel(model);
        ArrayList<ArrayList<Entry>> list = ViewUtils.getLineDataModel(lastWeekModel);
        // A null or empty series clears the chart, sets the no-data text and hides its expand
        // icon, so an empty chart cannot be opened; otherwise the series is drawn and the icon
        // shown.
        if (list.get(0) == null || list.get(0).size() == 0) {
            trafficChart.clear();
            trafficChart.fitScreen();
            trafficChart.setNoDataText(getString(R.string.no_data_hint_text));
            trafficOpen.setVisibility(View.GONE);
        } else {
            ChartUtil.showChart(getContext(), trafficChart, list.get(0), false);
            trafficOpen.setVisibility(View.VISIBLE);
        }

        if (list.get(1) == null || list.get(1).size() == 0) {
            intoChart.clear();
            intoChart.fitScreen();
            intoChart.setNoDataText(getString(R.string.no_data_hint_text));
            storeOpen.setVisibility(View.GONE);
        } else {
            ChartUtil.showChart(getContext(), intoChart, list.get(1), false);
            storeOpen.setVisibility(View.VISIBLE);
        }

        if (list.get(2) == null || list.get(2).size() == 0) {
            accChart.clear();
            accChart.fitScreen();
            accChart.setNoDataText(getString(R.string.no_data_hint_text));
            accessOpen.setVisibility(View.GONE);
        } else {
            // Only the access-duration chart passes true to showChart, matching the true that
            // showAccess passes to toShowChart.
            ChartUtil.showChart(getContext(), accChart, list.get(2), true);
            accessOpen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each of these clicks dismisses whatever chart popup is open.
     */
    @OnClick({2131361971,
            2131361976,
            2131361974,
            2131362338,
            2131362339,
            2131362527,
            2131362528,
            2131362326,
            2131362327,
            2131361973})
    public void hiedWindow() {
        ChartUtil.clearWindow(null);
    }

    @Override
    public void reloadStoreData() {
        // Reloads with whatever store the presenter currently holds.
        loadStoreData(presenter.getStoreListModel());
    }

    @OnClick(R.id.into_store_hint)
    public void initHint() {
        // Each hint handler opens a popup next to its own icon, with the text for that metric.
        StoreSwitchWindow.showHint(getActivity(), intoHint, R.string.traffic_hint_text);
    }

    @OnClick(R.id.interview_hint)
    public void interVisitHint() {
        StoreSwitchWindow.showHint(getActivity(), interViewHint, R.string.deep_visti_rate_hint_text);
    }

    @OnClick(R.id.into_scale_hint)
    public void intoHint() {
        StoreSwitchWindow.showHint(getActivity(), intoScaleHint, R.string.capture_rate_hint_text);
    }

    @Override
    public void showMessage(String toastMessage) {
        // Messages from the presenter appear as short toasts.
        ToastUtils.showShort(toastMessage);
    }

    @OnClick(R.id.new_visit_hint)
    public void newVisitHint() {
        StoreSwitchWindow.showHint(getActivity(), newVisitHint, R.string.new_visti_rate_hint_text);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The bound views are used only after super.onViewCreated has run.
        super.onViewCreated(view, savedInstanceState);
        //内容初始化
        StoreListModel model = presenter.getStoreListModel();
        // Both update labels show the same DateUtil.getUpdateData() text.
        weekToDay.setText(R.string.week_today_text);
        updateText.setText(DateUtil.getUpdateData());
        updateItemText.setText(DateUtil.getUpdateData());
        loadStoreData(model);
        ViewUtils.initCharData(trafficChart, getContext()); //客流
        ViewUtils.initCharData(intoChart, getContext()); //进店客流
        ViewUtils.initCharData(accChart, getContext()); //访问时长
        ViewUtils.initCharData(realTimeChar, getContext());

        // Placeholders stay in place until showRealTimeChart draws data.
        realTimeText.setText("--");
        todayNumText.setText("--");
        weekTodayText.setText("--");

        // 饼形图表为三个图表赋值
        ViewUtils.initPieData(intoPie, getContext()); //捕获率
        ViewUtils.initPieData(newVisitPie, getContext()); //新访客率
        ViewUtils.initPieData(interViewPie, getContext()); //访客深度

    }

    /**
     * 请求所选门店的数据
     *
     * @param storeListModel 门店model类
     */
    public void loadStoreData(StoreListModel storeListModel) {
        // The loading indicator shown here is hidden by onLoadFinished or showRealTimeChart.
        showLoading();
        // The last date in the list is taken as the previous day; with seven dates, count is 7 and
        // index 6 is used. An empty list would make the index -1 and throw.
        List<String> lastWeekDays = DateUtil.getBefore7Day();
        int count = lastWeekDays.size();
        //上一天的日期
        String lastDate = lastWeekDays.get(count-1);
        String[] date = new String[]{lastDate};
        // The lastWeek range runs from lastWeekDate to the previous day, while today holds only
        // the previous day and todayOfLastWeek only lastWeekDate.
        String[] dateRate = new String[]{lastWeekDate,lastDate};
        String[] currentDate = new String[]{todayDate};
        String[] lastWeekTodayDate = new String[]{lastWeekDate};

        /* 默认查询前一天数据 */
        String[] shop = StoreSwitchWindow.getAllShopId(presenter.getStoreListModel());
        // The day and total requests differ only in their group and share fields and dates.
        presenter.requestDayData(buildRequest(shop,
                new int[]{Groups.DAY.value()},
                requestFields,
                date,dateRate,lastWeekTodayDate));
        presenter.requestTotalData(buildRequest(shop,
                new int[]{Groups.TOTAL.value()},
                requestFields,
                date,dateRate,lastWeekTodayDate));
        // The hourly request sends today's date with no lastWeek range and uses todayDate, not
        // lastWeekDate, as its todayOfLastWeek date.
        presenter.requestHoursData(buildRequest(shop,
                new int[]{Groups.HOURS.value()},
                new String[]{Fields.TRAFFIC.value()},
                new String[]{DateUtil.getToDayData()},
                null,
                currentDate));
    }

    @OnClick(2131362863)
    public void showTraffic() {
        // Index 0 and key "last_week_same" select the traffic series for the expanded view.
        ViewUtils.toShowChart(trafficChart, getContext(), "last_week_same", 0
                , R.string.traffic_text, false);
    }

    @OnClick(R.id.traffic_scale_text)
    public void showTrafficScale() {
        // Each change-text click shows lastWeekDate as the date the rate is compared with.
        ViewUtils.showHintRateDate(getActivity(), trafficScale, lastWeekDate);
    }

    @OnClick(R.id.traffic_hint)
    public void showHint() {
        StoreSwitchWindow.showHint(getActivity(), trafficHint, R.string.passby_hint_text);

    }

    @OnClick(R.id.store_open)
    public void showStore() {
        //显示进店traffic预览图
        ViewUtils.toShowChart(intoChart, getContext(), "last_week_same", 1, R.string.into_store_text, false);
    }

    /**
     * 访问时长动态折线
     */
    @OnClick(R.id.access_open)
    public void showAccess() {
        // Index 2 selects the access-duration series.
        ViewUtils.toShowChart(accChart, getContext(), "last_week_same", 2
                , R.string.access_text, true);
    }

    @OnClick(R.id.into_change_text)
    public void showIntoChangeText() {
        ViewUtils.showHintRateDate(getActivity(), intoChangeText, lastWeekDate);
    }

    @OnClick(R.id.new_visit_change_text)
    public void showNewVisitChangeText() {
        ViewUtils.showHintRateDate(getActivity(), newVisitChangeText, lastWeekDate);
    }

    @OnClick(R.id.interview_scale_change_text)
    public void showInterViewChangeText() {
        ViewUtils.showHintRateDate(getActivity(), interViewChangeText, lastWeekDate);
    }

    @OnClick(R.id.store_scale_text)
    public void showIntoScaleText() {
        ViewUtils.showHintRateDate(getActivity(), intoScaleText, lastWeekDate);

    }

    @OnClick(R.id.access_scale_text)
    public void showAccessScaleText() {
        ViewUtils.showHintRateDate(getActivity(), accScaleText, lastWeekDate);
    }

    @Override
    protected LastWeekSameDayPresenter createPresenter() {
        // A fresh presenter is created for each fragment instance.
        return new LastWeekSameDayPresenter();
    }

    /**
     * 界面变为可见时重新加载门店数据
     *
     * @param isVisibleToUser view是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before the presenter exists, and the reload is then skipped.
        // onViewCreated still loads the data in that case.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (presenter != null) {
                loadStoreData(presenter.getStoreListModel());
            }
        }
    }

    /**
     * Each date array fills a DateModelRequest field in order: date into today, dateRate into
     * lastWeek, and date7 into todayOfLastWeek. A null dateRate, as in the hourly request, leaves
     * lastWeek as null.
     */
    private StoreDataRequest buildRequest(String[] shops, int[] groups, String[] fields,
                                          String[] date,String[] dateRate, String[] date7) {
        StoreDataRequest storeRequest = new StoreDataRequest();
        storeRequest.setShops(shops);
        storeRequest.setGroups(groups);
        storeRequest.setFields(fields);
        DateModelRequest requestRequest = new DateModelRequest();
        requestRequest.setToday(date);
        requestRequest.setLastWeek(dateRate);
        requestRequest.setTodayOfLastWeek(date7);

        storeRequest.setDates(requestRequest);
        return storeRequest;
    }

    @OnClick(R.id.real_time_chart)
    public void openActivityShowDetail() {
        // The tag is set only in showRealTimeChart, so before the first hourly result the tap is
        // ignored.
        StoreValueModel model = (StoreValueModel) realTimeChar.getTag();
        // 实时数据尚未加载
        if (model == null) {
            return;
        }
        // The detail screen receives today's series with its legend as the main line and last
        // week's series with the week_today legend as the contrast, under key "model".
        ContrastBundleModel bundleModel = new ContrastBundleModel();
        bundleModel.setLegend(getString(R.string.today_text));
        bundleModel.setContrastLegend(getString(R.string.week_today_text));
        bundleModel.setTitle(getString(R.string.real_time_text));
        List<LastWeekItemModel> todayModel = model.getToday();
        List<LastWeekItemModel> lastWeekModel = model.getTodayOfLastWeek();
        bundleModel.setItemModel(todayModel);
        bundleModel.setContrastModel(lastWeekModel);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", bundleModel);
        ContrastChartDetailActivity.launch(activity, bundle);
    }

}
