/*
 * Single-method callback receiving the position that was selected, as an int.
 */
package com.belriria.retail.ui.listener;

public interface PositionListener {
    void onPositionSelected(int position);
}
