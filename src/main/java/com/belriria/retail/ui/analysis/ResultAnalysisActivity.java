/*
 * Shows four daily line charts (sales, conversion, transactions, and a chart fed from the sy
 * values) with period totals and daily averages for a chosen month or week, optionally beside a
 * comparison period. initView prepares the charts and calls loadStore, which reads the store
 * selection from the presenter and issues the first request. Every later change re-reads the
 * period label in flowDateText and calls requestData: switching tabs, ticking the contrast box,
 * picking a date or comparison option, switching store, or refreshing. requestData builds a
 * StoreDataRequest through buildRequest and hands it to AnalysisPresenter, which answers through
 * onDataLoaded; that method summarizes the rows and redraws the charts. The state shared across
 * these steps is timeMode, the flowDateText label (which buildRequest parses back into numbers),
 * the contrast checkbox and the contrastObjText label.
 */
package com.belriria.retail.ui.analysis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.customer.BundleModel;
import com.belriria.retail.model.bean.request.DateModelRequest;
import com.belriria.retail.model.bean.request.Fields;
import com.belriria.retail.model.bean.request.Groups;
import com.belriria.retail.model.bean.request.SalesModel;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.LastWeekItemModel;
import com.belriria.retail.model.bean.store.SalesItemModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.ui.chart.SalesChartDetailActivity;
import com.belriria.retail.ui.fragment.adapter.DropDownAdapter;
import com.belriria.retail.ui.fragment.adapter.HomeCityAdapter;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.DoubleUtil;
import com.belriria.retail.util.GlideUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.ParameterUtil;
import com.belriria.retail.util.PickerUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.widget.mpchart.MyLineChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import contract.AnalysisContract;
import picker.PickerCallback;
import presenter.AnalysisPresenter;

/**
 * Acts as the presenter's view and as the listener for the comparison drop-down and the store
 * switch window, so callbacks from all three end in requestData.
 */
public class ResultAnalysisActivity extends RootActivity<AnalysisPresenter> implements AnalysisContract.AnalysisView, DropDownAdapter.OnDropDownClickListener, HomeCityAdapter.OnCityClickListener {


    /**
     * 标题
     */
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleView;

    /**
     * toolbar
     */
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;


    /**
     * 门店内容
     */
    @BindView(R.id.store_relative)
    RelativeLayout storeRelative;


    /**
     * 门店
     */
    @BindView(R.id.store_text)
    TextView storeText;

    /**
     * 按月选择 按周选择
     */
    @BindView(R.id.tab_group)
    RadioGroup tabGroup;

    /**
     * 转化率
     */
    @BindView(R.id.conversion_chart)
    MyLineChart conversionChart;

    /**
     * 当前月
     */
    @BindView(R.id.sales_month_text)
    TextView salesMonthText;

    /**
     * 转化率 当前月
     */
    @BindView(R.id.conversion_month_text)
    TextView conversionMonthText;

    /**
     * 转化率  当前月数值
     */
    @BindView(R.id.td_conversion_text)
    TextView tdConversionText;

    /**
     * 转化率  上一个月标识
     */
    @BindView(R.id.conversion_ly_month_text)
    TextView conversionLyMonth;

    /**
     * 转化率  上一个月数值
     */
    @BindView(R.id.ly_conversion_text)
    TextView lyConversionText;

    /**
     * 转化率  日期
     */
    @BindView(R.id.conversion_date_text)
    TextView conversionDateText;


    /**
     * 日期范围
     */
    @BindView(R.id.flow_date_store)
    TextView flowDateText;

    /**
     * 交易数
     */
    @BindView(R.id.guest_chart)
    MyLineChart guestChart;

    /**
     * 营业额数值
     */
    @BindView(R.id.td_sales_text)
    TextView tdSalesText;

    /**
     * 上个月营业额数值
     */
    @BindView(R.id.ly_sales_text)
    TextView lySalesText;

    /**
     * 交易数月文本
     */
    @BindView(R.id.guest_month_text)
    TextView guestMonthText;


    /**
     * 交易数数值
     */
    @BindView(R.id.td_guest_text)
    TextView tdGuestText;

    /**
     * 交易数上个月标识文本
     */
    @BindView(R.id.guest_ly_month_text)
    TextView guestLyMonthText;

    /**
     * 交易数上个月数值
     */
    @BindView(R.id.ly_guest_text)
    TextView lyGuestText;


    /**
     * 交易数日期文本
     */
    @BindView(R.id.guest_date_text)
    TextView guestDateText;

    /**
     * 客流 当前月
     */
    @BindView(R.id.flow_month_text)
    TextView flowMonthText;

    /**
     * Bound container around the flow section; the shown methods never read or change it.
     */
    @BindView(R.id.flow_relative)
    RelativeLayout flowRelative;

    /**
     * 请求的日期范围
     */
    @BindView(R.id.request_date_text)
    TextView requestDateText;

    /**
     * 该 月 营业额
     */
    @BindView(R.id.total_sales_text)
    TextView totalSalesText;

    /**
     * 该月 交易数
     */
    @BindView(R.id.total_guests_text)
    TextView totalGuestText;

    /**
     * 日均 营业额
     */
    @BindView(R.id.day_sales_text)
    TextView daySalesText;

    /**
     * 日均交易数
     */
    @BindView(R.id.day_guests_text)
    TextView dayGuestText;


    /**
     * 对比
     */
    @BindView(R.id.contrast_checkbox)
    CheckBox contrastCheck;

    /**
     * 对比对象
     */
    @BindView(R.id.contrast_obj_text)
    TextView contrastObjText;

    /**
     * 外层
     */
    @BindView(R.id.contrast_obj_linear)
    LinearLayout contrastObjLinear;

    /**
     * 对比期 营业额
     */
    @BindView(R.id.contrast_total_sales_text)
    TextView contrastTotalSalesText;

    /**
     * 对比期 交易数
     */
    @BindView(R.id.contrast_total_guests_text)
    TextView contrastTotalGuestText;

    /**
     * 日均 营业额
     */
    @BindView(R.id.contrast_day_sales_text)
    TextView contrastDayText;

    /**
     * 日均交易数
     */
    @BindView(R.id.contrast_day_guests_text)
    TextView contrastDayGuestText;

    /**
     * 对比日期 周或者月
     */
    @BindView(R.id.contrast_date_text)
    TextView contrastDateText;


    /**
     * 客流显示
     */
    @BindView(R.id.flow_chart)
    MyLineChart flowChart;

    /**
     * 当前月客流数值
     */
    @BindView(R.id.td_flow_text)
    TextView tdFlowText;

    /**
     * 客流 上个月文本
     */
    @BindView(R.id.flow_ly_month_text)
    TextView flowLyMonthText;

    /**
     * 客流 上个月数值
     */
    @BindView(R.id.ly_flow_text)
    TextView lyFlowText;

    /**
     * 客流 日期
     */
    @BindView(R.id.flow_title_text)
    TextView flowTitleText;


    /**
     * 按周或者月切换：0 按月，1 按周
     */
    private int timeMode = 0;

    /**
     * 销售额模块
     */
    @BindView(R.id.sales_level_chart)
    MyLineChart salesChart;

    /**
     * 销售额上个月
     */
    @BindView(R.id.sales_ly_month_text)
    TextView salesLyMonthText;

    /**
     * 销售额日期
     */
    @BindView(R.id.sales_date_text)
    TextView salesDateText;

    /**
     * 销售额 对比 控制
     */
    @BindView(R.id.sales_ly_linear)
    LinearLayout salesLyLinear;

    /**
     * 转化率 控制
     */
    @BindView(R.id.conversion_ly_linear)
    LinearLayout conversionLyLinear;

    /**
     * 交易数 控制
     */
    @BindView(R.id.guest_ly_linear)
    LinearLayout guestLyLinear;

    /**
     * 客流量 控制
     */
    @BindView(R.id.flow_ly_linear)
    LinearLayout flowLyLinear;


    /**
     * 切换图标
     */
    @BindView(R.id.switch_status)
    ImageView switchStatusImage;

    /**
     * Together with the four rows below, these contrast summary rows are shown or hidden as a
     * group by onDataLoaded, depending on whether comparison data came back.
     */
    @BindView(R.id.contrast_date_linear)
    LinearLayout contrastDateLinear;

    @BindView(R.id.contrast_total_sales_linear)
    LinearLayout contrastTotalSalesLinear;

    @BindView(R.id.contrast_total_guests_linear)
    LinearLayout contrastTotalGuestLinear;

    @BindView(R.id.contrast_day_sales_linear)
    LinearLayout contrastDayLinear;

    @BindView(R.id.contrast_day_guests_linear)
    LinearLayout contrastDayGuestLinear;


    /**
     * Starts this screen from any Context, copying the caller's bundle into the intent extras.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, ResultAnalysisActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_analysis_layout;
    }

    /**
     * Order matters: the action bar and charts are set up first, then the contrast label, then the
     * listeners, and only then does loadStore send the first request. The comparison lines start
     * hidden because the contrast box starts unticked.
     */
    @Override
    protected void initView() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            // The up arrow only gets a click handler when an action bar exists; it closes the
            // screen through onBackClick.
            mToolbar.setNavigationOnClickListener(this::onBackClick);
        }

        ViewUtils.initCharData(salesChart, this);
        ViewUtils.initCharData(conversionChart, this);
        ViewUtils.initCharData(guestChart, this);
        ViewUtils.initCharData(flowChart, this);

        // With isWeek false, the first entry is the previous-month option, so index 0 gives the
        // label that matches timeMode 0. The second argument only sets check marks, which are not
        // used here.
        List<DropDownModel> list = buildDropDownModels(false, getString(R.string.month_before_text));
        DropDownModel model = list.get(0);
        contrastObjText.setText(model.getName());

        titleView.setText(R.string.sales_trends_text);
        bindListeners();
        loadStore();
        setContrastLinesVisible(false);
    }

    @Override
    protected AnalysisPresenter createPresenter() {
        return new AnalysisPresenter();
    }

    /**
     * Bound by method reference to the toolbar navigation icon.
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * Both listeners are method references. They fire on user changes and both end by
     * re-requesting data.
     */
    private void bindListeners() {
        tabGroup.setOnCheckedChangeListener(this::onTabChanged);
        contrastCheck.setOnCheckedChangeListener(this::onContrastToggled);
    }

    /**
     * Both branches swap the comparison label the same way: the previous-month text becomes the
     * previous-week text and the reverse. The label therefore follows the tab, and month mode
     * pairs with the previous-month option. Example: in month mode with the previous-month label,
     * picking the week tab shows the previous-week label. A last-year label matches neither text
     * and stays as it is.
     */
    private void onTabChanged(RadioGroup group, int checkedId) {
        String contrastMsg = contrastObjText.getText().toString();
        if (checkedId == R.id.group_by_month) {
            // timeMode must be set before requestData, because buildRequest branches on it to
            // decide how to parse the label.
            timeMode = 0;
            if (contrastMsg.equals(getString(R.string.month_before_text))) {
                contrastObjText.setText(getString(R.string.week_before_text));
            } else if (contrastMsg.equals(getString(R.string.week_before_text))) {
                contrastObjText.setText(getString(R.string.month_before_text));
            }
            // Switching tabs resets the period to whatever DateUtil.getMonth(null) returns, so a
            // month picked earlier is not kept.
            String mMonth = DateUtil.getMonth(null);
            flowDateText.setText(mMonth);
        } else {
            if (contrastMsg.equals(getString(R.string.month_before_text))) {
                contrastObjText.setText(getString(R.string.week_before_text));
            } else if (contrastMsg.equals(getString(R.string.week_before_text))) {
                contrastObjText.setText(getString(R.string.month_before_text));
            }
            timeMode = 1;
            // The week label is built with the week tag text, and buildRequest and
            // flowSwitchLayout later strip that same tag before splitting on hyphens.
            String mWeek = DateUtil.getWeekOfYear(getString(R.string.week_tag_text));
            flowDateText.setText(mWeek);
        }
        String todayOfTime = flowDateText.getText().toString();
        requestData(todayOfTime);
    }

    /**
     * The label is dimmed while unticked, and showContrastObjData ignores taps then. The new
     * request adds or drops the comparison interval according to the box.
     */
    private void onContrastToggled(CompoundButton view, boolean isChecked) {
        if (isChecked) {
            contrastObjText.setTextColor(getResources().getColor(R.color.black));
        } else {
            contrastObjText.setTextColor(getResources().getColor(R.color.alpha_30_black));
        }
        setContrastLinesVisible(isChecked);
        String todayOfTime = flowDateText.getText().toString();
        requestData(todayOfTime);
    }

    /**
     * The spinner shown here is hidden only in onDataLoaded. Shop ids come from the presenter's
     * current store list, so a store switch must reach the presenter before this runs.
     */
    private void requestData(String todayOfTime) {
        showLoading();
        StoreListModel storeListModel = mPresenter.getStoreListModel();
        String[] shops = StoreSwitchWindow.getAllShopId(storeListModel);
        // One DAY grouping, so each returned interval row is a single day, which toSalesModel keys
        // by its stdate.
        int[] groups = {Groups.DAY.value()};
        String[] fields = {
                Fields.TRAFFIC.value(),
                Fields.CVR.value(),
                Fields.SALES.value(),
                Fields.SALESTRANSACTIONS.value(),
                Fields.ATV.value(),
                Fields.SY.value(),
        };

        // In week mode, buildRequest ignores todayOfTime and reads flowDateText directly, so the
        // two must agree.
        StoreDataRequest storeDataRequest = buildRequest(todayOfTime, shops, groups, fields);
        mPresenter.requestStoreData(this, storeDataRequest);
    }

    /**
     * 构造请求参数，勾选对比时附带对比期日期
     */
    private StoreDataRequest buildRequest(String todayOfTime, String[] shops, int[] groups, String[] fields) {
        // Shops, groups and fields go into the request unchanged. Only the dates object depends on
        // the mode and on the contrast controls.
        StoreDataRequest storeDataRequest = new StoreDataRequest();
        storeDataRequest.setShops(shops);
        storeDataRequest.setGroups(groups);
        storeDataRequest.setFields(fields);

        DateModelRequest dateModelRequest = new DateModelRequest();

        // In month mode, the label is split on hyphens and its first and last parts are passed to
        // getThisMonth. A label of the form year-month gives the year and the month number.
        List<String> dates;
        if (timeMode == 0) {
            String[] splitDate = todayOfTime.split("-");
            dates = DateUtil.getThisMonth(splitDate[0], splitDate[splitDate.length - 1]);
        } else {
            String weekMsg = getString(R.string.week_tag_text);
            // Week labels carry the week tag. Once it is removed, the first hyphen part is the
            // year and the second the week number, and both must parse as integers.
            String thisTime = flowDateText.getText().toString().replace(weekMsg, "");

            String[] weeksDate = thisTime.split("-");
            // Both parts must be digits once the tag is stripped; otherwise parseInt throws
            // NumberFormatException and no request is sent.
            int year = Integer.parseInt(weeksDate[0]);
            int week = Integer.parseInt(weeksDate[1]);
            dates = DateUtil.formatWeekRequest(year, week);
        }
        // Only the first and last dates of the list go into the request, so the list must not be
        // empty, or get(0) throws.
        dateModelRequest.setInterval(new String[]{dates.get(0), dates.get(dates.size() - 1)});

        // The comparison interval is only added while the box is ticked. It is stored in the
        // weekOfLastYear slot whatever kind of comparison was chosen, and onDataLoaded uses that
        // slot to decide whether to show contrast figures.
        if (contrastCheck.isChecked()) {

            List<String> dates2 = null;
            String contrastObj = contrastObjText.getText().toString();
            String thisTime = flowDateText.getText().toString();
            String[] times = thisTime.split("-");
            // Last-year comparison. Month mode keeps the month part and passes the year minus one
            // alongside the current year. Week mode keeps the week number, uses the year minus
            // one, and passes countDate (diffDay between the interval's last and first dates) as
            // the span for formatWeek.
            if (contrastObj.equals(getString(R.string.last_year_text))) {
                if (timeMode == 0) {
                    int nowYear = Integer.parseInt(times[0]);
                    dates2 = DateUtil.getLastYearMonth(times[0], times[1], String.valueOf(nowYear - 1), times[1]);
                } else {

                    String weekMsg = getString(R.string.week_tag_text);
                    String thisCountTime = flowDateText.getText().toString().replace(weekMsg, "");

                    String[] weeksDate = thisCountTime.split("-");

                    int countDate = DateUtil.diffDay(dates.get(dates.size() - 1), dates.get(0));

                    int week = Integer.parseInt(weeksDate[1]);
                    int year = Integer.parseInt(weeksDate[0]) - 1;

                    dates2 = DateUtil.formatWeek(year, week, countDate);
                }
            } else if (contrastObj.equals(getString(R.string.month_before_text))) {
                // Previous-month comparison. The second part of the label is parsed as the month,
                // with the week tag removed, and one is subtracted within the same year. Example:
                // a label year-7 asks for month 6. The third argument is the second hyphen part of
                // the current interval's last date.
                String weekMsg = getString(R.string.week_tag_text);
                int curMonth = Integer.parseInt(times[1].replace(weekMsg, ""));
                String secondMma = dates.get(dates.size() - 1);
                String[] count = secondMma.split("-");
                dates2 = DateUtil.getThisMonth(times[0], String.valueOf(curMonth - 1), count[1]);
            } else {
                // Previous-week comparison, also reached by any label that is neither last-year
                // nor previous-month. It uses the same year, the week number minus one, and the
                // same span as the current interval.
                String weekMsg = getString(R.string.week_tag_text);
                String thisCountTime = flowDateText.getText().toString().replace(weekMsg, "");

                String[] weeksDate = thisCountTime.split("-");

                int countDate = DateUtil.diffDay(dates.get(dates.size() - 1), dates.get(0));

                int week = Integer.parseInt(weeksDate[1]) - 1;
                int year = Integer.parseInt(weeksDate[0]);
                dates2 = DateUtil.formatWeek(year, week, countDate);
            }

            // As with the main interval, only the first and last comparison dates are sent, so
            // formatWeek or getThisMonth must return a non-empty list.
            dateModelRequest.setWeekOfLastYear(new String[]{dates2.get(0), dates2.get(dates2.size() - 1)});
        }


        storeDataRequest.setDates(dateModelRequest);
        return storeDataRequest;
    }


    /**
     * 构造对比数据
     */
    private List<DropDownModel> buildDropDownModels(boolean isWeek, String todayOfMonth) {
        // Always returns two entries: the previous-period option, named for week or month by
        // isWeek, then the last-year option. The first is checked when the current label equals
        // either previous-period text, the second when it equals the last-year text. Example: with
        // the last-year label current, only the second entry is checked.
        List<DropDownModel> dropDownModels = new ArrayList<>();
        DropDownModel model = new DropDownModel();
        if (isWeek) {
            model.setName(getString(R.string.week_before_text));
        } else {
            model.setName(getString(R.string.month_before_text));
        }
        if (todayOfMonth.equals(getString(R.string.week_before_text)) || todayOfMonth.equals(getString(R.string.month_before_text))) {
            model.setCheck(true);
        } else {
            model.setCheck(false);
        }
        dropDownModels.add(model);
        DropDownModel yearModel = new DropDownModel();
        if (todayOfMonth.equals(getString(R.string.last_year_text))) {
            yearModel.setCheck(true);
        } else {
            yearModel.setCheck(false);
        }
        yearModel.setName(getString(R.string.last_year_text));
        dropDownModels.add(yearModel);
        return dropDownModels;
    }


    /**
     * INVISIBLE rather than GONE, so the chart cards keep their height whether or not the
     * comparison lines are shown.
     */
    private void setContrastLinesVisible(boolean visible) {
        if (visible) {
            salesLyLinear.setVisibility(View.VISIBLE);
            conversionLyLinear.setVisibility(View.VISIBLE);
            guestLyLinear.setVisibility(View.VISIBLE);
            flowLyLinear.setVisibility(View.VISIBLE);
        } else {
            salesLyLinear.setVisibility(View.INVISIBLE);
            conversionLyLinear.setVisibility(View.INVISIBLE);
            guestLyLinear.setVisibility(View.INVISIBLE);
            flowLyLinear.setVisibility(View.INVISIBLE);
        }
    }

    private void setStoreTitle(String text) {
        storeText.setText(text);
    }

    /**
     * With no store list in the presenter, the stored data are cleared and the user is sent to
     * login. The return stops requestData from running with a null store list. Otherwise the title
     * is set, the period starts from DateUtil.getMonth(null), and the first request uses that
     * label.
     */
    private void loadStore() {
        StoreListModel listModel = mPresenter.getStoreListModel();
        if (listModel == null) {
            mPresenter.clearStoreData();
            LoginActivity.start(this);
            finish();
            return;
        }
        setStoreTitle(StoreSwitchWindow.showTitle(this, listModel));
        String mMonth = DateUtil.getMonth(null);
        flowDateText.setText(mMonth);
        GlideUtil.loadImage(this.context, R.mipmap.drop_down, switchStatusImage);
        requestData(mMonth);
    }

    @Override
    public void onDataLoaded(StoreValueModel storeValueModel, StoreDataRequest storeDataRequest) {
        // The spinner from requestData is hidden first, before any parsing that could throw.
        hideLoading();

        SalesModel model = summarizeSales(storeValueModel.getInterval());

        DateModelRequest requestModel = storeDataRequest.getDates();
        String[] requestInterval = requestModel.getInterval();

        // The date range shown is the interval actually sent in the request, not dates read from
        // the response.
        requestDateText.setText(String.format("%s~%s", requestInterval[0], requestInterval[requestInterval.length - 1]));

        // A zero total goes through the string-returning DoubleUtil overload. Any other total goes
        // through the double-returning one with one decimal and is then printed in plain notation.
        if (model.getSaleTotal() == 0) {
            String moneyText = DoubleUtil.formatDouble(model.getSaleTotal(), 1, true);
            totalSalesText.setText(moneyText);
        } else {
            double moneyCount = DoubleUtil.formatDouble(model.getSaleTotal(), 1);
            String saleTotal = BigDecimal.valueOf(moneyCount).toPlainString();
            totalSalesText.setText(saleTotal);
        }

        // The transaction total is formatted with zero decimals through the string-returning
        // overload.
        String countText = DoubleUtil.formatDouble(model.getSaleCount(), 0, true);
        totalGuestText.setText(countText);

        // The daily average divides the sales total by the row count, which includes placeholder
        // rows, and rounds to an int. Example: 1000.0 over 3 rows gives 333.33, shown as 333.
        String avgSaleStr = DoubleUtil.formatDouble((int) Math.round(model.getSaleTotal() / model.getCount()), 0, true);
        daySalesText.setText(avgSaleStr);

        // The guard avoids dividing by a zero row count. Example: 10 transactions over 4 rows
        // gives 2.5, and Math.round makes it 3. Otherwise 0 is shown.
        if (model.getSaleCount() > 0 && model.getCount() > 0) {
            String avgSaleNumStr = DoubleUtil.formatDouble((int) Math.round((double) model.getSaleCount() / model.getCount()), 0, true);
            dayGuestText.setText(avgSaleNumStr);
        } else {
            dayGuestText.setText(String.valueOf(0));
        }

        // Both checks are needed. The box may have been toggled after the request left, and only a
        // request that carried comparison dates has comparison rows in the response. The dates
        // come from the request and the figures from the response's weekOfLastYear list.
        if (contrastCheck.isChecked() && requestModel.getWeekOfLastYear() != null) {

            SalesModel lastWeekModel = summarizeSales(storeValueModel.getWeekOfLastYear());

            String[] weekLastYear = requestModel.getWeekOfLastYear();
            contrastDateLinear.setVisibility(View.VISIBLE);
            contrastDateText.setText(String.format("%s~%s", weekLastYear[0], weekLastYear[weekLastYear.length - 1]));
            contrastTotalSalesLinear.setVisibility(View.VISIBLE);
            if (lastWeekModel.getSaleTotal() == 0) {
                String text = DoubleUtil.formatDouble(lastWeekModel.getSaleTotal(), 1, true);
                contrastTotalSalesText.setText(text);
            } else {
                double moneyCount = DoubleUtil.formatDouble(lastWeekModel.getSaleTotal(), 1);
                String text = BigDecimal.valueOf(moneyCount).toPlainString();
                contrastTotalSalesText.setText(text);
            }

            contrastTotalGuestLinear.setVisibility(View.VISIBLE);
            String countSale = DoubleUtil.formatDouble(lastWeekModel.getSaleCount(), 0, true);
            contrastTotalGuestText.setText(countSale);

            contrastDayLinear.setVisibility(View.VISIBLE);
            // Computed the same way as the current-period averages above, over the comparison row
            // count.
            String avgSale = DoubleUtil.formatDouble((int) Math.round(lastWeekModel.getSaleTotal() / lastWeekModel.getCount()), 0, true);
            contrastDayText.setText(avgSale);

            contrastDayGuestLinear.setVisibility(View.VISIBLE);
            String avgSaleCountStr = DoubleUtil.formatDouble((int) Math.round((double) lastWeekModel.getSaleCount() / lastWeekModel.getCount()), 0, true);
            contrastDayGuestText.setText(avgSaleCountStr);
        } else {
            // The rows are hidden and their texts reset to 0, so figures from an earlier
            // comparison do not linger behind the invisible rows.
            contrastDateLinear.setVisibility(View.INVISIBLE);
            contrastDateText.setText("0");
            contrastTotalSalesLinear.setVisibility(View.INVISIBLE);
            contrastTotalSalesText.setText("0");
            contrastTotalGuestLinear.setVisibility(View.INVISIBLE);
            contrastTotalGuestText.setText("0");
            contrastDayLinear.setVisibility(View.INVISIBLE);
            contrastDayText.setText("0");
            contrastDayGuestLinear.setVisibility(View.INVISIBLE);
            contrastDayGuestText.setText("0");
        }

        // These hold a current and a comparison series for each of the four charts. The comparison
        // lists stay empty when the box is unticked or the response has no comparison rows, and
        // each chart then gets an empty second series.
        List<SalesItemModel> saleList = new ArrayList<>();
        List<SalesItemModel> saleLyList = new ArrayList<>();
        List<SalesItemModel> timeList = new ArrayList<>();
        List<SalesItemModel> timeLyList = new ArrayList<>();
        List<SalesItemModel> saleNumCurList = new ArrayList<>();
        List<SalesItemModel> saleNumLyList = new ArrayList<>();
        List<SalesItemModel> atvCurList = new ArrayList<>();
        List<SalesItemModel> atvLyList = new ArrayList<>();

        List<LastWeekItemModel> contrastWeekWeekOfLastYear = storeValueModel.getInterval();

        if (contrastCheck.isChecked()) {

            List<LastWeekItemModel> contrastWeek = storeValueModel.getWeekOfLastYear();
            if (contrastWeek != null) {

                SalesModel salesSummaryModel = toSalesModel(contrastWeek);
                saleLyList.addAll(salesSummaryModel.getSales());
                timeLyList.addAll(salesSummaryModel.getCvr());
                saleNumLyList.addAll(salesSummaryModel.getSalestransactions());
                atvLyList.addAll(salesSummaryModel.getSy());
            }
        }

        if (contrastWeekWeekOfLastYear != null) {
            SalesModel salesSummaryModel = toSalesModel(contrastWeekWeekOfLastYear);
            saleList.addAll(salesSummaryModel.getSales());//当前营业额
            timeList.addAll(salesSummaryModel.getCvr());//当前转化率
            saleNumCurList.addAll(salesSummaryModel.getSalestransactions());//当前交易数
            atvCurList.addAll(salesSummaryModel.getSy());
        }
        // Each chart carries the whole response in its tag, so a tap can hand it to the detail
        // screen without another request.
        salesChart.setTag(storeValueModel);
        conversionChart.setTag(storeValueModel);
        guestChart.setTag(storeValueModel);
        flowChart.setTag(storeValueModel);

        // Each chart takes a current and a comparison series of one metric. Only the conversion
        // pair passes true as the third argument to ParameterUtil.
        showSalesChart(ParameterUtil.getLineChartDataBySales(saleList, saleLyList, false));
        showConversionChart(ParameterUtil.getLineChartDataBySales(timeList, timeLyList, true));
        showGuestChart(ParameterUtil.getLineChartDataBySales(saleNumCurList, saleNumLyList, false));
        showFlowChart(ParameterUtil.getLineChartDataBySales(atvCurList, atvLyList, false));

    }

    /**
     * 汇总销售额数据
     */
    private SalesModel summarizeSales(List<LastWeekItemModel> items) {
        // Rows whose sales or transaction value is the "--" placeholder add nothing to the totals
        // but still count toward the row count. Example: sales "100", "--", "50.5" give a total of
        // 150.5 with a count of 3. Both values must be non-null, and any other non-numeric text
        // throws NumberFormatException.
        SalesModel salesModel = new SalesModel();
        double saleTotal = 0;
        int saleCount = 0;
        for (int i = 0; i < items.size(); i++) {
            LastWeekItemModel mItemModel = items.get(i);
            String sales = mItemModel.getSales();
            if (!sales.equals("--")) {
                saleTotal += Double.parseDouble(sales);
            }
            String salestransactions = mItemModel.getSalestransactions();
            if (!salestransactions.equals("--")) {
                saleCount += Integer.parseInt(salestransactions);
            }
        }
        salesModel.setCount(items.size());
        salesModel.setSaleTotal(saleTotal);
        salesModel.setSaleCount(saleCount);
        return salesModel;
    }


    /**
     * Tapping the period label opens a picker that matches the mode. Each callback only acts on
     * the selection kind for its mode: the month picker formats the picked date, and the week
     * picker returns a ready label.
     */
    @OnClick({R.id.flow_date_store})
    public void flowSwitchLayout() {
        if (timeMode == 0) {
            PickerUtil.showTimePickerBuilder(ResultAnalysisActivity.this, flowDateText.getText().toString(), new PickerCallback() {
                @Override
                public void onTimeSelected(Date date, View v) {
                    String mMonth = DateUtil.getMonth(date);
                    flowDateText.setText(mMonth);
                    requestData(mMonth);
                }

                @Override
                public void onWeekSelected(String msg) {

                }
            });
        } else {
            String weekMsg = getString(R.string.week_tag_text);
            String thisTime = flowDateText.getText().toString().replace(weekMsg, "");
            String[] weeksDate = thisTime.split("-");
            // The picker starts from the year and week parts of the current label. The label it
            // returns is stored as is, so it must keep the tagged year-week form that buildRequest
            // parses.
            PickerUtil.showWeekPickerBuilder(ResultAnalysisActivity.this, weeksDate[0], weeksDate[1], new PickerCallback() {
                @Override
                public void onTimeSelected(Date date, View v) {

                }

                @Override
                public void onWeekSelected(String msg) {
                    flowDateText.setText(msg);
                    String thisTime = flowDateText.getText().toString();
                    requestData(thisTime);
                }
            });
        }

    }

    /**
     * Reloads the period currently shown, with the current mode, store and contrast settings.
     */
    @Override
    public void onRefresh() {
        String todayOfTime = flowDateText.getText().toString();
        requestData(todayOfTime);
    }

    /**
     * 销售额
     */
    private void showSalesChart(List<List<Entry>> entries) {
        // clear drops the old data and fitScreen resets any zoom before the new series are drawn.
        salesChart.clear();
        salesChart.fitScreen();
        // Index 0 holds the current series and index 1 the comparison series. When both are empty,
        // the chart and the labels stay cleared.
        // The labels are blanked before ChartUtil.doubleLineChart fills them from the new data.
        salesMonthText.setText("");
        tdSalesText.setText("");
        salesLyMonthText.setText("");
        lySalesText.setText("");
        salesDateText.setText("");
        if (entries.get(0).size() == 0 && entries.get(1).size() == 0) {
            return;
        }
        // Sales values get no unit suffix. The final false is shared with the conversion and flow
        // charts; only the transaction chart passes true.
        ChartUtil.doubleLineChart(this, salesChart, salesMonthText, tdSalesText, salesLyMonthText, lySalesText, salesDateText, "", entries.get(0), entries.get(1), false);
    }

    /**
     * 转化率
     */
    private void showConversionChart(List<List<Entry>> entries) {
        // Index 0 is the current series and index 1 the comparison one. If both are empty, the
        // chart and its labels stay blank.
        conversionChart.clear();
        conversionChart.fitScreen();
        conversionMonthText.setText("");
        tdConversionText.setText("");
        conversionLyMonth.setText("");
        lyConversionText.setText("");
        conversionDateText.setText("");
        if (entries.get(0).size() == 0 && entries.get(1).size() == 0) {
            return;
        }
        // Conversion is the only chart drawn with a percent unit.
        ChartUtil.doubleLineChart(this, conversionChart, conversionMonthText, tdConversionText, conversionLyMonth, lyConversionText, conversionDateText, "%", entries.get(0), entries.get(1), false);
    }

    /**
     * 交易数
     */
    private void showGuestChart(List<List<Entry>> entries) {
        // As with the sales chart, the labels are blanked so that an empty response leaves nothing
        // from the previous load.
        guestChart.clear();
        guestChart.fitScreen();
        guestMonthText.setText("");
        tdGuestText.setText("");
        guestLyMonthText.setText("");
        lyGuestText.setText("");
        guestDateText.setText("");
        if (entries.get(0).size() == 0 && entries.get(1).size() == 0) {
            return;
        }
        // The transaction chart is the only one that passes true as the last argument to
        // doubleLineChart.
        ChartUtil.doubleLineChart(this, guestChart, guestMonthText, tdGuestText, guestLyMonthText, lyGuestText, guestDateText, "", entries.get(0), entries.get(1), true);
    }

    /**
     * 客流
     */
    private void showFlowChart(List<List<Entry>> entries) {
        // Same reset-and-return pattern as the other three charts, drawn from the sy series.
        flowChart.clear();
        flowChart.fitScreen();
        flowMonthText.setText("");
        tdFlowText.setText("");
        flowLyMonthText.setText("");
        lyFlowText.setText("");
        flowTitleText.setText("");
        if (entries.get(0).size() == 0 && entries.get(1).size() == 0) {
            return;
        }
        // Its data come from the sy values, sales per area rather than a rate, so no unit is passed.
        ChartUtil.doubleLineChart(this, flowChart, flowMonthText, tdFlowText, flowLyMonthText, lyFlowText, flowTitleText, "", entries.get(0), entries.get(1), false);
    }

    /**
     * 转换成按天的各项数据列表
     */
    private SalesModel toSalesModel(List<LastWeekItemModel> value) {
        // Builds four parallel lists in row order, with each index sharing the same stdate. Values
        // are copied as strings, so "--" placeholders reach ParameterUtil unchanged.
        SalesModel salesModel = new SalesModel();
        List<SalesItemModel> saleList = new ArrayList<>();
        List<SalesItemModel> saleNumList = new ArrayList<>();
        List<SalesItemModel> cvrNumList = new ArrayList<>();
        List<SalesItemModel> syNumList = new ArrayList<>();

        for (int i = 0; i < value.size(); i++) {
            LastWeekItemModel itemModel = value.get(i);
            String dayText = itemModel.getStdate();
            SalesItemModel saleModel = new SalesItemModel();
            saleModel.setDayLine(dayText);
            saleModel.setDataNum(itemModel.getSales());
            saleList.add(saleModel);

            SalesItemModel saleNumModel = new SalesItemModel();
            saleNumModel.setDayLine(dayText);
            saleNumModel.setDataNum(itemModel.getSalestransactions());
            saleNumList.add(saleNumModel);

            SalesItemModel cvrNumModel = new SalesItemModel();
            cvrNumModel.setDayLine(dayText);
            cvrNumModel.setDataNum(itemModel.getCvr());
            cvrNumList.add(cvrNumModel);

            SalesItemModel syNumModel = new SalesItemModel();
            syNumModel.setDayLine(dayText);
            syNumModel.setDataNum(itemModel.getSy());
            syNumList.add(syNumModel);
        }
        salesModel.setSales(saleList);
        salesModel.setSalestransactions(saleNumList);
        salesModel.setCvr(cvrNumList);
        salesModel.setSy(syNumList);
        return salesModel;
    }

    /**
     * Picking an option from the comparison drop-down only changes the label; buildRequest reads
     * that label to choose the comparison interval.
     */
    @Override
    public void onItemClick(DropDownModel model, int position) {
        contrastObjText.setText(model.getName());
        String todayOfTime = flowDateText.getText().toString();
        requestData(todayOfTime);
    }

    @Override
    public void OnClickListener(StoreListModel model) {

    }

    @Override
    public void UnClickListener(StoreListModel model) {

    }

    /**
     * The presenter is updated first because requestData reads the shop ids from the presenter's
     * store list.
     */
    @Override
    public void showSubListListener(StoreListModel storeListModel) {
        mPresenter.setStoreListModel(storeListModel);
        setStoreTitle(StoreSwitchWindow.showTitle(this, storeListModel));
        String todayOfTime = flowDateText.getText().toString();
        requestData(todayOfTime);
    }


    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadError(String msg) {

    }

    /**
     * Login is checked on every resume, including a return from the chart detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PackageUtil.checkLogin(this);
    }


    @OnClick({R.id.conversion_chart})
    public void openConversionShowChart() {
        // The legends are read from labels that ChartUtil filled, so they are blank if the chart
        // had no data.
        String monthText = conversionMonthText.getText().toString();
        String lyMonthText = conversionLyMonth.getText().toString();
        openChartDetail(conversionChart, getString(R.string.conver_text), monthText, lyMonthText);
    }

    @OnClick({R.id.guest_chart})
    public void openGuestDateShowChart() {
        String monthText = guestMonthText.getText().toString();
        String lyMonthText = guestLyMonthText.getText().toString();
        openChartDetail(guestChart, getString(R.string.guest_text), monthText, lyMonthText);
    }

    @OnClick({R.id.flow_chart})
    public void openFlowShowChart() {
        String monthText = flowMonthText.getText().toString();
        String lyMonthText = flowLyMonthText.getText().toString();
        openChartDetail(flowChart, getString(R.string.flow_text), monthText, lyMonthText);
    }

    @OnClick({R.id.sales_level_chart})
    public void openSalesShowChart() {
        String monthText = salesMonthText.getText().toString();
        String lyMonthText = salesLyMonthText.getText().toString();
        openChartDetail(salesChart, getString(R.string.sales_text), monthText, lyMonthText);
    }

    /**
     * The tag is cast back to the response stored in onDataLoaded. It is null before the first
     * load, so the detail screen then gets a null model. The contrast legend and flag are only set
     * while the box is ticked.
     */
    private void openChartDetail(LineChart chart, String title, String legend, String contrastLegend) {
        Bundle bundle = new Bundle();
        BundleModel bundleModel = new BundleModel();
        bundleModel.setModel((StoreValueModel) chart.getTag());
        bundleModel.setTitle(title);
        bundleModel.setLegend(legend);
        if (contrastCheck.isChecked()) {
            bundleModel.setContrastLegend(contrastLegend);
            bundleModel.setContrast(true);
        }
        bundle.putSerializable("model", bundleModel);
        SalesChartDetailActivity.start(this, bundle);
    }

    /**
     * 对比周或者月下的对象框
     */
    @OnClick({R.id.contrast_obj_text})
    public void showContrastObjData() {
        // Taps are ignored while the contrast box is unticked. The list is rebuilt on each tap so
        // the check mark follows the current label.
        boolean isCheck = contrastCheck.isChecked();
        if (!isCheck) {
            return;
        }
        if (timeMode == 0) {
            List<DropDownModel> modelList = buildDropDownModels(false, contrastObjText.getText().toString());
            StoreSwitchWindow.showDropDownWind(this, contrastObjLinear, modelList, this);
        } else {
            List<DropDownModel> list = buildDropDownModels(true, contrastObjText.getText().toString());
            StoreSwitchWindow.showDropDownWind(this, contrastObjLinear, list, this);
        }
    }

    /**
     * 切换门店
     */
    @OnClick({R.id.store_relative})
    public void switchStore(View view) {
        // This screen is passed as the listener, so the chosen store returns through
        // showSubListListener, which saves it and reloads.
        StoreListModel storeListModel = mPresenter.getStoreListModel();
        StoreSwitchWindow.showWind(storeListModel, this, storeRelative, this);
    }
}
