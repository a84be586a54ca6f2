// Stand-in for GSYVideoPlayer (not served by any registry here): only the members this app calls.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

/**
 * One playback manager: the player bound to it (listener), the inline player kept while a
 * fullscreen copy plays (lastListener) and the mute setting. Nothing is decoded.
 */
public class GSYVideoBaseManager implements GSYVideoViewBridge {
    protected Context context;
    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;
    private boolean needMute;

    /**
     * Starts the manager with no player bound and sound on.
     */
    protected void init() {
        listener = null;
        lastListener = null;
        needMute = false;
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener;
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener;
    }

    /**
     * Detaches the bound player; a later startPlayLogic binds one again.
     */
    @Override
    public void releaseMediaPlayer() {
        listener = null;
    }
}
