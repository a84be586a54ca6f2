/*
 * Callback signalling when a task starts and when it succeeds.
 */
package com.belriria.retail.ui.listener;

public interface TaskCallback {
    void onSuccess();
    void onStart();
}
