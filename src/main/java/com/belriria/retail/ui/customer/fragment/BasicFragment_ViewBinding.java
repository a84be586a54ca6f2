/*
 * Connects BasicFragment to its layout. The constructor looks up each annotated field's view by id
 * and assigns it to the fragment. It also attaches debounced click listeners to four open views
 * that call the matching fragment handlers. unbind reverses all of this exactly once, nulling the
 * fragment's view fields and removing the listeners.
 */
package com.belriria.retail.ui.customer.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public class BasicFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and uses that to reject a second call.
   */
  private BasicFragment target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View phaseOpenView;
  private View professionalOpenView;
  private View ageOpenView;
  private View incomeOpenView;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or has a different view
   * type. The quoted description names the field in that error message.
   */
  @UiThread
  public BasicFragment_ViewBinding(final BasicFragment target, View source) {
    this.target = target;

    target.manProportion = Utils.findRequiredViewAsType(source, R.id.man_proportion_text, "field 'manProportion'", TextView.class);
    target.manPieChart = Utils.findRequiredViewAsType(source, R.id.man_piechart, "field 'manPieChart'", PieChart.class);
    target.womanProportion = Utils.findRequiredViewAsType(source, R.id.woman_proportion_text, "field 'womanProportion'", TextView.class);
    target.womanPieChart = Utils.findRequiredViewAsType(source, R.id.woman_piechart, "field 'womanPieChart'", PieChart.class);
    target.highEducationText = Utils.findRequiredViewAsType(source, R.id.high_education_text, "field 'highEducationText'", TextView.class);
    target.collegeEducationText = Utils.findRequiredViewAsType(source, R.id.college_education_text, "field 'collegeEducationText'", TextView.class);
    target.regularEducationText = Utils.findRequiredViewAsType(source, R.id.regular_education_text, "field 'regularEducationText'", TextView.class);
    target.educationPieChart = Utils.findRequiredViewAsType(source, R.id.education_pie, "field 'educationPieChart'", PieChart.class);
    target.phaseTitleText = Utils.findRequiredViewAsType(source, R.id.phase_title_text, "field 'phaseTitleText'", TextView.class);
    target.phaseValuesText = Utils.findRequiredViewAsType(source, R.id.phase_values_text, "field 'phaseValuesText'", TextView.class);
    target.phaseBarChart = Utils.findRequiredViewAsType(source, R.id.phase_bar_chart, "field 'phaseBarChart'", BarChart.class);
    target.professionalTitle = Utils.findRequiredViewAsType(source, R.id.professional_title_text, "field 'professionalTitle'", TextView.class);
    target.professionalValues = Utils.findRequiredViewAsType(source, R.id.professional_values_text, "field 'professionalValues'", TextView.class);
    target.professionalBarChart = Utils.findRequiredViewAsType(source, R.id.professional_bar_chart, "field 'professionalBarChart'", BarChart.class);
    target.ageTitleText = Utils.findRequiredViewAsType(source, R.id.age_title_text, "field 'ageTitleText'", TextView.class);
    target.ageValuesText = Utils.findRequiredViewAsType(source, R.id.age_values_text, "field 'ageValuesText'", TextView.class);
    target.ageBarChart = Utils.findRequiredViewAsType(source, R.id.age_bar_chart, "field 'ageBarChart'", BarChart.class);
    target.incomeTitle = Utils.findRequiredViewAsType(source, R.id.income_title_text, "field 'incomeTitle'", TextView.class);
    target.incomeValue = Utils.findRequiredViewAsType(source, R.id.income_values_text, "field 'incomeValue'", TextView.class);
    target.incomeBar = Utils.findRequiredViewAsType(source, R.id.income_bar_chart, "field 'incomeBar'", BarChart.class);
    // The same local is reused for each click target; the matching field keeps the reference that
    // unbind needs.
    View view;
    view = Utils.findRequiredView(source, R.id.phase_open, "method 'openPhaseActivity'");
    phaseOpenView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on the previous one, so a
    // double tap does not start the detail activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openPhaseActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.professional_open, "method 'openProfessionalActivity'");
    professionalOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openProfessionalActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.age_open, "method 'openAgeActivity'");
    ageOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openAgeActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.income_open, "method 'openInComeActivity'");
    incomeOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openInComeActivity();
      }
    });
  }

  /**
   * The target is read and cleared first, so a second unbind throws IllegalStateException. The
   * view fields are then nulled so the fragment stops holding views. The listeners are removed so
   * the views stop referencing the fragment through the anonymous listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    BasicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manProportion = null;
    target.manPieChart = null;
    target.womanProportion = null;
    target.womanPieChart = null;
    target.highEducationText = null;
    target.collegeEducationText = null;
    target.regularEducationText = null;
    target.educationPieChart = null;
    target.phaseTitleText = null;
    target.phaseValuesText = null;
    target.phaseBarChart = null;
    target.professionalTitle = null;
    target.professionalValues = null;
    target.professionalBarChart = null;
    target.ageTitleText = null;
    target.ageValuesText = null;
    target.ageBarChart = null;
    target.incomeTitle = null;
    target.incomeValue = null;
    target.incomeBar = null;

    phaseOpenView.setOnClickListener(null);
    phaseOpenView = null;
    professionalOpenView.setOnClickListener(null);
    professionalOpenView = null;
    ageOpenView.setOnClickListener(null);
    ageOpenView = null;
    incomeOpenView.setOnClickListener(null);
    incomeOpenView = null;
  }
}
