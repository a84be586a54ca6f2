/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry here):
 * only the members this app calls. It holds what it is given and returns it; it does not draw.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/** Easing curves for the chart animations. */
public class Easing {

    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    /** Starts slowly and overshoots back and forth before it reaches the end. */
    public static final EasingFunction EaseInElastic = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            if (input == 0f || input == 1f) {
                return input;
            }
            float p = 0.3f;
            float s = p / 4f;
            float t = input - 1f;
            return -(float) (Math.pow(2, 10 * t) * Math.sin((t - s) * (2 * Math.PI) / p));
        }
    };
}
