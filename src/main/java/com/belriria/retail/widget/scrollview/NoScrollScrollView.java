/*
 * A NestedScrollView whose drag interception can be switched off. With scrolling disabled it never
 * intercepts touches, so touches go to its children.
 */
package com.belriria.retail.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class NoScrollScrollView extends NestedScrollView {
    private boolean scrollEnabled = true;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the superclass interception logic is skipped entirely and false is
        // returned.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    /**
     * The flag is read on each intercepted event, so a change applies from the next touch.
     */
    public void setScroll(boolean enabled) {
        scrollEnabled = enabled;
    }

    public NoScrollScrollView(Context context) {
        this(context, null);
    }

    public NoScrollScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoScrollScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
