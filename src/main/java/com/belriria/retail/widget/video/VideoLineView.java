package com.belriria.retail.widget.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * <h1>回放时间轴</h1>
 * A 24-hour line under a fixed cursor in the middle. Dragging moves the line and so the time under
 * the cursor; while playing the line runs on by itself. Times are kept on today's date (a time
 * from another day is shown by its time of day); the part of today recorded so far is marked.
 */
public class VideoLineView extends View {

    /**
     * Pixels per minute of the line.
     */
    private static final float PX_PER_MINUTE = 2f;
    private static final long MINUTE = 60 * 1000L;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint recordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private VideoLineListener listener;
    /**
     * Time under the cursor, epoch milliseconds of today.
     */
    private long currentTime = System.currentTimeMillis();
    private boolean playing;
    private boolean record = true;
    private boolean touching;
    private float lastX;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (playing && !touching) {
                currentTime = clamp(currentTime + 1000);
                invalidate();
            }
            if (playing) {
                postDelayed(this, 1000);
            }
        }
    };

    public VideoLineView(Context context) {
        this(context, null);
    }

    public VideoLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        cursorPaint.setColor(Color.RED);
        cursorPaint.setStrokeWidth(2 * density);
        recordPaint.setColor(0x553F8CFF);
    }

    public void setVideolineChangeListener(VideoLineListener listener) {
        this.listener = listener;
    }

    /**
     * Whether the recorded part (from 00:00 to now) is marked on the line.
     */
    public void setRecord(boolean record) {
        this.record = record;
        invalidate();
    }

    /**
     * Stops running and puts the cursor back at now.
     */
    public void reset() {
        setVideoPlay(false);
        currentTime = System.currentTimeMillis();
        invalidate();
    }

    /**
     * true lets the line run on by itself once a second, false stops it.
     */
    public void setVideoPlay(boolean play) {
        removeCallbacks(ticker);
        playing = play;
        if (play) {
            postDelayed(ticker, 1000);
        }
    }

    /**
     * Puts the cursor at the time of day of time and lets the line run on from there.
     */
    public void setVideoPlay(long time) {
        currentTime = clamp(onToday(time));
        invalidate();
        setVideoPlay(true);
    }

    public long getCurrentTime() {
        return currentTime;
    }

    /**
     * Puts the cursor at now, the end of the line.
     */
    public void scrollToEnd() {
        currentTime = System.currentTimeMillis();
        invalidate();
    }

    public void refresh() {
        currentTime = clamp(currentTime);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                lastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onSeekStart(new Date(currentTime));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                lastX = event.getX();
                // Dragging the line to the left brings later times under the cursor.
                long moved = (long) (-dx / PX_PER_MINUTE * MINUTE);
                currentTime = clamp(currentTime + moved);
                invalidate();
                if (listener != null) {
                    listener.onSeeking(new Date(currentTime), moved > 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                touching = false;
                if (listener != null) {
                    listener.onSeekEnd(new Date(currentTime), this);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (listener != null) {
                    listener.onSeekCancel();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float center = width / 2f;
        long dayStart = startOfToday();
        // x of a time: the cursor time sits at the centre.
        float startX = center - (currentTime - dayStart) / (float) MINUTE * PX_PER_MINUTE;
        float endX = startX + 24 * 60 * PX_PER_MINUTE;
        float baseline = height * 0.6f;

        if (record) {
            float nowX = startX + (System.currentTimeMillis() - dayStart) / (float) MINUTE * PX_PER_MINUTE;
            canvas.drawRect(Math.max(0, startX), baseline - height * 0.2f, Math.min(width, nowX), baseline, recordPaint);
        }
        canvas.drawLine(Math.max(0, startX), baseline, Math.min(width, endX), baseline, linePaint);
        for (int hour = 0; hour <= 24; hour++) {
            float x = startX + hour * 60 * PX_PER_MINUTE;
            if (x < -40 || x > width + 40) {
                continue;
            }
            canvas.drawLine(x, baseline, x, baseline - height * 0.25f, linePaint);
            canvas.drawText(String.format("%02d:00", hour), x, height * 0.9f, textPaint);
        }
        canvas.drawLine(center, 0, center, height, cursorPaint);
    }

    /**
     * Keeps a time within today. Screens showing today keep it before now themselves.
     */
    private long clamp(long time) {
        long dayStart = startOfToday();
        long dayEnd = dayStart + 24 * 60 * MINUTE - 1000;
        return Math.max(dayStart, Math.min(time, dayEnd));
    }

    private static long onToday(long time) {
        Calendar today = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        return calendar.getTimeInMillis();
    }

    private static long startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
