/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry here):
 * only the members this app calls. It holds what it is given and returns it; it does not draw.
 */
package com.github.mikephil.charting.utils;

/** How an area is filled; here only its gradient colours. */
public class Fill {

    private int[] mGradientColors;

    public Fill() {
    }

    public int[] getGradientColors() {
        return mGradientColors;
    }

    public void setGradientColors(int[] colors) {
        mGradientColors = colors;
    }
}
