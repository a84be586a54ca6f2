/*
 * Binds AlarmListBigImgActivity's pager field and three buttons to views found by id, sending each
 * button's click through a debouncing listener to the activity's onViewClick. The one-argument
 * constructor searches the window's decor view. Calling unbind clears the field and listeners, and
 * a second unbind throws.
 */
package com.belriria.retail.ui.alarm;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class AlarmListBigImgActivity_ViewBinding implements Unbinder {
	private AlarmListBigImgActivity target;

	/**
	 * The button views are kept so that unbind can detach their click listeners.
	 */
	private View leftArrowView;
	private View videoLeftView;
	private View videoRightView;

	@UiThread
	public AlarmListBigImgActivity_ViewBinding(AlarmListBigImgActivity target) {
		// The views must already be in the window's hierarchy, because a required lookup fails
		// when it finds no view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AlarmListBigImgActivity_ViewBinding(final AlarmListBigImgActivity target, View source) {
		this.target = target;

		View view;
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
		view = Utils.findRequiredView(source, R.id.iv_left_arrow, "method 'onViewClick'");
		leftArrowView = view;
		// The listener is debounced, so rapid repeated taps do not run onViewClick twice.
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
		AlarmListBigImgActivity target = this.target;
		// target also acts as the bound flag: it is null after the first unbind, so a later call
		// throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mViewPager = null;

		// The listeners capture the activity, so they are removed to keep the views from holding
		// on to it.
		leftArrowView.setOnClickListener(null);
		leftArrowView = null;
		videoLeftView.setOnClickListener(null);
		videoLeftView = null;
		videoRightView.setOnClickListener(null);
		videoRightView = null;
	}
}
