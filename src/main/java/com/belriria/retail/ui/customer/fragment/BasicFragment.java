/*
 * Shows a customer portrait: gender and education shares as pie charts, and life stage, job, age
 * and income shares as bar charts, each with its own text views. initData registers the fragment
 * on the default EventBus and draws every section in its empty state. Each PortraitEvent then
 * rebinds all six sections, and a null response counts as empty. Each bar chart keeps the list it
 * was last bound with in its view tag, and the four open handlers read that tag to start
 * ShowBarDateActivity. The fragment unregisters from the bus in onDestroy.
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
import com.belriria.retail.ui.chart.ShowBarDateActivity;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.DoubleUtil;
import com.belriria.retail.util.event.PortraitEvent;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;

import presenter.BasicPresenter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BasicFragment extends BaseFragment<BasicPresenter> {

  /**
   * BasicFragment_ViewBinding assigns these views from the layout by id, so they are usable only
   * between binding and unbind.
   */
  @BindView(R.id.man_proportion_text) TextView manProportion;

  @BindView(R.id.man_piechart) PieChart manPieChart;

  @BindView(R.id.woman_proportion_text) TextView womanProportion;

  @BindView(R.id.woman_piechart) PieChart womanPieChart;

  @BindView(R.id.high_education_text) TextView highEducationText;

  @BindView(R.id.college_education_text) TextView collegeEducationText;

  @BindView(R.id.regular_education_text) TextView regularEducationText;

  @BindView(R.id.education_pie) PieChart educationPieChart;

  @BindView(R.id.phase_title_text) TextView phaseTitleText;

  @BindView(R.id.phase_values_text) TextView phaseValuesText;

  @BindView(R.id.phase_bar_chart) BarChart phaseBarChart;

  @BindView(R.id.professional_title_text) TextView professionalTitle;

  @BindView(R.id.professional_values_text) TextView professionalValues;

  @BindView(R.id.professional_bar_chart) BarChart professionalBarChart;

  @BindView(R.id.age_title_text) TextView ageTitleText;

  @BindView(R.id.age_values_text) TextView ageValuesText;

  @BindView(R.id.age_bar_chart) BarChart ageBarChart;

  @BindView(R.id.income_title_text) TextView incomeTitle;

  @BindView(R.id.income_values_text) TextView incomeValue;

  @BindView(R.id.income_bar_chart) BarChart incomeBar;

  /**
   * A null or empty list shows "-" in both texts and draws each pie as one full slice in
   * scale_less_color. Otherwise each pie gets the entry's share plus the remainder, so it reads as
   * share against rest.
   */
  private void bindSexData(List<PortraitFieldResponse> sexResponseList) {
    List<PieEntry> maleEntryList = new ArrayList<>();
    List<PieEntry> femaleEntryList = new ArrayList<>();
    // The empty branch fills a single 100-valued slice instead of leaving the lists empty, so the
    // pie still draws a full grey ring rather than nothing.
    if (null == sexResponseList || sexResponseList.size() == 0) {
      manProportion.setText("-");
      womanProportion.setText("-");
      manPieChart.clear();
      womanPieChart.clear();
      maleEntryList.add(new PieEntry(100));
      femaleEntryList.add(new PieEntry(100));
      List<Integer> lessCorList =
          Arrays.asList(getResources().getColor(R.color.scale_less_color));
      ChartUtil.showPie(context, manPieChart, lessCorList, maleEntryList);
      ChartUtil.showPie(context, womanPieChart, lessCorList, femaleEntryList);
      return;
    }
    for (int i = 0; i < sexResponseList.size(); i++) {
      PortraitFieldResponse fieldResponse = sexResponseList.get(i);
      // getPercent() is scaled by 100 here, so 0.625 becomes 62.5 for both the slice and the
      // label.
      float sexValue = fieldResponse.getPercent() * 100;
      String proportion = DoubleUtil.formatDouble(sexValue, 1, true);
      // the first entry holds the female share, any other the male share
      if (i == 0) {
        femaleEntryList.add(new PieEntry(sexValue));
        // The cast truncates the remainder: a share of 62.5 gives a second slice of (int) 37.5 =
        // 37, so the two slices sum to 99.5 rather than 100.
        femaleEntryList.add(new PieEntry((int) (100 - sexValue)));
        womanProportion.setText(String.format("%s%%", proportion));
      } else {
        maleEntryList.add(new PieEntry(sexValue));
        maleEntryList.add(new PieEntry((int) (100 - sexValue)));
        manProportion.setText(String.format("%s%%", proportion));
      }
    }
    // No colour list is passed here, so ChartUtil's own choice of colours applies to the filled
    // pies.
    ChartUtil.showPie(context, manPieChart, maleEntryList);
    ChartUtil.showPie(context, womanPieChart, femaleEntryList);
  }

  /**
   * Each entry is matched by name against the three localized education labels, which picks the
   * text view to fill and the legend colour. The colour is stored at the entry's list position, so
   * colour i lines up with slice i of the pie.
   */
  private void bindEducationData(List<PortraitFieldResponse> educationResponseList) {
    List<PieEntry> educationEntryList = new ArrayList<>();
    if (null == educationResponseList || educationResponseList.size() == 0) {
      highEducationText.setText("-");
      collegeEducationText.setText("-");
      regularEducationText.setText("-");
      educationPieChart.clear();
      List<Integer> lessCorList =
          Arrays.asList(getResources().getColor(R.color.scale_less_color));
      educationEntryList.add(new PieEntry(100));
      ChartUtil.showPie(context, educationPieChart, lessCorList, educationEntryList);
      return;
    }
    Integer[] legendColors = new Integer[3];
    for (int i = 0; i < educationResponseList.size(); i++) {
      PortraitFieldResponse fieldResponse = educationResponseList.get(i);
      String title = fieldResponse.getName();
      float value = fieldResponse.getPercent() * 100;
      // The value is rounded to two places for the label only, and the slice below uses the
      // unrounded percentage.
      double proportion = DoubleUtil.formatDouble(value, 2);
      if (title.equals(getString(R.string.high_education_hint_text))) {
        highEducationText.setText(MessageFormat.format("{0}%", proportion));
        legendColors[i] = getResources().getColor(R.color.high_color);
      } else if (title.equals(getString(R.string.college_education_hint_text))) {
        collegeEducationText.setText(MessageFormat.format("{0}%", proportion));
        legendColors[i] = getResources().getColor(R.color.college_color);
      } else if (title.equals(getString(R.string.regular_education_hint_text))) {
        regularEducationText.setText(MessageFormat.format("{0}%", proportion));
        legendColors[i] = getResources().getColor(R.color.regular_color);
      }
      // The slice value is truncated: a share of 45.67 becomes a slice of 45, so the slices can
      // sum to slightly under 100.
      educationEntryList.add(new PieEntry((int) value));
    }
    List<Integer> legendColorList = Arrays.asList(legendColors);
    ChartUtil.showPie(context, educationPieChart, legendColorList, educationEntryList);
  }

  /**
   * The tag is set before the empty check, so openPhaseActivity always receives the list from the
   * latest bind, including null. Stale data from an earlier event is never passed on.
   */
  private void bindLifestageData(List<PortraitFieldResponse> lifestageResponseList) {
    phaseBarChart.setTag(lifestageResponseList);
    ArrayList<BarEntry> values = new ArrayList<>();
    if (null == lifestageResponseList || lifestageResponseList.size() == 0) {
      phaseTitleText.setText("-");
      phaseValuesText.setText("-");
      phaseBarChart.clear();
      // initCharBar still runs with an empty entry list, so the chart and its two labels are reset
      // rather than left showing old bars.
      ChartUtil.initCharBar(phaseBarChart, context, true, phaseTitleText, phaseValuesText,
          "", values);
      return;
    }

    for (int i = 0; i < lifestageResponseList.size(); i++) {
      PortraitFieldResponse fieldResponse = lifestageResponseList.get(i);
      float per = fieldResponse.getPercent() * 100;
      // The x position is the list index, the y value is the percentage and the entry's data is
      // the field name, so a share of 0.3 at index 2 becomes the bar (2, 30) carrying its name.
      BarEntry barEntry = new BarEntry(i, per, fieldResponse.getName());
      values.add(barEntry);
    }
    ChartUtil.initCharBar(phaseBarChart, context, true, phaseTitleText, phaseValuesText,
        "", values);
  }

  /**
   * Follows the same steps as bindLifestageData: tag the chart with the list, show "-" on empty,
   * and otherwise build one bar per entry at its list index.
   */
  private void bindJobData(List<PortraitFieldResponse> jobResponseList) {
    professionalBarChart.setTag(jobResponseList);
    ArrayList<BarEntry> values = new ArrayList<>();
    if (null == jobResponseList || jobResponseList.size() == 0) {
      professionalTitle.setText("-");
      professionalValues.setText("-");
      professionalBarChart.clear();
      ChartUtil.initCharBar(professionalBarChart, context, true, professionalTitle,
          professionalValues, "", values);
      return;
    }
    for (int i = 0; i < jobResponseList.size(); i++) {
      PortraitFieldResponse fieldResponse = jobResponseList.get(i);
      float per = fieldResponse.getPercent() * 100;
      BarEntry barEntry = new BarEntry(i, per, fieldResponse.getName());
      values.add(barEntry);
    }
    ChartUtil.initCharBar(professionalBarChart, context, true, professionalTitle,
        professionalValues, "", values);
  }

  /**
   * Follows the same tag, empty and bar-building steps for the age chart, whose tag
   * openAgeActivity reads.
   */
  private void bindAgeData(List<PortraitFieldResponse> ageResponseList) {
    ageBarChart.setTag(ageResponseList);
    ArrayList<BarEntry> values = new ArrayList<>();
    if (null == ageResponseList || ageResponseList.size() == 0) {
      ageTitleText.setText("-");
      ageValuesText.setText("-");
      ageBarChart.clear();
      ChartUtil.initCharBar(ageBarChart, context, true, ageTitleText, ageValuesText, "",
          values);
      return;
    }
    for (int i = 0; i < ageResponseList.size(); i++) {
      PortraitFieldResponse fieldResponse = ageResponseList.get(i);
      float per = fieldResponse.getPercent() * 100;
      BarEntry barEntry = new BarEntry(i, per, fieldResponse.getName());
      values.add(barEntry);
    }
    ChartUtil.initCharBar(ageBarChart, context, true, ageTitleText, ageValuesText, "",
        values);
  }

  /**
   * Follows the same steps for the income chart; openInComeActivity reads incomeBar's tag.
   */
  private void bindIncomeData(List<PortraitFieldResponse> incomeResponseList) {
    incomeBar.setTag(incomeResponseList);
    ArrayList<BarEntry> values = new ArrayList<>();
    if (null == incomeResponseList || incomeResponseList.size() == 0) {
      incomeTitle.setText("-");
      incomeValue.setText("-");
      incomeBar.clear();
      ChartUtil.initCharBar(incomeBar, context, true, incomeTitle, incomeValue, "",
          values);
      return;
    }
    for (int i = 0; i < incomeResponseList.size(); i++) {
      PortraitFieldResponse fieldResponse = incomeResponseList.get(i);
      float per = fieldResponse.getPercent() * 100;
      BarEntry barEntry = new BarEntry(i, per, fieldResponse.getName());
      values.add(barEntry);
    }
    ChartUtil.initCharBar(incomeBar, context, true, incomeTitle, incomeValue, "", values);
  }

  /**
   * Puts every section into its "-" and placeholder state by passing null to each binder.
   */
  private void bindEmptyData() {
    bindSexData(null);
    bindEducationData(null);
    bindLifestageData(null);
    bindJobData(null);
    bindAgeData(null);
    bindIncomeData(null);
  }

  public static BasicFragment newInstance() {
    return new BasicFragment();
  }

  /**
   * The fragment registers before drawing the empty state, so data comes only from PortraitEvent
   * deliveries after this call.
   */
  @Override protected void initData() {
    EventBus.getDefault().register(this);
    bindEmptyData();
  }

  /**
   * Unregistering here pairs with the register call in initData; without it the default bus would
   * keep a reference to this fragment and keep delivering events to it.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * ThreadMode.MAIN delivers the event on the main thread, which the view updates in every binder
   * require.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(
      PortraitEvent portraitEvent) {
    PortraitResponse response = portraitEvent.getData();
    if (response != null) {
      bindSexData(response.getSex());
      bindEducationData(response.getEducation());
      bindLifestageData(response.getLifestage());
      bindJobData(response.getJob());
      bindAgeData(response.getAge());
      bindIncomeData(response.getIncome());
    } else {
      bindSexData(null);
      bindEducationData(null);
      bindLifestageData(null);
      bindJobData(null);
      bindAgeData(null);
      bindIncomeData(null);
    }
  }

  /**
   * The chart's tag holds the list set by its bind method, read back with an unchecked cast. It
   * can be null when the last bind was empty, and it is then passed on as the model's entries.
   */
  private void openBarDetail(BarChart barChart, String title) {
    BundleModel model = new BundleModel();
    List<PortraitFieldResponse> responseList =
        (List<PortraitFieldResponse>) barChart.getTag();
    model.setEntries(responseList);
    model.setTitle(title);
    Bundle bundle = new Bundle();
    // The "from" extra tells ShowBarDateActivity which screen opened it.
    bundle.putString("from", "CustomerPortraitActivity");
    bundle.putSerializable("model", model);
    ShowBarDateActivity.start(context, bundle);
  }

  /**
   * Each open handler pairs a bar chart with its localized section title; the views are wired in
   * BasicFragment_ViewBinding with debounced listeners.
   */
  @OnClick(R.id.age_open) public void openAgeActivity() {
    String title = getString(R.string.age_hint_text);
    openBarDetail(ageBarChart, title);
  }

  @OnClick(R.id.income_open) public void openInComeActivity() {
    String title = getString(R.string.income_hint_text);
    openBarDetail(incomeBar, title);
  }

  @OnClick(R.id.professional_open) public void openProfessionalActivity() {
    String title = getString(R.string.professional_hint_text);
    openBarDetail(professionalBarChart, title);
  }

  @OnClick(R.id.phase_open) public void openPhaseActivity() {
    String title = getString(R.string.phase_hint_text);
    openBarDetail(phaseBarChart, title);
  }

  @Override protected BasicPresenter createPresenter() {
    return new BasicPresenter();
  }

  /**
   * Left empty, so a refresh request does not reload or redraw this fragment.
   */
  @Override public void onRefresh() {

  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_basic_layout;
  }
}
