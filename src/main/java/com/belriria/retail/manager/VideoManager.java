/*
 * Extends the GSYVideoPlayer base manager so that several independent players can exist at once,
 * each keyed by a string in a static map. getVideoManager creates and caches managers on demand,
 * and the static methods ending in All loop over that map to pause, resume, mute or release every
 * player. Full-screen state is read from the view tree, by looking for a view with FULL_SCREEN_ID
 * under the activity's content view.
 */
package com.belriria.retail.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belriria.retail.R;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

public class VideoManager extends GSYVideoBaseManager {

    public final static int FULL_SCREEN_ID = R.id.custom_full_id;

    public final static int SMALL_SCREEN_ID = R.id.custom_small_id;

    public static String TAG = "GSYVideoManager";

    /**
     * All static and instance methods share this map, and an entry stays until removeVideo or
     * releaseAllVideos takes it out.
     */
    private static Map<String, VideoManager> PLAYERS = new HashMap<>();

    public VideoManager() {
        super();
        init();
    }

    /**
     * Each cached manager has its completion callback fired and its media player released. The map
     * is cleared afterwards, so later getVideoManager calls build fresh managers.
     */
    public static void releaseAllVideos() {
        if (PLAYERS.size() > 0) {
            for (Map.Entry<String, VideoManager> stringVideoManagerEntry : PLAYERS.entrySet()) {
                releaseVideo(stringVideoManagerEntry.getKey());
            }
        }
        PLAYERS.clear();
    }

    public static boolean backFromFullscreen(Context context, String key) {
        boolean ret = false;
        // Finds the activity behind the context and searches its content view for the full-screen
        // player. If that view exists, the navigation keys are hidden, the key's last listener is
        // told to leave full screen, and true is returned.
        ViewGroup vp = (CommonUtil.scanForActivity(context)).findViewById(android.R.id.content);
        final View oldF = vp.findViewById(FULL_SCREEN_ID);
        if (oldF != null) {
            ret = true;
            CommonUtil.hideNavKey(context);
            if (getVideoManager(key).lastListener() != null) {
                getVideoManager(key).lastListener().onBackFullscreen();
            }
        }
        return ret;
    }

    /**
     * 按key获取VideoManager，不存在则新建并缓存
     */
    public static synchronized VideoManager getVideoManager(String key) {
        // A null or empty key is rejected with IllegalStateException rather than getting a manager
        // created under it.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalStateException("key not be empty");
        }
        VideoManager videoPlayerManager = PLAYERS.get(key);
        if (videoPlayerManager == null) {
            videoPlayerManager = new VideoManager();
            PLAYERS.put(key, videoPlayerManager);
        }
        return videoPlayerManager;
    }

    public static synchronized Map<String, VideoManager> getPlayerMap() {
        return PLAYERS;
    }

    public static boolean isFullscreen(Activity activity) {
        ViewGroup vp = (CommonUtil.scanForActivity(activity)).findViewById(android.R.id.content);
        final View full = vp.findViewById(FULL_SCREEN_ID);
        GSYVideoPlayer gsyFullScreenPlayer = null;
        if (full != null) {
            // The view found under FULL_SCREEN_ID is cast to GSYVideoPlayer, and the result is
            // true whenever that view exists.
            gsyFullScreenPlayer = (GSYVideoPlayer) full;
        }
        return (gsyFullScreenPlayer != null);
    }

    public static void pauseAllVideos() {
        if (PLAYERS.size() > 0) {
            for (Map.Entry<String, VideoManager> stringVideoManagerEntry : PLAYERS.entrySet()) {
                stringVideoManagerEntry.getValue().pauseVideo(stringVideoManagerEntry.getKey());
            }
        }
    }

    public static void resumeAllVideos() {
        if (PLAYERS.size() > 0) {
            for (Map.Entry<String, VideoManager> stringVideoManagerEntry : PLAYERS.entrySet()) {
                stringVideoManagerEntry.getValue().resumeVideo(stringVideoManagerEntry.getKey());
            }
        }
    }

    public static void resumeAllVideos(boolean forceResume) {
        if (PLAYERS.size() > 0) {
            for (Map.Entry<String, VideoManager> stringVideoManagerEntry : PLAYERS.entrySet()) {
                stringVideoManagerEntry.getValue().resumeVideo(stringVideoManagerEntry.getKey(), forceResume);
            }
        }
    }

    public static void releaseVideo(String key) {
        if (getVideoManager(key).listener() != null) {
            getVideoManager(key).listener().onCompletion();
        }
        // Because this goes through getVideoManager, an unknown key first gets a new manager
        // cached and then released.
        getVideoManager(key).releaseMediaPlayer();
    }

    public static void removeVideo(String key) {
        // This only drops the map entry and does not release the player, so call releaseVideo
        // first if playback must stop.
        PLAYERS.remove(key);
    }

    public static void setMuteAll(boolean muteAll) {
        if (PLAYERS.size() > 0) {
            for (Map.Entry<String, VideoManager> stringVideoManagerEntry : PLAYERS.entrySet()) {
                stringVideoManagerEntry.getValue().setNeedMute(muteAll);
            }
        }
    }

    /**
     * 暂停
     */
    public void pauseVideo(String key) {
        // Looks up the manager by key rather than using this instance, so the callback reaches the
        // listener of whichever manager the key maps to, creating one if the key is new.
        if (getVideoManager(key).listener() != null) {
            getVideoManager(key).listener().onVideoPause();
        }
    }

    /**
     * 恢复
     */
    public void resumeVideo(String key) {
        if (getVideoManager(key).listener() != null) {
            getVideoManager(key).listener().onVideoResume();
        }
    }

    /**
     * 恢复暂停状态
     */
    public void resumeVideo(String key, boolean seek) {
        if (getVideoManager(key).listener() != null) {
            getVideoManager(key).listener().onVideoResume(seek);
        }
    }

}
