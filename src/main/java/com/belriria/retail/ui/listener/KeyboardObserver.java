/*
 * Detects the soft keyboard appearing or disappearing from changes in an activity's visible
 * display height. The constructor hooks a global layout listener on the decor view. Each layout
 * compares the new height with the last recorded one and notifies the listener when the height
 * shrinks or grows by more than 200 pixels.
 */
package com.belriria.retail.ui.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public class KeyboardObserver {

    /**
     * Zero means no baseline height has been recorded yet.
     */
    int lastHeight;
    private View decorView;
    private KeyboardListener listener;

    public KeyboardObserver(Activity activity) {
        this.decorView = activity.getWindow().getDecorView();

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this::checkKeyboardHeight);
    }

    private void checkKeyboardHeight() {

        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        int currentHeight = r.height();
        System.out.println("" + currentHeight);

        // The first layout only records the baseline and reports nothing.
        if (lastHeight == 0) {
            lastHeight = currentHeight;
            return;
        }
        if (lastHeight == currentHeight) {
            return;
        }

        // Example: going from 1800 to 1000 is a drop of 800, so onKeyboardShown(800) fires and
        // 1000 becomes the baseline. A change of 200 or less leaves the baseline unchanged.
        if (lastHeight - currentHeight > 200) {
            if (listener != null) {
                listener.onKeyboardShown(lastHeight - currentHeight);
            }
            lastHeight = currentHeight;
            return;
        }

        if (currentHeight - lastHeight > 200) {
            if (listener != null) {
                listener.onKeyboardHidden(currentHeight - lastHeight);
            }
            lastHeight = currentHeight;
        }

    }

    public static void attach(Activity activity, KeyboardListener listener) {
        new KeyboardObserver(activity).setListener(listener);
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }


    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);
        void onKeyboardHidden(int keyboardHeight);
    }

}
