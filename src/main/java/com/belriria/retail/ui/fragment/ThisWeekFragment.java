/*
 * Shows a store's passer-by and entering traffic for a chosen date range as summary figures and a
 * combined chart. Loading starts in showLoading, which reads the presenter's selected date option
 * and calls loadStoreData. That builds a StoreDataRequest over all shops for the range, grouped by
 * day, and hands it to StoreDatePresenter.queryStoreSales. The presenter answers through the
 * StoreSalesView callbacks: showStoreSales fills the texts and chart, while the error callbacks
 * only hide the loading state. The last response is kept as the chart's tag so the detail screen
 * can be opened with it.
 */
package com.belriria.retail.ui.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.fragment.ErrorLayoutFragment;
import com.belriria.retail.model.bean.customer.BundleModel;
import com.belriria.retail.model.bean.request.DateModelRequest;
import com.belriria.retail.model.bean.request.Fields;
import com.belriria.retail.model.bean.request.Groups;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.presenter.fragment.StoreDatePresenter;
import com.belriria.retail.ui.chart.ShowLineAndBarDateActivity;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.DoubleUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.StringUtil;
import com.belriria.retail.util.ViewUtils;
import com.github.mikephil.charting.charts.CombinedChart;

import app.contract.StoreSalesContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ThisWeekFragment extends ErrorLayoutFragment<StoreDatePresenter> implements StoreSalesContract.StoreSalesView {

    @BindView(R.id.base_content)
    FrameLayout baseContent;

    @BindView(R.id.customer_hint_image)
    ImageView customerHintImage;


    @BindView(R.id.customer_flow_text)
    TextView customerFlowText;


    @BindView(R.id.customer_average_text)
    TextView customerAverText;


    @BindView(R.id.into_store_hint_img)
    ImageView intoStoreHintImg;


    @BindView(R.id.into_store_flow_text)
    TextView intoFlowText;


    @BindView(R.id.into_store_average_text)
    TextView intoStoreAverText;


    @BindView(R.id.into_hint_img)
    ImageView intoHintImg;


    @BindView(R.id.into_scale_text)
    TextView intoScaleText;


    @BindView(R.id.into_store_average_scale_text)
    TextView intoAverText;


    @BindView(R.id.flow_date_text)
    TextView flowDateText;

    @BindView(R.id.customer_flow_num_text)
    TextView customerFlowNumText;

    @BindView(R.id.into_store_num_text)
    TextView intoStoreNumText;

    @BindView(R.id.into_store_flow_num_text)
    TextView intoStoreFlowNumText;

    @BindView(R.id.customer_line_chart)
    CombinedChart customerLine;


    /**
     * Labels for the drop-down options; null until initViews fills them, so createDropDownList
     * must not run before that.
     */
    private String[] optionNames = null;
    private List<DropDownModel> dropDownList = null;
    /**
     * Metrics requested in every query this fragment sends.
     */
    private String[] fieldNames = {Fields.PASSBY.value(), Fields.TRAFFIC.value(), Fields.CAPTURERATE.value(),Fields.NEWVISTORRATE.value()};

    /**
     * Turns a date option into a request. THIS_WEEK, LAST_WEEK and THIS_MONTH get their day list
     * from DateUtil; anything else is read as a custom range split on '~'. Only the first and last
     * entries are used, so "A~B" gives start A and end B, and a string without '~' gives start
     * equal to end.
     */
    private StoreDataRequest buildRequest(String date, String[] shopIds, int[] groups, String[] fields) {
        StoreDataRequest dateRequest = new StoreDataRequest();
        dateRequest.setShops(shopIds);
        dateRequest.setGroups(groups);
        dateRequest.setFields(fields);
        DateModelRequest todayModel = new DateModelRequest();
        List<String> dateList = null;
        if (date.equals("THIS_WEEK")) {
            dateList = DateUtil.getWeek();
        } else if (date.equals("LAST_WEEK")) {
            dateList = DateUtil.getBeforeWeek();
        } else if (date.equals("THIS_MONTH")) {
            dateList = DateUtil.getMonthFirstDay();
        } else {
            dateList = Arrays.asList(date.split("~"));
        }
        String startTime = dateList.get(0);
        String endTime = dateList.get(dateList.size() - 1);
        // Stored on the presenter so that option index 3 in showLoading can reload the same range
        // later.
        mPresenter.setLocalDate(startTime + "~" + endTime);
        todayModel.setToday(new String[]{dateList.get(0), dateList.get(dateList.size() - 1)});
        dateRequest.setDates(todayModel);
        return dateRequest;
    }

    /**
     * The store model travels in the arguments Bundle under the key "store", so it is kept when
     * the fragment is recreated.
     */
    public static ThisWeekFragment newInstance(StoreListModel model) {
        ThisWeekFragment fragment = new ThisWeekFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("store", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.flow_fragment_layout;
    }

    @Override
    protected StoreDatePresenter createPresenter() {
        return new StoreDatePresenter();
    }


    /**
     * Builds one option per label with at most one checked. With isSelect true the first option is
     * checked and index is ignored; otherwise the option at index is checked, and an index outside
     * 0..length-1 leaves none checked. For example, isSelect false with index 2 checks the third
     * label.
     */
    private List<DropDownModel> createDropDownList(boolean isSelect, int index) {
        List<DropDownModel> models = new ArrayList<>();
        for (int i = 0; i < optionNames.length; i++) {
            DropDownModel model = new DropDownModel();
            if (isSelect) {
                if (i == 0) {
                    model.setCheck(true);
                } else {
                    model.setCheck(false);
                }
            } else {
                if (index == i) {
                    model.setCheck(true);
                } else {
                    model.setCheck(false);
                }
            }
            model.setName(optionNames[i]);
            models.add(model);
        }
        return models;
    }

    @Override
    protected void initViews() {
        optionNames = new String[]{getString(R.string.pickerview_year),
                getString(R.string.quarter_text), getString(R.string.pickerview_month), getString(R.string.tay_tag_text)};
        // Starts with the first option checked.
        dropDownList = createDropDownList(true, 0);
        ViewUtils.initCharData(customerLine, getContext());
        // The first load starts here as soon as the views are ready, because lazyLoadData is
        // empty.
        showLoading();
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * Shows the loading state, then queries every shop the presenter holds, grouped by day, with
     * the fixed metric list; the result arrives through showStoreSales or an error callback.
     */
    public void loadStoreData(String date) {
        showLoadingState();
        String[] shopIds = StoreSwitchWindow.getAllShopId(mPresenter.getShopData());
        int[] groups = new int[]{Groups.DAY.value()};
        mPresenter.queryStoreSales(buildRequest(date, shopIds, groups, fieldNames));
    }

    /**
     * Maps the presenter's selected date option to a load. Indices 0, 1 and 2 are this week, last
     * week and this month, and 3 reuses the custom range last saved by buildRequest. Any other
     * index starts no load.
     */
    @Override
    public void showLoading() {
        List<DropDownModel> dateSwitch = mPresenter.getDefaultDateSwitch();
        int selectIndex = StoreSwitchWindow.getIndex(dateSwitch);
        if (selectIndex == 0) {
            loadStoreData("THIS_WEEK");
        } else if (selectIndex == 1) {
            loadStoreData("LAST_WEEK");
        } else if (selectIndex == 2) {
            loadStoreData("THIS_MONTH");
        } else if (selectIndex == 3) {
            String date = mPresenter.getLocalDate();
            loadStoreData(date);
        }

    }

    /**
     * Errors only clear the loading state; the message is not shown and the existing figures are
     * left untouched.
     */
    @Override
    public void showError() {
        hideAllStates();
    }

    @Override
    public void showErrorMessage(String msg) {
        hideAllStates();
    }


    /**
     * Fills the summary from the array returned by ViewUtils.getFlowCount. Element 1 is the
     * passer-by total, element 2 the entering total, and element 0 the divisor passed for both
     * averages. Elements 3, 5 and 6 feed the chart.
     */
    @Override
    public void showStoreSales(StoreValueModel response) {
        hideAllStates();
        // Kept on the chart view so openCustomerDetail can pass the same response on.
        customerLine.setTag(response);
        Object[] countResult = ViewUtils.getFlowCount(response);
        int beforeListSize = Integer.parseInt(countResult[1].toString());//门口流量

        // Zero is written directly; other totals go through StringUtil.getSpiltValues for display.
        if (beforeListSize == 0) {
            customerFlowText.setText("0");
        } else {
            customerFlowText.setText(StringUtil.getSpiltValues(beforeListSize + ""));
        }
        customerAverText.setText(ViewUtils.getResult(countResult[1], countResult[0]));

        int listSize = Integer.parseInt(countResult[2].toString());//进入流量
        if (listSize == 0) {
            intoFlowText.setText("0");
        } else {
            intoFlowText.setText(StringUtil.getSpiltValues(listSize + ""));
        }
        intoStoreAverText.setText(ViewUtils.getResult(countResult[2], countResult[0]));
        double intoStoreFlow = Double.parseDouble(countResult[2].toString());
        double beforeFlow = Double.parseDouble(countResult[1].toString());
        // Entering share of passers-by as a percentage; for example, 30 entering out of 200
        // passing gives 30 / 200 * 100 = 15.
        double traffic = intoStoreFlow / beforeFlow * 100;
        // If either total is zero, both rate texts and the date text are set to "0" instead of the
        // computed values.
        if (intoStoreFlow == 0 || beforeFlow == 0) {
            intoScaleText.setText("0");
            intoAverText.setText("0");
            flowDateText.setText("0");
        } else {
            double trafficDouble = DoubleUtil.formatDouble(traffic, 1);
            intoScaleText.setText(String.format("%s%%", trafficDouble));
            // Element 8 must be a Float and element 0 an Integer, or the casts throw. The rate is
            // element 8 times 100 over element 0, so 12 over 80 gives 15.
            double cCapture = (float)(Float) countResult[8]*100 / (Integer) countResult[0];
            double newCapture = DoubleUtil.formatDouble(cCapture, 1);
            intoAverText.setText(String.format("%s%%", newCapture));
        }

        // Chart setup also receives the date text and the three count texts along with the chart
        // series.
        ChartUtil.initCombinedChart(getContext(), customerLine, flowDateText,
                customerFlowNumText, intoStoreNumText, intoStoreFlowNumText,(ArrayList) countResult[3], (ArrayList) countResult[5], (ArrayList) countResult[6],true);

    }


    @OnClick(R.id.customer_hint_image)
    public void customerHint() {
        StoreSwitchWindow.showHint(getContext(), customerHintImage, R.string.passby_hint_text);
    }

    @OnClick(R.id.into_hint_img)
    public void intoStoreHint() {
        StoreSwitchWindow.showHint(getContext(), intoHintImg, R.string.capture_rate_hint_text);
    }

    @OnClick(R.id.into_store_hint_img)
    public void intoScaleHint() {
        StoreSwitchWindow.showHint(getContext(), intoStoreHintImg, R.string.traffic_hint_text);
    }

    @OnClick(R.id.open_customer)
    public void openCustomerDetail() {
        Bundle bundle = new Bundle();
        // Null until showStoreSales has run once, in which case a null model is passed to the
        // detail screen.
        StoreValueModel response = (StoreValueModel) customerLine.getTag();
        BundleModel bundleModel = new BundleModel();
        bundleModel.setTitle(getString(R.string.customer_trend_text));
        bundleModel.setModel(response);
        bundle.putSerializable("model", bundleModel);
        ShowLineAndBarDateActivity.start(mContext, bundle);
    }

    /**
     * Reloads each time the fragment becomes visible; the presenter check skips calls made while
     * no presenter exists yet.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mPresenter != null) {
            showLoading();
        }
    }

}
