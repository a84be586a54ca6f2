/*
 * Callback receiving a selected position together with its string value.
 */
package com.belriria.retail.ui.listener;

public interface ValueListener {
    void onValueChanged(int selectedPosition, String value);
}
