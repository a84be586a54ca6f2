/*
 * Binds the ViewPager field of RectificationBigImgActivity and sends clicks from the back arrow
 * and the two video arrows to onViewClick. The three click views have no activity fields, so they
 * are kept here only to detach their listeners later. unbind nulls target first, so it can run
 * only once; a second call throws.
 */
package com.belriria.retail.ui.handler.problem;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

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
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RectificationBigImgActivity_ViewBinding(final RectificationBigImgActivity target,
      View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_left_arrow, "method 'onViewClick'");
    leftArrowView = view;
    // Debouncing stops a fast double tap from paging twice or calling finish twice.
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
    // Stops a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, showNextImage and showPreviousImage see a null pager and do nothing.
    target.mViewPager = null;

    // Clearing the listeners releases their captured reference to the activity.
    leftArrowView.setOnClickListener(null);
    leftArrowView = null;
    videoLeftView.setOnClickListener(null);
    videoLeftView = null;
    videoRightView.setOnClickListener(null);
    videoRightView = null;
  }
}
