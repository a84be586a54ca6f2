/*
 * Tracks the one video row that is playing, in a singleton kept apart from AlarmVideoManager so
 * that each has its own record. A clickPost overload records the player with its cover, play,
 * progress and optional volume views. destory then releases the player and returns the views to
 * their idle state. videoSound can unmute the recorded player while its tag says it is muted.
 */
package com.belriria.retail.util.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.belriria.retail.R;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.widget.video.LocalVideoPlayer;

public class ErrorAlarmVideoManager {
    private LocalVideoPlayer mVideoPlayer;
    private int playPosition = -1;
    /**
     * Set by either clickPost and cleared by destory, so a second destory without a new clickPost
     * returns at once.
     */
    private boolean isVisibility;
    private ImageView mImg, mPlayImg, mVolumeImg;
    private ProgressBar mProgressBar;

    /**
     * The JVM loads LazyHolder on the first call, so the single instance is built then and the
     * same one is returned afterwards.
     */
    public static ErrorAlarmVideoManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    public void clickPost(LocalVideoPlayer mVideoPlayer, ImageView mImg, ImageView mPlayImg, ProgressBar mProgressBar, ImageView mVolumeImg) {
        this.mVideoPlayer = mVideoPlayer;
        this.mImg = mImg;
        this.mPlayImg = mPlayImg;
        this.mVolumeImg = mVolumeImg;
        this.mProgressBar = mProgressBar;
        isVisibility = true;
    }

    /**
     * 记录当前播放的视频控件（不含音量按钮）
     *
     * @param mVideoPlayer  视频控件
     * @param mImg          封面
     * @param mPlayImg      播放按钮
     * @param mProgressBar  进度条
     */
    public void clickPost(LocalVideoPlayer mVideoPlayer, ImageView mImg, ImageView mPlayImg, ProgressBar mProgressBar) {
        // Unlike the five-argument overload, this keeps whatever volume view is already stored.
        this.mVideoPlayer = mVideoPlayer;
        this.mImg = mImg;
        this.mPlayImg = mPlayImg;
        this.mProgressBar = mProgressBar;
        isVisibility = true;
    }

    public void destory() {
        if (!isVisibility) return;
        playPosition = -1;
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
        // Shows the cover and play button and hides the progress bar and volume button, returning
        // the row to its not-playing look.
        if (mVolumeImg != null) {
            ViewUtils.setVisibility(View.VISIBLE, mImg, mPlayImg);
            ViewUtils.setVisibility(View.GONE, mProgressBar, mVolumeImg);
        }
        if (mVolumeImg != null) {
            mVolumeImg.setTag(null);
        }
        isVisibility = false;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void videoSound() {
        // Unmutes only when the volume tag is false; a tag that is null or already true skips the
        // whole block.
        if (mVolumeImg != null && mVolumeImg.getTag() != null && mVideoPlayer != null && !(Boolean) mVolumeImg.getTag()) {
            mVolumeImg.setTag(true);
            mVolumeImg.setImageResource(R.mipmap.ic_video_volume_sound);
            mVideoPlayer.setMuted(false);
        }
    }


    private static class LazyHolder {
        private static final ErrorAlarmVideoManager INSTANCE = new ErrorAlarmVideoManager();
    }

    private ErrorAlarmVideoManager() {
    }
}
