/*
 * Callback for a deadline reminder: set with an hour count, or cleared.
 */
package com.belriria.retail.ui.listener;

/**
 * 截止前提醒设置回调：提前 hour 小时提醒，或取消提醒
 */
public interface DeadlineRemindListener {
    void onRemindSet(int hour);

    void onRemindCleared();
}
