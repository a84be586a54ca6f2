/*
 * Callback receiving the new lower and upper integer bounds of a range.
 */
package com.belriria.retail.ui.listener;

public interface RangeListener {
    void onRangeChanged(int minValue, int maxValue);
}
