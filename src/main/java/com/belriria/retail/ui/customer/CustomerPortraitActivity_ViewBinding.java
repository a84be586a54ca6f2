/*
 * Binds CustomerPortraitActivity's toolbar, labels, radio group, radio buttons and pager by
 * resource id, and wires the store and customer rows to showStoreList and showCustomerPortrait.
 * The constructor fills the activity's fields and keeps both clickable rows so their listeners can
 * be removed later. unbind nulls every field, removes both listeners, and throws if it is called a
 * second time.
 */
package com.belriria.retail.ui.customer;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class CustomerPortraitActivity_ViewBinding implements Unbinder {
  private CustomerPortraitActivity target;

  private View storeRelativeView;

  private View customerRelativeView;

  @UiThread
  public CustomerPortraitActivity_ViewBinding(CustomerPortraitActivity target) {
    // The one-argument form searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerPortraitActivity_ViewBinding(final CustomerPortraitActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when an id is missing or the view
    // has another type, so the layout must carry every one of these ids.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleView'", TextView.class);
    // The store row is looked up once and serves both as the storeRelative field and as a click
    // target. castView checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.store_relative, "field 'storeRelative' and method 'showStoreList'");
    target.storeRelative = Utils.castView(view, R.id.store_relative, "field 'storeRelative'", RelativeLayout.class);
    storeRelativeView = view;
    // The debouncing listener ignores a click that follows right after one it has just handled, so
    // one quick double tap opens the store popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showStoreList();
      }
    });
    target.storeText = Utils.findRequiredViewAsType(source, R.id.store_text, "field 'storeText'", TextView.class);
    target.customerText = Utils.findRequiredViewAsType(source, R.id.customer_text, "field 'customerText'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.rbBasic = Utils.findRequiredViewAsType(source, R.id.rb_basic, "field 'rbBasic'", RadioButton.class);
    target.rbLocal = Utils.findRequiredViewAsType(source, R.id.rb_local, "field 'rbLocal'", RadioButton.class);
    target.rbInterest = Utils.findRequiredViewAsType(source, R.id.rb_interest, "field 'rbInterest'", RadioButton.class);
    target.rbMedia = Utils.findRequiredViewAsType(source, R.id.rb_media, "field 'rbMedia'", RadioButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    // The customer row only gets a click handler, and no activity field holds it.
    view = Utils.findRequiredView(source, R.id.customer_relative, "method 'showCustomerPortrait'");
    customerRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCustomerPortrait();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerPortraitActivity target = this.target;
    // Clearing target first makes a second call fail here instead of touching views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.titleView = null;
    target.storeRelative = null;
    target.storeText = null;
    target.customerText = null;
    target.mRadioGroup = null;
    target.rbBasic = null;
    target.rbLocal = null;
    target.rbInterest = null;
    target.rbMedia = null;
    target.mViewPager = null;

    // Removing both listeners stops the rows from holding the anonymous classes that point back at
    // the activity.
    storeRelativeView.setOnClickListener(null);
    storeRelativeView = null;
    customerRelativeView.setOnClickListener(null);
    customerRelativeView = null;
  }
}
