/*
 * Connects the remote inspection to-do screen to its activity. Text, list and pager views and the
 * video area are looked up by id in the source view and assigned to the activity's fields. The
 * video area covers the player, offline overlay, timeline, camera list and screenshot controls.
 * Nine clickable views get debounced listeners that all forward to the activity's single
 * onViewClick, which must tell them apart by view id: submit, date, full screen, camera window,
 * volume, save, back, camera selector and close. Each clickable view is also held privately so
 * unbind can detach its listener after clearing the activity fields.
 */
package com.belriria.retail.ui.handler.inspect;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.ui.video.MultiVideoPlayer;
import com.belriria.retail.widget.video.VideoLineView;
import com.belriria.retail.widget.NoScrollViewPager;

public class RemoteInspectTodoActivity_ViewBinding implements Unbinder {
  private RemoteInspectTodoActivity target;

  /**
   * There is one handle for every view that receives a listener here, including back, camera
   * selector and close, which have no activity field. unbind uses these handles to set each
   * listener to null.
   */
  private View submitTextView;

  private View dateTextView;

  private View fullScreenBtnView;

  private View cameraWindowView;

  private View volumeImgView;

  private View saveTextView;

  private View leftBackIconView;

  private View selectCameraLayoutView;

  private View closeImgView;

  @UiThread
  public RemoteInspectTodoActivity_ViewBinding(RemoteInspectTodoActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteInspectTodoActivity_ViewBinding(final RemoteInspectTodoActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view. The view is looked up once, cast for the
    // activity field and then given its listener, so the field and the click target are the same
    // object.
    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_text, "field 'submitText' and method 'onViewClick'");
    target.submitText = Utils.castView(view, R.id.submit_text, "field 'submitText'", TextView.class);
    submitTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_left_recycler_view, "field 'mLeftRecyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.offLineLinear = Utils.findRequiredViewAsType(source, R.id.ll_offline, "field 'offLineLinear'", RelativeLayout.class);
    target.videoBkg = Utils.findRequiredViewAsType(source, R.id.iv_video_bkg, "field 'videoBkg'", ImageView.class);
    target.offLineTime = Utils.findRequiredViewAsType(source, R.id.tv_offline_time, "field 'offLineTime'", TextView.class);
    // findRequiredViewAsType checks the type as well as the presence, so the layout's
    // video_item_player element must be a MultiVideoPlayer or construction fails.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'videoPlayer'", MultiVideoPlayer.class);
    target.cameraNameText = Utils.findRequiredViewAsType(source, R.id.camera_name_text, "field 'cameraNameText'", TextView.class);
    target.timeLineRelative = Utils.findRequiredViewAsType(source, R.id.timeline_relative, "field 'timeLineRelative'", RelativeLayout.class);
    target.videoLineView = Utils.findRequiredViewAsType(source, R.id.video_line_view, "field 'videoLineView'", VideoLineView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.select_time_text, "field 'mTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_text, "field 'dateText' and method 'onViewClick'");
    target.dateText = Utils.castView(view, R.id.date_text, "field 'dateText'", TextView.class);
    dateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_screen_btn, "field 'fullScreenBtn' and method 'onViewClick'");
    target.fullScreenBtn = Utils.castView(view, R.id.full_screen_btn, "field 'fullScreenBtn'", ImageView.class);
    fullScreenBtnView = view;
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
    // The small-screen volume icon is both a field and a click target, so a single lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.iv_img_volume_small_screen, "field 'mVolumeImg' and method 'onViewClick'");
    target.mVolumeImg = Utils.castView(view, R.id.iv_img_volume_small_screen, "field 'mVolumeImg'", ImageView.class);
    volumeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mVideoScreenshotLayout = Utils.findRequiredViewAsType(source, R.id.ll_video_screenshot_layout, "field 'mVideoScreenshotLayout'", LinearLayout.class);
    target.mScreenshotMenu = Utils.findRequiredViewAsType(source, R.id.tv_switch_video_statue, "field 'mScreenshotMenu'", CheckBox.class);
    target.mVideoPlayLayout = Utils.findRequiredViewAsType(source, R.id.rl_video_play_layout, "field 'mVideoPlayLayout'", RelativeLayout.class);
    target.mVideoReplayTagImg = Utils.findRequiredViewAsType(source, R.id.iv_video_replay_img, "field 'mVideoReplayTagImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.save_text, "field 'mSaveTxt' and method 'onViewClick'");
    target.mSaveTxt = Utils.castView(view, R.id.save_text, "field 'mSaveTxt'", TextView.class);
    saveTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Back, camera selector and close only get listeners; no activity field is set for them, and
    // the private handle is their only reference here.
    view = Utils.findRequiredView(source, R.id.left_back_icon, "method 'onViewClick'");
    leftBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_camera_layout, "method 'onViewClick'");
    selectCameraLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_img, "method 'onViewClick'");
    closeImgView = view;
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
    RemoteInspectTodoActivity target = this.target;
    // Nulling this.target before anything else makes a second unbind throw rather than touch
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared; the views stay in their hierarchy.
    target.titleText = null;
    target.submitText = null;
    target.mLeftRecyclerView = null;
    target.mViewPager = null;
    target.offLineLinear = null;
    target.videoBkg = null;
    target.offLineTime = null;
    target.videoPlayer = null;
    target.cameraNameText = null;
    target.timeLineRelative = null;
    target.videoLineView = null;
    target.mTime = null;
    target.dateText = null;
    target.fullScreenBtn = null;
    target.cameraWindow = null;
    target.cameraRecycler = null;
    target.mVolumeImg = null;
    target.mVideoScreenshotLayout = null;
    target.mScreenshotMenu = null;
    target.mVideoPlayLayout = null;
    target.mVideoReplayTagImg = null;
    target.mSaveTxt = null;

    // Setting each listener to null drops the anonymous listener that captured the activity, so
    // these views no longer reach the activity through it.
    submitTextView.setOnClickListener(null);
    submitTextView = null;
    dateTextView.setOnClickListener(null);
    dateTextView = null;
    fullScreenBtnView.setOnClickListener(null);
    fullScreenBtnView = null;
    cameraWindowView.setOnClickListener(null);
    cameraWindowView = null;
    volumeImgView.setOnClickListener(null);
    volumeImgView = null;
    saveTextView.setOnClickListener(null);
    saveTextView = null;
    leftBackIconView.setOnClickListener(null);
    leftBackIconView = null;
    selectCameraLayoutView.setOnClickListener(null);
    selectCameraLayoutView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}
