/*
 * Shows one temperature device's details: identity fields from the launching Intent, its goods
 * type and upper temperature limit, a temperature trend line chart, and alarm and offline
 * statistics. The selected time range is stored as an Integer index in the tag of
 * titleDateRelative. loadTemperatureData turns that index into a request for the presenter. The
 * presenter reports back through showTemperatureDetail, showAlarmStatistics, showOfflineStatistics
 * and showTemperature. When temperatures come back, the request is saved in the presenter and the
 * chart is drawn with this activity as its ChartValueListener. Picking a range from the drop-down
 * updates the tag and the title text, then reloads.
 */
package com.belriria.retail.ui.temperature;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.request.TemperateNumListRequest;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.temperature.TempModel;
import com.belriria.retail.model.bean.temperature.TemperatureDeviceStatusModel;
import com.belriria.retail.model.bean.temperature.TemperatureNumListModel;
import com.belriria.retail.presenter.temperature.TemperatureDetectDetailPresenter;
import com.belriria.retail.ui.fragment.adapter.DropDownAdapter;
import com.belriria.retail.ui.listener.ChartValueListener;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.ParameterUtil;
import com.belriria.retail.util.SoftInputUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.StringUtil;
import com.belriria.retail.util.UIUtils;
import com.belriria.retail.util.ViewUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import contract.TemperatureDetectDetailContract;

import java.util.List;

public class TemperatureDetectDetailActivity extends RootActivity<TemperatureDetectDetailPresenter>
        implements TemperatureDetectDetailContract.TemperatureDetectDetailView, ChartValueListener {

    private static final String TAG = TemperatureDetectDetailActivity.class.getSimpleName();
    @BindView(R.id.common_toolbar)
    Toolbar toolbar;
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText;
    @BindView(R.id.case_linear)
    LinearLayout caseLinear;
    @BindView(R.id.date_relative)
    LinearLayout titleDateRelative;
    @BindView(R.id.date_text)
    TextView titleDateText;

    @BindView(R.id.tv_device_id)
    TextView mDeviceId;
    @BindView(R.id.tv_device_name)
    TextView mDeviceName;
    @BindView(R.id.tv_shop_name)
    TextView mShopName;
    @BindView(R.id.tv_goods_type)
    TextView mGoodsType;
    @BindView(R.id.chaowen_tioajian)
    TextView mChaoWenTiaojian;

    @BindView(R.id.tv_trend_time)
    TextView mTrendTime;
    @BindView(R.id.ll_temperature_layout)
    LinearLayout mTemperatureLayout;
    @BindView(R.id.tv_temperature_txt)
    TextView mTemperatureTxt;
    @BindView(R.id.line_chart)
    LineChart mLineChart;

    @BindView(R.id.ll_alarm_statistice_layout)
    LinearLayout mAlarmStatisticeLayout;
    @BindView(R.id.alert_total_duration)
    TextView mTotalDuration;
    @BindView(R.id.time_radio)
    TextView mTimeRation;
    @BindView(R.id.alert_num)
    TextView mBaojingCishu;
    @BindView(R.id.tv_alarm_nodata)
    TextView mAlarmNodata;

    @BindView(R.id.ll_offline_statistice_layout)
    LinearLayout mOfflineStatisticeLayout;
    @BindView(R.id.tv_offline_duration)
    TextView mOfflineDuration;
    @BindView(R.id.tv_offline_radio)
    TextView mOfflineRadio;
    @BindView(R.id.tv_offline_num)
    TextView mOfflineNum;
    @BindView(R.id.tv_offline_nodata)
    TextView mOfflineNodata;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temperature_detect_detail;
    }

    @Override
    protected TemperatureDetectDetailPresenter createPresenter() {
        return new TemperatureDetectDetailPresenter();
    }


    /**
     * Only hides the loading view; the chart and statistics keep whatever they showed before.
     */
    @Override
    public void onRequestFailed() {
        hideLoading();
    }

    /**
     * A null model leaves the views untouched. A null reading keeps the time but shows "--" as the
     * temperature.
     */
    @Override
    public void showTemperature(TempModel temperature) {
        if (temperature == null) {
            return;
        }

        mTrendTime.setText(temperature.getTempTime());
        Float temperatureNum = temperature.getTempNum();
        if (temperatureNum != null) {
            mTemperatureTxt.setText(temperatureNum + "\u00b0C");
        } else {
            mTemperatureTxt.setText("--");
        }
    }


    /**
     * 温度
     */
    @Override
    public void showTemperatureDetail(TemperatureNumListModel model, TemperateNumListRequest request) {
        // A null model hides the loading view and returns, so earlier content stays. Otherwise the
        // goods type falls back to "--" when it is empty.
        if (model == null) {
            hideLoading();
            return;
        }

        String deviceType = model.getDeviceType();
        if (!TextUtils.isEmpty(deviceType)) {
            mGoodsType.setText(deviceType);
        } else {
            mGoodsType.setText("--");
        }

        // The upper limit is joined as returned, with ">" in front and the she_shi_du string after
        // it.
        String upperLimitTemperature = ">" + model.getLimitUpper() + getString(R.string.she_shi_du);
        mChaoWenTiaojian.setText(upperLimitTemperature);

        List<TempModel> temperatureList = model.getTempNums();
        // The request is stored as both the temperature request and the trend request, and only
        // when data exists, so an empty response never replaces a request that had data.
        if (!ArrayUtil.isEmpty(temperatureList)) {
            ViewUtils.setVisibility(View.VISIBLE, mTrendTime, mTemperatureLayout);

            presenter.saveTemperatureRequest(request);
            presenter.saveTrendRequest(request);
            float lastTemperature = model.getLastTempNum();
            String lastCheckTime = model.getLastCheckTime();
            mTrendTime.setText(lastCheckTime);
            String temperatureTxt = lastTemperature + "\u2103";
            mTemperatureTxt.setText(temperatureTxt);
            List<Entry> lineEntries = ParameterUtil.getTemperatureLineChartData(temperatureList);
            // The selected range index comes from the tag, defaulting to 0, and is passed to
            // ChartUtil together with the chart entries.
            Object timeTagObj = titleDateRelative.getTag();
            int index = 0;
            if (timeTagObj != null) {
                index = (int) timeTagObj;
            }

            ChartUtil.initTemperatureDetailLineChart(context, mLineChart, lineEntries, model, index, this);

        } else {// 温度无数据
            // With no temperatures, the alarm and offline sections are also switched to their
            // no-data views, whatever showAlarmStatistics or showOfflineStatistics had shown
            // before.
            ViewUtils.setVisibility(View.GONE, mTrendTime, mTemperatureLayout);

            ViewUtils.setVisibility(View.GONE, mAlarmStatisticeLayout);
            ViewUtils.setVisibility(View.VISIBLE, mAlarmNodata);


            ViewUtils.setVisibility(View.GONE, mOfflineStatisticeLayout);
            ViewUtils.setVisibility(View.VISIBLE, mOfflineNodata);

            initLineChart();
        }
        // The loading view is hidden when the temperature detail arrives; the alarm and offline
        // callbacks do not hide it.
        hideLoading();

    }

    /**
     * 告警统计
     */
    @Override
    public void showAlarmStatistics(TemperatureDeviceStatusModel data) {
        // A null result leaves the section as it was. Otherwise the statistics replace the no-data
        // text. The duration is formatted by DateUtil.getDayHourMinute and the share by
        // StringUtil.getOneRadio.
        if (data == null) {
            return;
        }
        ViewUtils.setVisibility(View.VISIBLE, mAlarmStatisticeLayout);
        ViewUtils.setVisibility(View.GONE, mAlarmNodata);

        mBaojingCishu.setText(String.valueOf(data.getAlertNum()));
        String durationTxt = DateUtil.getDayHourMinute(data.getDuration(), context);
        mTotalDuration.setText(durationTxt);

        String percent = StringUtil.getOneRadio(data.getPercent());
        mTimeRation.setText(percent);
    }

    /**
     * 离线统计
     */
    @Override
    public void showOfflineStatistics(TemperatureDeviceStatusModel data) {

        // Works like showAlarmStatistics but fills the offline views, using getOfflineNum for the
        // count.
        if (data == null) {
            return;
        }

        ViewUtils.setVisibility(View.VISIBLE, mOfflineStatisticeLayout);
        ViewUtils.setVisibility(View.GONE, mOfflineNodata);

        mOfflineNum.setText(String.valueOf(data.getOfflineNum()));
        String durationTxt = DateUtil.getDayHourMinute(data.getDuration(), context);
        mOfflineDuration.setText(durationTxt);

        String percent = StringUtil.getOneRadio(data.getPercent());
        mOfflineRadio.setText(percent);
    }

    @Override
    public void onDataEmpty() {

    }

    /**
     * 定义一个折线图，并且设置
     */
    private void initLineChart() {
        // Resets the line chart to its empty setup. It is used at start-up and whenever a load
        // returns no temperatures.
        ViewUtils.initCharData(mLineChart, context);
    }


    @Override
    public void onAlarmEmpty() {

    }

    @Override
    public void onOfflineEmpty() {

    }

    @Override
    protected void initView() {
        // Without extras the screen closes before any view or presenter setup.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            this.finish();
            return;
        }

        this.titleText.setText(R.string.detect_detail);
        this.toolbar.setNavigationOnClickListener((View view) -> {
            onBackClick(view);
        });

        SoftInputUtil.hideSoftKeyboard(this);

        this.initLineChart();
        // The presenter gets its context before the first load request is sent.
        presenter.setContext(context);

        String deviceNo = extras.getString("deviceNo");
        String deviceName = extras.getString("deviceName");
        String shopName = extras.getString("shopName");

        // loadTemperatureData reads the device number back from the presenter, so it must be set
        // before the first load.
        presenter.setDeviceNo(deviceNo);

        titleDateText.setText(R.string.hour_24);

        // Tag 0 matches the hour_24 title, so the first load covers 24 hours.
        titleDateRelative.setTag(Integer.valueOf(0));

        mDeviceName.setText(deviceName);
        mDeviceId.setText(deviceNo);
        mShopName.setText(shopName);

        loadTemperatureData();
    }

    private void onBackClick(View view) {
        this.finish();
    }

    private void loadTemperatureData() {
        showLoading("");

        TemperateNumListRequest request = new TemperateNumListRequest();
        request.setDeviceNo(presenter.getDeviceNo());

        Object tagObj = titleDateRelative.getTag();
        // A missing tag also asks for 24 hours, but it uses getToday as the end date, while case 0
        // uses getToTimeData.
        if (tagObj == null) {
            request.setHour24(true);
            request.setEndDate(DateUtil.getToday());
        } else {
            int type = (int) tagObj;
            // For tag values outside 0 to 3, the request carries only the device number.
            switch (type) {
                case 0://24小时
                    request.setHour24(true);
                    request.setEndDate(DateUtil.getToTimeData());
                    break;
                case 1://7天
                    request.setStartDate(DateUtil.before7Day());
                    request.setEndDate(DateUtil.getToday());
                    break;
                case 2://14天
                    request.setStartDate(DateUtil.before14Day());
                    request.setEndDate(DateUtil.getToday());
                    break;
                case 3://30天
                    request.setStartDate(DateUtil.before30Day());
                    request.setEndDate(DateUtil.getToday());
                    break;

            }
        }

        presenter.requestTemperatureNumList(request);

    }

    @OnClick(R.id.date_relative)
    public void onViewClick(View view) {
        if (UIUtils.isFastClick()) {
            return;
        }

        // Before the drop-down opens, the option whose list index equals the current tag is
        // checked. This depends on getDateOptions listing options in the same order as the tag
        // indices used by loadTemperatureData.
        switch (view.getId()) {
            case R.id.date_relative:
                List<DropDownModel> dateOptions = presenter.getDateOptions();

                Object tagObj = titleDateRelative.getTag();
                if (tagObj != null) {
                    int tag = (int) tagObj;
                    for (int i = 0; i < dateOptions.size(); i++) {
                        DropDownModel data = dateOptions.get(i);
                        if (i == tag) {
                            data.setCheck(true);
                        } else {
                            data.setCheck(false);
                        }
                    }
                }
                // Picking an item checks it, stores its position as the new tag, shows its name as
                // the title and reloads. For example, choosing position 2 sets tag 2, and the next
                // request runs from before14Day to today.
                StoreSwitchWindow.showDropDownWind(context, caseLinear, dateOptions, new DropDownAdapter.OnDropDownClickListener() {
                    @Override
                    public void onItemClick(DropDownModel data, int position) {
                        List<DropDownModel> dateOptions = presenter.getDateOptions();
                        // If position matches no option, the name stays "", so the title is blank,
                        // the tag stays the same, and the reload repeats the current range.
                        String name = "";
                        for (int i = 0; i < dateOptions.size(); i++) {
                            DropDownModel dropDownModel = dateOptions.get(i);
                            if (i == position) {
                                dropDownModel.setCheck(true);
                                name = dropDownModel.getName();
                                titleDateRelative.setTag(Integer.valueOf(position));
                            } else {
                                dropDownModel.setCheck(false);
                            }
                        }
                        titleDateText.setText(name);

                        loadTemperatureData();
                    }
                });
                break;
        }
    }

    /**
     * initView reads the deviceNo, deviceName and shopName strings from the bundle.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, TemperatureDetectDetailActivity.class);
        context.startActivity(intent);
    }
}
