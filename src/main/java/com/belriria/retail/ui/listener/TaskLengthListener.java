/*
 * Reports a task length as days plus hours, or as the permanent choice.
 */
package com.belriria.retail.ui.listener;

/**
 * 任务有效时长回调：天与小时，或选择永久有效
 */
public interface TaskLengthListener {
    void onTaskLengthChanged(int day, int hour);

    void onPerpetuityChecked();
}
