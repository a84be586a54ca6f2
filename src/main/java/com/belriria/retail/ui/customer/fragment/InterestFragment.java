/*
 * Shows customer interests in one combined chart: each item's share as a bar and its TGI as a line
 * point at the same x position. initData resets the presenter's list, registers on the default
 * EventBus and sets the chart up. Each PortraitEvent stores the interest list in the presenter,
 * rebuilds both entry lists and redraws the chart. The open click starts InterestDetailActivity
 * with only a title in its bundle.
 */
package com.belriria.retail.ui.customer.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.fragment.BaseFragment;
import com.belriria.retail.model.bean.customer.BundleModel;
import com.belriria.retail.model.bean.customer.PortraitFieldResponse;
import com.belriria.retail.model.bean.customer.PortraitResponse;
import com.belriria.retail.ui.chart.InterestDetailActivity;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.util.event.PortraitEvent;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import app.portrait.PortraitFieldPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InterestFragment extends BaseFragment<PortraitFieldPresenter> {

  @BindView(R.id.interest_date_text) TextView interestDate;

  @BindView(R.id.accounted_value_text) TextView accountValue;

  @BindView(R.id.tgi_value_text) TextView tgiValueText;

  @BindView(R.id.interest_bar_chart) CombinedChart interestChart;

  /**
   * Appends into the caller's lists, in step, so tgiValues and perValues hold one entry per item
   * at the same index. The list must be non-null, which onMessageEvent checks before calling.
   */
  private void bindInterestData(
      List<PortraitFieldResponse> interestFieldResponseList, ArrayList<Entry> tgiValues,
      ArrayList<BarEntry> perValues) {
    for (int i = 0; i < interestFieldResponseList.size(); i++) {
      PortraitFieldResponse fieldResponse = interestFieldResponseList.get(i);
      String productName = fieldResponse.getName();
      // A percent of 0.42 becomes a bar height of 42, while the TGI is used unscaled as the line
      // value.
      float per = fieldResponse.getPercent() * 100;
      float tgiValue = fieldResponse.getTgi();
      Entry etTgi = new Entry(i, tgiValue, productName);
      tgiValues.add(etTgi);
      BarEntry barEntry = new BarEntry(i, per, productName);
      perValues.add(barEntry);
    }
  }

  public static InterestFragment newInstance() {
    return new InterestFragment();
  }

  @Override protected void initData() {
    // The presenter's list is cleared before registering, so nothing from an earlier instance is
    // held before the first event arrives.
    presenter.setPortraitFieldResponse(null);
    EventBus.getDefault().register(this);
    ViewUtils.initCharData(interestChart, context);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(
      PortraitEvent portraitEvent) {
    // Fresh lists are made for each event, so entries from earlier events never pile up in the
    // chart.
    ArrayList<Entry> tgiValues = new ArrayList<>();
    ArrayList<BarEntry> perValues = new ArrayList<>();
    PortraitResponse response = portraitEvent.getData();
    if (null != response) {
      List<PortraitFieldResponse> interestFieldResponseList = response.getInterest();
      // The presenter receives the interest list even when it is null, which clears any list
      // stored by an earlier event.
      presenter.setPortraitFieldResponse(interestFieldResponseList);
      if(null != interestFieldResponseList){
        bindInterestData(interestFieldResponseList, tgiValues, perValues);
      }
    } else {
      presenter.setPortraitFieldResponse(null);
    }
    // The chart is redrawn on every event, even when both lists are empty because the response or
    // its interest list was null. That resets the chart and its three labels, with "%" passed as
    // the value suffix.
    ChartUtil.initCombinedChartSales(context, interestChart, interestDate, accountValue,
        tgiValueText, tgiValues, perValues, "%");
  }

  /**
   * Only the localized title goes into the model; no entries are put in the bundle.
   */
  @OnClick(R.id.interest_open) public void openInterestActivity() {
    Bundle bundle = new Bundle();
    BundleModel model = new BundleModel();
    model.setTitle(getResources().getString(R.string.interest_hint_text));
    bundle.putSerializable("model", model);
    InterestDetailActivity.start(context, bundle);
  }

  @Override protected PortraitFieldPresenter createPresenter() {
    return new PortraitFieldPresenter();
  }

  @Override public void onRefresh() {

  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_interest_layout;
  }
}
