/*
 * Binds the activity's views and click handlers. The constructor looks up each required view by
 * id, stores it in the matching field of the activity, and gives six of those views a debouncing
 * click listener that forwards to onViewClicked. unbind reverses this by nulling every field and
 * detaching every listener, and it can run only once per binding.
 */
package com.belriria.retail.ui.video;

import android.view.View;
import android.widget.ImageView;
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
import com.belriria.retail.widget.video.VideoLineView;

public class VideoDetailLiveActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    private VideoDetailLiveActivity target;
    /**
     * Views that carry click listeners, kept so unbind can detach them.
     */
    private View playbackClickView;
    private View videoCountClickView;
    private View videoShotClickView;
    private View dateClickView;
    private View fullscreenClickView;
    private View dateSelectClickView;

    @UiThread
    public VideoDetailLiveActivity_ViewBinding(VideoDetailLiveActivity target) {
        // Binds against the activity's decor view, so each id is looked up across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoDetailLiveActivity_ViewBinding(VideoDetailLiveActivity target, View source) {
        this.target = target;

        // A missing view, or one of another type, fails with an exception whose message uses the
        // field description string.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_video_detail, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // The description names both the field and the method, because this one view serves both;
        // the cast then checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_playback, "field 'mVideoPause' and method 'onViewClicked'");
        target.mVideoPause = Utils.castView(view, R.id.iv_playback, "field 'mVideoPause'", ImageView.class);
        playbackClickView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread. It then calls onViewClicked with the clicked view, whose id selects the action.
        playbackClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video_count, "field 'mVideoCount' and method 'onViewClicked'");
        target.mVideoCount = Utils.castView(view, R.id.iv_video_count, "field 'mVideoCount'", ImageView.class);
        videoCountClickView = view;
        videoCountClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.videoCountText = Utils.findRequiredViewAsType(source, R.id.video_count_text, "field 'videoCountText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_video_shot, "field 'mVideoShot' and method 'onViewClicked'");
        target.mVideoShot = Utils.castView(view, R.id.iv_video_shot, "field 'mVideoShot'", ImageView.class);
        videoShotClickView = view;
        videoShotClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.videoShotText = Utils.findRequiredViewAsType(source, R.id.video_shot_text, "field 'videoShotText'", TextView.class);
        target.timeLineRelative = Utils.findRequiredViewAsType(source, R.id.timeline_relative, "field 'timeLineRelative'", RelativeLayout.class);
        target.videoLineView = Utils.findRequiredViewAsType(source, R.id.video_line_view, "field 'videoLineView'", VideoLineView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.date_text, "field 'dateText' and method 'onViewClicked'");
        target.dateText = Utils.castView(view, R.id.date_text, "field 'dateText'", TextView.class);
        dateClickView = view;
        dateClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.playBackText = Utils.findRequiredViewAsType(source, R.id.playback_text, "field 'playBackText'", TextView.class);
        target.baseLayout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'baseLayout'", RelativeLayout.class);
        // The fullscreen and date-picker icons have only a click binding and no field.
        view = Utils.findRequiredView(source, R.id.iv_video_fullscreen, "method 'onViewClicked'");
        fullscreenClickView = view;
        fullscreenClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.date_select_img, "method 'onViewClicked'");
        dateSelectClickView = view;
        dateSelectClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDetailLiveActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so the check above catches any later call.
        this.target = null;

        // Nulls each field assigned in the constructor, so the activity no longer holds its views
        // through these fields.
        target.titleText = null;
        target.toolbar = null;
        target.mRecyclerView = null;
        target.mVideoPause = null;
        target.mVideoCount = null;
        target.videoCountText = null;
        target.mVideoShot = null;
        target.videoShotText = null;
        target.timeLineRelative = null;
        target.videoLineView = null;
        target.mTime = null;
        target.dateText = null;
        target.playBackText = null;
        target.baseLayout = null;

        // Each listener is removed before its view reference is dropped, so a later click on these
        // views no longer reaches the activity.
        playbackClickView.setOnClickListener(null);
        playbackClickView = null;
        videoCountClickView.setOnClickListener(null);
        videoCountClickView = null;
        videoShotClickView.setOnClickListener(null);
        videoShotClickView = null;
        dateClickView.setOnClickListener(null);
        dateClickView = null;
        fullscreenClickView.setOnClickListener(null);
        fullscreenClickView = null;
        dateSelectClickView.setOnClickListener(null);
        dateSelectClickView = null;
    }
}
