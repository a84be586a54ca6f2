// Stand-in for GSYVideoPlayer (not served by any registry here): only the members this app calls.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A player view: it inflates getLayoutId() into itself, keeps the url, headers, tag, position and
 * state it is given, binds itself to its manager when it starts and calls the VideoAllCallBack as
 * playback goes. It decodes nothing: starting a url makes it "playing" at once, on a black frame.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 5;
    private static final int STATE_ERROR = 7;

    protected Context mContext;
    protected int mCurrentState = STATE_NORMAL;
    /** -22 until setPlayPosition is called. */
    protected int mPlayPosition = -22;
    protected String mPlayTag;
    protected GSYRenderView mTextureView;
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener;

    protected boolean mIfCurrentIsFullscreen;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected VideoAllCallBack mVideoAllCallBack;
    protected boolean mRotateViewAuto;
    protected boolean mLockLand;
    protected boolean mReleaseWhenLossAudio = true;
    protected boolean mShowFullAnimation;
    protected boolean mIsTouchWiget = true;
    protected boolean mNeedLockFull;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        mContext = context;
        View.inflate(context, getLayoutId(), this);
        onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                // A transient loss without ducking matches none of these branches and changes
                // nothing here, whereas the library pauses playback on it.
                if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                    onGankAudio();
                } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    onLossAudio();
                } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                    onLossTransientCanDuck();
                }
            }
        };
    }

    public abstract int getLayoutId();

    public abstract GSYVideoViewBridge getGSYVideoManager();

    protected abstract int getFullId();

    protected abstract int getSmallId();

    /**
     * Leaves fullscreen if this context shows one; false when there was none.
     */
    protected boolean backFromFull(Context context) {
        return false;
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mMapHeadData = mapHeadData == null ? new HashMap<String, String>() : new HashMap<>(mapHeadData);
        mTitle = title;
        mCurrentState = STATE_NORMAL;
        return true;
    }

    /**
     * Binds this player to its manager and plays the url set up: the player is playing at once
     * and onPrepared is called.
     */
    public void startPlayLogic() {
        getGSYVideoManager().setListener(this);
        AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        mTextureView = new GSYRenderView(this);
        // The stub marks the player as playing and calls onPrepared at once, with no media opened;
        // the library prepares the media first and reports onPrepared only when it is ready.
        mCurrentState = STATE_PLAYING;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    public GSYRenderView getRenderProxy() {
        return mTextureView;
    }

    /**
     * Hands the current frame to the listener (null before playback). high asks for a full-size
     * frame; the frame here is always the surface's size.
     */
    public void taskShotPic(GSYVideoShotListener gsyVideoShotListener, boolean high) {
        // The stub hands over a black bitmap of the surface's size and ignores high, whereas the
        // library captures the frame actually shown.
        gsyVideoShotListener.getBitmap(mTextureView != null ? mTextureView.initCover() : null);
    }

    /**
     * Releases this player's manager.
     */
    protected void releaseVideos() {
        GSYVideoViewBridge manager = getGSYVideoManager();
        if (manager.listener() != null) {
            manager.listener().onCompletion();
        }
        manager.releaseMediaPlayer();
    }

    protected void onLossAudio() {
        if (mReleaseWhenLossAudio) {
            releaseVideos();
        } else {
            onVideoPause();
        }
    }

    protected void onGankAudio() {
    }

    protected void onLossTransientCanDuck() {
    }

    /**
     * Copies what the fullscreen copy needs to go on playing as this one does.
     */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mMapHeadData = new HashMap<>(from.mMapHeadData);
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        // mRotateViewAuto, mLockLand and mShowFullAnimation are only stored and copied in this
        // stub, which never rotates the screen, locks it to landscape or animates the change, as
        // the library does with them.
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mLockLand = from.mLockLand;
        to.mReleaseWhenLossAudio = from.mReleaseWhenLossAudio;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mCurrentState = from.mCurrentState;
        to.mTextureView = from.mTextureView != null ? new GSYRenderView(to) : null;
    }

    /**
     * Opens a fullscreen copy of this player (same class, built with the (Context, Boolean)
     * constructor) over the activity content, under getFullId(). The manager then reports to the
     * copy and keeps this player as lastListener for onBackFullscreen.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup vp = activity.findViewById(android.R.id.content);
        View old = vp.findViewById(getFullId());
        if (old != null) {
            vp.removeView(old);
        }
        GSYBaseVideoPlayer fullPlayer;
        try {
            fullPlayer = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, Boolean.TRUE);
        } catch (Exception e) {
            throw new IllegalStateException("no (Context, Boolean) constructor in " + getClass().getName(), e);
        }
        fullPlayer.setId(getFullId());
        cloneParams(this, fullPlayer);
        vp.addView(fullPlayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
        GSYVideoViewBridge manager = getGSYVideoManager();
        manager.setLastListener(this);
        manager.setListener(fullPlayer);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, fullPlayer);
        }
        return fullPlayer;
    }

    /**
     * Called on the inline player when fullscreen closes: removes the copy, takes over its state
     * and binds this player to the manager again.
     */
    @Override
    public void onBackFullscreen() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity != null) {
            ViewGroup vp = activity.findViewById(android.R.id.content);
            View full = vp.findViewById(getFullId());
            if (full != null) {
                if (full instanceof GSYBaseVideoPlayer) {
                    mCurrentState = ((GSYBaseVideoPlayer) full).mCurrentState;
                }
                vp.removeView(full);
            }
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (activity instanceof AppCompatActivity) {
                ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
                if (bar != null) {
                    bar.show();
                }
            }
        }
        GSYVideoViewBridge manager = getGSYVideoManager();
        manager.setListener(this);
        manager.setLastListener(null);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    @Override
    public void onCompletion() {
        mCurrentState = STATE_NORMAL;
        mTextureView = null;
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState == STATE_PLAYING) {
            mCurrentState = STATE_PAUSE;
        }
    }

    @Override
    public void onVideoResume() {
        onVideoResume(true);
    }

    @Override
    public void onVideoResume(boolean seek) {
        // seek is ignored: the stub only turns a paused state back to playing, while the library
        // also seeks back to the position it paused at.
        if (mCurrentState == STATE_PAUSE) {
            mCurrentState = STATE_PLAYING;
        }
    }

    @Override
    public void onError(int what, int extra) {
        mCurrentState = STATE_ERROR;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
        }
    }

    @Override
    public void onInfo(int what, int extra) {
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }
}
