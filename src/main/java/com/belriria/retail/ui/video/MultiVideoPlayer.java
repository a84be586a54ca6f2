/*
 * Shows one shop camera stream inside the GSY standard player, either live (Exo engine, URL
 * fetched by a live request) or replay (system engine, URL built from the replay stream or fetched
 * from the box). Each instance gets its own GSY manager from VideoManager under a key made from
 * TAG, play position and play tag, so several players can coexist. Sound state lives in the volume
 * icon's Boolean tag and is pushed through VideoManager.setMuteAll. The fullscreen copy receives
 * this class's fields through cloneParams and hands its sound state back through
 * SharedObjectHolder on exit. Call setShopCamera and setLiveing before setupAndStart, which drops
 * any earlier pending URL request.
 */
package com.belriria.retail.ui.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belriria.retail.R;
import com.belriria.retail.manager.PlaybackListenerManager;
import com.belriria.retail.manager.SharedObjectHolder;
import com.belriria.retail.manager.VideoManager;
import com.belriria.retail.model.DataManager;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.request.LiveRequest;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.model.bean.video.LiveResonse;
import com.belriria.retail.model.bean.video.ShopCamera;
import com.belriria.retail.model.http.RetrofitHelperImpl;
import com.belriria.retail.model.http.api.UrlUtil;
import com.belriria.retail.model.prefs.PreferenceHelperImpl;
import com.belriria.retail.ui.video.adapter.VideoDetailAdapter;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.DensityUtil;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.util.UIThread;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.widget.video.PlaybackController;
import com.belriria.retail.widget.video.VideoLineListener;
import com.belriria.retail.widget.video.VideoLineView;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MultiVideoPlayer extends StandardGSYVideoPlayer {
    /**
     * Also the prefix of every manager key built in getKey.
     */
    public static final String TAG = MultiVideoPlayer.class.getSimpleName();
    /**
     * Static, so one map is shared by every instance: init adds the cookie and each
     * setupAndStart(String) overwrites Referer before the map is passed to setUp.
     */
    private static Map<String, String> headers = new HashMap<String, String>();
    /**
     * Changed only through incrementConnectCount and resetConnectCount; this class reads it only
     * in getConnectCount.
     */
    private int connectCount;
    /**
     * Starts true; resumePlaying acts only while it is false, and startWindowFullscreen picks the
     * fullscreen pause icon from it.
     */
    private boolean playing = true;
    /**
     * Chooses live or replay in setupAndStart, and whether the fullscreen copy shows the timeline.
     */
    private boolean liveing = true;
    public ImageView smallButton;
    public ImageView volumeImg;
    public ImageView pauseButton;
    public VideoLineView lineView;
    private TextView timeText;
    /**
     * These three fields are read only on the fullscreen copy in startWindowFullscreen, and only
     * when screenTag is 1.
     */
    private boolean showSoundImg;
    private int screenTag;
    private Object soundImgTag;

    private VideoItemClickListener itemClickListener;
    private VideoStatusListener statusListener;
    /**
     * Subscription of the URL request started by setupAndStart(ShopCamera); cleared by
     * disposeUrlRequest.
     */
    private Disposable urlDisposable;

    public void incrementConnectCount() {
        this.connectCount++;
    }

    public void resetConnectCount() {
        this.connectCount = 0;
    }

    /**
     * The camera that a timeline seek restarts; setupAndStart(ShopCamera) does not store it, so
     * setShopCamera must be called for seeking to replay anything.
     */
    private ShopCamera shopCamera;

    @Override
    protected boolean backFromFull(Context context) {
        // Passes this player's key so VideoManager leaves fullscreen on the matching manager.
        return VideoManager.backFromFullscreen(context, getKey());
    }

    /**
     * The tag must be null or Boolean; null clears the icon's tag and leaves the image and mute
     * state as they were.
     */
    public void updateSoundIcon(Object tag) {
        volumeImg.setTag(tag);
        if (tag != null) {
            if ((boolean) tag) {
                volumeImg.setImageResource(R.mipmap.ic_video_volume_sound);
                VideoManager.setMuteAll(false);
            } else {
                volumeImg.setImageResource(R.mipmap.ic_video_volume_mute);
                VideoManager.setMuteAll(true);
            }
        }
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // The base copies its own playback state; these fields exist only here, so without them
        // the fullscreen copy would lose its camera and live/replay mode and seek with the wrong
        // engine. Views are not copied because each instance finds its own in init.
        super.cloneParams(from, to);
        MultiVideoPlayer mSampleFrom = (MultiVideoPlayer) from;
        MultiVideoPlayer mSampleTo = (MultiVideoPlayer) to;
        mSampleTo.playing = mSampleFrom.playing;
        mSampleTo.liveing = mSampleFrom.liveing;
        mSampleTo.shopCamera = mSampleFrom.shopCamera;
        mSampleTo.showSoundImg = mSampleFrom.showSoundImg;
        mSampleTo.soundImgTag = mSampleFrom.soundImgTag;
        mSampleTo.screenTag = mSampleFrom.screenTag;
    }

    /**
     * Setting the tag to false, not null, lets later clicks and applySoundState treat the icon as
     * muted.
     */
    public void hideVolumeImg() {
        VideoManager.setMuteAll(true);
        if (volumeImg != null) {
            ViewUtils.setVisibility(View.GONE, volumeImg);
            volumeImg.setTag(false);
        }
    }

    public boolean isVideoPlaying() {
        // Requires a texture view as well as the state check, so a player that never rendered
        // reports false.
        return mCurrentState == 5 && mTextureView != null;
    }

    public boolean isShowVideoSoundImg() {
        return showSoundImg;
    }

    public void refreshVolume() {
        // Mode 1 with no suggested tag: if the icon has no tag yet and the preference allows
        // sound, sound is turned on.
        applySoundState(1, null);
    }


    public Bitmap getBitmap() {
        // Uses mTextureView without a null check, so call it only once rendering has started.
        return mTextureView.initCover();
    }

    public int getConnectCount() {
        return connectCount;
    }


    /**
     * 获取管理器的Key，不能与别的重复出现。
     * 管理器在VideoManager里面。
     */
    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // Looks the manager up twice by key: the first lookup initializes it with the application
        // context, the second returns it.
        VideoManager.getVideoManager(getKey()).initContext(getContext().getApplicationContext());
        return VideoManager.getVideoManager(getKey());
    }

    public String getKey() {
        // Both checks only log; the key is still built, e.g. position 3 and tag "shop" give
        // "MultiVideoPlayer3shop", so players left unset share one key and one manager.
        if (mPlayPosition == -22) {
            Debuger.printfError(this.getClass().getSimpleName() + " used getKey() ******* PlayPosition never set. ********");
        }
        if (TextUtils.isEmpty(mPlayTag)) {
            Debuger.printfError(this.getClass().getSimpleName() + " used getKey() ******* PlayTag never set. ********");
        }
        return TAG + mPlayPosition + mPlayTag;
    }

    public ShopCamera getShopCamera() {
        return shopCamera;
    }

    public Object getVideoSoundImgTag() {
        return soundImgTag;
    }

    public ImageView getVolumeImg() {
        return volumeImg;
    }

    public int getmScreenTag() {
        return screenTag;
    }

    /**
     * Mode 1 consults the stored SpecialPowerModel; any other mode only resyncs an open fullscreen
     * copy or else hides and mutes.
     */
    public void applySoundState(int mode, Object soundTag) {
        if (mode == 1) {
            SpecialPowerModel specialPowerModel = PreferenceHelperImpl.getPreferenceHelperImpl().getSpecialPowerModel();
            if (specialPowerModel != null) {
                Integer cuteRetailPlaySound = specialPowerModel.getCueretail_play_sound();
                // Only the value 0 shows the icon; null or any other value hides it, sets the tag
                // to false and mutes.
                if (cuteRetailPlaySound != null && cuteRetailPlaySound == 0) {
                    ViewUtils.setVisibility(View.VISIBLE, volumeImg);
                    // While a fullscreen copy exists its icon decides the mute state, and this
                    // view's tag is left untouched.
                    if (fullscreenPlayer != null && fullscreenPlayer.volumeImg != null) {
                        Object tag = fullscreenPlayer.volumeImg.getTag();
                        if (tag != null) {
                            if ((boolean) tag) {
                                fullscreenPlayer.volumeImg.setImageResource(R.mipmap.ic_video_volume_sound);
                                VideoManager.setMuteAll(false);
                            } else {
                                fullscreenPlayer.volumeImg.setImageResource(R.mipmap.ic_video_volume_mute);
                                VideoManager.setMuteAll(true);
                            }
                        }
                        return;
                    }
                    // Precedence: an existing icon tag, then soundTag, then a default of true
                    // (sound on, tag set without changing the image).
                    if (volumeImg.getTag() == null) {
                        if (soundTag == null) {
                            volumeImg.setTag(true);
                            VideoManager.setMuteAll(false);
                        } else {
                            updateSoundIcon(soundTag);
                        }
                    } else {
                        updateSoundIcon(volumeImg.getTag());
                    }
                } else {
                    ViewUtils.setVisibility(View.GONE, volumeImg);
                    volumeImg.setTag(false);
                    VideoManager.setMuteAll(true);
                }
            } else {
                // No stored model is treated like a refusal: icon hidden and sound muted.
                hideVolumeImg();
            }
        } else {
            // Outside mode 1 nothing is read from preferences; without a fullscreen icon the small
            // view is hidden and muted.
            if (fullscreenPlayer != null && fullscreenPlayer.volumeImg != null) {
                Object tag = fullscreenPlayer.volumeImg.getTag();
                if (tag != null) {
                    if ((boolean) tag) {
                        fullscreenPlayer.volumeImg.setImageResource(R.mipmap.ic_video_volume_sound);
                        VideoManager.setMuteAll(false);
                    } else {
                        fullscreenPlayer.volumeImg.setImageResource(R.mipmap.ic_video_volume_mute);
                        VideoManager.setMuteAll(true);
                    }
                }
                return;
            }
            hideVolumeImg();
        }
    }

    /**
     * Only written by setSource; nothing in this class reads them.
     */
    String sourceUrl;
    int sourceIndex;

    public void setSource(String sourceUrl, int sourceIndex) {
        this.sourceUrl = sourceUrl;
        this.sourceIndex = sourceIndex;
    }

    public MultiVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MultiVideoPlayer(Context context) {
        super(context);
    }

    public MultiVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // The base call inflates getLayoutId's layout, which must happen before the findViewById
        // calls below.
        super.init(context);
        String cookie = PreferenceHelperImpl.getPreferenceHelperImpl().loadCookie();
        if (cookie != null) {
            headers.put("Cookie", cookie);
        }
        pauseButton = (ImageView) findViewById(R.id.iv_video_pause_or_start);
        smallButton = (ImageView) findViewById(R.id.iv_video_small);
        volumeImg = findViewById(R.id.iv_img_volume);
        lineView = findViewById(R.id.video_line_view_full);
        timeText = findViewById(R.id.tv_time);
        // Hidden in the small view; startWindowFullscreen shows it on the fullscreen copy in
        // replay mode.
        lineView.setVisibility(View.GONE);
        lineView.setRecord(false);
        lineView.setVideolineChangeListener(new VideoLineListener() {
            @Override
            public void onSeeking(Date date, boolean isStop) {
                // While dragging only the label follows the finger; no seek happens until
                // onSeekEnd.
                timeText.setText(DateUtil.getVideoSeekDate(date));
            }

            @Override
            public void onSeekStart(Date date) {
                ViewUtils.setVisibility(View.VISIBLE, timeText);
                timeText.setText(DateUtil.getVideoSeekDate(date));
            }

            @Override
            public void onSeekEnd(Date date, VideoLineView lineView) {
                // Order matters: the controller time is set before setupAndStart reads getPlayTime
                // to build the replay URL, then resumeAll restarts the other listeners.
                ViewUtils.setVisibility(View.INVISIBLE, timeText);
                timeText.setText("");
                PlaybackController.getInstance().seekTo(date.getTime());
                setupAndStart(shopCamera);
                PlaybackListenerManager.getInstance().resumeAll();
            }

            @Override
            public void onSeekCancel() {
                ViewUtils.setVisibility(View.INVISIBLE, timeText);
                timeText.setText("");
            }
        });


        // Replaces the base focus listener with one that ignores every focus change.
        onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
            }
        };
        // The small button only pauses everything through PlaybackListenerManager; it does not
        // itself leave fullscreen.
        smallButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PlaybackListenerManager.getInstance().pauseAll();
            }
        });

        volumeImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the Boolean tag, image and mute state together; with a null tag the click
                // does nothing, so a tag must be set first by applySoundState or
                // startWindowFullscreen.
                Object tag = volumeImg.getTag();
                if (tag != null) {
                    if ((boolean) tag) {
                        volumeImg.setTag(false);
                        volumeImg.setImageResource(R.mipmap.ic_video_volume_mute);
                        VideoManager.setMuteAll(true);
                    } else {
                        volumeImg.setTag(true);
                        volumeImg.setImageResource(R.mipmap.ic_video_volume_sound);
                        VideoManager.setMuteAll(false);
                    }
                }
            }
        });


    }

    /**
     * Only acts after setPlaying(false); resumes through VideoManager and reports the new playing
     * value (true) to the listener manager.
     */
    public void resumePlaying() {
        if (playing == false) {
            playing = true;
            pauseButton.setImageResource(R.mipmap.icon_video_pause);
            VideoManager.resumeAllVideos();
            PlaybackListenerManager.getInstance().dispatchMute(playing);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_layout_video_player;
    }

    public interface VideoStatusListener {
        /**
         * Receives the same what/extra pair the base onError got.
         */
        void onPlayError(int what, int extra);
    }

    public interface VideoItemClickListener {
        void onItemClick();
    }

    public void setLiveing(boolean liveing) {
        this.liveing = liveing;
    }

    public void setOnVideoItemClickListener(VideoItemClickListener linstener) {
        itemClickListener = linstener;
    }

    public void setOnVideoStatusListener(VideoStatusListener linstener) {
        statusListener = linstener;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * Only moves a muted fullscreen icon to sound; an already-sounding or untagged icon is left
     * alone.
     */
    public void unmuteFullscreen() {
        if (fullscreenPlayer != null && fullscreenPlayer.volumeImg != null) {
            if (fullscreenPlayer.volumeImg.getTag() != null) {
                if (!(boolean) fullscreenPlayer.volumeImg.getTag()) {
                    fullscreenPlayer.volumeImg.setTag(true);
                    fullscreenPlayer.volumeImg.setImageResource(R.mipmap.ic_video_volume_sound);
                    VideoManager.setMuteAll(false);
                }
            }
        }
    }

    /**
     * This view's icon is unmuted only in mode 1; the fullscreen copy's icon is unmuted in any
     * mode.
     */
    public void unmuteIfNeeded(int mode) {
        if (volumeImg != null && volumeImg.getTag() != null && mode == 1) {
            if (!(boolean) volumeImg.getTag()) {
                volumeImg.setTag(true);
                volumeImg.setImageResource(R.mipmap.ic_video_volume_sound);
                VideoManager.setMuteAll(false);
            }
        }
        if (fullscreenPlayer != null && fullscreenPlayer.volumeImg != null) {
            if (fullscreenPlayer.volumeImg.getTag() != null) {
                if (!(boolean) fullscreenPlayer.volumeImg.getTag()) {
                    fullscreenPlayer.volumeImg.setTag(true);
                    fullscreenPlayer.volumeImg.setImageResource(R.mipmap.ic_video_volume_sound);
                    VideoManager.setMuteAll(false);
                }
            }
        }
    }


    @Override
    public void onBackFullscreen() {
        // Runs the base exit first, then restores the small-view layout: 34dp icon versus 40dp in
        // fullscreen.
        super.onBackFullscreen();
        smallButton.setVisibility(View.GONE);

        volumeImg.getLayoutParams().width = DensityUtil.dip2px(mContext, 34);
        volumeImg.getLayoutParams().height = DensityUtil.dip2px(mContext, 34);

        SharedObjectHolder sharedObjectHolder = SharedObjectHolder.getInstance();
        // Requires fullscreenPlayer to be set; its icon's visibility and tag are saved in
        // SharedObjectHolder before the reference is dropped, so other code can restore the sound
        // state.
        sharedObjectHolder.setFlag(fullscreenPlayer.volumeImg != null && fullscreenPlayer.volumeImg.getVisibility() == VISIBLE ? true : false);
        Object tag = null;
        if (fullscreenPlayer.volumeImg != null) {
            tag = fullscreenPlayer.volumeImg.getTag();
        }
        sharedObjectHolder.setValue(tag);
        // Cleared so later sound calls act only on this view; the timeline is reset for the next
        // fullscreen entry.
        fullscreenPlayer = null;
        lineView.reset();
    }

    @Override
    protected void touchDoubleUp(MotionEvent e) {
        // Double tap and the single tap below both go to the item click listener, replacing the
        // base's toggling.
        if (itemClickListener != null) {
            itemClickListener.onItemClick();
        }
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick();
        }
    }

    /**
     * This and the following empty overrides drop the base's ducking and surface swipe handling.
     */
    @Override
    protected void onLossTransientCanDuck() {

    }

    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
    }


    @Override
    protected void touchSurfaceDown(float x, float y) {
    }


    @Override
    protected void touchSurfaceUp() {
    }

    @Override
    protected void releaseVideos() {
        // The pending request is dropped first so a late response cannot start playback on a
        // released manager.
        disposeUrlRequest();
        VideoManager.releaseVideo(getKey());
    }

    /**
     * The screens release players through VideoManager, which never reaches releaseVideos, so a
     * URL request still pending when the view leaves its window is dropped here.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposeUrlRequest();
    }

    /**
     * Nulls the field so repeated calls do nothing.
     */
    private void disposeUrlRequest() {
        if (urlDisposable != null) {
            urlDisposable.dispose();
            urlDisposable = null;
        }
    }

    @Override
    protected int getFullId() {
        // Container ids for the fullscreen and small windows.
        return R.id.custom_full_id;
    }

    @Override
    protected int getSmallId() {
        return R.id.custom_small_id;
    }

    @Override
    protected void onLossAudio() {
    }

    @SuppressLint("CheckResult")
    public void setupAndStart(final ShopCamera shopCamera) {
        // A null camera is ignored; any previous URL request is still kept in that case.
        if (shopCamera == null) return;
        // A newer start replaces a URL request still pending from an earlier one.
        disposeUrlRequest();
        if (liveing) {
            // The engine is picked per call, before the URL reaches setUp: Exo for live, the
            // system player for replay.
            PlayerFactory.setPlayManager(Exo2PlayerManager.class);
            UserResponse loginUser = DataManager.getDataManager().getLoginUser();
            LiveRequest liveRequest = new LiveRequest();
            liveRequest.setCameraid(shopCamera.getCameraId());
            // Needs a logged-in user: its token and getSelCid() value go with the camera id. A
            // successful response with data feeds the URL overload; failures are only logged and
            // nothing plays.
            urlDisposable = RetrofitHelperImpl.getRetrofitHelper().getLive(liveRequest, loginUser.getToken(), loginUser.getSelCid().getCid())
                    .compose(RxSchedulers.<BaseResponse<LiveResonse>>applySchedulers())
                    .subscribe(new Consumer<BaseResponse<LiveResonse>>() {
                        @Override
                        public void accept(BaseResponse<LiveResonse> response) throws Exception {
                            if (response != null && response.isSuccess()) {
                                LiveResonse liveResonse = response.getData();
                                if (liveResonse != null) {
                                    LogUtils.e(TAG, "playUrl--->" + liveResonse.getBoxRealtimeUrl());
                                    setupAndStart(liveResonse.getBoxRealtimeUrl());
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.e(TAG, "playUrl--->" + throwable.getMessage());
                        }
                    });
        } else {
            PlayerFactory.setPlayManager(SystemPlayerManager.class);
            LogUtils.e("TAG", "---shopCamera.isEdgeBox()-->" + shopCamera.isEdgeBox());

            // Non-box cameras need no request: the URL is built from the replay stream URL and the
            // controller's current play time.
            if (shopCamera.isEdgeBox() == false) {
                String url = DateUtil.getVideoMillUrl(shopCamera.getReplayStreamUrl(), PlaybackController.getInstance().getPlayTime());
                setupAndStart(url);
            } else {
                LogUtils.e("TAG", "------>" + shopCamera.getBoxReplayUrl());
                LogUtils.e("TAG", "---0--->" + DateUtil.getVideoMillBoxUrl(shopCamera.getBoxReplayUrl(), 0L));
                // Box cameras first fetch the playable URL, built from the box replay URL and the
                // same play time; only a successful response starts playback.
                urlDisposable = RetrofitHelperImpl.getRetrofitHelper().getBoxM3u8(DateUtil.getVideoMillBoxUrl(shopCamera.getBoxReplayUrl(), PlaybackController.getInstance().getPlayTime()))
                        .compose(RxSchedulers.<BaseResponse<String>>applySchedulers())
                        .subscribe(new Consumer<BaseResponse<String>>() {
                            @Override
                            public void accept(BaseResponse<String> response) throws Exception {
                                if (response != null && response.isSuccess()) {
                                    String playUrl = response.getData();
                                    LogUtils.e(VideoDetailAdapter.TAG, "playUrl--->" + playUrl);
                                    setupAndStart(playUrl);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e(VideoDetailAdapter.TAG, "error--->" + throwable.getMessage());
                            }
                        });
            }
        }
    }

    public void setupAndStart(String url) {
        // Referer is refreshed on the shared map each call; setUp gets no cache, no cache path and
        // an empty title, then startPlayLogic begins playback.
        headers.put("Referer", UrlUtil.getReferer());
        setUp(url, false, null, headers, "");
        startPlayLogic();
    }


    public void setShopCamera(ShopCamera shopCamera) {
        this.shopCamera = shopCamera;
    }

    public void setShowVideoSoundImg(boolean showSoundImg) {
        this.showSoundImg = showSoundImg;
    }

    public void setVideoSoundImgTag(Object soundImgTag) {
        this.soundImgTag = soundImgTag;
    }

    public void setmScreenTag(int screenTag) {
        this.screenTag = screenTag;
    }

    @Override
    protected void onGankAudio() {

    }

    /**
     * The copy created by startWindowFullscreen; null while not in fullscreen.
     */
    public MultiVideoPlayer fullscreenPlayer;

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base creates the copy and runs cloneParams, so the copy's screenTag, showSoundImg
        // and soundImgTag come from this player.
        GSYBaseVideoPlayer gsyVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        fullscreenPlayer = (MultiVideoPlayer) gsyVideoPlayer;
        fullscreenPlayer.smallButton.setVisibility(View.VISIBLE);
        LogUtils.e(TAG, "multiSampleVideo.isShowVideoSoundImg--->" + fullscreenPlayer.isShowVideoSoundImg());
        // With screenTag 1 the saved sound state is replayed; otherwise sound is turned on only
        // when the preference value is 0, and left as is for null or other values.
        if (fullscreenPlayer.screenTag == 1) {
            fullscreenPlayer.volumeImg.setVisibility(fullscreenPlayer.showSoundImg ? View.VISIBLE : View.GONE);
            Object videoSoundImgTag = fullscreenPlayer.getVideoSoundImgTag();
            fullscreenPlayer.volumeImg.setTag(videoSoundImgTag);
            if (videoSoundImgTag != null) {
                if ((boolean) videoSoundImgTag) {
                    fullscreenPlayer.volumeImg.setImageResource(R.mipmap.ic_video_volume_sound);
                    VideoManager.setMuteAll(false);
                } else {
                    fullscreenPlayer.volumeImg.setImageResource(R.mipmap.ic_video_volume_mute);
                    VideoManager.setMuteAll(true);
                }
            }
        } else {
            SpecialPowerModel specialPowerModel = PreferenceHelperImpl.getPreferenceHelperImpl().getSpecialPowerModel();
            if (specialPowerModel != null) {
                Integer cuteRetailPlaySound = specialPowerModel.getCueretail_play_sound();
                if (cuteRetailPlaySound != null && cuteRetailPlaySound == 0) {
                    ViewUtils.setVisibility(View.VISIBLE, fullscreenPlayer.volumeImg);
                    fullscreenPlayer.volumeImg.setTag(true);
                    VideoManager.setMuteAll(false);
                }
            }

        }


        // Fullscreen icon is 40dp; onBackFullscreen restores 34dp.
        fullscreenPlayer.volumeImg.getLayoutParams().width = DensityUtil.dip2px(mContext, 40);
        fullscreenPlayer.volumeImg.getLayoutParams().height = DensityUtil.dip2px(mContext, 40);
        // Replay only: timeline and time label shown, pause icon picked from this player's playing
        // flag, which cloneParams also gave the copy.
        if (fullscreenPlayer.liveing == false) {
            fullscreenPlayer.lineView.setVisibility(View.VISIBLE);
            fullscreenPlayer.timeText.setVisibility(View.VISIBLE);
            fullscreenPlayer.pauseButton.setImageResource(playing ? R.mipmap.icon_video_pause_full : R.mipmap.icon_video_restart_ful);
            // Posted rather than called directly, so the timeline gets the controller's play state
            // after this method returns.
            UIThread.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    fullscreenPlayer.lineView.setVideoPlay(PlaybackController.getInstance().isPlaying());
                }
            });
        }
        return fullscreenPlayer;
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        //这里我们屏蔽在全屏滑动手势
    }

    @Override
    public void onError(int what, int extra) {
        // Forwards to the status listener after the base handling and logging.
        super.onError(what, extra);
        LogUtils.e(VideoDetailAdapter.TAG, "MultiSampleVideo-GSYMediaPlayerListener---onError --what:" + what + "---extra:" + extra);
        if (statusListener != null) {
            statusListener.onPlayError(what, extra);
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        LogUtils.e(VideoDetailAdapter.TAG, "MultiSampleVideo-GSYMediaPlayerListener---onInfo --what:" + what + "---extra:" + extra);
        // 开始缓冲时重新开始播放
        if (what == 701 && extra == 1) {
            startPlayLogic();
        }
    }

    @Override
    public void onVideoPause() {
        // Pause and resume only add logging to the base behavior.
        super.onVideoPause();
        LogUtils.e(VideoDetailAdapter.TAG, "MultiSampleVideo-GSYMediaPlayerListener---onVideoPause");
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
        LogUtils.e(VideoDetailAdapter.TAG, "MultiSampleVideo-GSYMediaPlayerListener---onVideoResume");
    }
}
