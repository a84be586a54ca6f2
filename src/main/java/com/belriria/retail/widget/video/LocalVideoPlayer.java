/*
 * Plays one video, from a file path or an AssetFileDescriptor, through a MediaPlayer that renders
 * onto a TextureView placed in an inflated container with a seek bar and play button.
 * setupVideoAndPlay, or setupLocalVideo or setupVideo followed by attachTextureView, creates the
 * player and TextureView. Attaching the view makes its SurfaceTexture available, and
 * onSurfaceTextureAvailable then starts preparation. When the player is prepared it starts muted
 * playback, sizes the seek bar to the duration, runs a one-second progress timer and hides the
 * controls after 2.5 s. The prepared and playing flags gate seeking, pausing and resuming, and
 * release tears down the player, timer and surfaces.
 */
package com.belriria.retail.widget.video;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belriria.retail.R;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.UIThread;
import com.belriria.retail.util.ViewUtils;

import java.util.Timer;
import java.util.TimerTask;

public class LocalVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private static final String TAG = LocalVideoPlayer.class.getSimpleName();
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    private TextureView textureView;
    private Surface surface;
    private SurfaceTexture surfaceTexture;
    private AssetFileDescriptor assetFileDescriptor;
    private Context context;
    private String videoPath;
    /**
     * Set only by preparedListener. It is cleared by the setup methods, startPlayback and release,
     * and seekTo, getTotalDuration, pause, resume and replay do nothing until it is true.
     */
    private boolean prepared = false;
    /**
     * Tracks playback as the controls see it. Buffering events, completion, pause and resume flip
     * it, and the progress timer and the play-button toggle both read it.
     */
    private boolean playing = false;
    private boolean firstFrameRendered = false;
    private boolean completed = false;
    private FrameLayout textureContainer;
    private SeekBar seekBar;
    private LinearLayout controlLayout;
    private ImageView playButton;
    private Timer progressTimer;
    /**
     * Set true once the player is prepared and false on release.
     */
    public boolean videoVisible;
    private ImageView coverView;
    private VideoPlayerListener listener;
    private int unusedCount;
    private int[][] trackColors = new int[0][];



    private final MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        public void onPrepared(final MediaPlayer mediaPlayer) {
            LogUtils.e(TAG, "OnPreparedListener->视频缓冲完毕，开始播放");
            try {
                prepared = true;
                // Playback starts as soon as preparation finishes, without waiting for a user
                // action.
                mediaPlayer.start();
                playing = true;
                setVideoVisiable(true);
                // Listener and seek-bar work is posted through UIThread rather than run in the
                // player callback.
                UIThread.getInstance().post(new Runnable() {
                    public void run() {
                        if (listener != null) {
                            listener.onPrepared2();
                        }
                        if (seekBar == null) {
                            return;
                        }
                        seekBar.setProgress(0);
                        // Both the max and the progress are in milliseconds, so the seek bar
                        // position maps directly to seekTo.
                        seekBar.setMax(getTotalDuration());
                        startProgressTimer();

                        // Removing before posting keeps a single pending hide, which runs 2500 ms
                        // from now.
                        UIThread.getInstance().removeCallback(hideControlsTask);
                        UIThread.getInstance().postDelayed(hideControlsTask, 2500);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Clearing playing stops further seek-bar updates from the timer.
            playing = false;
            completed = true;
            if (listener != null) {
                LogUtils.e(TAG, "onCompletion->视频播放完成");
                listener.onCompletion2();
            }

        }
    };

    private final MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
            LogUtils.i(TAG, "onBufferingUpdate->percent=" + i);
        }
    };

    private final MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new MediaPlayer.OnVideoSizeChangedListener() {
        public void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i1) {
            LogUtils.i(TAG, "onVideoSizeChanged ——> width：" + i + "， height：" + i1);
        }
    };
    private final MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
            // The three handled codes return true; any other code falls through to false.
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    LogUtils.i(TAG, "视频画面暂停，正在缓冲");
                    playing = false;
                    return true;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    LogUtils.i(TAG, "视频画面缓冲完毕，重新播放");
                    playing = true;
                    return true;
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    LogUtils.e(TAG, "第一帧画面开始渲染");
                    // The first-frame callback and the onRenderStart hook run on the UI thread.
                    UIThread.getInstance().post(new Runnable() {
                        public void run() {
                            if (listener != null) {
                                listener.onFirstFrame();
                            }
                            firstFrameRendered = true;
                            onRenderStart();
                        }
                    });
                    return true;
            }



            return false;
        }
    };
    private final MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (listener != null) {
                listener.onError2("what->" + what + "--extra->" + extra);
            }
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        }
    };

    private final Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            ViewUtils.setVisibility(View.GONE, controlLayout);
        }
    };

    private void configurePlayer() throws Exception {
        // reset returns the player to the Idle state, which setDataSource needs when a player is
        // reused.
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnInfoListener(infoListener);
        mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
    }

    /**
     * The timer is created once and is only cancelled in release. Each second it posts an update
     * that is skipped while the user is pressing the seek bar, so a drag is not overwritten.
     */
    private void startProgressTimer() {
        if (progressTimer == null) {
            progressTimer = new Timer();
            TimerTask timerTask = new TimerTask() {
                public void run() {
                    UIThread.getInstance().post(new Runnable() {
                        public void run() {
                            if (playing && seekBar != null && !seekBar.isPressed() && mediaPlayer != null) {
                                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                            }
                        }
                    });
                }
            };
            progressTimer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * This empty hook runs on the UI thread after the first frame, for subclasses to override.
     */
    public void onRenderStart() {
    }

    public void onReset() {
    }


    public LocalVideoPlayer(@NonNull Context context) {
        this(context, null);
    }

    public LocalVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocalVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * A stored asset descriptor takes priority over videoPath. Because it is only ever set and
     * never cleared here, once set it is used for every later start.
     */
    private void startPlayback() {
        try {
            prepared = false;
            configurePlayer();
            if (assetFileDescriptor != null) {
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            } else {
                mediaPlayer.setDataSource(videoPath);
            }
            if (this.surface == null) {
                // The Surface is created once from the current SurfaceTexture and reused until
                // release.
                this.surface = new Surface(surfaceTexture);
            }
            mediaPlayer.setSurface(this.surface);
            // This runs after the player exists, so every start begins at zero volume.
            setMuted(true);
            // prepareAsync returns at once; playback continues in preparedListener, and any
            // exception above is reported through onError2.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "视频播放出错------------------>" + e.getCause());
            playing = false;
            if (listener != null) {
                listener.onError2(e.getMessage());
            }
        }

    }

    /**
     * The TextureView is created once, with this player as its surface listener.
     */
    private void createTextureView() {
        if (textureView == null) {
            textureView = new TextureView(context);
            textureView.setSurfaceTextureListener(this);
        }
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_ad_player_video, this);
        textureContainer = findViewById(R.id.fl_texture_view);
        controlLayout = findViewById(R.id.seek_bar_layout);
        playButton = findViewById(R.id.iv_play);
        seekBar = findViewById(R.id.seek_bar);
        playButton.setOnClickListener(this);
        // Tapping the video area shows the controls, as handled in onClick.
        textureContainer.setOnClickListener(this);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(this);

    }

    private Bitmap applyMatrix(Bitmap bitmap, Matrix matrix) {
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The width and height are scaled separately, so aspect ratio is not kept. Example: a 540x304
     * bitmap in a 1080x600 view gets scales 2.0 and about 1.97, giving about 1080x600.
     */
    private Bitmap scaleBitmapToTexture(Bitmap bitmap) {
        // Get the size of the texture view and video
        int textureViewWidth = textureView.getWidth();
        int textureViewHeight = textureView.getHeight();
        int videoWidth = bitmap.getWidth();
        int videoHeight = bitmap.getHeight();

        // Calculate the scaling factor to fit the video to the texture view
        float scaleX = (float) textureViewWidth / videoWidth;
        float scaleY = (float) textureViewHeight / videoHeight;

        // Create a matrix and set the scale
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);

        LogUtils.e(TAG, "bitmap.getWidth()-->" + bitmap.getWidth() + "---bitmap.getHeight()--->" + bitmap.getHeight());
        LogUtils.e(TAG, "mTextureView.getWidth()-->" + textureView.getWidth() + "---mTextureView.getHeight()--->" + textureView.getHeight());

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);


    }

    /**
     * The progress value is in milliseconds. Calls made before preparation are ignored.
     */
    public void seekTo(int progress) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(progress);
        }

    }

    /**
     * Nulling the player, surface and surfaceTexture means the next setup creates a new player and
     * the next surface availability starts playback afresh.
     */
    public void release() {
        prepared = false;
        setVideoVisiable(false);
        UIThread.getInstance().removeCallback(hideControlsTask);
        if (null != progressTimer) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (this.audioManager != null) {
            // Releases the focus requested by the setup methods.
            this.audioManager.abandonAudioFocus(null);
        }

        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (textureContainer != null && textureContainer.getChildCount() > 0) {
            // surfaceTexture is still set when the view is removed, so onSurfaceTextureDestroyed
            // returns false and the texture is released explicitly below.
            textureContainer.removeView(textureView);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }


    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    /**
     * The duration is in milliseconds, or 0 before preparation.
     */
    public int getTotalDuration() {
        if (mediaPlayer != null && prepared) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    public Bitmap captureView(View view) {
        // The bitmap matches the view's current size, so the view must already be laid out with a
        // nonzero width and height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    @Override
    public void onClick(View v) {
        if (v == playButton) {
            // The toggle follows the playing flag and swaps the icon to show the next available
            // action.
            if (playing) {
                pause();
                playButton.setImageResource(R.mipmap.ic_video_play);
            } else {
                resume();
                playButton.setImageResource(R.mipmap.ic_video_pause);
            }

        } else if (v == textureContainer) {
            // Each tap shows the controls and restarts the 2.5 s hide delay.
            ViewUtils.setVisibility(View.VISIBLE, controlLayout);
            UIThread.getInstance().removeCallback(hideControlsTask);
            UIThread.getInstance().postDelayed(hideControlsTask, 2500);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Cancelling the hide keeps the controls on screen while the user drags.
        UIThread.getInstance().removeCallback(hideControlsTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        UIThread.getInstance().removeCallback(hideControlsTask);
        // The progress is in milliseconds because the max was set to the duration.
        seekTo(seekBar.getProgress());
        UIThread.getInstance().postDelayed(hideControlsTask, 2500);
    }

    // -----SurfaceTextureListener---

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        LogUtils.e(TAG, "onSurfaceTextureAvailable------------------>");
        try {
            // On first availability the texture is kept and playback starts. On later
            // availability, such as after a reattach, the kept texture is put back on the view so
            // the running video continues.
            if (this.surfaceTexture == null) {
                this.surfaceTexture = surface;
                startPlayback();
            } else {
                textureView.setSurfaceTexture(this.surfaceTexture);
            }
        } catch (Exception e) {
            e.printStackTrace();
            playing = false;
            if (listener != null) {
                listener.onError2(e.getMessage());
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        LogUtils.e(TAG, "onSurfaceTextureDestroyed------------------>");
        // Returning false keeps the texture alive for reuse at reattach. The view releases it only
        // after release() has cleared the field.
        return this.surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public void pause() {

        // Pausing requires the player to be both prepared and actually playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying() && prepared) {
            LogUtils.e(TAG, "pauseMediaPlayer--");
            playing = false;
            mediaPlayer.pause();
        }


    }

    public boolean isPlaying() {

        // This asks the player directly, unlike the playing flag used by the controls.
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    public void stop() {
        release();
    }

    public void setAssetFileDescriptor(AssetFileDescriptor assetFileDescriptor) {
        this.assetFileDescriptor = assetFileDescriptor;
    }

    public void setMuted(boolean muted) {
        try {
            if (null != mediaPlayer) {
                if (muted) {
                    // Volume is set to 0 or 1 on both channels. Before a player exists the call
                    // has no effect.
                    mediaPlayer.setVolume(0, 0);
                } else {
                    mediaPlayer.setVolume(1, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnVideoLisenter(VideoPlayerListener listener) {
        this.listener = listener;
    }

    public void setVideoVisiable(boolean visable) {

        this.videoVisible = visable;
    }

    /**
     * Stores the path and creates the player and TextureView without attaching the view, so
     * playback waits for attachTextureView.
     */
    public void setupLocalVideo(String videoPath) {
        try {
            this.videoPath = videoPath;
            prepared = false;
            if (this.audioManager != null) {
                this.audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
            onBeforeSetup();
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            createTextureView();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This is the descriptor counterpart of setupLocalVideo, and it also leaves attaching to the
     * caller.
     */
    public void setupVideo(AssetFileDescriptor afd) {
        try {
            prepared = false;
            setAssetFileDescriptor(afd);
            if (this.audioManager != null) {
                this.audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
            onBeforeSetup();
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            createTextureView();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setupVideoAndPlay(String videoPath) {
        try {
            this.videoPath = videoPath;
            prepared = false;
            if (this.audioManager != null) {
                this.audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
            if (listener != null) {
                // onBeforePlay is called only on this path, before the player is created.
                listener.onBeforePlay();
            }
            onBeforeSetup();
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            createTextureView();
            // Attaching the view leads to onSurfaceTextureAvailable, which starts playback.
            attachTextureView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onBeforeSetup() {
    }

    public void attachTextureView() {
        // The view is removed first so it can be added again without already having a parent.
        if (textureContainer.getChildCount() > 0) {
            textureContainer.removeView(textureView);
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        textureContainer.addView(textureView, params);
    }

    /**
     * This only acts when the container already holds a child, and it re-adds the same
     * TextureView.
     */
    public void reattachTextureView() {
        if (textureContainer != null && textureContainer.getChildCount() > 0) {
            textureContainer.removeView(textureView);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            textureContainer.addView(this.textureView, params);
        }
    }

    public void replay() {
        try {
            if (mediaPlayer != null && prepared) {
                // The start is delayed 50 ms after seeking to 0. The null check covers a release
                // that happens in between.
                mediaPlayer.seekTo(0);
                UIThread.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playing = true;
                        if (mediaPlayer == null) {
                            return;
                        }
                        mediaPlayer.start();
                    }
                }, 50);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError2(e.getMessage());
            }
        }

    }

    public void resume() {
        // Resuming requires the player to be both prepared and not already playing.
        if (mediaPlayer != null && !mediaPlayer.isPlaying() && prepared) {
            LogUtils.e(TAG, "resumeMediaPlayer--");
            playing = true;
            mediaPlayer.start();
        }
    }

    /**
     * The callbacks arrive in this order: onBeforePlay (only from setupVideoAndPlay), onPrepared2,
     * onFirstFrame, then onCompletion2. onError2 carries either the player's error codes or an
     * exception message.
     */
    public interface VideoPlayerListener {

        void onPrepared2();

        void onBeforePlay();

        void onFirstFrame();

        void onCompletion2();

        void onError2(String msg);
    }

}
