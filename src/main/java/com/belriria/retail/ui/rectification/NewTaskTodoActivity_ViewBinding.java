/*
 * Binds a NewTaskTodoActivity's layout into the activity's view fields and routes clicks on eleven
 * views to its single onViewClick handler, then tears all of this down in unbind. The one-argument
 * constructor uses the window's decor view as the search root and delegates to the two-argument
 * one. That constructor looks up every view by id, checks its class where a typed field needs it,
 * and wraps each click in a debouncing listener. Every view that gets a listener is also kept in a
 * private field here, so unbind can still reach it to detach the listener. unbind works once; a
 * second call throws.
 */
package com.belriria.retail.ui.rectification;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.ui.video.MultiVideoPlayer;
import com.belriria.retail.widget.scrollview.NoScrollScrollView;
import com.belriria.retail.widget.video.VideoLineView;

public class NewTaskTodoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and nulled first in unbind, where null marks the
   * bindings as released.
   */
  private NewTaskTodoActivity target;

  /**
   * Each View field below holds a view that was given a click listener, so unbind can detach it;
   * screenShotsBtnView, selectCameraLayoutView and closeImgView have no activity field, so they
   * are reachable after binding only through these fields.
   */
  private View dateTextView;

  private View screenShotImgView;

  private View fullScreenBtnView;

  private View notFoundLinearView;

  private View submitLinearView;

  private View cameraWindowView;

  private View volumeImgView;

  private View rectificationImgView;

  private View screenShotsBtnView;

  private View selectCameraLayoutView;

  private View closeImgView;

  @UiThread
  public NewTaskTodoActivity_ViewBinding(NewTaskTodoActivity target) {
    // Every id looked up below must exist in the window hierarchy, so this should run only after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTaskTodoActivity_ViewBinding(final NewTaskTodoActivity target, View source) {
    this.target = target;

    // Reused temporary for views that need both a typed field and a listener, or a listener only.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view is of another class, so a layout mismatch fails here at bind time rather
    // than as a later null dereference.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
    target.offLineLinear = Utils.findRequiredViewAsType(source, R.id.ll_offline, "field 'offLineLinear'", RelativeLayout.class);
    target.videoBkg = Utils.findRequiredViewAsType(source, R.id.iv_video_bkg, "field 'videoBkg'", ImageView.class);
    target.offLineTime = Utils.findRequiredViewAsType(source, R.id.tv_offline_time, "field 'offLineTime'", TextView.class);
    // MultiVideoPlayer, NoScrollScrollView and VideoLineView are app widgets; the cast only
    // succeeds if the layout declares these classes or subclasses of them for these ids.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'videoPlayer'", MultiVideoPlayer.class);
    target.cameraNameText = Utils.findRequiredViewAsType(source, R.id.camera_name_text, "field 'cameraNameText'", TextView.class);
    target.topScroll = Utils.findRequiredViewAsType(source, R.id.top_scroll, "field 'topScroll'", NoScrollScrollView.class);
    target.timeLineRelative = Utils.findRequiredViewAsType(source, R.id.timeline_relative, "field 'timeLineRelative'", RelativeLayout.class);
    target.videoLineView = Utils.findRequiredViewAsType(source, R.id.video_line_view, "field 'videoLineView'", VideoLineView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.select_time_text, "field 'mTime'", TextView.class);
    // Two-step bind: findRequiredView returns the untyped view, castView checks that it is a
    // TextView, and the same instance is kept for unbind and given a listener; the description
    // names both field and method so an error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.date_text, "field 'dateText' and method 'onViewClick'");
    target.dateText = Utils.castView(view, R.id.date_text, "field 'dateText'", TextView.class);
    dateTextView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick, which forwards
    // the clicked view to onViewClick; every listener in this class goes to that one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Only the screenshot image inside this container gets a listener; the container itself is
    // bound as a plain field.
    target.screenShotLinear = Utils.findRequiredViewAsType(source, R.id.screenshot_linear, "field 'screenShotLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.screenshot_img, "field 'screenShotImg' and method 'onViewClick'");
    target.screenShotImg = Utils.castView(view, R.id.screenshot_img, "field 'screenShotImg'", ImageView.class);
    screenShotImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Same field-plus-listener pattern as dateText; fullScreenBtnView keeps the instance for
    // unbind.
    view = Utils.findRequiredView(source, R.id.full_screen_btn, "field 'fullScreenBtn' and method 'onViewClick'");
    target.fullScreenBtn = Utils.castView(view, R.id.full_screen_btn, "field 'fullScreenBtn'", ImageView.class);
    fullScreenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The whole not-found container is clickable, while its inner button text below is bound
    // without a listener.
    view = Utils.findRequiredView(source, R.id.not_found_linear, "field 'notFoundLinear' and method 'onViewClick'");
    target.notFoundLinear = Utils.castView(view, R.id.not_found_linear, "field 'notFoundLinear'", LinearLayout.class);
    notFoundLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.notFoundBtnText = Utils.findRequiredViewAsType(source, R.id.not_found_btn_text, "field 'notFoundBtnText'", TextView.class);
    target.baseSubmitLinear = Utils.findRequiredViewAsType(source, R.id.base_submit_linear, "field 'baseSubmitLinear'", LinearLayout.class);
    // The layout id corrected_linear fills the field submitLinear; the id and field name differ,
    // so search by id when tracing this view in the layout.
    view = Utils.findRequiredView(source, R.id.corrected_linear, "field 'submitLinear' and method 'onViewClick'");
    target.submitLinear = Utils.castView(view, R.id.corrected_linear, "field 'submitLinear'", LinearLayout.class);
    submitLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The camera window container is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.camera_window, "field 'cameraWindow' and method 'onViewClick'");
    target.cameraWindow = Utils.castView(view, R.id.camera_window, "field 'cameraWindow'", RelativeLayout.class);
    cameraWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.cameraRecycler = Utils.findRequiredViewAsType(source, R.id.camera_recycler, "field 'cameraRecycler'", RecyclerView.class);
    // The small-screen volume image id feeds mVolumeImg and is kept as volumeImgView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_img_volume_small_screen, "field 'mVolumeImg' and method 'onViewClick'");
    target.mVolumeImg = Utils.castView(view, R.id.iv_img_volume_small_screen, "field 'mVolumeImg'", ImageView.class);
    volumeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The rectification question image is clickable; its description text and layout below are
    // plain fields.
    view = Utils.findRequiredView(source, R.id.iv_rectification_img, "field 'mRectificationQuestionImg' and method 'onViewClick'");
    target.mRectificationQuestionImg = Utils.castView(view, R.id.iv_rectification_img, "field 'mRectificationQuestionImg'", ImageView.class);
    rectificationImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRectificationQuestionDesc = Utils.findRequiredViewAsType(source, R.id.tv_question_desc, "field 'mRectificationQuestionDesc'", TextView.class);
    target.mRectificationDescLayout = Utils.findRequiredViewAsType(source, R.id.ll_rectification_desc_layout, "field 'mRectificationDescLayout'", LinearLayout.class);
    target.mInsepctRequire = Utils.findRequiredViewAsType(source, R.id.tv_inspect_require, "field 'mInsepctRequire'", TextView.class);
    // The radio group and its two radio buttons get no listeners in this class, so no check change
    // is routed through here.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mTakePhotoBtn = Utils.findRequiredViewAsType(source, R.id.rb_take_photo, "field 'mTakePhotoBtn'", RadioButton.class);
    target.mVideoScreenshotBtn = Utils.findRequiredViewAsType(source, R.id.rb_video_screenshot, "field 'mVideoScreenshotBtn'", RadioButton.class);
    target.mTakePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ll_take_photo_layout, "field 'mTakePhotoLayout'", LinearLayout.class);
    target.mTakePhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_take_photo, "field 'mTakePhotoRecyclerView'", RecyclerView.class);
    target.mTakePhotoEditText = Utils.findRequiredViewAsType(source, R.id.et_photo_edit, "field 'mTakePhotoEditText'", EditText.class);
    target.mTakePhotoMemoNum = Utils.findRequiredViewAsType(source, R.id.tv_photo_memo_num, "field 'mTakePhotoMemoNum'", TextView.class);
    target.mVideoScreenshotLayout = Utils.findRequiredViewAsType(source, R.id.ll_video_screenshot_layout, "field 'mVideoScreenshotLayout'", LinearLayout.class);
    target.mVideoScreenshotEditText = Utils.findRequiredViewAsType(source, R.id.opinion_edit, "field 'mVideoScreenshotEditText'", EditText.class);
    target.mScreenshotNum = Utils.findRequiredViewAsType(source, R.id.show_num_text, "field 'mScreenshotNum'", TextView.class);
    // Typed as CheckBox despite its tv_ id, so the layout must declare a CheckBox here or the cast
    // throws.
    target.mScreenshotMenu = Utils.findRequiredViewAsType(source, R.id.tv_switch_video_statue, "field 'mScreenshotMenu'", CheckBox.class);
    target.mVideoPlayLayout = Utils.findRequiredViewAsType(source, R.id.rl_video_play_layout, "field 'mVideoPlayLayout'", RelativeLayout.class);
    // The pass/no-pass group and its two buttons are likewise bound with no listeners.
    target.passStatusGroup = Utils.findRequiredViewAsType(source, R.id.pass_status_radio, "field 'passStatusGroup'", RadioGroup.class);
    target.noPassCheck = Utils.findRequiredViewAsType(source, R.id.no_pass_text, "field 'noPassCheck'", RadioButton.class);
    target.passCheck = Utils.findRequiredViewAsType(source, R.id.pass_text, "field 'passCheck'", RadioButton.class);
    // The description names only the method, so this view gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.screenshots_btn, "method 'onViewClick'");
    screenShotsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Another listener-only binding; the camera selection row is reachable afterwards only through
    // selectCameraLayoutView.
    view = Utils.findRequiredView(source, R.id.ll_select_camera_layout, "method 'onViewClick'");
    selectCameraLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Last listener-only binding; closeImgView is one of the eleven views unbind must detach.
    view = Utils.findRequiredView(source, R.id.close_img, "method 'onViewClick'");
    closeImgView = view;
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
    // Copied to a local so the field can be nulled before the rest of the teardown, which makes a
    // repeated call hit the null check and throw.
    NewTaskTodoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every injected field so the activity no longer references its views; the activity must
    // not read them after unbind.
    target.toolbar = null;
    target.titleText = null;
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
    target.screenShotImg = null;
    target.fullScreenBtn = null;
    target.notFoundLinear = null;
    target.notFoundBtnText = null;
    target.baseSubmitLinear = null;
    target.submitLinear = null;
    target.cameraWindow = null;
    target.cameraRecycler = null;
    target.mVolumeImg = null;
    target.mRectificationQuestionImg = null;
    target.mRectificationQuestionDesc = null;
    target.mRectificationDescLayout = null;
    target.mInsepctRequire = null;
    target.mRadioGroup = null;
    target.mTakePhotoBtn = null;
    target.mVideoScreenshotBtn = null;
    target.mTakePhotoLayout = null;
    target.mTakePhotoRecyclerView = null;
    target.mTakePhotoEditText = null;
    target.mTakePhotoMemoNum = null;
    target.mVideoScreenshotLayout = null;
    target.mVideoScreenshotEditText = null;
    target.mScreenshotNum = null;
    target.mScreenshotMenu = null;
    target.mVideoPlayLayout = null;
    target.passStatusGroup = null;
    target.noPassCheck = null;
    target.passCheck = null;

    // Clearing each listener drops the anonymous listener, and with it the captured target, from
    // the view; this object's own reference is nulled right after.
    dateTextView.setOnClickListener(null);
    dateTextView = null;
    screenShotImgView.setOnClickListener(null);
    screenShotImgView = null;
    fullScreenBtnView.setOnClickListener(null);
    fullScreenBtnView = null;
    notFoundLinearView.setOnClickListener(null);
    notFoundLinearView = null;
    submitLinearView.setOnClickListener(null);
    submitLinearView = null;
    cameraWindowView.setOnClickListener(null);
    cameraWindowView = null;
    volumeImgView.setOnClickListener(null);
    volumeImgView = null;
    rectificationImgView.setOnClickListener(null);
    rectificationImgView = null;
    screenShotsBtnView.setOnClickListener(null);
    screenShotsBtnView = null;
    selectCameraLayoutView.setOnClickListener(null);
    selectCameraLayoutView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}
