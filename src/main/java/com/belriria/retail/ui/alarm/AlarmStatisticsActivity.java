/*
 * Shows alarm statistics for the selected stores over a date range: a two-column grid of alarm
 * types, a bar chart, a pie chart with a hand-built legend, and a trend line chart with a
 * three-column grid for one chosen date. State lives in view tags. dateText's tag holds
 * "start~end", dateRelative's tag holds the range kind (TODAY, THIS_WEEK, THIS_MONTH, OTHER),
 * eventDetailChart's tag holds the last statistics list, and trendChart's tag holds the last trend
 * model. A change of store or range, and onReload, ends in loadAlarmData, which asks the presenter
 * for statistics and trend. The answers come back through showStatistics and showTrend, which
 * redraw the charts and grids.
 */
package com.belriria.retail.ui.alarm;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.contract.AlarmStatisticsContract;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.alarm.AlarmRequest;
import com.belriria.retail.model.bean.alarm.AlarmStatisticsModel;
import com.belriria.retail.model.bean.alarm.AlarmTrendTypeItemModel;
import com.belriria.retail.model.bean.alarm.AlarmTrendTypeModel;
import com.belriria.retail.model.bean.alarm.ItemRateModel;
import com.belriria.retail.model.bean.customer.BundleModel;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.presenter.alarm.AlarmTrendPresenter;
import com.belriria.retail.ui.alarm.adapter.AlarmTypeAdapter;
import com.belriria.retail.ui.alarm.adapter.AlermTypeLineAdapter;
import com.belriria.retail.ui.chart.MoreLineDateActivity;
import com.belriria.retail.ui.chart.ShowSingleBarActivity;
import com.belriria.retail.ui.fragment.adapter.DropDownAdapter;
import com.belriria.retail.ui.fragment.adapter.HomeCityAdapter;
import com.belriria.retail.ui.listener.DateSelectListener;
import com.belriria.retail.ui.listener.IndexChangeListener;
import com.belriria.retail.ui.listener.ValueListener;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.DoubleUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.ParameterUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.mpchart.MyLineChart;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.haibin.calendarview.Calendar;

import java.util.ArrayList;
import java.util.List;

public class AlarmStatisticsActivity extends RootActivity<AlarmTrendPresenter> implements AlarmStatisticsContract.AlarmStatisticsView, DropDownAdapter.OnDropDownClickListener, HomeCityAdapter.OnCityClickListener, IndexChangeListener {

    @BindView(R.id.common_toolbar)
    Toolbar toolbar;

    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText;

    @BindView(R.id.store_text)
    TextView storeText;

    @BindView(R.id.date_relative)
    RelativeLayout dateRelative;

    @BindView(R.id.date_text)
    TextView dateText;

    @BindView(R.id.base_linear)
    LinearLayout baseLinear;

    @BindView(R.id.alarm_gridview)
    RecyclerView gridView;

    @BindView(R.id.event_detail_title_text)
    TextView eventDetailTitle;

    @BindView(R.id.event_detail_num_text)
    TextView eventDetailNum;

    @BindView(R.id.event_detail_bar)
    BarChart eventDetailChart;

    @BindView(R.id.pie_chart)
    PieChart pieChart;

    @BindView(R.id.legend_layout)
    LinearLayout legendLayout;

    @BindView(R.id.trend_data_text)
    TextView trendDataText;

    @BindView(R.id.line_linear)
    RecyclerView lineLinearLayout;

    @BindView(R.id.event_trend_chart)
    MyLineChart trendChart;

    private AlarmTypeAdapter alarmTypeAdapter;
    private AlermTypeLineAdapter lineTypeAdapter;

    /**
     * Copies the given bundle into the intent as extras, so the caller decides every extra the
     * screen receives.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, AlarmStatisticsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_statistics_layout;
    }

    @OnClick(R.id.all_store_relative)
    public void showStoreWind(View view) {
        // Passes this activity as the selection listener, so a chosen store comes back through
        // showSubListListener.
        StoreSwitchWindow.showWind(this.presenter.getStoreList(), this, this.baseLinear, this);
    }

    @OnClick(R.id.date_relative)
    public void showDateWind(View view) {

        List<DropDownModel> list = this.presenter.getDefaultDateSwitch();

        // Maps the range-kind tag to a row of the drop-down, for example "THIS_MONTH" gives 2 and
        // only the third row is checked. An unknown tag keeps 0 (today). A null tag leaves the
        // rows' check flags as the presenter returned them. The order 0 today, 1 week, 2 month, 3
        // custom must match onItemClick.
        int index = 0;
        Object tag = dateRelative.getTag();
        if (tag != null) {
            if (!tag.toString().equals("TODAY")) {
                if (tag.toString().equals("THIS_WEEK")) {
                    index = 1;
                } else if (tag.toString().equals("THIS_MONTH")) {
                    index = 2;
                } else if (tag.toString().equals("OTHER")) {
                    index = 3;
                }
            }
            for (int i = 0; i < list.size(); i++) {
                DropDownModel model = list.get(i);
                if (i == index) {
                    model.setCheck(true);
                } else {
                    model.setCheck(false);
                }
            }
        }

        StoreSwitchWindow.showDropDownWind(context, baseLinear, list, this);
    }

    @Override
    protected AlarmTrendPresenter createPresenter() {
        return new AlarmTrendPresenter();
    }

    @Override
    protected void initView() {

        // Without a store list there is nothing to query, so the screen closes before any view or
        // request is set up.
        StoreListModel storeModel = presenter.getStoreList();
        if (storeModel == null) {
            finish();
            return;
        }

        titleText.setText(R.string.alarm_statistical_text);
        toolbar.setNavigationOnClickListener(view -> this.onNavigationClick(view));

        storeText.setText(StoreSwitchWindow.showTitle(this, storeModel));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        gridView.setLayoutManager(layoutManager);
        alarmTypeAdapter = new AlarmTypeAdapter(this);
        gridView.setAdapter(alarmTypeAdapter);

        // Seeds today as both start and end ("d~d") and sets the kind to TODAY before
        // loadAlarmData, because that method splits dateText's tag and reads dateRelative's tag.
        String todayData = DateUtil.getToDayData();
        dateText.setText(R.string.alarm_today_text);
        dateText.setTag(todayData + "~" + todayData);
        dateRelative.setTag("TODAY");
        loadAlarmData();

        // Needs alarmTypeAdapter, which is created above, to attach the item click handler.
        bindLineClickListener();

        initLineList();

        initCharts();
    }

    private void loadAlarmData() {

        // Relies on the "start~end" tag format: split[0] is the start date and split[1] is the end
        // date.
        String[] split = dateText.getTag().toString().split("~");

        // Builds the request from the presenter's current store list, so a store switch only needs
        // to update the presenter and then call this method.
        String shopIds = StoreSwitchWindow.getShopIds(presenter.getStoreList());

        AlarmRequest alarmRequest = new AlarmRequest();
        alarmRequest.setShopIds(shopIds);
        alarmRequest.setStartDate(split[0]);
        alarmRequest.setEndDate(split[1]);
        alarmRequest.setTag(0);
        presenter.loadStatistics(this, alarmRequest);

        // The trend request gets 3 as its second argument for a TODAY range and 0 for every other
        // kind. A null kind tag skips the trend request.
        Object tag = dateRelative.getTag();
        if (tag != null) {
            if (tag.toString().equals("TODAY")) {
                presenter.loadTrend(this, 3, shopIds, split[0], split[1]);
            } else {
                presenter.loadTrend(this, 0, shopIds, split[0], split[1]);
            }
        }

        // The loading state is shown after both requests are issued, and showStatistics clears it.
        showLoadingState();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void showStatistics(List<AlarmStatisticsModel> list) {

        // Clears the loading state before the null check, so a null result still removes it.
        hideAllStates();

        if (list == null) {
            return;
        }
        // Caches the list for openEventDetail, which sends it to the full-size bar screen.
        eventDetailChart.setTag(list);
        alarmTypeAdapter.setItems(list);
        alarmTypeAdapter.notifyDataSetChanged();

        // Element 0 of the returned array is passed as the bar data list. Element 1, an int, is
        // the total that the pie divides by.
        Object[] bb = ViewUtils.getAlarmDate(list);

        ChartUtil.initCharBar(eventDetailChart, this, eventDetailTitle, eventDetailNum, "", "", (ArrayList) bb[0], true);

        updatePieChart(list, (int) bb[1]);

    }

    @Override
    public void onReload() {
        loadAlarmData();
    }

    /**
     * Turns each item's count into a percentage of cnt and shows it as a pie slice and a legend
     * row. Entries, rate rows and colors share one index, so the legend lines up with the slices.
     */
    private void updatePieChart(List<AlarmStatisticsModel> list, int cnt) {

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<ItemRateModel> rateModels = new ArrayList<>();

        // A zero total resets the pie to its empty state and returns before any division. The
        // previous legend is cleared.
        if (cnt == 0) {
            ViewUtils.initPieData(pieChart, this);
            legendLayout.removeAllViews();
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            AlarmStatisticsModel model = list.get(i);
            ItemRateModel itemRateModel = new ItemRateModel();

            int itemcnt = model.getCnt();
            if (itemcnt > 0) {
                // Multiplying by 100f forces float arithmetic, so for cnt 8 and item count 2 the
                // share is 25.0, not an integer-truncated value.
                double itemCount = (itemcnt * 100f / cnt);
                itemRateModel.setName(model.getItemName());
                itemRateModel.setRate(itemCount);
                entries.add(new PieEntry((float) itemCount, model.getItemName()));
            } else {
                // Items with a count of zero or less still get a 0 slice and a 0 rate, so the
                // indexes stay aligned with the full list.
                entries.add(new PieEntry(0f, model.getItemName()));
                itemRateModel.setName(model.getItemName());
                itemRateModel.setRate(0d);
            }
            rateModels.add(itemRateModel);
        }

        ArrayList<Integer> colors = ParameterUtil.getColorResources(this);

        // Any exception from drawing the pie or building the legend is swallowed, which can leave
        // the previous or a partial legend on screen.
        try {
            ChartUtil.showSalesPie(this, pieChart, entries, colors, new ValueListener() {
                @Override
                public void onValueChanged(int i,String ite) {
                    // The slice index from the chart selects the matching legend row, and -1
                    // restores all rows.
                    highlightLegend(legendLayout,i);
                }
            });
            buildLegend(rateModels, colors);
        } catch (Exception e) {

        }

    }

    /**
     * Puts all three charts into their empty starting look.
     */
    private void initCharts() {

        ViewUtils.initBarData(eventDetailChart, this);
        ViewUtils.initPieData(pieChart, this);
        ViewUtils.initCharData(trendChart, this);

    }

    /**
     * Cache size 20 keeps up to 20 off-screen rows bound instead of rebinding them on every
     * scroll.
     */
    private void initLineList() {
        GridLayoutManager manager = new GridLayoutManager(this,3);
        lineLinearLayout.setLayoutManager(manager);
        lineLinearLayout.setItemViewCacheSize(20);
        lineTypeAdapter = new AlermTypeLineAdapter(this);
        lineLinearLayout.setAdapter(lineTypeAdapter);
    }

    private void onNavigationClick(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, not only on first start.
        PackageUtil.checkLogin(this);

    }

    @Override
    public void onItemClick(DropDownModel item, int index) {

        // Index 3 opens a calendar seeded with the current range. The other indexes compute a
        // fixed range right away.
        if (index == 3) {
            String[] split = dateText.getTag().toString().split("~");
            StoreSwitchWindow.showCalenderView(this, dateRelative, split[0], split[1], 90, new DateSelectListener() {

                // start is a field of the listener, so when the first selected day is null the
                // label reuses the start set by an earlier selection on the same calendar, or
                // null.
                String start = null;

                @Override
                public void onDatesSelected(List<Calendar> date) {

                    if (date == null) {
                        return;
                    }
                    Calendar startCla = date.get(0);
                    if (startCla != null) {
                        start = DateUtil.formatDateNYR(startCla.getTimeInMillis());
                    }

                    // The last selected day is the end date, so selecting a single day gives a
                    // range of one day, for example "d~d".
                    Calendar endCLa = date.get(date.size() - 1);
                    if (endCLa != null) {
                        String end = DateUtil.formatDateNYR(endCLa.getTimeInMillis());
                        dateText.setTag(start + "~" + end);
                        dateText.setText(start + "~" + end);
                        dateRelative.setTag("OTHER");
                        // The drop-down check flags and the kind tag move to custom only after a
                        // valid end day. Until then the old range stays in place.
                        StoreSwitchWindow.restSwitchItem(presenter.getDefaultDateSwitch(), index, presenter);
                        loadAlarmData();
                    }

                }

                @Override
                public void onClear() {
                    ToastUtils.showShort(AlarmStatisticsActivity.this.context, R.string.max_31_day);
                }
            });
        } else {
            // The returned string becomes the visible label, while the tag gets the machine range
            // built below.
            String dd = StoreSwitchWindow.restSwitchItem(presenter.getDefaultDateSwitch(), index, presenter);
            dateText.setText(dd);
            List<String> list;
            if (index == 0) {
                list = new ArrayList<>();
                String toDayData = DateUtil.getToDayData();
                list.add(toDayData);
                list.add(toDayData);
                dateRelative.setTag("TODAY");
            } else if (index == 1) {
                list = DateUtil.getWeek();
                dateRelative.setTag("THIS_WEEK");
            } else {
                list = DateUtil.getMonthFirstDay();
                dateRelative.setTag("THIS_MONTH");
            }
            // The first element of the list is the start date and the last element is the end
            // date, for week and month lists as well as the two-element today list.
            String startDate = list.get(0);
            String endDate = list.get(list.size() - 1);
            dateText.setTag(startDate + "~" + endDate);
            loadAlarmData();
        }
    }

    /**
     * Passes the alarm type, the current "start~end" range, the item name, the origin screen, the
     * store list and, when set, the range kind to the alarm list screen.
     */
    private void openAlarmList(AlarmStatisticsModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("type", model.getEtype());
        bundle.putString("date", dateText.getTag().toString());
        bundle.putString("title", model.getItemName());
        bundle.putString("from", "AlarmStatisticsActivity");
        bundle.putSerializable("store", presenter.getStoreList());
        Object tag = dateRelative.getTag();
        if (tag != null) {
            bundle.putString("tag", tag.toString());
        }
        AlarmListActivity.start(this, bundle);
    }

    private void bindLineClickListener() {
        alarmTypeAdapter.setItemClickListener(model -> this.openAlarmList(model));
    }

    @Override
    public void OnClickListener(StoreListModel storeList) {

    }

    @Override
    public void UnClickListener(StoreListModel storeList) {

    }

    /**
     * 切换指定店铺
     */
    @Override
    public void showSubListListener(StoreListModel storeModel) {
        presenter.setStoreListModel(storeModel);
        storeText.setText(StoreSwitchWindow.showTitle(this, storeModel));
        loadAlarmData();
    }

    @OnClick(R.id.event_detail_open)
    public void openEventDetail(View view) {
        // Reads the list cached by showStatistics. It is null if no statistics have arrived yet.
        List<AlarmStatisticsModel> list = (List<AlarmStatisticsModel>) eventDetailChart.getTag();
        Bundle bundle = new Bundle();
        BundleModel model = new BundleModel();
        model.setAlarmList(list);
        model.setTitle(getString(R.string.event_detail_text));
        model.setLegend(getString(R.string.legend_number_text));
        bundle.putSerializable("model", model);
        ShowSingleBarActivity.start(this, bundle);
    }

    @OnClick(R.id.trend_open_image)
    public void openEventTrend(View view) {
        // Reads the model cached by showTrend. It is null before the first trend result.
        AlarmTrendTypeModel trendTypeModel = (AlarmTrendTypeModel) trendChart.getTag();
        Bundle bundle = new Bundle();
        BundleModel model = new BundleModel();
        model.setListModel(trendTypeModel);
        model.setTitle(getString(R.string.eent_trend_text));
        bundle.putSerializable("model", model);
        MoreLineDateActivity.start(this, bundle);
    }

    @Override
    public void onIndexChanged(int index) {
        // Called by the trend chart with a date index, because showTrend passes this activity as
        // its IndexChangeListener. The grid below the chart is rebuilt for that date.
        AlarmTrendTypeModel trendTypeModel = (AlarmTrendTypeModel) trendChart.getTag();
        updateTrendStatistics(trendTypeModel, index);
    }

    @Override
    public void showTrend(AlarmTrendTypeModel trendModel) {

        // Cached for onIndexChanged and openEventTrend.
        trendChart.setTag(trendModel);

        List<List<Entry>> eventList = ParameterUtil.getLineChartData(trendModel);

        // 时间列表
        List<String> timeList = trendModel.getTrends();
        ArrayList<Integer> colorResources = ParameterUtil.getColorResources(this);
        ChartUtil.newDoubleLineChart(this, trendChart, trendDataText, eventList, colorResources, timeList, trendModel.getDateType(), this);
        // The grid starts on date index 0 after each new trend result.
        updateTrendStatistics(trendModel, 0);
    }

    private void updateTrendStatistics(AlarmTrendTypeModel trendModel, int dateIndex) {
        // A null model leaves the grid showing its previous items.
        if (trendModel != null) {
            List<AlarmStatisticsModel> par = buildStatisticsList(trendModel.getItems(), dateIndex);
            lineTypeAdapter.setItems(par);
            lineTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Takes the datIndex-th data point of every trend item and stamps the item's name on it. For
     * two items and index 3, the result is the fourth point of each item. The models are renamed
     * in place, not copied, and every item needs more than datIndex points.
     */
    private List<AlarmStatisticsModel> buildStatisticsList(List<AlarmTrendTypeItemModel> list, int datIndex) {

        List<AlarmStatisticsModel> dataList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            AlarmTrendTypeItemModel typeItemModel = list.get(i);
            AlarmStatisticsModel model = typeItemModel.getDatas().get(datIndex);
            model.setItemName(typeItemModel.getItemName());
            dataList.add(model);
        }
        return dataList;
    }

    private void buildLegend(ArrayList<ItemRateModel> itemList, ArrayList<Integer> colors) {
        LayoutInflater from = LayoutInflater.from(this);
        // Old rows are removed first, so repeated loads don't stack legends.
        legendLayout.removeAllViews();
        for (int i = 0; i < itemList.size(); i++) {
            ItemRateModel itemRateModel = itemList.get(i);

            // With a null parent the item root's layout_ attributes are not applied, and the row
            // gets the LinearLayout's default parameters.
            View legendItem = from.inflate(R.layout.activity_alarm_pie_item_layout, null);

            ImageView legendImage = legendItem.findViewById(R.id.legend_image);
            // Uses the same index as the pie entries. The colors list must be at least as long as
            // the items, or get throws, which updatePieChart's catch absorbs.
            legendImage.setBackgroundColor(colors.get(i));

            TextView legendName = legendItem.findViewById(R.id.alarm_item_name);
            legendName.setText(itemRateModel.getName());

            TextView legendRate = legendItem.findViewById(R.id.alarm_rate_text);
            // Formats the rate to two decimals through DoubleUtil. The %% emits a literal percent
            // sign.
            legendRate.setText(String.format("%s%%", DoubleUtil.formatDouble(itemRateModel.getRate(), 2)));

            legendLayout.addView(legendItem);
        }
        legendLayout.invalidate();
    }

    /**
     * Colors the selected row black and dims the others. An index of -1 turns every row black.
     * Rows are found by position, so they must be in the same order as the pie entries.
     */
    private void highlightLegend(LinearLayout linearLayout, int index) {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View view = linearLayout.getChildAt(i);
            TextView nameText = view.findViewById(R.id.alarm_item_name);
            TextView rateText = view.findViewById(R.id.alarm_rate_text);

            if (index == i || index == -1) {
                nameText.setTextColor(getColor(R.color.black));
                rateText.setTextColor(getColor(R.color.black));
            } else {
                nameText.setTextColor(getColor(R.color.alpha_30_black));
                rateText.setTextColor(getColor(R.color.alpha_30_black));
            }
        }
        linearLayout.invalidate();
    }
}
