/*
 * Single-method callback receiving the index that was selected, as an int.
 */
package com.belriria.retail.ui.listener;

public interface IndexListener {
    void onIndexSelected(int index);
}
