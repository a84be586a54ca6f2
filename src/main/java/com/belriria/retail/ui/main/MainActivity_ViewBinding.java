/*
 * Fills the main screen's four bound views (root layout, pager, radio group and inspection button)
 * from the window's decor view, and nulls them on unbind. Each lookup throws if the id is missing
 * or the view has a different class. The layout must therefore hold a NoScrollViewPager at
 * view_pager and a NotifyRadioButton at rb_inspect.
 */
package com.belriria.retail.ui.main;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.NoScrollViewPager;
import com.belriria.retail.widget.button.NotifyRadioButton;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.homeRelative = Utils.findRequiredViewAsType(source, R.id.home_relative, "field 'homeRelative'", RelativeLayout.class);
    target.fragmentPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'fragmentPager'", NoScrollViewPager.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mInspectButton = Utils.findRequiredViewAsType(source, R.id.rb_inspect, "field 'mInspectButton'", NotifyRadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRelative = null;
    target.fragmentPager = null;
    target.mRadioGroup = null;
    target.mInspectButton = null;
  }
}
