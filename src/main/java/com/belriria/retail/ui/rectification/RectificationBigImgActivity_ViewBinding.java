/*
 * Binds a RectificationBigImgActivity's view pager and wires its back arrow and two video arrows
 * to the activity's onViewClick. The constructor looks up each view by id under the given root,
 * throwing if one is missing. The three clickable views are kept here so unbind can detach their
 * listeners after nulling the pager field.
 */
package com.belriria.retail.ui.rectification;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class RectificationBigImgActivity_ViewBinding implements Unbinder {
  private RectificationBigImgActivity target;

  private View leftArrowView;

  private View videoLeftView;

  private View videoRightView;

  @UiThread
  public RectificationBigImgActivity_ViewBinding(RectificationBigImgActivity target) {
    // Uses the decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RectificationBigImgActivity_ViewBinding(final RectificationBigImgActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming mViewPager if the id is missing or is not a ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The three arrows have no activity fields; each gets a debouncing listener that forwards the
    // clicked view, so onViewClick distinguishes them by id.
    view = Utils.findRequiredView(source, R.id.iv_left_arrow, "method 'onViewClick'");
    leftArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_left, "method 'onViewClick'");
    videoLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_right, "method 'onViewClick'");
    videoRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RectificationBigImgActivity target = this.target;
    // Null means unbind already ran, so a second call throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;

    // Detaching each listener removes the captured target from the view before this object drops
    // its reference.
    leftArrowView.setOnClickListener(null);
    leftArrowView = null;
    videoLeftView.setOnClickListener(null);
    videoLeftView = null;
    videoRightView.setOnClickListener(null);
    videoRightView = null;
  }
}
