/*
 * Shows a store dashboard that compares today's figures with the same day one year earlier.
 * loadStoreData builds three StoreDataRequests for the selected shops (daily series, day totals
 * and hourly traffic) and passes them to the presenter. The View2 callbacks then draw the results:
 * showTrafficCharts fills three line charts, showTodayRates fills totals, change labels and pie
 * charts, and showRealTimeChart draws the two-line hourly chart. The hourly model is kept as that
 * chart's tag so a tap can open the detail screen. The shop list is held in the presenter, so
 * refreshData and visibility changes can reload it.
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
import com.belriria.retail.presenter.fragment.LastYearDayPresenter;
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

import app.store.contract.StoreContract;

/**
 * 今日与去年同日数据对比
 */
public class LastYearOfDayFragment extends BaseFragment<LastYearDayPresenter> implements StoreContract.View2 {

    @BindView(R.id.traffic_text)
    TextView trafficText;
    @BindView(R.id.traffic_scale_text)
    TextView trafficScale;
    @BindView(R.id.traffic_scale_img)
    ImageView scaleImg;
    @BindView(R.id.store_scale_img)
    ImageView intoScaleImg;
    @BindView(R.id.store_scale_text)
    TextView intoScaleText;
    @BindView(R.id.store_chart)
    LineChart intoChart;
    @BindView(R.id.into_rate)
    TextView intoRate;
    //进店率图表
    @BindView(R.id.into_pie)
    PieChart intoPie;

    @BindView(R.id.into_rate_text)
    TextView intoRateText;
    @BindView(R.id.into_scale_hint)
    ImageView intoScaleHint;

    @BindView(R.id.into_change_text)
    TextView intoChangeText;
    @BindView(R.id.into_change_img)
    ImageView intoChangeImg;


    @BindView(R.id.new_visit_text)
    TextView newVisitText;
    @BindView(R.id.new_visit_rate)
    TextView newVisitRate;
    @BindView(R.id.new_visit_hint)
    ImageView newVisitHint;
    @BindView(R.id.new_visit_pie)
    PieChart newVisitPie;
    @BindView(R.id.new_visit_change_text)
    TextView newVisitChangeText;
    @BindView(R.id.new_visit_img)
    ImageView newVisitImg;


    @BindView(R.id.interview_hint)
    ImageView interViewHint;
    @BindView(R.id.interview_pie)
    PieChart interViewPie;
    @BindView(R.id.interview_scale_rate)
    TextView getInterViewScaleRate;
    @BindView(R.id.interview_scale_text)
    TextView interViewScale;
    @BindView(R.id.interview_scale_change_text)
    TextView interViewChangeText;
    @BindView(R.id.interview_scale_img)
    ImageView interViewScaleImg;

    @BindView(R.id.access_chart)
    LineChart accChart;

    @BindView(R.id.traffic_chart)
    LineChart trafficChart;

    @BindView(R.id.access_text)
    TextView accessText;

    @BindView(R.id.access_hint)
    ImageView accessHint;

    @BindView(R.id.access_scale_text)
    TextView accScaleText;
    @BindView(R.id.access_scale_img)
    ImageView accScaleImg;
    @BindView(R.id.traffic_open)
    ImageView trafficOpen;
    @BindView(R.id.store_open)
    ImageView storeOpen;
    @BindView(R.id.access_open)
    ImageView accessOpen;

    @BindView(R.id.update_time)
    TextView updateText;//当前时间
    @BindView(R.id.update_item_time)
    TextView updateItemText;

    @BindView(R.id.traffic_hint)
    ImageView trafficHint;
    @BindView(R.id.real_time_chart)
    MyLineChart realTimeChar;

    @BindView(R.id.week_today_text)
    TextView weekToDay;

    @BindView(R.id.today_num_text)
    TextView todayNumText;

    @BindView(R.id.real_time_text)
    TextView realTimeText;

    @BindView(R.id.week_today_num_text)
    TextView weekTodayText;

    @BindView(R.id.into_store_text)
    TextView intoStore;

    @BindView(R.id.into_store_hint)
    ImageView intoHint;

    /**
     * Computed once, when the fragment object is built, and never refreshed. Every request and
     * every rate hint therefore uses the same year-ago date for as long as this instance lives.
     */
    private String beforeYearDay = DateUtil.getBeforeYearDay();

    /**
     * Each hint handler anchors a popup on the tapped icon and shows the string resource for that
     * metric.
     */
    @OnClick(R.id.access_hint)
    public void avgHint() {
        StoreSwitchWindow.showHint(getActivity(), accessHint, R.string.avg_visti_hint_text);
    }

    @Override
    public void showTodayRates(StoreValueModel model, int code) {
        // For code 3 the model is ignored. The user is sent to login, the presenter logs out, and
        // the host activity finishes.
        if (code == 3) {
            LoginActivity.start(getActivity());
            presenter.logout();
            getActivity().finish();
        } else {
            // Only the first element of each list is read, so an empty list throws
            // IndexOutOfBoundsException. The comparison list holds whatever the today request put
            // in its todayOfLastWeek slot, which loadStoreData fills with the year-ago date.
            List<LastWeekItemModel> today = model.getToday();
            List<LastWeekItemModel> todayOfLastWeek = model.getTodayOfLastWeek();
            LastWeekItemModel modelToday = today.get(0);
            LastWeekItemModel modelLastWeek = todayOfLastWeek.get(0);
            ViewUtils.setTodayRateValue(getContext(), trafficText, trafficScale, scaleImg, modelToday.getPassby(), modelLastWeek.getPassby());
            //进店量
            ViewUtils.setTodayRateValue(getContext(), intoStore, intoScaleText, intoScaleImg, modelToday.getTraffic(), modelLastWeek.getTraffic());
            //平均停留时间
            String todayTime = modelToday.getAvgduration();
            // Any "-" in the duration counts as "no value" and shows "--". ViewUtils then gets the
            // same view together with the change label and arrow.
            accessText.setText(todayTime.contains("-") ? "--" : todayTime);
            ViewUtils.setTodayRateValue(getContext(), accessText, accScaleText, accScaleImg, modelToday.getAvgduration(), modelLastWeek.getAvgduration());
            //进店率
            String todayRate = modelToday.getCapturerate();
            String lastRate = modelLastWeek.getCapturerate();
            // When today's capture rate contains "-", the separate intoRate label is hidden. The
            // pie and change label are still handed to ViewUtils with both raw strings.
            if (todayRate.contains("-")) {
                intoRate.setVisibility(View.GONE);
            } else {
                intoRate.setVisibility(View.VISIBLE);
            }
            ViewUtils.setTodayRateValue(getContext(), intoRateText, intoChangeText, intoChangeImg,
                    intoPie, todayRate, lastRate);
            //新顾客比率
            String todayVisit = modelToday.getNewvisitorrate();
            String lastVisit = modelLastWeek.getNewvisitorrate();
            if (todayVisit.contains("-")) {
                newVisitRate.setVisibility(View.GONE);
            } else {
                newVisitRate.setVisibility(View.VISIBLE);
            }
            ViewUtils.setTodayRateValue(getContext(), newVisitText, newVisitChangeText, newVisitImg,
                    newVisitPie, todayVisit, lastVisit);
            // The deep-visit rate feeds the interview views, using the same "-" rule to hide its
            // rate label.
            String todayDeep = modelToday.getDeepvisitrate();
            String lastDeep = modelLastWeek.getDeepvisitrate();
            if (todayDeep.contains("-")) {
                getInterViewScaleRate.setVisibility(View.GONE);
            } else {
                getInterViewScaleRate.setVisibility(View.VISIBLE);
            }
            ViewUtils.setTodayRateValue(getContext(), interViewScale, interViewChangeText, interViewScaleImg,
                    interViewPie, todayDeep, lastDeep);
        }
    }

    @Override
    protected LastYearDayPresenter createPresenter() {
        return new LastYearDayPresenter();
    }

    /**
     * The arguments go to the setters of the same name, so the caller decides which array plays
     * which role. loadStoreData passes the seven-day range as thisWeekData, the single getWeek8Day
     * date as lastWeekData, and the year-ago day as lastYearData.
     */
    private StoreDataRequest buildThisWeekRequest(String[] arrayShopId, int[] groups, String[] field, String[] thisWeekData,
                                                 String[] lastWeekData, String[] lastYearData) {
        StoreDataRequest request = new StoreDataRequest();
        request.setShops(arrayShopId);
        request.setGroups(groups);
        request.setFields(field);
        DateModelRequest dateModelRequest = new DateModelRequest();
        dateModelRequest.setThisWeekData(thisWeekData);
        dateModelRequest.setLastYearData(lastYearData);
        dateModelRequest.setLastWeek(lastWeekData);
        request.setDates(dateModelRequest);
        return request;
    }

    /**
     * Fills today, lastWeek and todayOfLastWeek. Because loadStoreData passes the year-ago date as
     * todayOfLastWeek, that slot carries the yearly comparison day.
     */
    private StoreDataRequest buildTodayRequest(String[] arrayShopId, int[] groups, String[] field, String[] today,
                                               String[] lastWeek, String[] todayOfLastWeek) {
        StoreDataRequest request = new StoreDataRequest();
        request.setShops(arrayShopId);
        request.setGroups(groups);
        request.setFields(field);
        DateModelRequest dateModelRequest = new DateModelRequest();
        dateModelRequest.setToday(today);
        dateModelRequest.setLastWeek(lastWeek);
        dateModelRequest.setTodayOfLastWeek(todayOfLastWeek);
        request.setDates(dateModelRequest);
        return request;
    }

    @Override
    public void resetCharts() {
        hideLoading();
    }

    @Override
    public void showRealTimeChart(StoreValueModel model) {
        hideLoading();
        //更新实时当日图表数据
        List<List<Entry>> realData = ParameterUtil.getLineChartData(model.getToday(), model.getTodayOfLastWeek());
        // The tag is set before the clear and before the empty check. The click handler can
        // therefore open the detail page even when there are no points to draw.
        realTimeChar.setTag(model);
        //重置图表数据
        realTimeChar.clear();
        realTimeChar.fitScreen();
        // When both series are empty, the chart stays cleared and ChartUtil is skipped. The three
        // number labels keep their previous text, which is "--" after onViewCreated.
        if (realData.get(0).size() == 0 && realData.get(1).size() == 0) {
            return;
        }
        ChartUtil.doubleLineChart(getContext(), realTimeChar, realTimeText, todayNumText, weekTodayText, realData.get(0), realData.get(1));
    }

    @Override
    public void showTrafficCharts(StoreValueModel model) {
        presenter.setStoreValueModel(model);
        // Index 0 feeds the traffic chart, 1 the into-store chart and 2 the access chart. The same
        // indices are passed to ViewUtils.toShowChart in showTraffic, showStore and showAccess.
        ArrayList<ArrayList<Entry>> entities = ViewUtils.getLineDataModel(model.getThisWeekData());
        //显示三张图表
        if (entities.get(0) == null || entities.get(0).size() == 0) {
            trafficChart.clear();
            trafficChart.fitScreen();
            trafficChart.setNoDataText(getString(R.string.no_data_hint_text));
            trafficOpen.setVisibility(View.GONE);
        } else {
            ChartUtil.showChart(getContext(), trafficChart, entities.get(0), false);
            trafficOpen.setVisibility(View.VISIBLE);
        }
        if (entities.get(1) == null || entities.get(1).size() == 0) {
            intoChart.clear();
            intoChart.fitScreen();
            intoChart.setNoDataText(getString(R.string.no_data_hint_text));
            storeOpen.setVisibility(View.GONE);
        } else {
            ChartUtil.showChart(getContext(), intoChart, entities.get(1), false);
            storeOpen.setVisibility(View.VISIBLE);
        }
        if (entities.get(2) == null || entities.get(2).size() == 0) {
            accChart.clear();
            accChart.fitScreen();
            accChart.setNoDataText(getString(R.string.no_data_hint_text));
            accessOpen.setVisibility(View.GONE);
        } else {
            // Only the access chart is drawn with the flag set to true, matching the flag
            // showAccess passes to toShowChart.
            ChartUtil.showChart(getContext(), accChart, entities.get(2), true);
            accessOpen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A tap on any of the listed view ids closes the open chart popup through
     * ChartUtil.clearWindow(null).
     */
    @OnClick({2131361971, 2131361976, 2131361974, 2131362338, 2131362339, 2131362527, 2131362528, 2131362326,
            2131362327, 2131361973})
    public void hiedWindow() {
        ChartUtil.clearWindow(null);
    }

    @Override
    public void refreshData() {
        // Reloads with the shop list the presenter kept from the previous loadStoreData call.
        loadStoreData(presenter.getStoreListModel());
    }

    @OnClick(R.id.into_store_hint)
    public void initHint() {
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
    public void showMessage(String s) {
        ToastUtils.showShort(s);
    }

    @OnClick(R.id.new_visit_hint)
    public void newVisitHint() {
        StoreSwitchWindow.showHint(getActivity(), newVisitHint, R.string.new_visti_rate_hint_text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_category_fragment;
    }

    /**
     * Seven metrics, shared by the daily-series request and the day-total request. The hourly
     * request asks only for traffic. Being a field initializer, it is filled when the fragment is
     * constructed, before any view exists.
     */
    private String [] fieldNames = new String[]{Fields.PASSBY.value(), Fields.TRAFFIC.value(),
            Fields.AVGDURATION.value(), Fields.CAPTURERATE.value(), Fields.NEWVISTORRATE.value(),
            Fields.REPEATVISITORRATE.value(), Fields.DEEPVISITRATE.value()};

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This label uses the same year-comparison text as the contrast legend in
        // openActivityShowDetail.
        weekToDay.setText(R.string.week_today_of_year_text);
        updateText.setText(DateUtil.getUpdateData());
        updateItemText.setText(DateUtil.getUpdateData());
        // Charts and pies are set up once each time the view is created, before any data arrives.
        // The number labels start at "--" until showRealTimeChart draws.
        ViewUtils.initCharData(trafficChart, getContext());
        ViewUtils.initCharData(intoChart, getContext());
        ViewUtils.initCharData(accChart, getContext());
        ViewUtils.initCharData(realTimeChar, getContext());
        realTimeText.setText("--");
        todayNumText.setText("--");
        weekTodayText.setText("--");
        //初始化饼状图
        ViewUtils.initPieData(intoPie, getContext());
        ViewUtils.initPieData(newVisitPie, getContext());
        ViewUtils.initPieData(interViewPie, getContext());
    }

    @Override
    protected void onInitView() {

    }

    @OnClick(R.id.real_time_chart)
    public void openActivityShowDetail() {
        // The tag stays null until showRealTimeChart has run once, so taps before the first load
        // do nothing.
        StoreValueModel model = (StoreValueModel)realTimeChar.getTag();
        // 数据尚未加载
        if (model == null) {
            return;
        }
        //展示实时详情页面
        ContrastBundleModel bundleModel = new ContrastBundleModel();
        bundleModel.setLegend(getString(R.string.today_text));
        bundleModel.setContrastLegend(getString(R.string.week_today_of_year_text));
        bundleModel.setTitle(getString(R.string.title_store_text));
        // The detail page receives the same two lists that drew the chart: today's series and the
        // year-comparison series.
        List<LastWeekItemModel> itemModels = model.getToday();
        List<LastWeekItemModel> contrastModels = model.getTodayOfLastWeek();
        bundleModel.setItemModel(itemModels);
        bundleModel.setContrastModel(contrastModels);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", bundleModel);
        ContrastChartDetailActivity.launch(activity, bundle);
    }

    public void loadStoreData(StoreListModel listModels) {
        // The order matters: the loading indicator is shown first, then the shop list is stored in
        // the presenter, because refreshData and setUserVisibleHint read it back from there.
        showLoading();
        presenter.setStoreListModel(listModels);
        List<String> beforeDays7 = DateUtil.getBefore7Day();
        String last8Day = DateUtil.getWeek8Day();
        //7天
        String [] last7Array = new String[]{last8Day,
                beforeDays7.get(beforeDays7.size() - 1)};
        //今天
        String [] todayArray = new String[]{DateUtil.getUpdateData()};
        String [] yearArray = new String[]{beforeYearDay};
        String [] last8Array = new String[]{last8Day};
        // All shop ids in the given list are sent in each of the three requests.
        String [] arrayShopId = StoreSwitchWindow.getAllShopId(listModels);
        // Grouped by day. Example: the series arrays become thisWeekData=last7Array,
        // lastWeekData=last8Array and lastYearData=yearArray.
        presenter.loadWeekData(buildThisWeekRequest(arrayShopId, new int[] { Groups.DAY.value() },
                fieldNames, last7Array, last8Array, yearArray));
        //当日指标
        presenter.loadTodayData(buildTodayRequest(arrayShopId, new int[] { Groups.TOTAL.value() },
                fieldNames, todayArray, last8Array, yearArray));
        //当日实时图表
        presenter.loadRealTimeData(buildTodayRequest(arrayShopId, new int[]{Groups.HOURS.value()}, new String[]{Fields.TRAFFIC.value()}, new String[]{DateUtil.getToDayData()},
                null, yearArray));
    }

    @OnClick(R.id.access_scale_text)
    public void showAccessScaleText() {
        // Each change-label tap shows beforeYearDay as the date being compared against.
        ViewUtils.showHintRateDate(getActivity(), accScaleText, beforeYearDay);
    }

    @OnClick(2131361838)
    public void showAccess() {
        // Index 2 and the true flag match the access series and the flag used in
        // showTrafficCharts. "last_year_same" is the same tag string used by showTraffic and
        // showStore.
        ViewUtils.toShowChart(accChart, getContext(), "last_year_same", 2, R.string.access_text, true);
    }


    @OnClick(2131362863)
    public void showTraffic() {
        //过店率
        ViewUtils.toShowChart(trafficChart, getContext(), "last_year_same", 0, R.string.traffic_text, false);
    }


    @OnClick(R.id.traffic_scale_text)
    public void showTrafficScale() {
        //过店率
        ViewUtils.showHintRateDate(getActivity(), trafficScale, beforeYearDay);
    }


    @OnClick(R.id.store_scale_text)
    public void showIntoScaleText() {
        //进店量
        ViewUtils.showHintRateDate(getActivity(), intoScaleText, beforeYearDay);
    }


    @OnClick(2131362739)
    public void showStore() {
//                进店量
        ViewUtils.toShowChart(intoChart, getContext(), "last_year_same", 1, R.string.into_store_text, false);
    }


    @OnClick(R.id.into_change_text)
    public void showIntoChangeText() {
        //进店率
        ViewUtils.showHintRateDate(getActivity(), intoChangeText, beforeYearDay);
    }


    @OnClick(R.id.new_visit_change_text)
    public void showNewVisitChangeText() {
        //新顾客率
        ViewUtils.showHintRateDate(getActivity(), newVisitChangeText, beforeYearDay);
    }


    @OnClick(R.id.interview_scale_change_text)
    public void showInterViewChangeText() {
        // The interview change label follows the same rule, showing the year-ago date.
        ViewUtils.showHintRateDate(getActivity(), interViewChangeText, beforeYearDay);
    }

    @OnClick(R.id.traffic_hint)
    public void showHint() {
        StoreSwitchWindow.showHint(getActivity(), trafficHint, R.string.passby_hint_text);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads every time the fragment becomes visible. The null check covers calls that arrive
        // before createPresenter has run.
        if (isVisibleToUser) {
            if (presenter != null) {
                loadStoreData(presenter.getStoreListModel());
            }
        }
    }

    public static LastYearOfDayFragment newInstance(StoreListModel model) {
        // The store list is passed as a serializable argument under the key "store".
        LastYearOfDayFragment fragment = new LastYearOfDayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("store", model);
        fragment.setArguments(bundle);
        return fragment;
    }

}
