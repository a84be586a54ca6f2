// Stand-in for GSYVideoPlayer (not served by any registry here): only the members this app calls.
package com.shuyu.gsyvideoplayer.player;

/**
 * The system MediaPlayer kernel; only named as a class for PlayerFactory.setPlayManager.
 */
public class SystemPlayerManager {
}
