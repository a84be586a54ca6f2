/*
 * Connects LastWeekFragment's annotated fields and click handlers to the views of an inflated
 * layout, and undoes this on unbind. The constructor looks up every view by id and assigns it to
 * the fragment. For the seven hint icons it also installs a debouncing click listener that calls
 * the matching handler, and keeps each icon view in a field so unbind can remove that listener.
 * unbind clears the fragment's view references and the listeners, and can succeed only once,
 * because it nulls target and a second call throws.
 */
package com.belriria.retail.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Holds the fragment and the hint views between the constructor and unbind.
 */
public class LastWeekFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private LastWeekFragment target;

  /**
   * Kept only so that unbind can remove the listener; the other six view fields below serve the
   * same purpose for their icons.
   */
  private View customerHintView;

  private View intoStoreHintView;

  private View intoHintView;

  private View newVisitHintView;

  private View interviewHintView;

  private View cycleHintView;

  private View storeVisitsHintView;

  /**
   * Must run on the UI thread, with source as the root of the fragment's inflated layout. A
   * missing id or a view of the wrong class makes the lookup throw, and the quoted description
   * names the field and method in that error.
   */
  @UiThread
  public LastWeekFragment_ViewBinding(final LastWeekFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.customer_hint_image, "field 'customerHintImage' and method 'customerHint'");
    target.customerHintImage = Utils.castView(view, R.id.customer_hint_image, "field 'customerHintImage'", ImageView.class);
    customerHintView = view;
    // DebouncingOnClickListener debounces repeated taps before calling doClick, so a fast double
    // tap does not open two hint popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.customerHint();
      }
    });
    // Plain fields with no click handler use findRequiredViewAsType, which does the lookup and the
    // cast in one call.
    target.customerFlowText = Utils.findRequiredViewAsType(source, R.id.customer_flow_text, "field 'customerFlowText'", TextView.class);
    target.customerAverText = Utils.findRequiredViewAsType(source, R.id.customer_average_text, "field 'customerAverText'", TextView.class);
    // The into_store_hint_img icon is wired to intoScaleHint, which shows the traffic hint text.
    view = Utils.findRequiredView(source, R.id.into_store_hint_img, "field 'intoStoreHintImg' and method 'intoScaleHint'");
    target.intoStoreHintImg = Utils.castView(view, R.id.into_store_hint_img, "field 'intoStoreHintImg'", ImageView.class);
    intoStoreHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intoScaleHint();
      }
    });
    target.intoFlowText = Utils.findRequiredViewAsType(source, R.id.into_store_flow_text, "field 'intoFlowText'", TextView.class);
    target.intoStoreAverText = Utils.findRequiredViewAsType(source, R.id.into_store_average_text, "field 'intoStoreAverText'", TextView.class);
    // The into_hint_img icon is wired to intoStoreHint, which shows the capture-rate hint text.
    view = Utils.findRequiredView(source, R.id.into_hint_img, "field 'intoHintImg' and method 'intoStoreHint'");
    target.intoHintImg = Utils.castView(view, R.id.into_hint_img, "field 'intoHintImg'", ImageView.class);
    intoHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intoStoreHint();
      }
    });
    target.intoScaleText = Utils.findRequiredViewAsType(source, R.id.into_scale_text, "field 'intoScaleText'", TextView.class);
    target.intoAverText = Utils.findRequiredViewAsType(source, R.id.into_store_average_scale_text, "field 'intoAverText'", TextView.class);
    target.flowDateText = Utils.findRequiredViewAsType(source, R.id.flow_date_text, "field 'flowDateText'", TextView.class);
    target.customerFlowNumText = Utils.findRequiredViewAsType(source, R.id.customer_flow_num_text, "field 'customerFlowNumText'", TextView.class);
    target.intoStoreNumText = Utils.findRequiredViewAsType(source, R.id.into_store_num_text, "field 'intoStoreNumText'", TextView.class);
    target.intoStoreFlowNumText = Utils.findRequiredViewAsType(source, R.id.into_store_flow_num_text, "field 'intoStoreFlowNumText'", TextView.class);
    // The combined chart must be a CombinedChart in the layout or the cast fails.
    target.customerLine = Utils.findRequiredViewAsType(source, R.id.customer_line_chart, "field 'customerLine'", CombinedChart.class);
    target.newVisitRateText = Utils.findRequiredViewAsType(source, R.id.new_visit_rate_text, "field 'newVisitRateText'", TextView.class);
    // Calls showNewVisitHint for the new-visitor pie's hint icon.
    view = Utils.findRequiredView(source, R.id.new_visit_hint, "field 'newVisitHint' and method 'showNewVisitHint'");
    target.newVisitHint = Utils.castView(view, R.id.new_visit_hint, "field 'newVisitHint'", ImageView.class);
    newVisitHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showNewVisitHint();
      }
    });
    target.newVisitPie = Utils.findRequiredViewAsType(source, R.id.new_visit_pie, "field 'newVisitPie'", PieChart.class);
    target.interViewRateText = Utils.findRequiredViewAsType(source, R.id.interview_rate_text, "field 'interViewRateText'", TextView.class);
    // Calls showInterviewHint for the deep-visit pie's hint icon.
    view = Utils.findRequiredView(source, R.id.interview_hint, "field 'interViewHint' and method 'showInterviewHint'");
    target.interViewHint = Utils.castView(view, R.id.interview_hint, "field 'interViewHint'", ImageView.class);
    interviewHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInterviewHint();
      }
    });
    target.interViewPie = Utils.findRequiredViewAsType(source, R.id.interview_pie, "field 'interViewPie'", PieChart.class);
    target.newCustomerDate = Utils.findRequiredViewAsType(source, R.id.new_customer_date_text, "field 'newCustomerDate'", TextView.class);
    target.newCustomerText = Utils.findRequiredViewAsType(source, R.id.new_customer_rate_text, "field 'newCustomerText'", TextView.class);
    target.oldCustomerText = Utils.findRequiredViewAsType(source, R.id.old_customer_rate_text, "field 'oldCustomerText'", TextView.class);
    target.customerBar = Utils.findRequiredViewAsType(source, R.id.customer_bar, "field 'customerBar'", BarChart.class);
    // Field and method share the name cycleHint; the field receives the view and the listener
    // calls the method.
    view = Utils.findRequiredView(source, R.id.cycle_hint, "field 'cycleHint' and method 'cycleHint'");
    target.cycleHint = Utils.castView(view, R.id.cycle_hint, "field 'cycleHint'", ImageView.class);
    cycleHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cycleHint();
      }
    });
    target.backStoreDateText = Utils.findRequiredViewAsType(source, R.id.back_store_date_text, "field 'backStoreDateText'", TextView.class);
    target.backStoreRateText = Utils.findRequiredViewAsType(source, R.id.back_store_rate_text, "field 'backStoreRateText'", TextView.class);
    target.backStoreBar = Utils.findRequiredViewAsType(source, R.id.back_store_bar, "field 'backStoreBar'", BarChart.class);
    // The last of the seven hint icons; its listener calls storeVisitHint.
    view = Utils.findRequiredView(source, R.id.store_visits_hint, "field 'storeVisitsHint' and method 'storeVisitHint'");
    target.storeVisitsHint = Utils.castView(view, R.id.store_visits_hint, "field 'storeVisitsHint'", ImageView.class);
    storeVisitsHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.storeVisitHint();
      }
    });
    target.storeVisitsText = Utils.findRequiredViewAsType(source, R.id.store_visits_text, "field 'storeVisitsText'", TextView.class);
    target.storeVisitsRateText = Utils.findRequiredViewAsType(source, R.id.store_visits_rate_text, "field 'storeVisitsRateText'", TextView.class);
    // After this line every bound field of the fragment is non-null.
    target.storeVisitsBar = Utils.findRequiredViewAsType(source, R.id.store_visits_bar, "field 'storeVisitsBar'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastWeekFragment target = this.target;
    // Reads target into a local before nulling the field, so the second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment drop its references to the old layout; any later
    // use of these fields in the fragment meets null.
    target.customerHintImage = null;
    target.customerFlowText = null;
    target.customerAverText = null;
    target.intoStoreHintImg = null;
    target.intoFlowText = null;
    target.intoStoreAverText = null;
    target.intoHintImg = null;
    target.intoScaleText = null;
    target.intoAverText = null;
    target.flowDateText = null;
    target.customerFlowNumText = null;
    target.intoStoreNumText = null;
    target.intoStoreFlowNumText = null;
    target.customerLine = null;
    target.newVisitRateText = null;
    target.newVisitHint = null;
    target.newVisitPie = null;
    target.interViewRateText = null;
    target.interViewHint = null;
    target.interViewPie = null;
    target.newCustomerDate = null;
    target.newCustomerText = null;
    target.oldCustomerText = null;
    target.customerBar = null;
    target.cycleHint = null;
    target.backStoreDateText = null;
    target.backStoreRateText = null;
    target.backStoreBar = null;
    target.storeVisitsHint = null;
    target.storeVisitsText = null;
    target.storeVisitsRateText = null;
    target.storeVisitsBar = null;

    // Each hint view loses its listener before its reference is dropped, so the layout no longer
    // calls back into the fragment.
    customerHintView.setOnClickListener(null);
    customerHintView = null;
    intoStoreHintView.setOnClickListener(null);
    intoStoreHintView = null;
    intoHintView.setOnClickListener(null);
    intoHintView = null;
    newVisitHintView.setOnClickListener(null);
    newVisitHintView = null;
    interviewHintView.setOnClickListener(null);
    interviewHintView = null;
    cycleHintView.setOnClickListener(null);
    cycleHintView = null;
    storeVisitsHintView.setOnClickListener(null);
    storeVisitsHintView = null;
  }
}
