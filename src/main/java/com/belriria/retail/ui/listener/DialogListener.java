/*
 * Callback with separate hooks for negative and positive dialog answers.
 */
package com.belriria.retail.ui.listener;

public interface DialogListener {
    void onNegative();

    void onPositive();
}
