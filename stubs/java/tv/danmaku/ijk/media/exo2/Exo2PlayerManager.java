// Stand-in for GSYVideoPlayer (not served by any registry here): only the members this app calls.
package tv.danmaku.ijk.media.exo2;

/**
 * The ExoPlayer kernel; only named as a class for PlayerFactory.setPlayManager.
 */
public class Exo2PlayerManager {
}
