package com.belriria.retail.ui.sell;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.customer.BundleModel;
import com.belriria.retail.model.bean.customer.ChannelItemModel;
import com.belriria.retail.model.bean.customer.SaleDataDateModel;
import com.belriria.retail.model.bean.customer.SaleDataModel;
import com.belriria.retail.model.bean.customer.SaleDataTrends;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.ui.chart.SalesLineDateActivity;
import com.belriria.retail.ui.fragment.adapter.DropDownAdapter;
import com.belriria.retail.ui.fragment.adapter.SingleAdapter;
import com.belriria.retail.ui.listener.DateSelectListener;
import com.belriria.retail.ui.listener.IndexChangeListener;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.DialogUtils;
import com.belriria.retail.util.DoubleUtil;
import com.belriria.retail.util.GlideUtil;
import com.belriria.retail.util.ParameterUtil;
import com.belriria.retail.util.StatusBarUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.StringUtil;
import com.belriria.retail.util.UIUtils;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.haibin.calendarview.Calendar;

import contract.SalesAnalysisContract;
import presenter.SalesAnalysisPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Sell volume analysis page
 */

public class SalesAnalysisActivity extends RootActivity<SalesAnalysisPresenter> implements SalesAnalysisContract.SalesAnalysisView, SingleAdapter.OnSingleItemClickListener, DropDownAdapter.OnDropDownClickListener {



    /** Customer flow line chart */
    @BindView(R.id.customer_flow_line)
    LineChart flowLineChart;

    /** Toolbar title */
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleView;

    /** Anchor of the period switch popups */
    @BindView(R.id.switch_relative)
    RelativeLayout switchRelative;

    /** Sales amount */
    @BindView(R.id.sales_amount_text)
    TextView salesAmountText;

    /** Number of orders */
    @BindView(R.id.order_text)
    TextView orderText;

    /** Guest price */
    @BindView(R.id.guest_price_text)
    TextView guestPriceText;

    /** sales conversion rate */
    @BindView(R.id.sales_conver_text)
    TextView salesConverText;

    /** Sales amount change ratio */
    @BindView(R.id.ratio_sales_text)
    TextView ratioSalesText;

    /** Order count change ratio */
    @BindView(R.id.order_ratio_text)
    TextView orderRatioText;

    /** Guest price change ratio */
    @BindView(R.id.ratio_guest_price_text)
    TextView ratioGuestPriceText;

    /** Sales conversion rate change ratio */
    @BindView(R.id.sales_conver_ratio_text)
    TextView salesConversionRatioText;

    /** switch status */
    @BindView(R.id.switch_status)
    ImageView switchStatus;

    /** Selected period text */
    @BindView(R.id.switch_store)
    TextView switchText;

    /** corresponding channel layout displayed */
    @BindView(R.id.each_channel_linear)
    LinearLayout eachChannelLinear;

    /** Channel pie chart */
    @BindView(R.id.channel_pie_chart)
    PieChart channelPieChart;

    /** Channel legend layout */
    @BindView(R.id.legend_channel_layout)
    LinearLayout legendChannelLayout;

    /** Offline channel button */
    @BindView(R.id.offline_btn)
    RadioButton offLineBtn;

    /** Channel type group */
    @BindView(R.id.line_group)
    RadioGroup lineGroup;

    /** Online channel button */
    @BindView(R.id.line_btn)
    RadioButton lineBtn;

    /** Cash register pie chart */
    @BindView(R.id.cash_pie_chart)
    PieChart cashPieChart;

    /** Cash register amount legend layout */
    @BindView(R.id.legend_cash_layout)
    LinearLayout cashLegendLayout;

    /** Cash register amount layout */
    @BindView(R.id.cash_layout)
    LinearLayout cashLayout;

    /** Store name */
    @BindView(R.id.store_text)
    TextView storeText;

    /** Selected trend point sales amount */
    @BindView(R.id.line_sales_amount_text)
    TextView lineSalesAmountText;

    /** Selected trend point number of orders */
    @BindView(R.id.order_count_text)
    TextView lineOrderCountText;

    /** Selected trend point guest price */
    @BindView(R.id.line_guest_price_text)
    TextView lineGuestPriceText;

    /** Selected trend point conversion rate */
    @BindView(R.id.line_conver_rate_text)
    TextView lineConverRateText;

    /** Selected trend point date */
    @BindView(R.id.line_date_text)
    TextView lineDateText;

    /** Anchor of the store switch popup */
    @BindView(R.id.store_relative)
    RelativeLayout storeRelative;

    /** Cash legend ScrollView */
    @BindView(R.id.cash_scroll)
    NestedScrollView cashScroll;

    /** Channel ScrollView*/
    @BindView(R.id.channel_scroll)
    NestedScrollView channelScroll;

    /** total ScrollView*/
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Show the period drop-down
     */

    @OnClick(R.id.switch_status)
    public void switchStatus() {
        // Item taps come back to onItemClick, since this activity is the listener.
        StoreSwitchWindow.showDropDownWind(context, switchRelative, presenter.getSwitchItems(), this);
    }

    @OnClick({R.id.sales_amount_hint, R.id.order_hint, R.id.guest_price_string_hint, R.id.sales_conver_hint, R.id.store_text,R.id.tv_arrow,R.id.customer_flow_open})
    public void onSaleViewClick(View view) {
        // Rapid repeated taps are dropped, so a double tap cannot open two dialogs or two trend
        // pages.
        if (UIUtils.isFastClick()) return;

        switch (view.getId()) {

            case R.id.customer_flow_open:
                List<SaleDataTrends> list = presenter.getSaleDataTrends();
                // With no trend points, only a toast is shown and no page is opened.
                if(ArrayUtil.isEmpty(list)){
                    ToastUtils.showToast(getString(R.string.no_data_hint_text));
                    return;
                }
                // customer flow
                BundleModel model = new BundleModel();
                model.setSaleDataTrends(list);
                model.setTitle(getString(R.string.sales_trend_text));
                Bundle bundle = new Bundle();
                // SalesLineDateActivity must read the same "model" key. putSerializable only
                // accepts BundleModel because it is Serializable.
                bundle.putSerializable("model",model);
                SalesLineDateActivity.start(this,bundle);
                break;

            case R.id.tv_arrow:
                finish();
                break;

            case R.id.sales_amount_hint:
                showTipsDialog(getString(R.string.sales_amount_hint_text), getString(R.string.sales_amount_desc_text));
                break;
            case R.id.order_hint:
                showTipsDialog(getString(R.string.orders_title_text), getString(R.string.orders_desc_text));
                break;
            case R.id.guest_price_string_hint:
                showTipsDialog(getString(R.string.guest_price_string_text), getString(R.string.guest_price_desc_text));
                break;
            case R.id.sales_conver_hint:
                showTipsDialog(getString(R.string.sales_conver_text), getString(R.string.sales_conver_desc_text));
                break;

            // switch store
            case R.id.store_text:
                showStoreSwitchWindow();
                break;
        }
    }


    /**
     * realize the view interface to load the sales volume data,
     * and process the display logic
     * @param model Sales volume data
     */

    @Override
    public void showSaleData(SaleDataDateModel model){

        SaleDataModel saleDataModel = model.getSaleData();
        SaleDataModel cmpSaleDataModel = model.getSaleDataCmp();

        // Without current data the summary figures stay as they were, but the trend chart below is
        // still redrawn.
        if (saleDataModel != null) {
            long amount = saleDataModel.getAmount();
            int orderQty = saleDataModel.getOrderQty();
            float atv = saleDataModel.getAtv();
            float cvr = saleDataModel.getCvr();

            // Sales amount display
            if (amount > 0) {
                salesAmountText.setText(StringUtil.showFormat(amount));
            } else {
                salesAmountText.setText("--");
            }

            // order display
            if (orderQty > 0) {
                orderText.setText(String.valueOf(orderQty));
            } else {
                orderText.setText("--");
            }

            // Guest price display
            if (atv > 0){
                // atv is kept in hundredths: 12345 shows as "123.45".
                double doubleValue = DoubleUtil.formatDouble((double) (atv / 100f), 2);
                guestPriceText.setText(String.format("%.2f", doubleValue));
            } else {
                guestPriceText.setText("--");
            }

            // Conversion Rate Display
            if (cvr > 0){
                // cvr is a fraction: 0.1234 shows as "12.34%".
                salesConverText.setText(String.format("%.2f%%", cvr * 100));
            } else {
                salesConverText.setText("--");
            }

            // comparison data
            if (cmpSaleDataModel != null) {
                // Without comparison data the four ratio texts keep their previous content.
                long amount1 = cmpSaleDataModel.getAmount();
                int orderQty1 = cmpSaleDataModel.getOrderQty();
                float atv1 = cmpSaleDataModel.getAtv();
                float cvr1 = cmpSaleDataModel.getCvr();
                // sales amount change ratio
                if (amount >= 0 && amount1 >= 0){
                    showRatioFloat(ratioSalesText,amount,amount1);
                }else{
                    ratioSalesText.setText("--");
                }

                // order count change ratio
                if (orderQty >= 0 && orderQty1 >= 0){
                    showRatioInt(orderRatioText,orderQty,orderQty1);
                }else{
                    orderRatioText.setText("--");
                }

                // guest price change ratio
                int atvFloat = (int)(atv * 100);
                int aTvFloat1 = (int)(atv1 * 100);

                if (atvFloat >=0 && aTvFloat1 >=0){
                    showRatioInt(ratioGuestPriceText,atvFloat,aTvFloat1);
                }else{
                    ratioGuestPriceText.setText("--");
                }

                // sales conversion rate
                float v = saleDataModel.getCvr() * 100;
                float v1 = cvr1 * 100;

                // Written as negations so a NaN rate is not rejected here; it reaches
                // calcChangeRatio, comes back as NaN and is shown as "--".
                if(!(v < 0) && !(v1 < 0)){
                    showRatioFloat(salesConversionRatioText,v,v1);
                }else{
                    salesConversionRatioText.setText("--");
                }
            }
        }

        // Customer flow data processing
        List<SaleDataTrends> trends = model.getSaleDataTrends();
        // Cached so the customer_flow_open click can open the full trend page from the same list.
        presenter.setSaleDataTrends(trends);

        // Labels and chart entries are built from the same list in the same order, so chart index
        // i corresponds to trends.get(i).
        List<String> dateLabels = getDateLabels(trends);
        ArrayList<Integer> colors = ParameterUtil.getColorResourcesBySales(this);
        List<List<Entry>> chartData = ParameterUtil.getLineChartDataByTrends(trends);

        // Trend line chart; selecting a point shows its details
        ChartUtil.newDoubleLineChart(this, flowLineChart, chartData, colors, dateLabels, new IndexChangeListener() {
            @Override
            public void onIndexChanged(int index) {
                // The chart index is used directly on trends, so it must stay below trends.size().
                showTrendAt(trends,index);
            }
        });
        // Fills the detail row with the first point so it does not keep its placeholders; skipped
        // for an empty list.
        if (trends.size()>0) {
            showTrendAt(trends, 0);
        }
    }


    /**
     * Show store switch dialog
     */

    private void showStoreSwitchWindow() {

        // get cached data
        StoreListModel selectStore = presenter.getSelectStore();
        StoreListModel storeListModel = presenter.getStoreListModel();

        // uncheck all stores
        StoreSwitchWindow.checkAllStore(storeListModel, false);

        // Every store is unchecked first so only the one marked afterwards appears checked. With
        // no selected store, StoreSwitchWindow.setItemCheck marks the list instead.
        if (selectStore == null) {
            StoreSwitchWindow.setItemCheck(storeListModel);
        }

        // selectStore displays the selected item
        StoreSwitchWindow.showSingleWind(storeListModel, selectStore,this, storeRelative, this);
    }


    /**
     * Show the change ratio between two float numbers
     */
    private void showRatioFloat(TextView textView,float abs,float abs1){
        float ratio = calcChangeRatio(abs, abs1);
        if (!Float.isNaN(ratio)) {  //Here, need to judge ratio which is NaN
            // Output looks like "+25.00 %". Negative ratios carry their own minus sign from the
            // format, and 0 shows as "0.00 %" in the non-increase color.
            String format = formatPercent(ratio);
            if (ratio > 0) {   //ratio> 0 is an increase
                textView.setTextColor(context.getResources().getColor(R.color.huanbi_increase));
                textView.setText(String.format("+%s %%",format));
            } else {//ratio<=0 means no growth
                textView.setTextColor(context.getResources().getColor(R.color.scale_up_color));
                textView.setText(String.format("%s %%",format));
            }
        }else {
            // The color is reset as well, so a "--" never keeps the decrease color of an earlier
            // result.
            textView.setTextColor(context.getResources().getColor(R.color.huanbi_increase));
            textView.setText("--");
        }

    }

    /**
     * Show the change ratio between two int numbers
     */

    private void showRatioInt(TextView textView,int abs,int abs1){
        float ratio = calcChangeRatio(abs, abs1);
        if (!Float.isNaN(ratio)) {  // Here, need to judge ratio which is NaN
            String format = formatPercent(ratio);
            if (ratio > 0) {   //ratio> 0 is an increase
                textView.setTextColor(context.getResources().getColor(R.color.huanbi_increase));
                textView.setText(String.format("+%s %%",format));
            } else {//ratio<=0 means no growth
                textView.setTextColor(context.getResources().getColor(R.color.scale_up_color));
                textView.setText(String.format("%s %%",format));
            }
        }else {
            textView.setTextColor(context.getResources().getColor(R.color.huanbi_increase));
            textView.setText("--");
        }
    }



    /**
     * Show tips dialog
     */
    private void showTipsDialog(String titleStr,String desc) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.dialog_confirm_home_tips, null);
        TextView tvDialogTipsTitle = inflate.findViewById(R.id.tv_dialog_title);
        tvDialogTipsTitle.setText(titleStr);
        TextView tvDialogTipsDesc = inflate.findViewById(R.id.tv_dialog_tips_desc);
        tvDialogTipsDesc.setText(desc);
        AlertDialog dialog = DialogUtils.getCenterDialog(this.context, inflate);

        // Set before the dialog is shown. The click handler closes the same dialog instance
        // captured here.
        inflate.findViewById(R.id.tv_dialog_tips_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.closeDialog(dialog);
            }
        });
        DialogUtils.showDialog(dialog);
    }

    /**
     * Enter the sales analysis page
     */
    public static void launch(Context context,Bundle bundle) {
        Intent mIntent = new Intent(context, SalesAnalysisActivity.class);
        mIntent.putExtras(bundle);
        context.startActivity(mIntent);
    }


    /**
     * Format a value with two decimal places
     */

    private String formatPercent(float value) {
        // "#0.00" keeps at least one integer digit and exactly two decimals: 0.5 becomes "0.50",
        // -3.456 becomes "-3.46". The decimal separator follows the default locale.
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(value);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_analysis_layout;
    }


    /**
     * Load sales volume analysis data
     * @param startDate start time
     * @param endTime end time
     * @param type period type
     */

    private void loadSalesData(String startDate,String endTime,int type){
        // A selected store is required here; getShopId is called without a null check.
        StoreListModel logicBean = presenter.getSelectStore();
        String shopId = logicBean.getShopId();
        // The loading indicator is dismissed in onSaleDataLoaded.
        showLoading(null);
        presenter.requestSaleData(this,shopId,startDate,endTime,type);
        // The channel request uses the same shop and range but takes no period type.
        presenter.requestChannelData(shopId,startDate,endTime);
    }

    /**
     * Collect the date labels of the trend data
     * @param walkInsByHours trend data
     * @return date labels
     */
    private List<String>  getDateLabels(List<SaleDataTrends> walkInsByHours){
        List<String> dateLabels = new ArrayList<>();
        for (int i = 0; i < walkInsByHours.size(); i++) {
            dateLabels.add(walkInsByHours.get(i).getDateline());
        }
        return dateLabels;
    }

    /**
     * initStoreSwitch must run before loadThisWeek, because loadSalesData reads the selected store
     * that initStoreSwitch stores in the presenter.
     */
    @Override
    protected void initData() {
        // Set up immersion bar
        StatusBarUtil.setStatusBar(this);
        // page title
        titleView.setText(getString(R.string.sell_analysis_text));
         // initialize the status of the retail store switch
        initStoreSwitch();

        // give radioGroup to set listener
        bindLineGroupListener();

        // trend line chart initialization
        ViewUtils.initCharData(flowLineChart, this);

        // channel pie chart initialization
        ViewUtils.initPieData(channelPieChart, this);

        // cash register pie chart initialization
        ViewUtils.initPieData(cashPieChart, this);

        // default to load the sales volume data this week
        loadThisWeek();

        // show placeholders until data arrives
        showPlaceholders();

    }

    @SuppressLint("NewApi")
    private void bindLineGroupListener() {
        lineGroup.setOnCheckedChangeListener(
                (group, checkedId) -> onLineGroupChecked(group, checkedId));
    }

    private void loadThisWeek(){
        List<String> weekList = DateUtil.getThisWeek();
        // The range is stored as "start~end". loadCurrentRange and onItemClick split it on "~" to
        // get the two dates back.
        presenter.setTimeSegments(weekList.get(0) + "~" + weekList.get(weekList.size() - 1));
        loadSalesData(weekList.get(0),weekList.get(weekList.size() - 1),0);
    }
    @Override
    protected SalesAnalysisPresenter createPresenter() {
        return new SalesAnalysisPresenter();
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void showError() {

    }

    /**
     * Show the channel and cash register distributions
     * @param saleDataDateModel sales volume data
     */
    @Override
    public void onSaleDataLoaded(SaleDataDateModel saleDataDateModel) {
        this.onLoadingDismissed();
        presenter.setSaleDataDateModel(saleDataDateModel);
        // The checked button decides which channel list is drawn, so a reload keeps the online or
        // offline choice.
        int checkedRadioButtonId = lineGroup.getCheckedRadioButtonId();
        showChannelByType(checkedRadioButtonId,saleDataDateModel);
        // show cash register pie chart
        showCashPie(saleDataDateModel.getStatDim4(),cashLayout,cashPieChart,cashLegendLayout,cashScroll);

    }

    /**
     * show cash register pie chart
     * @param channleList channel data name amount,%
     */
    private void showCashPie(List<ChannelItemModel> channleList,LinearLayout layout,PieChart pieChart,LinearLayout legend,NestedScrollView scroll){
        // clear data
        legend.removeAllViews();

        if(ArrayUtil.isEmpty(channleList)){
            // hide layout
            ViewUtils.setVisibility(View.GONE,layout);
            return;
        }

        // show layout
        ViewUtils.setVisibility(View.VISIBLE,layout);

        // The pie chart data source
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        // get the parameter color
        int[] colors = ParameterUtil.getColorResourcesArray(context);

        // first sum to get the total value (for the calculation percentage)
        long sum = channleList.stream().mapToLong(ChannelItemModel::getAmount).sum();

        // legend item and pie entry for each channel
        for (int i = 0; i < channleList.size(); i++) {
            ChannelItemModel channelItemModel = channleList.get(i);

            View channelLegend = LayoutInflater.from(this).inflate(R.layout.item_legend_cash_layout, null);

            //set color
            ImageView itemCash = channelLegend.findViewById(R.id.item_cash_image);
            // colors[i] is indexed directly, so the color array must have at least as many entries
            // as the list has channels.
            itemCash.setBackgroundColor(colors[i]);

            // set channel name
            TextView cashText = channelLegend.findViewById(R.id.cash_name_text);
            cashText.setText(channelItemModel.getName());

            // percentage and amount legend text
            TextView amountOrderLeng = channelLegend.findViewById(R.id.cash_amount_order_text);
            // The share is amount * 100 / sum. For example, amounts 300 and 100 give a sum of 400,
            // so the shares are 75 and 25. It is computed only when amount > 0, so as long as no
            // amount is negative, sum is positive there.
            long amount = channelItemModel.getAmount();

            // must be greater than 0 to display, otherwise display 0
            if (amount > 0){
                // calculate the percentage
                double percent = amount * 100f / sum;
                // 12.12%
                amountOrderLeng.setText(String.format("%1s%% ," + "%2s",  DoubleUtil.formatDouble(percent,2),StringUtil.showFormat(amount)));
                // generate pie chart data
                pieEntries.add(new PieEntry((float)percent, channelItemModel.getName()));

            }else {
                // zero entries are only added when the total is greater than 0
                if (sum > 0){
                    // pie chart data
                    pieEntries.add(new PieEntry( 0, channelItemModel.getName()));
                }
                // The digits in %1s and %2s are minimum widths, not argument positions, so this
                // prints "0% , 0" with the second value padded to two characters. An all-zero list
                // leaves pieEntries empty, because zero entries are only added when sum > 0. The
                // pie then gets no slices rather than zero-size ones.
                amountOrderLeng.setText(String.format("%1s%% ," + "%2s", "0","0"));
            }

            // add view to legend
            legend.addView(channelLegend);
            // Looked up after legend.addView. The cast below needs LinearLayout params, which a
            // view inflated with a null parent only carries once it has been added to the
            // LinearLayout legend.
            LinearLayout linearLayout = channelLegend.findViewById(R.id.item_cash_legend_layout);
            // set layout margin
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            layoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.dp_5), 0, 0);
            linearLayout.setLayoutParams(layoutParams);

        }

        // redraw the legend scroll container
        scroll.invalidate();

        // Set the home page pie chart
        ChartUtil.showHomePie(context,pieChart, pieEntries, colors,null);
    }


    /**
     * show channel pie chart
     * @param channleList channel data name amount,%
     * @param isCommon whether the legend shows the order count
     */
    @SuppressLint("StringFormatMatches")
    private void showChannelPie(List<ChannelItemModel> channleList, LinearLayout linearLayout, PieChart pieChart, LinearLayout legendLayout, NestedScrollView scroll, boolean isCommon) {
        // Cleared before the empty check, so legend items from a previous load never stay behind,
        // even when the section is hidden.
        legendLayout.removeAllViews();
        if(ArrayUtil.isEmpty(channleList)){
            // hide layout
            ViewUtils.setVisibility(View.GONE,linearLayout);
            return;
        }

        // show layout
        ViewUtils.setVisibility(View.VISIBLE,linearLayout);

        // pie chart configuration information
        ViewUtils.initPieData(pieChart, this);

        // get the parameter color
        int[] channelPieColors = ParameterUtil.getColorResourcesArray(this);

        // The pie chart data source
        ArrayList<PieEntry> pieEntries = new ArrayList<>();

        // first sum to get the total value (for the calculation percentage)
        long sum = channleList.stream().mapToLong(ChannelItemModel::getAmount).sum();

        // legend item and pie entry for each channel
        for (int i = 0; i < channleList.size(); i++) {
            ChannelItemModel channelItemModel = channleList.get(i);

            View channelLegend = LayoutInflater.from(this).inflate(R.layout.item_legend_channel_layout, null);

            // legend color
            ImageView itemImage = channelLegend.findViewById(R.id.item_image);
            // colors are indexed by channel position, so the color array must be at least as long
            // as the channel list.
            itemImage.setBackgroundColor(channelPieColors[i]);

            // legend name and percentage
            TextView channelNameText = channelLegend.findViewById(R.id.channel_name_text);

            // amount (and order count) legend text
            TextView amountOrderLeng = channelLegend.findViewById(R.id.amount_order_text);
            // get sales volume
            long amount = channelItemModel.getAmount();

            // show the number of orders when isCommon is set
            if (isCommon) {
                // get orders
                int orderQty = channelItemModel.getOrderQty();
                amountOrderLeng.setText(String.format(getString(R.string.amount_order_text), StringUtil.showFormat(amount), orderQty));
            }else {
                amountOrderLeng.setText(String.format(getString(R.string.amount_legend_text), StringUtil.showFormat(amount)));
            }

            // add view to legend
            legendLayout.addView(channelLegend);

            LinearLayout linearLayout1 = channelLegend.findViewById(R.id.item_legend_layout);
            // set layout margin
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout1.getLayoutParams();
            layoutParams.setMargins(0,getResources().getDimensionPixelOffset(R.dimen.dp_5), 0 ,0);
            linearLayout1.setLayoutParams(layoutParams);

            // Same share calculation as the cash legend. Zero amounts get a 0% label and, when the
            // total is positive, a zero-size slice, so legend and pie keep the same channel order.
            if (amount > 0){
                // Calculate the percentage, pay attention to the percentage multiply by 100
                double percent = amount * 100f / sum;
                // round to 2 places of decimals
                double numFormat =DoubleUtil.formatDouble(percent,2);

                // set the percentage text
                channelNameText.setText(String.format("%s  %s%%", channelItemModel.getName(), numFormat));

                // pie chart data
                pieEntries.add(new PieEntry((float) percent, channelItemModel.getName()));

            }else {
                // zero entries are only added when the total is greater than 0
                if (sum > 0){
                    // pie chart data
                    pieEntries.add(new PieEntry( 0, channelItemModel.getName()));
                }
                // set the percentage text
                channelNameText.setText(String.format("%s  %s%%", channelItemModel.getName(), 0));
            }
        }

        // redraw the legend scroll container
        scroll.invalidate();

        // set pie chart of channel distribution
        ChartUtil.showHomePie(context,pieChart, pieEntries, channelPieColors,null);
    }

    /**
     * choose a storefront
     * @param storeListModel Store information
     * @param index Store Index
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void OnClickListener(StoreListModel storeListModel, int index) {
        // Choosing a store reloads the currently selected range for that store.
        presenter.setSelectStore(storeListModel);
        showStoreName(storeListModel.getName());
        loadCurrentRange();
    }

    /**
     * set store name
     * @param storeName store name
     */
    private void showStoreName(String storeName){
        storeText.setText(storeName);
    }

    private void loadCurrentRange(){
        String timeSegments = presenter.getTimeSegments();
        // Taking the last piece means a segment without "~" loads the same date as both start and
        // end.
        String[] split = timeSegments.split("~");
        loadSalesData(split[0],split[split.length-1],0);
    }


    @Override
    public void onItemClick(DropDownModel dropDownModel, int type) {
        String text;
        if (type == 3) {
            String timeSegments = presenter.getTimeSegments();
            // split[1] requires the stored segment to contain "~".
            String[] split = timeSegments.split("~");
            StoreSwitchWindow.showCalenderView(this, switchRelative, split[0], split[1], 90, new DateSelectListener() {
                // A field of this listener, so it keeps its previous value across calls to
                // onDatesSelected.
                String startDate = null;

                @Override
                public void onClear() {
                    ToastUtils.showShort(SalesAnalysisActivity.this.context, R.string.max_31_day);
                }

                @Override
                public void onDatesSelected(List<Calendar> calendars) {
                    if (calendars == null) {
                        return;
                    }
                    Calendar FirstClassLeaseDate = calendars.get(0);
                    if (FirstClassLeaseDate != null) {
                        long timeInMillis = FirstClassLeaseDate.getTimeInMillis();
                        startDate = DateUtil.formatDateNYR(timeInMillis);
                    }
                    // The last selected day is the end of the range; selecting a single day makes
                    // start and end equal.
                    Calendar end = calendars.get(calendars.size() - 1);
                    if (end != null) {
                        long timeInMillis = end.getTimeInMillis();
                        String endDate = DateUtil.formatDateNYR(timeInMillis);
                        switchText.setText(startDate + "~" + endDate);
                        presenter.setTimeSegments(startDate + "~" + endDate);
                        // The switch items are reset with type 3 before the reload, so the
                        // custom-range entry is the one marked.
                        StoreSwitchWindow.restSwitchItem(presenter.getSwitchItems(), type, presenter);
                        loadCurrentRange();
                    }
                }
            });

        } else {
            text = StoreSwitchWindow.restSwitchItem(presenter.getSwitchItems(), type, presenter);
            switchText.setText(text);
            // Show dashes to indicate loading and obtain new data
            showPlaceholders();
            List<String> weekList;
            // Type 0 is this week, 1 the previous week, 2 uses DateUtil.getMonthFirstDay(); any
            // other type falls back to this week.
            if (type == 0) {
                weekList = DateUtil.getThisWeek();
            } else if (type == 1) {
                weekList = DateUtil.getBeforeWeek();
            } else if (type == 2) {
                weekList = DateUtil.getMonthFirstDay();
            } else {
                weekList = DateUtil.getThisWeek();
            }
            presenter.setTimeSegments( weekList.get(0) + "~" + weekList.get(weekList.size()-1));
            // loadCurrentRange reads the segment stored just above, so storing it must come first.
            loadCurrentRange();
        }
    }


    /**
     * Show placeholders when waiting for data
     */
    private void showPlaceholders() {
        // summary blocks
        salesAmountText.setText("--");
        ratioSalesText.setText("--");
        orderText.setText("--");
        orderRatioText.setText("--");
        ratioSalesText.setText("--");
        orderText.setText("--");
        orderRatioText.setText("--");
        guestPriceText.setText("--");
        ratioGuestPriceText.setText("--");
        salesConverText.setText("--");
        salesConversionRatioText.setText("--");
        // selected trend point details
        lineDateText.setText("--");
        lineSalesAmountText.setText("--");
        lineOrderCountText.setText("--");
        lineGuestPriceText.setText("--");
        lineConverRateText.setText("--");
    }

    /**
     * Switch the channel display when the checked channel type changes
     */
    private void onLineGroupChecked(RadioGroup group, int checkedId) {

        SaleDataDateModel saleDataDateModel = presenter.getSaleDataDateModel();
        // With no data loaded yet, this reloads this week instead of drawing. That also resets the
        // time segment to this week, replacing any range chosen earlier.
        if(saleDataDateModel == null){
            loadThisWeek();
            return;
        }
        showChannelByType(checkedId,saleDataDateModel);
    }

    /**
     * Percentage change from thenValue to nowValue, NaN when thenValue is 0
     */
    private float calcChangeRatio(float nowValue, float thenValue) {
        // Returns the change from thenValue to nowValue in percent: now 150 against then 120 gives
        // 25.0, now 90 against 120 gives -25.0. A base of 0 has no defined ratio and yields NaN,
        // which both ratio displays turn into "--".
        if (thenValue != 0) {
            return ((nowValue - thenValue) / thenValue) * 100f;
        } else {
            return Float.NaN;
        }
    }


    private void initStoreSwitch() {
        StoreListModel storeListModel = presenter.getStoreListModel();

        // The returned store must be non-null; it becomes the selected store used by every later
        // load.
        StoreListModel singleModelTitle = StoreSwitchWindow.getSingleModelTitle(storeListModel);
        presenter.setSelectStore(singleModelTitle);
        String storeName = singleModelTitle.getName();
        showStoreName(storeName);
        String switchItem = StoreSwitchWindow.getSwitchItem(presenter.getSwitchItems(), presenter);
        switchText.setText(switchItem);
        GlideUtil.loadImage(context, R.mipmap.drop_down, switchStatus);
    }

    /**
     * Show the channel pie chart of the checked channel type
     * @param checkedId checked radio button id
     * @param model sales volume data
     */
    private void showChannelByType(int checkedId,SaleDataDateModel model){
        // Any other id, including -1 when no button is checked, leaves the channel chart as it
        // was. Both branches pass isCommon as true, so the channel legend always includes the
        // order count.
        if (checkedId == R.id.line_btn) {
            //Channel Distribution Pie Chart Show channel2
            showChannelPie(model.getChannel2(), eachChannelLinear, channelPieChart, legendChannelLayout, channelScroll,true);

        } else if (checkedId == R.id.offline_btn) {
            //Channel Distribution Pie Chart Show channel1
            showChannelPie(model.getChannel1(), eachChannelLinear, channelPieChart, legendChannelLayout, channelScroll,true);
        }
    }

    private void showTrendAt(List<SaleDataTrends> trends,int i){
        // i must be a valid index into trends.
        SaleDataTrends saleDataTrends = trends.get(i);

        // click date
        lineDateText.setText(saleDataTrends.getDateline());
        // sales amount
        lineSalesAmountText.setText(StringUtil.showFormat(saleDataTrends.getAmount()));
        // order count
        lineOrderCountText.setText(String.valueOf(saleDataTrends.getOrderQty()));

        // guest price
        float atv = saleDataTrends.getAtv();
        // Zero or negative prices show "0" here, while the summary shows "--" for the same case.
        if ( atv > 0) {
            double doubleValue = DoubleUtil.formatDouble((double) (atv / 100f), 2);
            lineGuestPriceText.setText(String.format("%.2f", doubleValue));
        } else {
            lineGuestPriceText.setText(String.valueOf(0));
        }

        // conversion rate
        float cvr = saleDataTrends.getCvr();

        // Same fraction-to-percent scaling as the summary: 0.05 shows "5.00%". Zero shows "0"
        // without a percent sign.
        if ( cvr > 0){
            lineConverRateText.setText(String.format("%.2f%%",cvr * 100));
        }
        else {
            lineConverRateText.setText("0");
        }

    }

}
