/*
 * Single-method callback told the new current index after it changes.
 */
package com.belriria.retail.ui.listener;

public interface IndexChangeListener {
    void onIndexChanged(int currentIndex);
}
