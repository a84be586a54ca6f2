/*
 * Callback reporting a duration with a state code, plus page index changes.
 */
package com.belriria.retail.ui.listener;

public interface ProgressListener {
    void onProgress(double duration, int state);

    void onPageChanged(int index);
}
