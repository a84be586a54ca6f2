/*
 * Binds SellEntryActivity's view fields to views found by resource id and routes five clickable
 * views to the activity's onViewClick. The constructor performs all lookups against a root view.
 * Each clickable view is also kept in a private field here, so unbind can remove its listener.
 * After unbind, the activity's bound fields read as null and a second unbind throws.
 */
package com.belriria.retail.ui.sell;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

/**
 * target is non-null exactly between construction and unbind, which is how unbind detects a
 * repeated call.
 */
public class SellEntryActivity_ViewBinding implements Unbinder {
  private SellEntryActivity target;

  /**
   * Distinct from the activity's own titleView field: this one is the untyped reference used only
   * to clear the click listener.
   */
  private View titleView;

  private View submitView;

  private View arrowView;

  private View hideBtnView;

  private View updateBtnView;

  @UiThread
  public SellEntryActivity_ViewBinding(SellEntryActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellEntryActivity_ViewBinding(final SellEntryActivity target, View source) {
    this.target = target;

    target.baseBarLinear = Utils.findRequiredViewAsType(source, R.id.base_bar_linear, "field 'baseBarLinear'", LinearLayout.class);
    View view;
    // The toolbar title is both a field and a click source: it is looked up once, cast to TextView
    // for the activity, and kept untyped here for unbind.
    view = Utils.findRequiredView(source, R.id.common_toolbar_title_tv, "field 'titleView' and method 'onViewClick'");
    target.titleView = Utils.castView(view, R.id.common_toolbar_title_tv, "field 'titleView'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share onViewClick, which receives the clicked view and so must
        // branch on its id; for example, a tap on hide_btn arrives with v.getId() ==
        // R.id.hide_btn.
        target.onViewClick(v);
      }
    });
    target.currentDateText = Utils.findRequiredViewAsType(source, R.id.current_date_text, "field 'currentDateText'", TextView.class);
    target.toBeCount = Utils.findRequiredViewAsType(source, R.id.to_be_count, "field 'toBeCount'", TextView.class);
    // The classes passed here come from the calendar library; the layout's widgets must be exactly
    // these types, or the cast fails during binding.
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", CalendarView.class);
    target.hideText = Utils.findRequiredViewAsType(source, R.id.hide_text, "field 'hideText'", TextView.class);
    target.hideUpImg = Utils.findRequiredViewAsType(source, R.id.hide_up_img, "field 'hideUpImg'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.editLinear = Utils.findRequiredViewAsType(source, R.id.edit_linear, "field 'editLinear'", LinearLayout.class);
    target.salesAmountEdit = Utils.findRequiredViewAsType(source, R.id.sales_amount_edit, "field 'salesAmountEdit'", EditText.class);
    target.salesOrderEdit = Utils.findRequiredViewAsType(source, R.id.orders_edit, "field 'salesOrderEdit'", EditText.class);
    target.offLineChannelLinear = Utils.findRequiredViewAsType(source, R.id.offline_channel_linear, "field 'offLineChannelLinear'", LinearLayout.class);
    target.baseChannelLinear = Utils.findRequiredViewAsType(source, R.id.base_channel_linear, "field 'baseChannelLinear'", LinearLayout.class);
    target.lineChannelLinear = Utils.findRequiredViewAsType(source, R.id.line_channel_linear, "field 'lineChannelLinear'", LinearLayout.class);
    target.lineChannelBaseLinear = Utils.findRequiredViewAsType(source, R.id.line_channel_base_linear, "field 'lineChannelBaseLinear'", LinearLayout.class);
    target.allChannelLinear = Utils.findRequiredViewAsType(source, R.id.all_channel_linear, "field 'allChannelLinear'", LinearLayout.class);
    target.allChannelParentLayout = Utils.findRequiredViewAsType(source, R.id.all_channel_parent_layout, "field 'allChannelParentLayout'", LinearLayout.class);
    target.cashStatisticsLinear = Utils.findRequiredViewAsType(source, R.id.cash_statistics_linear, "field 'cashStatisticsLinear'", LinearLayout.class);
    target.cashParentLinear = Utils.findRequiredViewAsType(source, R.id.cash_parent_layout, "field 'cashParentLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClick'");
    // submit_btn is bound as a LinearLayout, so the layout must declare that container type for
    // the cast to succeed; the click still reaches onViewClick like the other sources.
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", LinearLayout.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.showLinear = Utils.findRequiredViewAsType(source, R.id.show_linear, "field 'showLinear'", LinearLayout.class);
    target.showOffLineAllLinear = Utils.findRequiredViewAsType(source, R.id.show_offline_sell_linear, "field 'showOffLineAllLinear'", LinearLayout.class);
    target.showSaleAmount = Utils.findRequiredViewAsType(source, R.id.show_sales_amount_text, "field 'showSaleAmount'", TextView.class);
    target.showOrdersText = Utils.findRequiredViewAsType(source, R.id.show_orders_text, "field 'showOrdersText'", TextView.class);
    target.showOfflineChannelLinear = Utils.findRequiredViewAsType(source, R.id.show_offline_channel_linear, "field 'showOfflineChannelLinear'", LinearLayout.class);
    target.baseShowChannelLinear = Utils.findRequiredViewAsType(source, R.id.base_show_channel_linear, "field 'baseShowChannelLinear'", LinearLayout.class);
    target.showLineChannelLinear = Utils.findRequiredViewAsType(source, R.id.show_line_channel_linear, "field 'showLineChannelLinear'", LinearLayout.class);
    target.showLineChannelBaseLinear = Utils.findRequiredViewAsType(source, R.id.show_line_channel_base_linear, "field 'showLineChannelBaseLinear'", LinearLayout.class);
    target.showAllChannelLinear = Utils.findRequiredViewAsType(source, R.id.show_all_channel_linear, "field 'showAllChannelLinear'", LinearLayout.class);
    target.showAllChannelParentLinear = Utils.findRequiredViewAsType(source, R.id.show_all_channel_parent_layout, "field 'showAllChannelParentLinear'", LinearLayout.class);
    target.showCashStatisticsLinear = Utils.findRequiredViewAsType(source, R.id.show_cash_statistics_linear, "field 'showCashStatisticsLinear'", LinearLayout.class);
    target.showCashparentLinear = Utils.findRequiredViewAsType(source, R.id.show_cash_parent_layout, "field 'showCashparentLinear'", LinearLayout.class);
    target.noDataLinear = Utils.findRequiredViewAsType(source, R.id.no_data_linear, "field 'noDataLinear'", LinearLayout.class);
    target.noDateText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDateText'", TextView.class);
    // tv_arrow, hide_btn and update_btn_linear get a listener but no activity field; their private
    // references exist only so unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.tv_arrow, "method 'onViewClick'");
    arrowView = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread
    // re-enables it, so a quick double tap triggers onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hide_btn, "method 'onViewClick'");
    hideBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_btn_linear, "method 'onViewClick'");
    updateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellEntryActivity target = this.target;
    // Copying target to a local and clearing this.target first makes a repeated unbind fail here
    // instead of nulling fields and listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity holds no views from a destroyed
    // layout; a field added to the constructor needs a matching line here.
    target.baseBarLinear = null;
    target.titleView = null;
    target.currentDateText = null;
    target.toBeCount = null;
    target.mCalendarLayout = null;
    target.mCalendarView = null;
    target.hideText = null;
    target.hideUpImg = null;
    target.scrollView = null;
    target.editLinear = null;
    target.salesAmountEdit = null;
    target.salesOrderEdit = null;
    target.offLineChannelLinear = null;
    target.baseChannelLinear = null;
    target.lineChannelLinear = null;
    target.lineChannelBaseLinear = null;
    target.allChannelLinear = null;
    target.allChannelParentLayout = null;
    target.cashStatisticsLinear = null;
    target.cashParentLinear = null;
    target.submitBtn = null;
    target.showLinear = null;
    target.showOffLineAllLinear = null;
    target.showSaleAmount = null;
    target.showOrdersText = null;
    target.showOfflineChannelLinear = null;
    target.baseShowChannelLinear = null;
    target.showLineChannelLinear = null;
    target.showLineChannelBaseLinear = null;
    target.showAllChannelLinear = null;
    target.showAllChannelParentLinear = null;
    target.showCashStatisticsLinear = null;
    target.showCashparentLinear = null;
    target.noDataLinear = null;
    target.noDateText = null;

    // Each listener holds the activity through the captured target parameter; removing it keeps
    // the views from keeping the activity reachable before the private references are dropped.
    titleView.setOnClickListener(null);
    titleView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
    hideBtnView.setOnClickListener(null);
    hideBtnView = null;
    updateBtnView.setOnClickListener(null);
    updateBtnView = null;
  }
}
