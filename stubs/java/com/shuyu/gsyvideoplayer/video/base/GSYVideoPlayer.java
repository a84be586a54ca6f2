// Stand-in for GSYVideoPlayer (not served by any registry here): only the members this app calls.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Adds the touch layer: a tap toggles the UI (onClickUiToggle), a double tap calls touchDoubleUp,
 * and drags go to touchSurfaceMove inline (only with setIsTouchWiget(true)) or to
 * touchSurfaceMoveFullLogic in fullscreen.
 */
public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {
    private GestureDetector gestureDetector;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        setClickable(true);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                touchSurfaceDown(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onClickUiToggle(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                float deltaX = e1 == null ? 0 : e2.getX() - e1.getX();
                float deltaY = e1 == null ? 0 : e2.getY() - e1.getY();
                if (mIfCurrentIsFullscreen) {
                    touchSurfaceMoveFullLogic(Math.abs(deltaX), Math.abs(deltaY));
                } else if (mIsTouchWiget) {
                    touchSurfaceMove(deltaX, deltaY, e2.getY());
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            touchSurfaceUp();
        }
        return true;
    }

    /**
     * A click that does not come from a touch (accessibility, tests) toggles the UI like a tap.
     */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        onClickUiToggle(null);
        return handled;
    }

    protected void onClickUiToggle(MotionEvent e) {
    }

    protected void touchDoubleUp(MotionEvent e) {
    }

    protected void touchSurfaceDown(float x, float y) {
    }

    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    protected void touchSurfaceUp() {
    }
}
