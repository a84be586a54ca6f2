/*
 * Connects CustomerInsightActivity's layout to its fields and click handlers. The constructor
 * looks up each view by resource id in the given root and stores it in the activity's field after
 * a type check. For clickable views it installs a debouncing listener that forwards to an activity
 * method, and keeps its own reference to each such view. unbind() reverses this once: it nulls
 * every activity field, detaches every listener and drops the held views, so the activity no
 * longer points at its view tree; a second call throws.
 */
package com.belriria.retail.ui.flow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Holds the activity until unbind() and one reference per view that got a click listener. Views
 * that only fill a field are not kept here, because unbind() has nothing to undo on them.
 */
public class CustomerInsightActivity_ViewBinding implements Unbinder {
  private CustomerInsightActivity target;
  /**
   * These twelve view fields exist so unbind() can reach the same view instances whose listeners
   * it must clear; only the two-argument constructor sets them.
   */
  private View storeRelativeView;
  private View switchRelativeView;
  private View newVisitHintView;
  private View interViewHintView;
  private View accessHintView;
  private View cycleHintView;
  private View storeVisitsHintView;
  private View accessHintImageView;
  private View newCustomerOpenView;
  private View backStoreOpenView;
  private View openStoreVisitsView;
  private View openAccessView;

  /**
   * Binds against the window's decor view, so every id below must already be in the activity's
   * content. Call it after the layout is set, or the required-view lookups throw.
   */
  @UiThread
  public CustomerInsightActivity_ViewBinding(CustomerInsightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInsightActivity_ViewBinding(final CustomerInsightActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once, then cast, so
    // the stored field and the listener refer to the same instance.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another class; the
    // quoted description only goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_relative, "field 'storeRelative' and method 'showStoreInfo'");
    target.storeRelative = Utils.castView(view, R.id.store_relative, "field 'storeRelative'", RelativeLayout.class);
    storeRelativeView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so rapid repeated taps reach showStoreInfo once. This handler
    // receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showStoreInfo(p0);
      }
    });
    target.storeText = Utils.findRequiredViewAsType(source, R.id.store_text, "field 'storeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_relative, "field 'switchRelative' and method 'switchStatus'");
    target.switchRelative = Utils.castView(view, R.id.switch_relative, "field 'switchRelative'", RelativeLayout.class);
    switchRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // switchStatus takes no argument, so the clicked view is dropped here; the hint and open
        // handlers below do the same.
        target.switchStatus();
      }
    });
    target.switchStore = Utils.findRequiredViewAsType(source, R.id.switch_store, "field 'switchStore'", TextView.class);
    target.switchStatus = Utils.findRequiredViewAsType(source, R.id.switch_status, "field 'switchStatus'", ImageView.class);
    target.newVisitRateText = Utils.findRequiredViewAsType(source, R.id.new_visit_rate_text, "field 'newVisitRateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_visit_hint, "field 'newVisitHint' and method 'showNewVisitHint'");
    target.newVisitHint = Utils.castView(view, R.id.new_visit_hint, "field 'newVisitHint'", ImageView.class);
    newVisitHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNewVisitHint();
      }
    });
    target.newVisitPie = Utils.findRequiredViewAsType(source, R.id.new_visit_pie, "field 'newVisitPie'", PieChart.class);
    target.interViewRateText = Utils.findRequiredViewAsType(source, R.id.interview_rate_text, "field 'interViewRateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.interview_hint, "field 'interViewHint' and method 'showInterviewHint'");
    target.interViewHint = Utils.castView(view, R.id.interview_hint, "field 'interViewHint'", ImageView.class);
    interViewHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInterviewHint();
      }
    });
    target.interViewPie = Utils.findRequiredViewAsType(source, R.id.interview_pie, "field 'interViewPie'", PieChart.class);
    // accessHint comes from access_hint_image, while accessHintImage further down comes from
    // access_image_hint; these are two separate ids, each with its own field and handler.
    view = Utils.findRequiredView(source, R.id.access_hint_image, "field 'accessHint' and method 'showAccessHint'");
    target.accessHint = Utils.castView(view, R.id.access_hint_image, "field 'accessHint'", ImageView.class);
    accessHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAccessHint();
      }
    });
    target.accessNumText = Utils.findRequiredViewAsType(source, R.id.access_num_text, "field 'accessNumText'", TextView.class);
    target.newCustomerDate = Utils.findRequiredViewAsType(source, R.id.new_customer_date_text, "field 'newCustomerDate'", TextView.class);
    target.newCustomerText = Utils.findRequiredViewAsType(source, R.id.new_customer_rate_text, "field 'newCustomerText'", TextView.class);
    target.oldCustomerText = Utils.findRequiredViewAsType(source, R.id.old_customer_rate_text, "field 'oldCustomerText'", TextView.class);
    target.customerBar = Utils.findRequiredViewAsType(source, R.id.customer_bar, "field 'customerBar'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.cycle_hint, "field 'cycleHint' and method 'cycleHint'");
    target.cycleHint = Utils.castView(view, R.id.cycle_hint, "field 'cycleHint'", ImageView.class);
    cycleHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cycleHint();
      }
    });
    target.backStoreDateText = Utils.findRequiredViewAsType(source, R.id.back_store_date_text, "field 'backStoreDateText'", TextView.class);
    target.backStoreRateText = Utils.findRequiredViewAsType(source, R.id.back_store_rate_text, "field 'backStoreRateText'", TextView.class);
    target.backStoreBar = Utils.findRequiredViewAsType(source, R.id.back_store_bar, "field 'backStoreBar'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.store_visits_hint, "field 'storeVisitsHint' and method 'storeVisitHint'");
    target.storeVisitsHint = Utils.castView(view, R.id.store_visits_hint, "field 'storeVisitsHint'", ImageView.class);
    storeVisitsHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storeVisitHint();
      }
    });
    target.storeVisitsText = Utils.findRequiredViewAsType(source, R.id.store_visits_text, "field 'storeVisitsText'", TextView.class);
    target.storeVisitsRateText = Utils.findRequiredViewAsType(source, R.id.store_visits_rate_text, "field 'storeVisitsRateText'", TextView.class);
    target.storeVisitsBar = Utils.findRequiredViewAsType(source, R.id.store_visits_bar, "field 'storeVisitsBar'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.access_image_hint, "field 'accessHintImage' and method 'showAccessImageHint'");
    target.accessHintImage = Utils.castView(view, R.id.access_image_hint, "field 'accessHintImage'", ImageView.class);
    accessHintImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAccessImageHint();
      }
    });
    target.accessItemText = Utils.findRequiredViewAsType(source, R.id.access_item_text, "field 'accessItemText'", TextView.class);
    target.accessVisitsItem = Utils.findRequiredViewAsType(source, R.id.access_visits_item_text, "field 'accessVisitsItem'", TextView.class);
    target.accessVisitsBar = Utils.findRequiredViewAsType(source, R.id.access_visits_bar, "field 'accessVisitsBar'", BarChart.class);
    // From here on the four views only carry a click handler and set no activity field, so
    // unbind() clears their listeners but has nothing to null on the activity.
    view = Utils.findRequiredView(source, R.id.new_customer_open, "method 'openNewCustomerShow'");
    newCustomerOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNewCustomerShow();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_store_open, "method 'openBackStoreShow'");
    backStoreOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBackStoreShow();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_store_visits, "method 'openStoreVisit'");
    openStoreVisitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openStoreVisit();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_access, "method 'openAccess'");
    openAccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAccess();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInsightActivity target = this.target;
    // A null target means unbind() already ran; throwing here gives a clear error instead of
    // failing on the view fields that the first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the binding stops referring to the activity even if
    // a later step throws.
    this.target = null;

    // Nulling the activity's fields lets the view hierarchy be released while the activity object
    // lives on, and any use of a field after unbind shows up as a null rather than a stale view.
    target.toolbar = null;
    target.titleText = null;
    target.storeRelative = null;
    target.storeText = null;
    target.switchRelative = null;
    target.switchStore = null;
    target.switchStatus = null;
    target.newVisitRateText = null;
    target.newVisitHint = null;
    target.newVisitPie = null;
    target.interViewRateText = null;
    target.interViewHint = null;
    target.interViewPie = null;
    target.accessHint = null;
    target.accessNumText = null;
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
    target.accessHintImage = null;
    target.accessItemText = null;
    target.accessVisitsItem = null;
    target.accessVisitsBar = null;

    // Each listener is an anonymous class that holds the activity, so clearing it removes the
    // view-to-activity link before the held view reference is dropped.
    storeRelativeView.setOnClickListener(null);
    storeRelativeView = null;
    switchRelativeView.setOnClickListener(null);
    switchRelativeView = null;
    newVisitHintView.setOnClickListener(null);
    newVisitHintView = null;
    interViewHintView.setOnClickListener(null);
    interViewHintView = null;
    accessHintView.setOnClickListener(null);
    accessHintView = null;
    cycleHintView.setOnClickListener(null);
    cycleHintView = null;
    storeVisitsHintView.setOnClickListener(null);
    storeVisitsHintView = null;
    accessHintImageView.setOnClickListener(null);
    accessHintImageView = null;
    newCustomerOpenView.setOnClickListener(null);
    newCustomerOpenView = null;
    backStoreOpenView.setOnClickListener(null);
    backStoreOpenView = null;
    openStoreVisitsView.setOnClickListener(null);
    openStoreVisitsView = null;
    openAccessView.setOnClickListener(null);
    openAccessView = null;
  }
}
