/*
 * Binds the activity's views by id and routes five button clicks to onViewClicked. The clickable
 * views are kept so that unbind can detach their listeners. The one-argument constructor looks
 * views up under the activity window's decor view. The required-view helpers fail when an id is
 * missing or has the wrong type. unbind clears every bound field and listener, and calling it a
 * second time throws.
 */
package com.belriria.retail.ui.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.video.VideoLineView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as already cleared.
   */
  private VideoDetailActivity target;

  /**
   * Click-source views, kept only so that unbind can remove their listeners.
   */
  private View viewVideoPause;

  private View viewVideoCount;

  private View viewVideoShot;

  private View viewVideoFullscreen;

  private View viewRealtime;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_video_detail, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerviewDate = Utils.findRequiredViewAsType(source, R.id.recyclerview_date, "field 'mRecyclerviewDate'", RecyclerView.class);
    // This view is both a field and a click source, so it is looked up once, cast for the field
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_video_pause, "field 'mVideoPause' and method 'onViewClicked'");
    target.mVideoPause = Utils.castView(view, R.id.iv_video_pause, "field 'mVideoPause'", ImageView.class);
    viewVideoPause = view;
    // The debouncing listener ignores repeat clicks until the main thread's next pass, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_count, "field 'mVideoCount' and method 'onViewClicked'");
    target.mVideoCount = Utils.castView(view, R.id.iv_video_count, "field 'mVideoCount'", ImageView.class);
    viewVideoCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_shot, "field 'mVideoShot' and method 'onViewClicked'");
    target.mVideoShot = Utils.castView(view, R.id.iv_video_shot, "field 'mVideoShot'", ImageView.class);
    viewVideoShot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoShotText = Utils.findRequiredViewAsType(source, R.id.video_shot_text, "field 'videoShotText'", TextView.class);
    target.videoLineView = Utils.findRequiredViewAsType(source, R.id.video_line_view, "field 'videoLineView'", VideoLineView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    // The fullscreen and realtime buttons are bound only to the click handler and have no field on
    // the activity.
    view = Utils.findRequiredView(source, R.id.iv_video_fullscreen, "method 'onViewClicked'");
    viewVideoFullscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_realtime, "method 'onViewClicked'");
    viewRealtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // Guards against a second unbind; after the first one, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.toolbar = null;
    target.mRecyclerView = null;
    target.mRecyclerviewDate = null;
    target.mVideoPause = null;
    target.mVideoCount = null;
    target.mVideoShot = null;
    target.videoShotText = null;
    target.videoLineView = null;
    target.mTime = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    viewVideoPause.setOnClickListener(null);
    viewVideoPause = null;
    viewVideoCount.setOnClickListener(null);
    viewVideoCount = null;
    viewVideoShot.setOnClickListener(null);
    viewVideoShot = null;
    viewVideoFullscreen.setOnClickListener(null);
    viewVideoFullscreen = null;
    viewRealtime.setOnClickListener(null);
    viewRealtime = null;
  }
}
