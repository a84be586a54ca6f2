// Stand-in for GSYVideoPlayer (not served by any registry here): only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

/**
 * What a manager tells the player bound to it (manager/VideoManager calls these through
 * listener() and lastListener()).
 */
public interface GSYMediaPlayerListener {
    void onCompletion();

    void onVideoPause();

    void onVideoResume();

    void onVideoResume(boolean seek);

    void onBackFullscreen();

    void onError(int what, int extra);

    void onInfo(int what, int extra);
}
