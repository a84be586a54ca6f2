// Stand-in for GSYVideoPlayer (not served by any registry here): only the members this app calls.
package com.shuyu.gsyvideoplayer.player;

/**
 * Holds the playback kernel chosen before setUp (Exo2PlayerManager for live, SystemPlayerManager
 * for replay). This stand-in decodes nothing, so the choice only is recorded.
 */
public class PlayerFactory {
    private static Class<?> sPlayManager;

    public static void setPlayManager(Class<?> playManager) {
        sPlayManager = playManager;
    }
}
