package com.belriria.retail.widget.video;

import com.belriria.retail.ui.video.MultiVideoPlayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * <h1>回放进度控制</h1>
 * Keeps the playback position shared by every player of a video screen. A seek stores the time
 * chosen on the timeline; while playing, the position then runs on with the clock. The day index
 * (0 today, 1 yesterday ... as in DateUtil.getAfter29DayList) moves that time of day to the
 * chosen date.
 */
public class PlaybackController {

    private static class PlaybackControllerHolder {
        private static final PlaybackController INSTANCE = new PlaybackController();
    }

    public static PlaybackController getInstance() {
        return PlaybackControllerHolder.INSTANCE;
    }

    /**
     * Time chosen by the last seek, and the clock time at which it was chosen.
     */
    private long seekTime;
    private long seekClock;
    private boolean playing = true;
    private int dayIndex;
    private MultiVideoPlayer currentPlayer;
    private final List<MultiVideoPlayer> players = new ArrayList<>();

    private PlaybackController() {
        init();
    }

    /**
     * Back to now, today, playing, with no player.
     */
    public void init() {
        seekTime = System.currentTimeMillis();
        seekClock = seekTime;
        playing = true;
        dayIndex = 0;
        currentPlayer = null;
        players.clear();
    }

    public void seekTo(long time) {
        seekTime = time;
        seekClock = System.currentTimeMillis();
    }

    /**
     * The position now: the last seek plus the time played since, on the chosen day.
     */
    public long getPlayTime() {
        long time = seekTime;
        if (playing) {
            time += System.currentTimeMillis() - seekClock;
        }
        return onChosenDay(time);
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Goes on playing from the position reached.
     */
    public void resume() {
        if (!playing) {
            seekClock = System.currentTimeMillis();
            playing = true;
        }
    }

    /**
     * A negative index (a date outside the last 30 days) keeps the date of the time given.
     */
    public void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;
    }

    public void setCurrentPlayer(MultiVideoPlayer player) {
        this.currentPlayer = player;
        if (player != null && !players.contains(player)) {
            players.add(player);
        }
    }

    private long onChosenDay(long time) {
        if (dayIndex <= 0) {
            return time;
        }
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -dayIndex);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        return calendar.getTimeInMillis();
    }

    // The rectification and task screens name the same operations differently.

    public void setPlayTime(long time) {
        seekTo(time);
    }

    public void setPlaybackTime(long time) {
        seekTo(time);
    }

    public long getPlaybackTime() {
        return getPlayTime();
    }

    public long getSeekTime() {
        return getPlayTime();
    }

    public void setDateIndex(int index) {
        setDayIndex(index);
    }

    public void addPlayer(MultiVideoPlayer player) {
        setCurrentPlayer(player);
    }

    public void bindPlayer(MultiVideoPlayer player) {
        setCurrentPlayer(player);
    }

    public void setVideoPlayer(MultiVideoPlayer player) {
        setCurrentPlayer(player);
    }

    public void clearPlayers() {
        players.clear();
        currentPlayer = null;
    }

    public void reset() {
        init();
    }
}
