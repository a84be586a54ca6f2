/*
 * Finds the activity's views by id, stores them in its fields, and routes taps on the store row
 * and the date-switch row to switchStore and switchStatus. The two clickable views are kept so
 * unbind can remove their listeners after clearing every field.
 */
package com.belriria.retail.ui.flow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class CustomerFlowActivity_ViewBinding implements Unbinder {
  private CustomerFlowActivity target;

  private View storeView;

  private View switchView;

  @UiThread
  public CustomerFlowActivity_ViewBinding(CustomerFlowActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerFlowActivity_ViewBinding(final CustomerFlowActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
    target.tabLinear = Utils.findRequiredViewAsType(source, R.id.tab_linear, "field 'tabLinear'", LinearLayout.class);
    // The clickable rows are found as plain views first, so the same view can be kept for unbind
    // and then cast for the field; the error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.store_relative, "field 'storeRelative' and method 'switchStore'");
    target.storeRelative = Utils.castView(view, R.id.store_relative, "field 'storeRelative'", RelativeLayout.class);
    storeView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap opens the store picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchStore(v);
      }
    });
    target.weekTab = Utils.findRequiredViewAsType(source, R.id.week_tab, "field 'weekTab'", TabLayout.class);
    target.flowViewPager = Utils.findRequiredViewAsType(source, R.id.flow_viewPager, "field 'flowViewPager'", NoScrollViewPager.class);
    target.storeText = Utils.findRequiredViewAsType(source, R.id.store_text, "field 'storeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_relative, "field 'switchRelative' and method 'switchStatus'");
    target.switchRelative = Utils.castView(view, R.id.switch_relative, "field 'switchRelative'", RelativeLayout.class);
    switchView = view;
    // Same debouncing applies to the date-switch row, which opens the date drop-down.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchStatus();
      }
    });
    target.switchText = Utils.findRequiredViewAsType(source, R.id.switch_store, "field 'switchText'", TextView.class);
    target.switchStatus = Utils.findRequiredViewAsType(source, R.id.switch_status, "field 'switchStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerFlowActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleText = null;
    target.tabLinear = null;
    target.storeRelative = null;
    target.weekTab = null;
    target.flowViewPager = null;
    target.storeText = null;
    target.switchRelative = null;
    target.switchText = null;
    target.switchStatus = null;

    // Removing the listeners stops the row views from holding the activity through the click
    // handlers.
    storeView.setOnClickListener(null);
    storeView = null;
    switchView.setOnClickListener(null);
    switchView = null;
  }
}
