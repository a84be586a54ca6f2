/*
 * Drives a retail dashboard screen. It builds queries for store traffic, totals, alarms, customer
 * attributes and visit frequency, and passes them to HomePresenter. Each result comes back through
 * a view callback and is drawn into text views, two line charts, a pie chart with a clickable
 * legend, an AAChartView and two lists. A load starts in loadData, and requestData sends the
 * requests when showSpecialPower runs with isCharts false. The dateType field, set from the radio
 * group, picks which day or week ranges are shown and compared. Some callbacks send further
 * queries: showStoreValueMonth sends the customer query built by requestData, and
 * showAlarmStatistics sends the alarm list query and leaves its data on the pie chart tag for
 * showAlarmTrend.
 */
package com.belriria.retail.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.belriria.retail.AAChartCoreLib.AAChartCreator.AAChartView;
import com.belriria.retail.R;
import com.belriria.retail.base.fragment.ErrorLayoutFragment;
import com.belriria.retail.model.bean.alarm.AlarmRequest;
import com.belriria.retail.model.bean.alarm.AlarmStatisticsModel;
import com.belriria.retail.model.bean.alarm.AlarmTrendTypeItemModel;
import com.belriria.retail.model.bean.alarm.AlarmTrendTypeModel;
import com.belriria.retail.model.bean.alarm.ItemRateModel;
import com.belriria.retail.model.bean.customer.BundleModel;
import com.belriria.retail.model.bean.customer.ContrastBundleModel;
import com.belriria.retail.model.bean.customer.HomeTotalDataModel;
import com.belriria.retail.model.bean.customer.HomeTotalItemModel;
import com.belriria.retail.model.bean.marquee.Announce;
import com.belriria.retail.model.bean.rectification.RectificationCountModel;
import com.belriria.retail.model.bean.request.DateModelRequest;
import com.belriria.retail.model.bean.request.Fields;
import com.belriria.retail.model.bean.request.FrequencyRequest;
import com.belriria.retail.model.bean.request.Groups;
import com.belriria.retail.model.bean.request.HomeTotalModel;
import com.belriria.retail.model.bean.request.StCustomerRequest;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.store.DisStayModel;
import com.belriria.retail.model.bean.store.DisStayParModel;
import com.belriria.retail.model.bean.store.DistributionOnStayTimeModel;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.KeyValueModel;
import com.belriria.retail.model.bean.store.LastWeekItemModel;
import com.belriria.retail.model.bean.store.STCustomerModel;
import com.belriria.retail.model.bean.store.STCustomerParModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.presenter.fragment.HomePresenter;
import com.belriria.retail.ui.chart.CoreLineDateActivity;
import com.belriria.retail.ui.chart.HomeShopLineChartDetailActivity;
import com.belriria.retail.ui.fragment.adapter.CustomerItemAdapter;
import com.belriria.retail.ui.fragment.adapter.DropDownAdapter;
import com.belriria.retail.ui.fragment.adapter.HomeCityAdapter;
import com.belriria.retail.ui.fragment.adapter.StayRateItemAdapter;
import com.belriria.retail.ui.listener.ValueListener;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.ui.main.MainActivity;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.DialogUtils;
import com.belriria.retail.util.DoubleUtil;
import com.belriria.retail.util.GlideUtil;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.ParameterUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.StringUtil;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.NetworkUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.FloatView;
import com.belriria.retail.widget.recyclerview.PullToRefreshLayout;
import com.belriria.retail.widget.textview.MarqueeTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import app.contract.AlarmContract;

import com.scwang.smart.refresh.layout.api.RefreshLayout;


import listener.StoreSwitchListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Fragment that is the view for HomePresenter and also listens for city and drop-down clicks,
 * radio group date changes and store switches. The presenter holds the store selection, the
 * special power settings, the three trend series toggles and the loaded total trends. The fragment
 * itself keeps the selected date type, the last full store result and the alarm and customer
 * requests waiting to be sent.
 */
public class HomeFragment extends ErrorLayoutFragment<HomePresenter> implements
        AlarmContract.AlarmView, HomeCityAdapter.OnCityClickListener, DropDownAdapter.OnDropDownClickListener,
        RadioGroup.OnCheckedChangeListener, StoreSwitchListener {

    /**
     * Log tag for the LogUtils calls in this fragment.
     */
    private static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * Bound from the layout by ButterKnife. Its tag holds the item list it last drew, and the
     * open_shop_count click passes that list on to the detail screen.
     */
    @BindView(R.id.shop_count_chart)
    LineChart shopCountChar;
    /**
     * Its tag carries the alarm statistics list set in showAlarmStatistics, and showAlarmTrend
     * reads the tag back to filter the trend items.
     */
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    /**
     * Holds one inflated row per alarm item, rebuilt by showPieLegend. highlightLegend restyles
     * the rows by child index, so the child order has to match the pie entry order.
     */
    @BindView(R.id.legend_layout)
    LinearLayout legendLayout;
    /**
     * Draws the total trends. updateTrendChart redraws it whenever one of the three series toggles
     * changes.
     */
    @BindView(R.id.core_line_chart)
    LineChart coreLineChart;
    @BindView(R.id.blue_img)
    ImageView coreFlowImg;
    @BindView(R.id.flow_shop_text)
    TextView coreFlowShopCount;
    @BindView(R.id.shop_turnover_img)
    ImageView shopTurnoverImg;
    @BindView(R.id.shop_turnover_text)
    TextView shopTurnoverText;
    @BindView(R.id.alert_img)
    ImageView alertCountImg;
    @BindView(R.id.alert_count_text)
    TextView alertCountText;
    @BindView(R.id.recycelrview_stay)
    RecyclerView mStayRecyclerView;
    /**
     * Draws the alarm trend model built in showAlarmTrend. initCharts swallows all touches on it,
     * so only pie and legend clicks change its highlight.
     */
    @BindView(R.id.home_aachartview)
    AAChartView mAAChartView;
    @BindView(R.id.recycelrview_customer)
    RecyclerView mCustomerRecyclerView;
    /**
     * Pull-to-refresh container. initRecyclerViews makes this fragment its listener, and
     * finishRefresh ends its animation.
     */
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout mRefreshLayout;
    @BindView(R.id.into_store_text)
    TextView intoStoreText;
    @BindView(R.id.into_count_text)
    TextView intoCountText;
    @BindView(R.id.order_count_text)
    TextView orderCountText;
    @BindView(R.id.home_sales_amount_text)
    TextView salesAmountText;
    @BindView(R.id.customer_text)
    TextView customerText;
    @BindView(R.id.store_relative)
    RelativeLayout storeRelative;
    @BindView(R.id.store_text)
    TextView storeText;
    @BindView(R.id.conversion_text)
    TextView conversionText;
    @BindView(R.id.shop_rate_hint)
    ImageView rateImg;
    @BindView(R.id.shop_renci_hint)
    ImageView renciImg;
    @BindView(R.id.shop_renshu_hint)
    ImageView renshuImg;
    @BindView(R.id.shop_pici_hint)
    ImageView piciImg;
    @BindView(R.id.shop_stop_duration_hint)
    ImageView stayImg;
    @BindView(R.id.update_time_hint)
    ImageView timeHintImg;
    @BindView(R.id.tv_shop_pici)
    TextView mShopPici;
    /**
     * Shows the rectification and task announcements built in showMarquee, and is released in
     * onDestroy.
     */
    @BindView(R.id.marquee_txt)
    MarqueeTextView mMarqueeTextView;
    @BindView(R.id.tv_dianqian_flow_renci)
    TextView mShopPreRenci;
    @BindView(R.id.tv_huanbi_dianqian_flow)
    TextView mShopPreHuanbi;
    @BindView(R.id.tv_shop_renci_renci)
    TextView mShopRenci;
    @BindView(R.id.tv_huanbi_shop_renci)
    TextView mShopRenciHuanbi;
    @BindView(R.id.tv_shop_renshu_ren)
    TextView mShopRenCount;
    @BindView(R.id.tv_huanbi_shop_renshu)
    TextView mShopRenCountHuanbi;
    @BindView(R.id.tv_shop_rate)
    TextView mShopRate;
    @BindView(R.id.tv_huanbi_shop_rate)
    TextView mShopRateHuanbi;
    @BindView(R.id.tv_huanbi_shop_pici)
    TextView mShopPiciHuanbi;
    @BindView(R.id.tv_shop_stop_duration)
    TextView mShopStopDuration;
    @BindView(R.id.tv_huanbi_stop_duration)
    TextView mShopStopDurationHuanbi;
    /**
     * Visible only when the shopinspect_show setting is 0, as applied in showSpecialPower.
     */
    @BindView(R.id.float_btn)
    FloatView mFloatView;
    @BindView(R.id.dian_qian_flow_hint)
    ImageView dianQianFlowImg;
    @BindView(R.id.ll_duiji_layout)
    LinearLayout mDuijiLayout;
    @BindView(R.id.tv_alarm_total_count)
    TextView mAlarmTotalTxt;
    @BindView(R.id.iv_limitline_arrow)
    ImageView mTrendLimitLineArrowImg;
    @BindView(R.id.tv_duiji_no_data)
    TextView mDuijiNoDataTv;
    @BindView(R.id.ll_avea_tips_txt_layout)
    LinearLayout mAveaTipsLayout;
    @BindView(R.id.ll_yuanhuan_layout)
    LinearLayout mYUanHuanLayout;
    @BindView(R.id.home_guest_price_text)
    TextView guestPriceText;
    @BindView(R.id.order_ratio_text)
    TextView orderRatioText;
    @BindView(R.id.rl_stay_time_layout)
    RelativeLayout mStayTimeLayout;
    @BindView(R.id.rl_shop_pici_layout)
    RelativeLayout mShopPiciLayout;
    @BindView(R.id.ll_home_customer_layout)
    LinearLayout mHomeCustomerLayout;
    /**
     * The checked button sets dateType in onCheckedChanged. requestData also reads the checked id
     * directly to pick the range for the totals query.
     */
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.view_stay_time_right_line)
    View mStayTimeLayoutRightLine;
    @BindView(R.id.ll_stay_title_layout)
    LinearLayout mStayTitleLayout;
    @BindView(R.id.rl_stay_time_nodata_layout)
    RelativeLayout mStayTimeNodataLayout;

    /**
     * Guards onRefresh against a second pull while one is running. Only resetLoadingState clears
     * it.
     */
    private boolean isRefreshing;
    /**
     * 1 is today, 2 yesterday, 3 this week and 4 last week, matching the radio ids in
     * onCheckedChanged. It starts at 1, and nothing in this class sets any other value.
     */
    private int dateType = 1;
    private StayRateItemAdapter stayAdapter;
    private CustomerItemAdapter customerAdapter;
    /**
     * Built in requestData but sent later by showStoreValueMonth. It stays null until the first
     * requestData, and that callback skips the query while it is null.
     */
    private StCustomerRequest customerRequest;
    /**
     * Built in requestData but sent later by showAlarmStatistics, which skips the query while it
     * is still null.
     */
    private AlarmRequest alarmRequest;
    /**
     * Last result passed to showStoreValueMonth. It is kept so that a radio change can rebind the
     * comparison texts at once, before the reload returns.
     */
    private StoreValueModel storeValue;
    /**
     * The six metrics requested for every date range in buildFullStoreRequest. bindComparison
     * reads passby, traffic, traffic count, capture rate, traffic batch and average duration back
     * from each range.
     */
    private final String[] trafficFields = new String[]{
            Fields.PASSBY.value(),
            Fields.TRAFFIC.value(),
            Fields.TRAFFICCOUNT.value(),
            Fields.TRAFFICBATCH.value(),
            Fields.AVGDURATION.value(),
            Fields.CAPTURERATE.value()
    };

    /**
     * Only the two count metrics are asked for on the hourly or daily line chart, which plots two
     * lines from them.
     */
    private final String[] countFields = new String[]{
            Fields.TRAFFIC.value(),
            Fields.TRAFFICCOUNT.value()
    };

    /**
     * The bundle should carry a UserResponse.Cids under "key". initArguments logs out when a
     * bundle is present but that entry is missing.
     */
    public static HomeFragment newInstance(Bundle bundle){
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    /**
     * The tip dialog shown last. Each showTipDialog call replaces it, and onDestroy closes it.
     */
    private AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.new_home_fragment;
    }

    /**
     * 权限更改 重新加载数据
     *
     * @param storeListModel 商场试图
     */
    private void reloadForStore(StoreListModel storeListModel) {
        // By the time this runs, showSubListListener has already stored the new selection in the
        // presenter, so the reload picks up the switched store.
        loadData(false);
    }

    /**
     * Sends the dashboard requests for the current store selection and dateType, and the results
     * return through the show callbacks. Only showSpecialPower calls it, and only when isCharts is
     * false.
     */
    private void requestData() {

        StoreListModel storeListModel = mPresenter.getStoreListModel();
        // getAllShopId gives an array for the store, frequency, total and customer requests.
        // getShopIds below gives a single string for the two alarm requests.
        String[] shopIds = StoreSwitchWindow.getAllShopId(storeListModel);
        int[] groups = new int[]{Groups.TOTAL.value()};

        String today = DateUtil.getToday();
        String[] todayArray = new String[]{today};

        String yesterday = DateUtil.getYesterday();
        String[] yesterdayArray = new String[]{yesterday};

        String beforeYesterday = DateUtil.getDayBeforeYesterday();
        String[] beforeYesterdayArray = new String[]{beforeYesterday};

        List<String> thisWeekDate = DateUtil.getThisWeek();
        // Each week list holds the start date at index 0 and the end date at index 1, and the
        // two-element arrays keep that order.
        String[] thisWeekArray = new String[]{thisWeekDate.get(0), thisWeekDate.get(1)};

        List<String> lastWeekDate = DateUtil.getweek(-1);
        String[] lastWeekArray = new String[]{lastWeekDate.get(0), lastWeekDate.get(1)};

        // Four week ranges are fetched: this week, getweek(-1), getLastIntervalWeek and
        // getweek(-2). showStoreValue later compares this week with the interval range, and the
        // getweek(-1) range with the getweek(-2) range.
        List<String> lastIntervalWeekDate = DateUtil.getLastIntervalWeek();
        String[] lastIntervalWeekArray = new String[]{lastIntervalWeekDate.get(0), lastIntervalWeekDate.get(1)};

        List<String> beforeLastIntervalWeekDate = DateUtil.getweek(-2);
        String[] beforeLastIntervalWeekArray = new String[]{beforeLastIntervalWeekDate.get(0), beforeLastIntervalWeekDate.get(1)};

        // Arguments follow the builder's parameter order, in which the getweek(-2) array comes
        // before the interval week array.
        StoreDataRequest storeDataRequest = buildFullStoreRequest(
                shopIds,
                groups,
                trafficFields,
                todayArray,
                yesterdayArray,
                beforeYesterdayArray,
                thisWeekArray,
                lastWeekArray,
                beforeLastIntervalWeekArray,
                lastIntervalWeekArray);

        // One request carries all seven ranges and all six metrics under the TOTAL grouping, so
        // each range comes back as a single row.
        mPresenter.queryStoreData(storeDataRequest);

        // 按天查询时报警的日期类型为 0，否则为 3
        int alarmDateType = 3;
        // Hourly grouping serves the day ranges, and the week branch below switches to daily
        // grouping.
        int groups1 = Groups.HOURS.value();
        // dateType 1 and 2 send today and yesterday through queryStoreTrend. 3 and 4 send this
        // week and last week through queryStoreAlarm. The line chart callbacks then pick the list
        // that matches dateType.
        switch (dateType) {
            case 1:
            case 2:
                StoreDataRequest request = buildDayRequest(shopIds, new int[]{groups1}, countFields, todayArray, yesterdayArray);
                mPresenter.queryStoreTrend(request);
                break;
            case 3:
            case 4:
                groups1 = Groups.DAY.value();
                StoreDataRequest worksRequest = buildWeekRequest(shopIds, new int[]{groups1}, countFields, thisWeekArray, lastWeekArray);
                mPresenter.queryStoreAlarm(worksRequest);
                alarmDateType = 0;
                break;
        }

        // A two-element start and end list for the selected range. The alarm detail, alarm trend,
        // customer and frequency requests all reuse it.
        List<String> dateRange = getDateRange(today, yesterday, thisWeekDate, lastWeekDate);

        String shopId = StoreSwitchWindow.getShopIds(storeListModel);

        AlarmRequest req = new AlarmRequest();
        req.setShopIds(shopId);
        req.setStartDate(dateRange.get(0));
        req.setEndDate(dateRange.get(1));
        req.setTag(0);
        mPresenter.queryAlarmDetail((Activity) mContext, req);

        // Stored in a field rather than sent now, because showAlarmStatistics sends it once the
        // statistics have arrived.
        alarmRequest = buildAlarmRequest(alarmDateType, shopId, dateRange.get(0), dateRange.get(1));

        // Likewise stored, for showStoreValueMonth to send after the store values are bound.
        customerRequest = buildCustomerRequest(shopIds, dateRange);

        mPresenter.refreshAlarm();


        FrequencyRequest frequencyRequest = new FrequencyRequest();
        frequencyRequest.setShops(shopIds);
        frequencyRequest.setStart(dateRange.get(0));
        frequencyRequest.setEnd(dateRange.get(1));
        mPresenter.queryFrequency(frequencyRequest);

        // The totals query follows the checked radio button rather than dateType. A day gives the
        // same start and end date, and a week gives its bounds. With no button checked, the dates
        // stay unset.
        HomeTotalModel homeTotalModel = new HomeTotalModel();
        int id = mRadioGroup.getCheckedRadioButtonId();
        if (id == R.id.rb_today) {
            homeTotalModel.setEnd(today);
            homeTotalModel.setStart(today);
        } else if (id == R.id.rb_yesterday) {
            homeTotalModel.setEnd(yesterday);
            homeTotalModel.setStart(yesterday);
        } else if (id == R.id.rb_this_week) {
            homeTotalModel.setStart(thisWeekDate.get(0));
            homeTotalModel.setEnd(thisWeekDate.get(1));
        } else if (id == R.id.rb_last_week) {
            homeTotalModel.setEnd(lastWeekDate.get(1));
            homeTotalModel.setStart(lastWeekDate.get(0));
        }

        homeTotalModel.setShopIds(shopIds);

        // 重置总数
        resetTotalViews();
        mPresenter.queryHomeTotal(homeTotalModel);
    }

    /**
     * Redraws the total trend chart with only the checked series. Each legend marker switches
     * between its colored line icon with black text and the neutral icon with 30% alpha text.
     * modelList must not be null, because getDatelines iterates over it.
     */
    private void updateTrendChart(List<HomeTotalItemModel> modelList, boolean flowChecked, boolean turnoverChecked, boolean alertChecked) {
        List<String> datelines = getDatelines(modelList);
        // 线 点 颜色
        ArrayList<Integer> colors = ParameterUtil.getColorResourcesByHome(mContext);

        if (flowChecked) {
            GlideUtil.loadImage(mContext, R.mipmap.blue_point_line, coreFlowImg);
            coreFlowShopCount.setTextColor(getResources().getColor(R.color.black));
        } else {
            GlideUtil.loadImage(mContext, R.mipmap.nomarl_point_icon, coreFlowImg);
            coreFlowShopCount.setTextColor(getResources().getColor(R.color.alpha_30_black));
        }

        if (turnoverChecked) {
            GlideUtil.loadImage(mContext, R.mipmap.green_point_line, shopTurnoverImg);
            shopTurnoverText.setTextColor(getResources().getColor(R.color.black));
        } else {
            GlideUtil.loadImage(mContext, R.mipmap.nomarl_point_icon, shopTurnoverImg);
            shopTurnoverText.setTextColor(getResources().getColor(R.color.alpha_30_black));
        }

        if (alertChecked) {
            GlideUtil.loadImage(mContext, R.mipmap.rad_point_line, alertCountImg);
            alertCountText.setTextColor(getResources().getColor(R.color.black));
        } else {
            GlideUtil.loadImage(mContext, R.mipmap.nomarl_point_icon, alertCountImg);
            alertCountText.setTextColor(getResources().getColor(R.color.alpha_30_black));
        }

        // 获取线 点的数据
        List<List<Entry>> lineChartDataByHomeTrends = ParameterUtil.getLineChartDataByHomeTrends(modelList, flowChecked, turnoverChecked, alertChecked);
        ChartUtil.newDoubleLineChartDependency(mContext, coreLineChart, modelList, flowChecked, turnoverChecked, alertChecked, lineChartDataByHomeTrends, colors, datelines, null);
    }

    @Override
    public void showHomeTotal(HomeTotalDataModel homeTotalDataModel) {

        // 显示合计数据
        HomeTotalItemModel homeTotalItemModel = homeTotalDataModel.getTotalData();
        showTotalData(homeTotalItemModel);

        // 趋势图数据
        List<HomeTotalItemModel> totalTrends = homeTotalDataModel.getTotalTrends();
        mPresenter.setHomeTotalItems(totalTrends);

        mPresenter.setFlagOne(true);
        mPresenter.setFlagTwo(true);
        mPresenter.setFlagThree(true);
        // 更新趋势图
        boolean isCheck = true;
        updateTrendChart(totalTrends, isCheck, isCheck, isCheck);
    }

    private void showTotalData(HomeTotalItemModel homeTotalItemModel) {
        // Zero counts show "--" rather than 0. The amount and the average transaction value show
        // "--" unless they are positive.
        int trafficCount = homeTotalItemModel.getTrafficCount();
        int orderQty = homeTotalItemModel.getOrderQty();
        if (trafficCount == 0) {
            intoCountText.setText("--");
        } else {
            intoCountText.setText(String.valueOf(trafficCount));
        }
        if (orderQty == 0) {
            orderCountText.setText("--");
        } else {
            orderCountText.setText(String.valueOf(orderQty));
        }

        long amount = homeTotalItemModel.getAmount();
        if (amount > 0) {
            salesAmountText.setText(StringUtil.showFormat(amount));
        } else {
            salesAmountText.setText("--");
        }

        // 客单价 以分为单位
        float atv = homeTotalItemModel.getAtv();
        if (atv > 0) {
            // The value is divided by 100 and formatted to two decimals, so an atv of 12345 shows
            // as 123.45.
            double guestPrice = DoubleUtil.formatDouble(atv / 100.0f, 2);
            guestPriceText.setText(String.format("%.2f", guestPrice));
        } else {
            guestPriceText.setText("--");
        }

        // The ratio needs both counts to be positive. Orders are passed first and traffic second,
        // and a percent sign is appended to the returned string.
        if (orderQty > 0 && trafficCount > 0) {
            String orderRatio = StringUtil.calculatePercentage(orderQty, trafficCount);
            orderRatioText.setText(String.format("%s%%", orderRatio));
        } else {
            orderRatioText.setText("--");
        }
    }

    private void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * 构建默认的客流
     *
     * @return List<STCustomerModel>
     */
    @NonNull
    private List<STCustomerModel> buildDefaultCustomerList() {
        List<STCustomerModel> customerList = new ArrayList<>();
        STCustomerModel male = new STCustomerModel();
        male.setGender(0);
        customerList.add(male);

        STCustomerModel mfemale = new STCustomerModel();
        mfemale.setGender(1);
        customerList.add(mfemale);
        return customerList;
    }

    /**
     * Ends a load or pull. It clears the refresh guard, hides the base class loading and error
     * states, and stops the refresh animation. showCustomerPar, showAlarmMessage and the offline
     * branch of onRefresh call it.
     */
    private void resetLoadingState() {
        isRefreshing = false;
        hideAllStates();
        finishRefresh();
    }

    @Override
    public void showLoading() {

    }

    /**
     * 加载客流统计数据
     *
     * @param st 客流统计模板
     */
    @Override
    public void showCustomerPar(STCustomerParModel st) {


        // This clears the loading state before any binding, even when the list turns out to be
        // empty.
        resetLoadingState();

        List<STCustomerModel> list = st.getList();

        // An empty or missing list falls back to the placeholder pair, so the grid never goes
        // blank.
        if (ArrayUtil.isEmpty(list)) {
            customerAdapter.replaceAll(buildDefaultCustomerList());
            return;
        }

        // 根据客流人次 进行排序
        Collections.sort(list, new Comparator<STCustomerModel>() {
            public int compare(STCustomerModel o1, STCustomerModel o2) {
                int i = Integer.parseInt(o1.getTraffic());
                int i1 = Integer.parseInt(o2.getTraffic());
                // 按照客流人次进行降序排列
                if (i > i1) {
                    return -1;
                }
                if (i == i1) {
                    return 0;
                }
                return 1;
            }
        });
        // The adapter receives the shop traffic text written by bindComparison, which is still
        // "--" if no store value has been bound yet.
        customerAdapter.setStandardRate(mShopRenci.getText().toString());
        customerAdapter.replaceAll(list);
    }

    /**
     * Blanks the six comparison values and applies the cached special power settings. Passing true
     * limits showSpecialPower to visibility, so no requestData starts from here.
     */
    private void resetStoreData() {
        mShopPreRenci.setText("--");
        mShopRenci.setText("--");
        mShopRenCount.setText("--");
        mShopRate.setText("--");
        mShopPici.setText("--");
        mShopStopDuration.setText("--");

        // 获取配置的权限
        SpecialPowerModel model = mPresenter.getSpecialPowerModel();
        showSpecialPower(model, true);
    }

    @Override
    protected void initViews() {
        mRadioGroup.setOnCheckedChangeListener(this);
        initArguments();
        initCharts();
        initRecyclerViews();
        loadData(false);
        resetTotalViews();
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    private void initCharts() {
        ViewUtils.initCharData(shopCountChar, mContext);
        ViewUtils.initPieData(pieChart, mContext);

        ViewUtils.initCharData(coreLineChart, mContext);
        // Returning true consumes every touch, so the AAChartView never handles touches itself.
        // Its highlight changes only through pie slice and legend clicks.
        mAAChartView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Builds at most two announcements: the rectification line with type 1 and the task line with
     * type 2. Each is added only when getAssignmentCount returns non-empty text, and
     * onAnnounceClick routes by that type.
     */
    private void showMarquee(Integer si_gt_1, Integer sr_gt_1) {

        List<Announce> announces = new ArrayList<>();
        String srCount = StringUtil.getAssignmentCount(sr_gt_1);
        String siCount = StringUtil.getAssignmentCount(si_gt_1);
        if (!TextUtils.isEmpty(srCount)) {
            announces.add(new Announce(String.format(mContext.getString(R.string.home_marquee_rectification), srCount), 1));
        }
        if (!TextUtils.isEmpty(siCount)) {
            announces.add(new Announce(String.format(mContext.getString(R.string.home_marquee_task), siCount), 2));
        }

        mMarqueeTextView.setAnnouncements(announces, (item, position) -> {
            onAnnounceClick(item, position);
        });
    }

    @Override
    public void OnClickListener(StoreListModel storeListModel) {

    }

    @Override
    public void UnClickListener(StoreListModel storeListModel) {

    }

    @Override
    public void onDataLoaded(MarqueeTextView.OnAnnounceClickListener listener) {

    }

    @Override
    public void showAlarmStatistics(List<AlarmStatisticsModel> dataList) {

        mAlarmTotalTxt.setText("");
        legendLayout.removeAllViews();

        ViewUtils.initPieData(pieChart, mContext);

        pieChart.setTag(dataList);
        if (alarmRequest != null) {
            mPresenter.queryAlarmList((Activity) mContext, alarmRequest);
        }

        if (dataList == null) {
            return;
        }

        // getAlarmDate returns an array whose element 1 is the total count, used as the pie
        // denominator.
        Object[] dataArray = ViewUtils.getAlarmDate(dataList);
        int sumCount = (int) dataArray[1];
        showAlarmPie(dataList, sumCount);
    }

    @Override
    public void showAlarmMessage(String message) {
        ToastUtils.showToast(message);
        resetLoadingState();
    }

    @Override
    public void showStoreValueMonth(StoreValueModel result) {
        this.storeValue = result;
        showStoreValue(result);

        if (customerRequest != null) {
            mPresenter.queryCustomerStat(this.customerRequest);
        }
    }

    @Override
    public void showStoreValueWeek(StoreValueModel result) {

        List<LastWeekItemModel> itemModelList = new ArrayList<>();
        if (dateType == 1) {
            itemModelList = result.getToday();
        } else if (dateType == 2) {
            itemModelList = result.getYesterDay();
        }

        // 获取两条线的数据
        List<List<Entry>> entryData = ParameterUtil.getLineChartData(itemModelList);

        // The tag is set and the chart cleared before the empty check. An empty result therefore
        // leaves a blank chart and hands an empty list to the detail screen.
        shopCountChar.setTag(itemModelList);
        shopCountChar.clear();
        shopCountChar.notifyDataSetChanged();
        // Element 0 and element 1 are the two lines. Drawing is skipped only when both are empty.
        if (entryData.get(0).size() == 0 && entryData.get(1).size() == 0) {
            return;
        }
        ChartUtil.doubleLineChart(mContext, shopCountChar, entryData.get(0), entryData.get(1));

    }

    @Override
    public void showStoreValueDay(StoreValueModel result) {

        List<LastWeekItemModel> itemModelList = new ArrayList<>();
        if (dateType == 3) {
            itemModelList = result.getThisWeekData();
        } else if (dateType == 4) {
            itemModelList = result.getLastWeek();
        }

        // 获取两条线的数据
        List<List<Entry>> entryData = ParameterUtil.getLineChartData(itemModelList);

        shopCountChar.setTag(itemModelList);
        shopCountChar.clear();
        shopCountChar.notifyDataSetChanged();
        if (entryData.get(0).size() == 0 && entryData.get(1).size() == 0) {
            return;
        }
        ChartUtil.doubleLineChart(mContext, shopCountChar, entryData.get(0), entryData.get(1));
    }

    /**
     * 待整改信息
     */
    @Override
    public void showRectificationCount(RectificationCountModel rectificationCountModel) {

        if (rectificationCountModel != null) {
            Integer si_gt_1 = rectificationCountModel.getSiCount();
            Integer sr_gt_1 = rectificationCountModel.getSrCount();

            mMarqueeTextView.clearAnnouncements();
            showMarquee(si_gt_1, sr_gt_1);
        }

        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.notifyRectificationCount(rectificationCountModel);

    }

    @Override
    public void showStayTimeDistribution(DistributionOnStayTimeModel distributionOnStayTimeModel) {
        List<Map<String, Float>> stayTimeList = distributionOnStayTimeModel.getData();

        // An empty result clears the header and the rows and shows the no-data layout instead.
        if (ArrayUtil.isEmpty(stayTimeList)) {
            mStayTitleLayout.removeAllViews();
            stayAdapter.clear();
            ViewUtils.setVisibility(View.VISIBLE, mStayTimeNodataLayout);
            return;
        }
        ViewUtils.setVisibility(View.GONE, mStayTimeNodataLayout);

        // Indexes 0, 1 and 2 are read as the man, woman and unknown maps. A non-empty list
        // therefore holds at least three maps, and every key of the first map must also exist in
        // the other two for the sums below.
        Map<String, Float> manMap = stayTimeList.get(0);
        Map<String, Float> womenMap = stayTimeList.get(1);
        Map<String, Float> unknowMap = stayTimeList.get(2);

        List<KeyValueModel> list = new LinkedList<>();
        //获取MAP集合中的所有键值对对象的集合(Set集合)，以便通过键值对对象获取键和值
        for (Map.Entry<String, Float> kv : manMap.entrySet()) {
            String key = kv.getKey();
            Float nanV = kv.getValue();

            LogUtils.e(TAG, "entry.getKey()--->" + key + "__-entry.getValue()-->" + nanV);
            // Totals are summed per key across the three maps. For example, 0.2, 0.1 and 0.05 for
            // key "a" give 0.35.
            float value = nanV + womenMap.get(key) + unknowMap.get(key);
            KeyValueModel keyValueModel = new KeyValueModel();
            keyValueModel.setKey(key);
            keyValueModel.setValue(value);
            list.add(keyValueModel);
        }
        // Sorted in descending order by total, so the two largest buckets come first and are the
        // ones kept.
        Collections.sort(list, new Comparator<KeyValueModel>() {
            @Override
            public int compare(KeyValueModel o1, KeyValueModel o2) {
                //从大到小
                if (o1.getValue() > o2.getValue()) {
                    return -1;
                } else if (o1.getValue() == o2.getValue()) {
                    return 0;
                }
                return 1;
            }
        });

        List<DisStayParModel> resultList = new ArrayList<>();

        List<Integer> genderList = new ArrayList<>();
        // Takes at most the first two buckets.
        for (int i = 0; i < Math.min(2, list.size()); i++) {

            KeyValueModel keyValueModel = list.get(i);
            String key = keyValueModel.getKey();
            Float value = manMap.get(key);
            Float value1 = womenMap.get(key);
            Float value2 = unknowMap.get(key);
            DisStayParModel model = new DisStayParModel();
            List<DisStayModel> rates = new LinkedList<>();

            // With cusattr_show equal to 0, each positive share becomes its own rate with gender
            // 3, 2 or -1, and that gender joins the header list. Any other setting, null included,
            // folds the three shares into one gender 3 rate and adds no header entry.
            Integer showGenderType = mPresenter.getSpecialPowerModel().getCueretail_cusattr_show();
            if (showGenderType != null && showGenderType == 0) {
                if (value != null && value > 0) {
                    DisStayModel disStayModel = new DisStayModel();
                    disStayModel.setGender(3);
                    disStayModel.setRate(value);
                    rates.add(disStayModel);
                    if (!genderList.contains(3)) {
                        genderList.add(3);
                    }
                }
                if (value1 != null && value1 > 0) {
                    DisStayModel disStayModel = new DisStayModel();
                    disStayModel.setGender(2);
                    disStayModel.setRate(value1);
                    rates.add(disStayModel);
                    if (!genderList.contains(2)) {
                        genderList.add(2);
                    }
                }
                if (value2 != null && value2 > 0) {
                    DisStayModel disStayModel = new DisStayModel();
                    disStayModel.setGender(-1);
                    disStayModel.setRate(value2);
                    rates.add(disStayModel);
                    if (!genderList.contains(-1)) {
                        genderList.add(-1);
                    }
                }
            } else {
                DisStayModel disStayModel = new DisStayModel();
                disStayModel.setGender(3);
                disStayModel.setRate(value + value1 + value2);
                rates.add(disStayModel);
            }

            // The bucket key becomes the row's time label, and its rates follow in man, woman,
            // unknown order.
            model.setTime(key);
            model.setRates(rates);
            resultList.add(model);
        }

        // Descending order yields 3, 2, -1, so the header reads man, woman, unknown, the same
        // order in which the rates were added.
        Collections.sort(genderList, new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                //从大到小
                if (o1 > o2) {
                    return -1;
                } else if (o1 == o2) {
                    return 0;
                }
                return 1;
            }
        });


        // The header is rebuilt from scratch, one inflated label per gender seen. The unknown
        // label also gets a tips icon that opens a hint.
        mStayTitleLayout.removeAllViews();
        for (int i = 0; i < genderList.size(); i++) {
            Integer gender = genderList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_stay_gener, null);
            ImageView ivGenderimg = view.findViewById(R.id.iv_gener_img);
            TextView tvGenerText = view.findViewById(R.id.tv_gener);
            ImageView ivGenerTipsimg = view.findViewById(R.id.iv_gener_img_tips);
            if (gender == 3) {
                ivGenderimg.setImageResource(R.mipmap.ic_home_stay_man);
                tvGenerText.setText(R.string.gender_man_text);
                ViewUtils.setVisibility(View.GONE, ivGenerTipsimg);
            } else if (gender == 2) {
                ivGenderimg.setImageResource(R.mipmap.ic_home_stay_woman);
                tvGenerText.setText(R.string.gender_woman_text);

                ViewUtils.setVisibility(View.GONE, ivGenerTipsimg);

            } else {
                ivGenderimg.setImageResource(R.mipmap.ic_home_stay_unknow);
                tvGenerText.setText(R.string.gender_unknow_text);
                ViewUtils.setVisibility(View.VISIBLE, ivGenerTipsimg);
                ivGenerTipsimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StoreSwitchWindow.showLeftHint(mContext, ivGenerTipsimg, R.string.home_tips_customer_unknow);
                    }
                });
            }
            mStayTitleLayout.addView(view);
        }
        stayAdapter.replaceAll(resultList);
    }

    @Override
    public void onItemClick(DropDownModel dropDownModel, int position) {
        if (dropDownModel == null) {
            return;
        }

        List<DropDownModel> dropDownModelList = mPresenter.getSwitchInfo();
        for (int i = 0; i < dropDownModelList.size(); i++) {
            DropDownModel model = dropDownModelList.get(i);
            if (model.getName().equals(dropDownModel.getName())) {
                model.setCheck(true);
            } else {
                model.setCheck(false);
            }
        }
        // 更新数据
        mPresenter.saveDefaultSwitch(dropDownModelList);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast(getString(R.string.net_work_message));
            resetLoadingState();
            return;
        }

        if (isRefreshing) {
            return;
        }
        isRefreshing = true;
        loadData(true);
    }

    @Override
    protected void lazyLoadData() {
        if (mPresenter != null) {
            StoreListModel storeListModel = mPresenter.getStoreListModel();
            storeText.setText(StoreSwitchWindow.showTitle(mContext, storeListModel));

            loadData(false);
        }
    }

    /**
     * Starts a load by showing the base class loading state and opening the alarm page through the
     * presenter. requestData itself runs only from showSpecialPower with isCharts false.
     */
    public void loadData(boolean refreshing) {
        showLoadingState();
        mPresenter.openAlarmPage((Activity) mContext);
    }

    @OnClick({R.id.update_time_hint, R.id.shop_rate_hint, R.id.shop_renci_hint,
            R.id.shop_renshu_hint, R.id.shop_pici_hint, R.id.shop_stop_duration_hint,
            R.id.flow_count_linear, R.id.core_tendency_open, R.id.dian_qian_flow_hint, R.id.open_shop_count,
            R.id.flow_turnover_linear, R.id.home_alert_linear, R.id.ll_alarm_detail, R.id.tv_alarm_total_count})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.shop_rate_hint:
                showTipDialog(getString(R.string.into_store_scale_text), getString(R.string.home_tips_rudian_rate));
                break;
            case R.id.shop_renci_hint:
                showTipDialog(getString(R.string.home_shop_renci), getString(R.string.home_tips_renci));
                break;
            case R.id.shop_renshu_hint:
                showTipDialog(getString(R.string.home_shop_renshu), getString(R.string.home_tips_renshu));
                break;
            case R.id.shop_pici_hint:
                showTipDialog(getString(R.string.shop_pici), getString(R.string.home_tips_pici));
                break;
            case R.id.shop_stop_duration_hint:
                showTipDialog(getString(R.string.shop_avea_stay_time), getString(R.string.home_tips_staytime));
                break;
            case R.id.update_time_hint:
                showTipDialog(getString(R.string.update_time), getString(R.string.home_tips_time));
                break;
            case R.id.dian_qian_flow_hint:
                showTipDialog(getString(R.string.shop_qian_customer), getString(R.string.home_tips_keliu));
                break;
            case R.id.flow_count_linear:
                List<HomeTotalItemModel> totalItemList = mPresenter.getHomeTotalItems();

                // The toggle is stored in the presenter, and the other two flags are read back
                // unchanged, so the states persist across redraws.
                boolean flagOne = mPresenter.isFlagOne();
                mPresenter.setFlagOne(!flagOne);
                updateTrendChart(totalItemList, mPresenter.isFlagOne(), mPresenter.isFlagTwo(), mPresenter.isFlagThree());
                break;
            case R.id.flow_turnover_linear:
                List<HomeTotalItemModel> totalItemList2 = mPresenter.getHomeTotalItems();
                boolean flagTwo = mPresenter.isFlagTwo();
                mPresenter.setFlagTwo(!flagTwo);
                updateTrendChart(totalItemList2, mPresenter.isFlagOne(), mPresenter.isFlagTwo(), mPresenter.isFlagThree());
                break;
            case R.id.home_alert_linear:
                List<HomeTotalItemModel> totalItemList3 = mPresenter.getHomeTotalItems();
                boolean flagThree = mPresenter.isFlagThree();
                mPresenter.setFlagThree(!flagThree);
                updateTrendChart(totalItemList3, mPresenter.isFlagOne(), mPresenter.isFlagTwo(), mPresenter.isFlagThree());
                break;
            case R.id.ll_alarm_detail: //点击跳转到 报警模块，报警详情
                MainActivity.startWithFlag(mContext, 1, "fragment_index_flag_ai_alarm");
                break;
            case R.id.core_tendency_open:
                List<HomeTotalItemModel> modelList = mPresenter.getHomeTotalItems();
                // With no trends loaded, the click only shows a toast and does not navigate.
                if (ArrayUtil.isEmpty(modelList)) {
                    ToastUtils.showToast(getString(R.string.no_data_hint_text));
                    return;
                }
                BundleModel bundle = new BundleModel();
                bundle.setHomeTotalItemModels(modelList);
                bundle.setTitle(getString(R.string.core_tendency_text));
                Bundle ex = new Bundle();
                ex.putSerializable("model", bundle);
                CoreLineDateActivity.launch(mContext, ex);
                break;

            case R.id.open_shop_count: //进店人次和进店人数 的图表，x轴周 或者 日
                // 通过tag 获取传递过来的数据
                List modelList1 = (List) shopCountChar.getTag();

                ContrastBundleModel bundleModel = new ContrastBundleModel();
                bundleModel.setLegend(getString(R.string.home_shop_renci));
                bundleModel.setContrastLegend(getString(R.string.home_shop_renshu));
                bundleModel.setItemModel(modelList1);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("model", bundleModel);
                HomeShopLineChartDetailActivity.start(mContext, bundle2);

                break;
            case R.id.tv_alarm_total_count:
                // Index -1 selects no slice. highlightLegend matches no child at that index, so
                // every row returns to the default style, and the pie and AAChartView helpers
                // receive the same index.
                int[] colorsArray = ParameterUtil.getColorResourcesArray(mContext);
                ChartUtil.setHomePieDefault(pieChart, colorsArray, -1);
                ChartUtil.highlightAAChartDuiji(mAAChartView, -1);
                highlightLegend(legendLayout, -1, colorsArray);
                break;
        }
    }

    /**
     * Inflates the tip layout with the given title and text. The confirm button closes the dialog
     * kept in the field.
     */
    private void showTipDialog(String title, String content) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm_home_tips, null);
        TextView tvTitle = view.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(title);
        TextView tvText = view.findViewById(R.id.tv_dialog_tips_desc);
        tvText.setText(content);
        dialog = DialogUtils.getCenterDialog(mContext, view);
        TextView tvConfirm = view.findViewById(R.id.tv_dialog_tips_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.closeDialog(dialog);
            }
        });
        DialogUtils.showDialog(dialog);
    }

    /**
     * 读取传入的客户参数
     */
    private void initArguments() {

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        UserResponse.Cids userModel = (UserResponse.Cids) bundle.getSerializable("key");
        if (userModel == null) {
            mPresenter.logOut();
            LoginActivity.start(getActivity());
            getActivity().finish();
            return;
        }
        customerText.setText(userModel.getCname());
        resetStoreData();
        StoreListModel storeListModel = mPresenter.getStoreListModel();
        updateStoreTitle(storeListModel);
    }

    @OnClick(R.id.customer_text)
    public void selectCustomer() {
        UserResponse manager = mPresenter.getManagerUser();
        if (manager == null) {
            mPresenter.logOut();
            LoginActivity.start(getActivity());
            getActivity().finish();
            return;
        }

        List<UserResponse.Cids> cidsList = manager.getCids();
        if (cidsList != null && cidsList.size() > 1) {
            gotoLogin();
        } else {
            ToastUtils.showShort(mContext, R.string.not_customer_message);
        }
    }

    /**
     * Opens login with "show_customer" set to "y" and finishes the host activity.
     */
    private void gotoLogin() {
        Intent intent = new Intent();
        intent.setClass(getContext(), LoginActivity.class);
        intent.putExtra("show_customer", "y");
        getContext().startActivity(intent);
        getActivity().finish();
    }

    /**
     * 刷新商场文案
     */
    private void updateStoreTitle(StoreListModel storeListModel) {
        if (storeListModel == null) {
            storeListModel = mPresenter.getStoreListModel();
        }
        if (storeListModel != null) {
            String title = StoreSwitchWindow.showTitle(mContext, storeListModel);
            setStoreTitle(title);
        } else {
            mPresenter.logOut();
            LoginActivity.start(getActivity());
            getActivity().finish();
        }
    }


    private void setStoreTitle(String title) {
        if (null == storeText) {
            return;
        }
        storeText.setText(title);
    }


    /**
     * 选择商场列表
     */
    @OnClick(R.id.store_text)
    public void showStoreInfo(View view) {
        StoreListModel storeListModel1 = mPresenter.getStoreListModel();
        StoreSwitchWindow.showWind(storeListModel1, getActivity(), storeRelative, this);
    }

    @Override
    public void showSubListListener(StoreListModel storeListModel) {
        mPresenter.setStoreListModel(storeListModel);
        String title = StoreSwitchWindow.showTitle(mContext, storeListModel);
        setStoreTitle(title);
        reloadForStore(storeListModel);
    }

    /**
     * Returns [start, end] for the current dateType: the same day twice for 1 and 2, and the week
     * bounds for 3 and 4. dateType only ever holds 1 to 4 here, so callers can read both indexes.
     */
    private List<String> getDateRange(String today, String yesterday, List<String> thisWeekDate, List<String> lastWeekDate) {
        List<String> dateRanges = new ArrayList<>();
        if (dateType == 1) {
            dateRanges.add(today);
            dateRanges.add(today);
        } else if (dateType == 2) {
            dateRanges.add(yesterday);
            dateRanges.add(yesterday);
        } else if (dateType == 3) {
            String startLine = thisWeekDate.get(0);
            String endLine = thisWeekDate.get(1);
            dateRanges.add(startLine);
            dateRanges.add(endLine);
        } else if (dateType == 4) {
            String startLine = lastWeekDate.get(0);
            String endLine = lastWeekDate.get(1);
            dateRanges.add(startLine);
            dateRanges.add(endLine);
        }
        return dateRanges;
    }

    /**
     * One x-axis label per trend item, in list order.
     */
    private List<String> getDatelines(List<HomeTotalItemModel> modelList) {
        List<String> getDatelines = new ArrayList<>();

        for (int i = 0; i < modelList.size(); i++) {
            HomeTotalItemModel model = modelList.get(i);
            getDatelines.add(model.getDateline());
        }

        return getDatelines;
    }

    @Override
    public void showSpecialPower(SpecialPowerModel model, boolean isCharts) {
        if (model != null) {
            Integer showFloat = model.getCueretail_shopinspect_show();
            if (showFloat != null && showFloat == 0) {
                ViewUtils.setVisibility(View.VISIBLE, mFloatView);
            } else {
                ViewUtils.setVisibility(View.GONE, mFloatView);
            }

            Integer showYuanhuan = model.getCueretail_shopinspect_alert_show();
            if (showYuanhuan != null && showYuanhuan == 0) {
                ViewUtils.setVisibility(View.VISIBLE, mYUanHuanLayout, mDuijiLayout);
            } else {
                ViewUtils.setVisibility(View.GONE, mYUanHuanLayout, mDuijiLayout);
            }

            Integer showBatchCount = model.getCueretail_trafficbatch_show();
            if (showBatchCount != null && showBatchCount == 0) {
                ViewUtils.setVisibility(View.VISIBLE, mShopPiciLayout);
                // The stay time block takes weight 1 when the batch block is visible, and 0.5 when
                // that block is hidden.
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mStayTimeLayout.getLayoutParams();
                layoutParams1.weight = 1.0f;
            } else {
                ViewUtils.setVisibility(View.GONE, mShopPiciLayout);
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mStayTimeLayout.getLayoutParams();
                layoutParams2.weight = 0.5f;
            }

            Integer showCustomer = model.getCueretail_cusattr_show();
            if (showCustomer != null && showCustomer == 0) {
                ViewUtils.setVisibility(View.VISIBLE, mHomeCustomerLayout);
            } else {
                ViewUtils.setVisibility(View.GONE, mHomeCustomerLayout);
            }

            // Only calls with isCharts false go on to request data. resetStoreData passes true to
            // apply visibility alone.
            if (!isCharts) {
                requestData();
            }

        } else {

            // A null model hides the two alarm layouts and the customer section, but leaves the
            // float button and batch block as they were.
            ViewUtils.setVisibility(View.GONE, mYUanHuanLayout, mDuijiLayout, mHomeCustomerLayout);

        }
    }

    /**
     * 重置总数
     */
    private void resetTotalViews() {
        intoStoreText.setText("--");
        intoCountText.setText("--");
        orderCountText.setText("--");
        salesAmountText.setText("--");
        guestPriceText.setText("--");
        orderRatioText.setText("--");
        conversionText.setText("--");
    }

    /**
     * 饼状图数据展示
     */
    private void showAlarmPie(List<AlarmStatisticsModel> alarmStatisticsModelList, int sumCount) {

        ArrayList<PieEntry> alarmPieModelArrayList = new ArrayList<>();
        ArrayList<ItemRateModel> itemRateModels = new ArrayList<>();

        // The header shows 0% when there are no alarms and 100% otherwise, followed by the count
        // and its unit.
        if (sumCount == 0) {
            ViewUtils.initPieData(pieChart, mContext);
            mAlarmTotalTxt.setText(getString(R.string.alarm_total_txt) + "：0%, " + sumCount + getString(R.string.tiao));
        } else {
            mAlarmTotalTxt.setText(getString(R.string.alarm_total_txt) + "：100%, " + sumCount + getString(R.string.tiao));
        }
        ViewUtils.setVisibility(View.VISIBLE, mAlarmTotalTxt);

        // 处理饼状图数据 和 右侧的数据
        for (int i = 0; i < alarmStatisticsModelList.size(); i++) {
            AlarmStatisticsModel alarmStatisticsModel = alarmStatisticsModelList.get(i);
            ItemRateModel itemRateModel = new ItemRateModel();

            int itemCount = alarmStatisticsModel.getCnt();
            // 饼状图
            if (itemCount > 0) {
                // Each share is a percentage of sumCount: counts 3 and 1 with a sum of 4 give 75.0
                // and 25.0. Zero counts still add a zero slice, so the indexes stay aligned.
                double rate = itemCount * 100.0f / sumCount;
                itemRateModel.setName(alarmStatisticsModel.getItemName());
                itemRateModel.setRate(rate);

                alarmPieModelArrayList.add(new PieEntry((float) rate, alarmStatisticsModel.getItemName()));
            } else {
                alarmPieModelArrayList.add(new PieEntry(0, alarmStatisticsModel.getItemName()));
                itemRateModel.setName(alarmStatisticsModel.getItemName());
                itemRateModel.setRate(0);
            }
            itemRateModel.setCount(itemCount);
            itemRateModels.add(itemRateModel);
        }

        int[] colorsArray = ParameterUtil.getColorResourcesArray(mContext);
        // Any exception while drawing the pie or building the legend is logged, and the rest of
        // the screen carries on.
        try {
            // 有数据 展示饼状图
            if (sumCount > 0) {
                ChartUtil.showHomePie(mContext, pieChart, alarmPieModelArrayList, colorsArray, new ValueListener() {
                    @Override
                    public void onValueChanged(int position, String label) {
                        // Selecting a slice highlights the legend row and the AAChartView series
                        // at the same position.
                        highlightLegend(legendLayout, position, colorsArray);
                        ChartUtil.highlightAAChartDuiji(mAAChartView, position);
                    }
                });
            }

            // 添加图例
            showPieLegend(itemRateModels, colorsArray);

        } catch (Exception e) {
            LogUtils.e(TAG, "showAlarmPie failed: " + e);
        }
    }

    /**
     * Rebuilds the legend rows from scratch, each with its color marker, name, rate and count. A
     * click on a row highlights the pie slice, the AAChartView series and the row at that index.
     */
    private void showPieLegend(ArrayList<ItemRateModel> itemRateModels, int[] colorsArray) {
        LayoutInflater
                inflater = LayoutInflater.from(mContext);

        // 清空布局
        legendLayout.removeAllViews();

        for (int i = 0; i < itemRateModels.size(); i++) {
            ItemRateModel itemRateModel = itemRateModels.get(i);
            // 图例展示
            View view = inflater.inflate(R.layout.fragment_alarm_pie_item_layout, null);
            LinearLayout ll_layout = view.findViewById(R.id.ll_layout);
            ll_layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

            ImageView legendImage = view.findViewById(R.id.legend_image);
            legendImage.setBackgroundColor(colorsArray[i]);

            // 图例名称
            TextView itemNameText = view.findViewById(R.id.alarm_item_name);
            itemNameText.setText(itemRateModel.getName());

            // 图例 比率
            TextView rateText = view.findViewById(R.id.alarm_rate_text);
            double rate = DoubleUtil.formatDouble(itemRateModel.getRate(), 2);
            // The rate is rounded to two places and followed by "%,", and the count with its unit
            // goes in the next text view.
            rateText.setText(String.format("%s%%,", rate));

            // 图例 条数
            TextView countText = view.findViewById(R.id.alarm_count_text);
            int count = itemRateModel.getCount();
            countText.setText(String.format("%d" + getString(R.string.tiao), count));

            // The loop index is copied to a final local so each row's listener keeps its own
            // position.
            final int index = i;
            //点击图例，切换饼图的切块
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChartUtil.highlightHomePie(pieChart, colorsArray, index);
                    ChartUtil.highlightAAChartDuiji(mAAChartView, index);
                    highlightLegend(legendLayout, index, colorsArray);
                }
            });

            legendLayout.addView(view);

        }

        legendLayout.invalidate();
    }

    /**
     * 高亮选中的图例，其余图例恢复默认样式
     */
    private void highlightLegend(LinearLayout layout, int selectedIndex, int[] colorsArray) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View itemView = layout.getChildAt(i);
            TextView itemNameText = itemView.findViewById(R.id.alarm_item_name);
            TextView rateText = itemView.findViewById(R.id.alarm_rate_text);
            TextView countText = itemView.findViewById(R.id.alarm_count_text);
            LinearLayout itemLayout = itemView.findViewById(R.id.ll_layout);
            ImageView legendImage = itemView.findViewById(R.id.legend_image);
            if (selectedIndex == i) {
                itemNameText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                rateText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                countText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                itemLayout.setBackgroundColor(colorsArray[selectedIndex]);
                legendImage.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                itemNameText.setTextColor(ContextCompat.getColor(mContext, R.color.alpha_black_65));
                rateText.setTextColor(ContextCompat.getColor(mContext, R.color.alpha_black_65));
                countText.setTextColor(ContextCompat.getColor(mContext, R.color.alpha_black_65));
                itemLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                legendImage.setBackgroundColor(colorsArray[i]);
            }
        }
        layout.invalidate();
    }

    /**
     * 整改中心item数据跳转到报警模块详情
     */
    private void onAnnounceClick(Announce announce, int position) {
        int typeTodo = announce.getType_todo();
        // Type 1 is the rectification line from showMarquee; every other type opens the task page.
        if (typeTodo == 1) { //待整改
            MainActivity.startWithFlag(mContext, 1, "fragment_index_flag_todo_creatification");
        } else {
            MainActivity.startWithFlag(mContext, 1, "fragment_index_flag_todo_task");
        }
    }


    @Override
    public void showAlarmTrend(AlarmTrendTypeModel trendTypeModel) {

        // 右侧 合计  暂无数据 数字更新
        if (trendTypeModel == null || pieChart.getTag() == null) {
            ViewUtils.setVisibility(View.GONE, mAveaTipsLayout);
            return;
        }

        List<AlarmStatisticsModel> statisticsList = (List<AlarmStatisticsModel>) pieChart.getTag();
        List<AlarmTrendTypeItemModel> trendModelList = new ArrayList<>();

        List<AlarmTrendTypeItemModel> trendItemList = trendTypeModel.getItems();

        // 过滤已用户权限配置的 显示
        for (int i = 0; i < statisticsList.size(); i++) {
            AlarmStatisticsModel statisticsModel = statisticsList.get(i);
            for (int j = 0; j < trendItemList.size(); j++) {
                AlarmTrendTypeItemModel trendItemModel = trendItemList.get(j);
                if (TextUtils.equals(statisticsModel.getEtype(), trendItemModel.getEtype())) {
                    trendModelList.add(trendItemModel);
                    break;
                }

            }
        }
        // 赋值转换后的新数据
        trendTypeModel.setItems(trendModelList);


        if (trendTypeModel.getDateType() == 0) { //平均时长
            ViewUtils.setVisibility(View.VISIBLE, mAveaTipsLayout);
        } else {
            ViewUtils.setVisibility(View.GONE, mAveaTipsLayout);
        }

        // Element 0 is the chart model and element 1 is the data size that decides between the
        // chart and the no-data text.
        Object[] result = ParameterUtil.getDuijiChartModel(mContext, trendTypeModel);

        AAChartModel aaChartModel = (AAChartModel) result[0];

        mAAChartView.setAAChartModel(aaChartModel);

        int dataSize = (int) result[1];

        // >0 有数据 显示AAChartView 反之提示暂无数据
        if (dataSize > 0) {
            ViewUtils.setVisibility(View.VISIBLE, mAAChartView);
            ViewUtils.setVisibility(View.GONE, mDuijiNoDataTv);
        } else {
            ViewUtils.setVisibility(View.GONE, mAAChartView);
            ViewUtils.setVisibility(View.VISIBLE, mDuijiNoDataTv);
        }

        // The model is drawn even when the chart view has just been hidden for lack of data.
        mAAChartView.aa_drawChartWithChartModel(aaChartModel);

    }


    /**
     * The dateType parameter shadows the field. It receives the alarm date type worked out in
     * requestData, not the radio selection.
     */
    private AlarmRequest buildAlarmRequest(int dateType, String shopId, String startLine, String endLine) {
        AlarmRequest alarmRequest = new AlarmRequest();
        alarmRequest.setDateType(dateType);
        alarmRequest.setShopIds(shopId);
        alarmRequest.setStartDate(startLine);
        alarmRequest.setEndDate(endLine);
        return alarmRequest;
    }

    /**
     * dateRange is the [start, end] list from getDateRange.
     */
    private StCustomerRequest buildCustomerRequest(String[] shopIds, List<String> dateRange) {
        StCustomerRequest customerRequest = new StCustomerRequest();
        customerRequest.setShops(shopIds);
        customerRequest.setStartline(dateRange.get(0));
        customerRequest.setEndline(dateRange.get(1));
        return customerRequest;
    }

    /**
     * Sets only the this-week and last-week ranges, for the daily line chart.
     */
    private StoreDataRequest buildWeekRequest(String[] shopIds, int[] groups, String[] fields, String[] thisWeekArray, String[] lastWeekArray) {
        StoreDataRequest request = new StoreDataRequest();
        request.setShops(shopIds);
        request.setGroups(groups);
        request.setFields(fields);
        DateModelRequest dateRequest = new DateModelRequest();
        dateRequest.setThisWeekData(thisWeekArray);
        dateRequest.setLastWeek(lastWeekArray);
        request.setDates(dateRequest);
        return request;
    }


    /**
     * Sets only today and yesterday, for the hourly line chart.
     */
    private StoreDataRequest buildDayRequest(String[] shopIds, int[] groups, String[] fields, String[] todayArray, String[] yesterdayArray) {
        StoreDataRequest request = new StoreDataRequest();
        request.setShops(shopIds);
        request.setGroups(groups);
        request.setFields(fields);
        DateModelRequest dateRequest = new DateModelRequest();
        dateRequest.setToday(todayArray);
        dateRequest.setYesterDay(yesterdayArray);
        request.setDates(dateRequest);

        return request;
    }

    /**
     * Null results return quietly, which covers a radio change made before the first store result
     * arrives.
     */
    private void showStoreValue(StoreValueModel result) {

        if (result == null) {
            return;
        }
        // Each range is paired with the one before it: today with yesterday, yesterday with the
        // day before, this week with the interval week, and last week with the getweek(-2) range.
        switch (dateType) {
            case 1:
                bindComparison(result.getToday(), result.getYesterDay());
                break;
            case 2:
                bindComparison(result.getYesterDay(), result.getBeforeYesterDay());
                break;
            case 3:
                bindComparison(result.getThisWeekData(), result.getLastWeekInterval());
                break;
            case 4:
                bindComparison(result.getLastWeek(), result.getBeforeLastWeekData());
                break;
        }
    }

    /**
     * Each range list is read at index 0 only, which is the single row the TOTAL grouping in
     * requestData asks for. Each call writes the current value and its comparison against the
     * earlier range, and capture rate uses the rate variant.
     */
    private void bindComparison(List<LastWeekItemModel> currentList, List<LastWeekItemModel> compareList) {
        LastWeekItemModel current = currentList.get(0);
        LastWeekItemModel compare = compareList.get(0);

        ViewUtils.setShopDataValue(mContext, mShopPreRenci, mShopPreHuanbi, current.getPassby(), compare.getPassby());
        ViewUtils.setShopDataValue(mContext, mShopRenci, mShopRenciHuanbi, current.getTraffic(), compare.getTraffic());
        ViewUtils.setShopDataValue(mContext, mShopRenCount, mShopRenCountHuanbi, current.getTrafficCount(), compare.getTrafficCount());
        ViewUtils.setShopRateDataValue(mContext, mShopRate, mShopRateHuanbi, current.getCapturerate(), compare.getCapturerate());
        ViewUtils.setShopDataValue(mContext, mShopPici, mShopPiciHuanbi, current.getTrafficBatch(), compare.getTrafficBatch());
        ViewUtils.setShopDataValue(mContext, mShopStopDuration, mShopStopDurationHuanbi, current.getAvgduration(), compare.getAvgduration());
    }

    /**
     * Fills all seven date ranges and both week comparisons so that one response can serve every
     * radio choice in showStoreValue.
     */
    private StoreDataRequest buildFullStoreRequest(
            String[] shopIds,
            int[] groups,
            String[] fields,
            String[] todayArray,
            String[] yesterdayArray,
            String[] beforeYesterdayArray,
            String[] thisWeekArray,
            String[] lastWeekArray,
            String[] beforeLastIntervalWeekArray,
            String[] lastIntervalWeekArray) {
        StoreDataRequest storeDataRequest = new StoreDataRequest();
        storeDataRequest.setShops(shopIds);
        storeDataRequest.setGroups(groups);
        storeDataRequest.setFields(fields);

        DateModelRequest dateRequest = new DateModelRequest();
        dateRequest.setToday(todayArray);
        dateRequest.setYesterDay(yesterdayArray);
        dateRequest.setBeforeYesterDay(beforeYesterdayArray);
        dateRequest.setThisWeekData(thisWeekArray);
        dateRequest.setLastWeek(lastWeekArray);
        dateRequest.setLastWeekInterval(lastIntervalWeekArray);
        dateRequest.setBeforeLastWeekData(beforeLastIntervalWeekArray);

        storeDataRequest.setDates(dateRequest);
        return storeDataRequest;
    }

    @Override
    public void onDestroy() {
        DialogUtils.closeDialog(dialog);
        if (mMarqueeTextView != null) {
            mMarqueeTextView.release();
        }
        super.onDestroy();
    }

    private void initRecyclerViews() {
        //客流
        GridLayoutManager customerGridLayoutManager = new GridLayoutManager(mContext, 2);
        mCustomerRecyclerView.setLayoutManager(customerGridLayoutManager);
        mCustomerRecyclerView.setHasFixedSize(true);
        customerAdapter = new CustomerItemAdapter(mContext, buildDefaultCustomerList());
        mCustomerRecyclerView.setAdapter(customerAdapter);

        // 停留时长
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mStayRecyclerView.setLayoutManager(linearLayoutManager);
        mStayRecyclerView.setHasFixedSize(true);
        stayAdapter = new StayRateItemAdapter(mContext, null);
        mStayRecyclerView.setAdapter(stayAdapter);

        // 刷新
        mRefreshLayout.setOnRefreshListener(this);
    }

    @OnClick({R.id.float_btn})
    public void createdFloat(View view) {
        StoreSwitchWindow.showTaskSelectedWind(mContext);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_today:
                LogUtils.e(TAG, "tab--今日");
                dateType = 1;
                showStoreValue(storeValue);
                break;
            case R.id.rb_yesterday:
                LogUtils.e(TAG, "tab--昨日");
                dateType = 2;
                showStoreValue(storeValue);
                break;
            case R.id.rb_this_week:
                dateType = 3;
                showStoreValue(storeValue);
                break;
            case R.id.rb_last_week:
                dateType = 4;
                showStoreValue(storeValue);
                break;
        }

        loadData(false);
    }
}
