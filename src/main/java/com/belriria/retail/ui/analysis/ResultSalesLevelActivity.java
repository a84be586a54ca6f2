/*
 * Shows sales analysis for the selected stores: a combined chart of day-grouped sales data, a
 * three-slice pie of high, middle and low customer counts, and a bar chart of price bands. The
 * date label text is the state that drives everything. initView, a tab switch, a picker callback
 * and a store change each rewrite the label and then call loadData, which turns it into two
 * requests over the same first-to-last date range. Results come back through the contract
 * callbacks, which draw the charts and store each model as a chart tag so the open handlers can
 * pass it to full-screen chart activities.
 */
package com.belriria.retail.ui.analysis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import presenter.ResultSalesLevelPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.customer.BundleModel;
import com.belriria.retail.model.bean.request.DateModelRequest;
import com.belriria.retail.model.bean.request.Fields;
import com.belriria.retail.model.bean.request.Groups;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.ui.chart.CustomerInsightChartActivity;
import com.belriria.retail.ui.chart.SingleLineAndBarDateActivity;
import com.belriria.retail.ui.fragment.adapter.HomeCityAdapter;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.GlideUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.PickerUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.StringUtil;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.widget.mpchart.MyBarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import contract.SalesLevelContract;

import picker.PickerCallback;

/**
 * Serves as the presenter's view and as a HomeCityAdapter.OnCityClickListener; several of the
 * callbacks these interfaces require are left empty here.
 */
public class ResultSalesLevelActivity extends RootActivity<ResultSalesLevelPresenter> implements SalesLevelContract.SalesLevelView, HomeCityAdapter.OnCityClickListener {

    @BindView(R.id.common_toolbar_title_tv)
    TextView titleView;
    @BindView(R.id.store_relative)
    RelativeLayout storeRelative;
    @BindView(R.id.store_text)
    TextView storeText;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_group)
    RadioGroup tabGroup;
    @BindView(R.id.flow_date_store)
    TextView flowDateText;
    @BindView(R.id.switch_status)
    ImageView switchStatusImage;
    @BindView(R.id.level_date_text)
    TextView levelDateText;
    @BindView(R.id.guest_sales_text)
    TextView guestSalesText;
    @BindView(R.id.guest_ly_text)
    TextView guestLyText;
    @BindView(R.id.sales_level_chart)
    CombinedChart salesLevelChart;

    @BindView(R.id.guest_price_text)
    TextView guestPriceText;
    @BindView(R.id.guest_center_price_text)
    TextView guestCenterPriceText;
    @BindView(R.id.guest_low_price_text)
    TextView guestLowPriceText;
    @BindView(R.id.guest_dist_chart)
    PieChart guestDistChart;

    @BindView(R.id.price_text)
    TextView priceText;
    @BindView(R.id.price_count_text)
    TextView prictCountText;
    @BindView(R.id.price_chart)
    MyBarChart priceChart;
    @BindView(R.id.flow_relative)
    RelativeLayout flowRelative;
    @BindView(R.id.contrast_linear)
    LinearLayout contrastLinear;

    // 0: by month, 1: by week
    private int dateMode = 0;


    /**
     * Runs the startup sequence: toolbar, store title, date label, tab listener, and finally the
     * first load, which receives the same string that was just shown in the label.
     */
    @Override
    protected void initView() {
        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
            // Up navigation closes the screen; this listener is attached only when an action bar
            // exists.
            mToolbar.setNavigationOnClickListener((view) -> onNavigationClick(view));
        }
        // INVISIBLE rather than GONE, so the view still takes up its layout space.
        contrastLinear.setVisibility(View.INVISIBLE);
        titleView.setText(R.string.consume_level_text);
        ViewUtils.initCharData(salesLevelChart, this);

        // The title comes from the store selection held in dataCenter, which showSubListListener
        // also updates.
        String shopsName = StoreSwitchWindow.showTitle(this, dataCenter.getStoreListModel());
        storeText.setText(shopsName);

        // getMonth(null) supplies the starting label for month mode, matching dateMode's initial
        // value of 0.
        String nowDate = DateUtil.getMonth(null);
        flowDateText.setText(nowDate);

        GlideUtil.loadImage(context, R.mipmap.drop_down, switchStatusImage);

        initTabListener();

        loadData(nowDate);
    }

    /**
     * Ends the loading state that loadData started; showCharts does not hide it.
     */
    @Override
    public void onSalesLevelLoaded(StoreValueModel model) {
        hideLoading();
        showSalesLevelChart(model);
    }

    @Override
    protected ResultSalesLevelPresenter createPresenter() {
        return new ResultSalesLevelPresenter();
    }

    /**
     * On failure only the loading indicator is cleared, and the charts keep whatever they last
     * showed.
     */
    @Override
    public void onLoadError() {
        hideLoading();
    }

    /**
     * Opens the picker that matches dateMode, seeded from the current label; in each picker the
     * callback for the other mode does nothing.
     */
    @OnClick(R.id.flow_relative)
    public void flowSwitchLayout() {
        if (dateMode == 0) {
            PickerUtil.showTimePickerBuilder(this, flowDateText.getText().toString(), new PickerCallback() {
                @Override
                public void onTimeSelected(Date data, View view) {
                    String nowDate = DateUtil.getMonth(data);
                    flowDateText.setText(nowDate);
                    loadData(nowDate);
                }

                @Override
                public void onWeekSelected(String week) {

                }
            });
        } else {
            // Strips the week tag from the label and splits it on '-'. After the tag is removed
            // the label must contain a '-', or split[1] is out of bounds.
            String week_tag = getString(R.string.week_tag_text);
            String text = flowDateText.getText().toString();
            text = text.replace(week_tag, "");
            String[] split = text.split("-");
            PickerUtil.showWeekPickerBuilder(this, split[0], split[1], new PickerCallback() {
                @Override
                public void onWeekSelected(String week) {
                    // The picked week becomes the label before loadData runs, because the week
                    // branches of both request builders read the label rather than their date
                    // argument.
                    flowDateText.setText(week);
                    String dateStr = flowDateText.getText().toString();
                    loadData(dateStr);
                }

                @Override
                public void onTimeSelected(Date data, View view) {

                }

            });
        }
    }

    /**
     * Draws the distribution pie and the price bar chart from a single model.
     */
    @Override
    public void showCharts(StoreValueModel model) {
        showGuestDistChart(model);
        showPriceChart(model);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login is checked again every time the screen returns to the foreground.
        PackageUtil.checkLogin(this);
    }

    @OnClick(R.id.guest_dist_price_open)
    public void openGuestDistPriceShowChart() {
        // The model is the tag set in showPriceChart; before the first load getTag returns null,
        // so a null model is passed on.
        StoreValueModel model = (StoreValueModel) priceChart.getTag();
        Bundle bundle = new Bundle();
        BundleModel bundleModel = new BundleModel();
        bundleModel.setTitle(getString(R.string.guest_dist_price_text));
        bundleModel.setModel(model);
        bundleModel.setLegend(getString(R.string.guest_dist_price_text));
        bundle.putSerializable("model", bundleModel);
        CustomerInsightChartActivity.launch(this, bundle);
    }


    @OnClick(R.id.sales_level_open)
    public void openSalseLevelShowChart() {
        // The model is the tag set in showSalesLevelChart; it is null until data has loaded once.
        StoreValueModel model = (StoreValueModel) salesLevelChart.getTag();
        Bundle bundle = new Bundle();
        BundleModel bundleModel = new BundleModel();
        bundleModel.setModel(model);
        bundleModel.setTitle(getString(R.string.sales_level_text));
        bundleModel.setLegend(getString(R.string.guest_count_text));
        bundleModel.setContrastLegend(getString(R.string.guest_price_string_text));
        bundle.putSerializable("model", bundleModel);
        SingleLineAndBarDateActivity.start(this, bundle);
    }


    /**
     * The new selection is saved to dataCenter first, so that getAllShopId in loadData sees it.
     * Then the title is refreshed and data reloads for the current label.
     */
    @Override
    public void showSubListListener(StoreListModel model) {
        dataCenter.setStoreListModel(model);
        String shopsName = StoreSwitchWindow.showTitle(this, model);
        storeText.setText(shopsName);
        String dateStr = flowDateText.getText().toString();
        loadData(dateStr);
    }

    @OnClick(R.id.store_relative)
    public void switchStore(View v) {
        // Opens the store selector anchored to the store row, starting from the selection held in
        // dataCenter.
        StoreSwitchWindow.showWind(dataCenter.getStoreListModel(), this, storeRelative, this);
    }


    /**
     * These remaining interface callbacks need no action on this screen.
     */
    @Override
    public void onFinish() {

    }

    @Override
    public void OnClickListener(StoreListModel model) {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void UnClickListener(StoreListModel model) {

    }

    private void initTabListener() {
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> onTabChanged(group, checkedId));
    }

    private void onNavigationClick(View view) {
        finish();
    }

    /**
     * Resets the label to the current period of the newly chosen mode. dateMode is set before
     * loadData so that the builders take the matching branch. getWeekOfYear receives the same tag
     * text that the week parsing later strips.
     */
    private void onTabChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.group_by_month) {
            String nowDate = DateUtil.getMonth(null);
            flowDateText.setText(nowDate);
            dateMode = 0;
        } else {
            dateMode = 1;
            String week_tag = getString(R.string.week_tag_text);
            String nowWeek = DateUtil.getWeekOfYear(week_tag);
            flowDateText.setText(nowWeek);
        }
        String dateStr = flowDateText.getText().toString();
        loadData(dateStr);
    }


    /**
     * Shows loading, then sends two requests built from the same shops and label. One is a sales
     * request grouped by day with the ATV and UPT fields, and it passes this activity as listener.
     * The other is a shop request with a start and end time.
     */
    private void loadData(String date) {
        showLoading();
        String[] shops = StoreSwitchWindow.getAllShopId(dataCenter.getStoreListModel());
        int[] groups = new int[]{Groups.DAY.value()};
        String[] fields = new String[]{
                Fields.ATV.value(),
                Fields.UPT.value()
        };
        dataCenter.requestSalesData(this, buildSalesRequest(date, shops, groups, fields));
        dataCenter.requestShopData(buildShopRequest(shops, date));
    }


    /**
     * Start and end are the first and last entries of a date list. In month mode the first and
     * last '-' parts of date go to getThisMonth, so 'A-B-C' uses A and C. In week mode date is
     * ignored and the label is parsed, and both parts must be integers or parseInt throws
     * NumberFormatException.
     */
    private StoreDataRequest buildShopRequest(String[] shops, String date) {
        StoreDataRequest request = new StoreDataRequest();
        request.setShopid(shops);
        List<String> dateList = null;
        if (dateMode == 0) {
            String[] split = date.split("-");
            dateList = DateUtil.getThisMonth(split[0], split[split.length - 1]);
        } else {
            String week_tag = getString(R.string.week_tag_text);
            String text = flowDateText.getText().toString();
            text = text.replace(week_tag, "");
            String[] split = text.split("-");
            dateList = DateUtil.formatWeek(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
        }
        // get(0) needs the DateUtil helper to return at least one entry; with exactly one entry,
        // start and end are equal.
        request.setStarttime(dateList.get(0));
        request.setEndtime(dateList.get(dateList.size() - 1));
        return request;
    }


    /**
     * Derives the range the same way buildShopRequest does, but packs the first and last entries
     * into a two-element interval. The two methods must stay in step so both requests cover one
     * range.
     */
    private StoreDataRequest buildSalesRequest(String date, String[] shops, int[] groups, String[] fields) {
        StoreDataRequest request = new StoreDataRequest();
        request.setShops(shops);
        request.setGroups(groups);
        request.setFields(fields);

        DateModelRequest dates = new DateModelRequest();

        List<String> dateList = null;
        if (dateMode == 0) {
            String[] split = date.split("-");
            dateList = DateUtil.getThisMonth(split[0], split[split.length - 1]);
        } else {
            String week_tag = getString(R.string.week_tag_text);
            String text = flowDateText.getText().toString();
            text = text.replace(week_tag, "");
            String[] split = text.split("-");
            dateList = DateUtil.formatWeek(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
        }
        dates.setInterval(new String[]{dateList.get(0), dateList.get(dateList.size() - 1)});
        request.setDates(dates);
        return request;
    }


    private void showSalesLevelChart(StoreValueModel model) {
        // The tag keeps the model for openSalseLevelShowChart.
        salesLevelChart.setTag(model);
        Object[] objs = ViewUtils.getSalesDate(model);
        // The first two elements returned by getSalesDate are cast to raw ArrayLists, and the
        // final true is passed through to the chart helper.
        ChartUtil.initCombinedChartSales(this, salesLevelChart, levelDateText, guestSalesText, guestLyText, (ArrayList) objs[0], (ArrayList) objs[1], true);
    }

    /**
     * 显示客单价
     */
    private void showPriceChart(StoreValueModel model) {
        String[] amountDesList = model.getInfoList();
        String[] amountValueList = model.getAmountValueList();
        // The tag is set before the null check, so the detail screen still gets the model when
        // there is nothing to draw.
        priceChart.setTag(model);
        // Missing labels or values clear the chart and show the '--' and '0' placeholders.
        if (amountDesList == null || amountValueList == null) {
            priceChart.clearChart();
            priceText.setText("--");
            prictCountText.setText("0");
            return;
        }
        ArrayList objects = ViewUtils.getBarCharFreq(amountDesList, amountValueList);
        ChartUtil.initCharBar(priceChart, this, priceText, prictCountText, getString(R.string.yuan_text), getString(R.string.single_text), objects, false);
    }

    /**
     * 显示客群分布
     */
    private void showGuestDistChart(StoreValueModel model) {
        int highCount = model.getHighCount();
        int lowCount = model.getLowCount();
        int middleCount = model.getMiddleCount();
        guestPriceText.setText(StringUtil.getSpiltValues(highCount + ""));
        guestCenterPriceText.setText(StringUtil.getSpiltValues(middleCount + ""));
        guestLowPriceText.setText(StringUtil.getSpiltValues(lowCount + ""));
        ArrayList<PieEntry> entries = new ArrayList<>();
        int sum = highCount + lowCount + middleCount;
        // With all counts zero, three near-equal slices (33, 33, 34) keep the pie drawable.
        if (highCount == 0 && lowCount == 0 && middleCount == 0) {
            entries.add(new PieEntry(33f, ""));
            entries.add(new PieEntry(33f, ""));
            entries.add(new PieEntry(34f, ""));
        } else {
            if (highCount > 0) {
                // Integer division happens before the float conversion, so percentages are
                // truncated. For example, counts 1, 1, 1 give 33 each, a total of 99.
                float value = (highCount * 100) / sum;
                entries.add(new PieEntry(value, ""));
            } else {
                // Zero-count groups still add a zero entry, so the three entries stay aligned with
                // the three colors.
                entries.add(new PieEntry(0, ""));
            }

            if (middleCount > 0) {
                float value = (middleCount * 100) / sum;
                entries.add(new PieEntry(value, ""));
            } else {
                entries.add(new PieEntry(0, ""));
            }

            if (lowCount > 0) {
                float value = (lowCount * 100) / sum;
                entries.add(new PieEntry(value, ""));
            } else {
                entries.add(new PieEntry(0, ""));
            }

        }
        // The colors follow the same high, middle, low order as the entries.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(context.getResources().getColor(R.color.scale_down_color));
        colors.add(context.getResources().getColor(R.color.scale_more_color));
        colors.add(context.getResources().getColor(R.color.video_ver_color));
        ChartUtil.showSalesPie(this, guestDistChart, entries, colors, null);
    }


    /**
     * Launches this screen with an explicit intent that carries the given bundle as extras.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, ResultSalesLevelActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_result_sales_level_layout;
    }


}
