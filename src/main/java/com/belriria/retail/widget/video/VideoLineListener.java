package com.belriria.retail.widget.video;

import java.util.Date;

/**
 * Callbacks of {@link VideoLineView} while the user drags the playback timeline.
 */
public interface VideoLineListener {

    /**
     * The finger went down on the timeline; date is the time under the cursor.
     */
    void onSeekStart(Date date);

    /**
     * The timeline moved; isForward is true when it moved to a later time.
     */
    void onSeeking(Date date, boolean isForward);

    /**
     * The finger went up; date is the time chosen.
     */
    void onSeekEnd(Date date, VideoLineView videoLineView);

    /**
     * The drag was cancelled by the system; the time stays where it was.
     */
    void onSeekCancel();
}
