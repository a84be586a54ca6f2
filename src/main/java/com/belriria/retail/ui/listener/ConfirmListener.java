/*
 * Two-method callback reporting whether a prompt was cancelled or confirmed.
 */
package com.belriria.retail.ui.listener;

public interface ConfirmListener {
    void onCancel();

    void onConfirm();
}
