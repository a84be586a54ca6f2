package com.belriria.retail.ui.listener;

/**
 * 计划操作确认窗口回调 (WeekWindowUtil.showTipWindow): the confirmed action. It is the same window's
 * IndexListener under the creator screens' name.
 */
public interface BatchSelectListener extends IndexListener {

    void onPlanActionConfirmed(int actionType);

    @Override
    default void onIndexSelected(int index) {
        onPlanActionConfirmed(index);
    }
}
