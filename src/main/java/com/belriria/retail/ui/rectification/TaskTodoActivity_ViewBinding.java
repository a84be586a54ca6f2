/*
 * Connects TaskTodoActivity's bound fields to the views of its layout, covering the toolbar, the
 * video area and timeline, screenshots, the opinion entry, and the confirm, unconfirm and invalid
 * controls. Eleven clickable views all send their clicks to the single onViewClick, so the view
 * passed in is the only thing that tells those clicks apart. Four of them have no field on the
 * activity and are reachable only through the View handles kept here. unbind nulls the fields and
 * detaches all eleven listeners through those handles, and it can run only once.
 */
package com.belriria.retail.ui.rectification;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.ui.video.MultiVideoPlayer;
import com.belriria.retail.widget.video.VideoLineView;

public class TaskTodoActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null while bound; unbind nulls it, and a second unbind then throws.
	 */
	private TaskTodoActivity target;

	/**
	 * One handle per clickable view, all eleven of them. unbind needs these to remove the
	 * listeners, because some of these views have no activity field and the others' fields are
	 * nulled first.
	 */
	private View dateTextView;
	private View screenShotBtnView;
	private View screenShotImgView;
	private View fullScreenView;
	private View unConfirmLayoutView;
	private View cameraWindowView;
	private View volumeImgView;
	private View cameraListSelectView;
	private View closeView;
	private View invalidLayoutView;
	private View confirmLayoutView;

	@UiThread
	public TaskTodoActivity_ViewBinding(TaskTodoActivity target) {
		// Uses the decor view as the root, so the activity's layout must already be set before
		// this binding is created.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TaskTodoActivity_ViewBinding(final TaskTodoActivity target, View source) {
		this.target = target;

		// Each required lookup throws IllegalStateException, naming the field, when the id is
		// missing or the view is not of the expected class.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
		target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
		target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu_text, "field 'rightMenu'", CheckBox.class);
		target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.rl_video_layout, "field 'mVideoLayout'", RelativeLayout.class);
		target.offLineLinear = Utils.findRequiredViewAsType(source, R.id.ll_offline, "field 'offLineLinear'", RelativeLayout.class);
		target.videoBkg = Utils.findRequiredViewAsType(source, R.id.iv_video_bkg, "field 'videoBkg'", ImageView.class);
		target.offLineTime = Utils.findRequiredViewAsType(source, R.id.tv_offline_time, "field 'offLineTime'", TextView.class);
		// The layout's view must be a MultiVideoPlayer or a subclass, or the typed lookup fails.
		target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'videoPlayer'", MultiVideoPlayer.class);
		target.cameraNameText = Utils.findRequiredViewAsType(source, R.id.camera_name_text, "field 'cameraNameText'", TextView.class);
		target.topScroll = Utils.findRequiredViewAsType(source, R.id.top_scroll, "field 'topScroll'", ScrollView.class);
		target.timeLineRelative = Utils.findRequiredViewAsType(source, R.id.timeline_relative, "field 'timeLineRelative'", RelativeLayout.class);
		target.videoLineView = Utils.findRequiredViewAsType(source, R.id.video_line_view, "field 'videoLineView'", VideoLineView.class);
		target.mTime = Utils.findRequiredViewAsType(source, R.id.select_time_text, "field 'mTime'", TextView.class);
		View view;
		// Clickable views with a field follow the same steps: fetch once, cast into the field,
		// keep the handle, then attach the listener.
		view = Utils.findRequiredView(source, R.id.date_text, "field 'dateText' and method 'onViewClick'");
		target.dateText = Utils.castView(view, R.id.date_text, "field 'dateText'", TextView.class);
		dateTextView = view;
		// In ButterKnife the debounce state is shared by every DebouncingOnClickListener. Tapping
		// two of these controls in quick succession therefore runs only the first onViewClick
		// until the main thread re-enables clicks.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		target.screenShotLinear = Utils.findRequiredViewAsType(source, R.id.screenshot_linear, "field 'screenShotLinear'", LinearLayout.class);
		target.screenShotTxt = Utils.findRequiredViewAsType(source, R.id.tv_screenshots_txt, "field 'screenShotTxt'", TextView.class);
		view = Utils.findRequiredView(source, R.id.screenshots_btn, "field 'screenShotBtnImg' and method 'onViewClick'");
		target.screenShotBtnImg = Utils.castView(view, R.id.screenshots_btn, "field 'screenShotBtnImg'", ImageView.class);
		screenShotBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.screenshot_img, "field 'screenShotImg' and method 'onViewClick'");
		target.screenShotImg = Utils.castView(view, R.id.screenshot_img, "field 'screenShotImg'", ImageView.class);
		screenShotImgView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.full_screen_btn, "field 'fullScreenBtn' and method 'onViewClick'");
		target.fullScreenBtn = Utils.castView(view, R.id.full_screen_btn, "field 'fullScreenBtn'", ImageView.class);
		fullScreenView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		// Plain typed lookups with no click handling.
		target.opinionEdit = Utils.findRequiredViewAsType(source, R.id.opinion_edit, "field 'opinionEdit'", EditText.class);
		target.showNum = Utils.findRequiredViewAsType(source, R.id.show_num_text, "field 'showNum'", TextView.class);
		target.baseSubmitLinear = Utils.findRequiredViewAsType(source, R.id.base_submit_linear, "field 'baseSubmitLinear'", LinearLayout.class);
		target.mUnConfirmBtnText = Utils.findRequiredViewAsType(source, R.id.unconfirm_btn_text, "field 'mUnConfirmBtnText'", TextView.class);
		target.mConfirmBtnText = Utils.findRequiredViewAsType(source, R.id.confirm_btn_text, "field 'mConfirmBtnText'", TextView.class);
		target.submitLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn_layout, "field 'submitLinearLayout'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.unconfirm_linear_layout, "field 'unConfirmLayout' and method 'onViewClick'");
		target.unConfirmLayout = Utils.castView(view, R.id.unconfirm_linear_layout, "field 'unConfirmLayout'", LinearLayout.class);
		unConfirmLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.camera_window, "field 'cameraWindow' and method 'onViewClick'");
		target.cameraWindow = Utils.castView(view, R.id.camera_window, "field 'cameraWindow'", RelativeLayout.class);
		cameraWindowView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		target.cameraRecycler = Utils.findRequiredViewAsType(source, R.id.camera_recycler, "field 'cameraRecycler'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.iv_img_volume_small_screen, "field 'mVolumeImg' and method 'onViewClick'");
		target.mVolumeImg = Utils.castView(view, R.id.iv_img_volume_small_screen, "field 'mVolumeImg'", ImageView.class);
		volumeImgView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		// This view has no activity field, so the description names only the method and the view
		// lives only in its handle.
		view = Utils.findRequiredView(source, R.id.ll_camera_list_select_layout, "method 'onViewClick'");
		cameraListSelectView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.close_img, "method 'onViewClick'");
		closeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		// Like the camera-list and close views, the invalid and confirm layouts are bound for
		// clicks only.
		view = Utils.findRequiredView(source, R.id.invalid_linear_layout, "method 'onViewClick'");
		invalidLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.confirm_linear_layout, "method 'onViewClick'");
		confirmLayoutView = view;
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
		TaskTodoActivity target = this.target;
		// Throws on a repeated unbind before any handle is touched, since the handles are already
		// null by then.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields releases the activity's references to these views once the screen is
		// torn down.
		target.toolbar = null;
		target.titleText = null;
		target.rightMenu = null;
		target.mVideoLayout = null;
		target.offLineLinear = null;
		target.videoBkg = null;
		target.offLineTime = null;
		target.videoPlayer = null;
		target.cameraNameText = null;
		target.topScroll = null;
		target.timeLineRelative = null;
		target.videoLineView = null;
		target.mTime = null;
		target.dateText = null;
		target.screenShotLinear = null;
		target.screenShotTxt = null;
		target.screenShotBtnImg = null;
		target.screenShotImg = null;
		target.fullScreenBtn = null;
		target.opinionEdit = null;
		target.showNum = null;
		target.baseSubmitLinear = null;
		target.mUnConfirmBtnText = null;
		target.mConfirmBtnText = null;
		target.submitLinearLayout = null;
		target.unConfirmLayout = null;
		target.cameraWindow = null;
		target.cameraRecycler = null;
		target.mVolumeImg = null;

		// Listeners are removed through the handles because the anonymous listeners hold the
		// activity. This also covers the four views that have no field on the activity.
		dateTextView.setOnClickListener(null);
		dateTextView = null;
		screenShotBtnView.setOnClickListener(null);
		screenShotBtnView = null;
		screenShotImgView.setOnClickListener(null);
		screenShotImgView = null;
		fullScreenView.setOnClickListener(null);
		fullScreenView = null;
		unConfirmLayoutView.setOnClickListener(null);
		unConfirmLayoutView = null;
		cameraWindowView.setOnClickListener(null);
		cameraWindowView = null;
		volumeImgView.setOnClickListener(null);
		volumeImgView = null;
		cameraListSelectView.setOnClickListener(null);
		cameraListSelectView = null;
		closeView.setOnClickListener(null);
		closeView = null;
		invalidLayoutView.setOnClickListener(null);
		invalidLayoutView = null;
		confirmLayoutView.setOnClickListener(null);
		confirmLayoutView = null;
	}
}
