package com.belriria.retail.ui.listener;

/**
 * 计划详情的操作菜单回调 (WeekWindowUtil.showActionWindow): the chosen action, 1 pause, 2 delete,
 * 3 restart, other edit. It is the same window's PositionListener under the creator screens' name.
 */
public interface TxtDetailListener extends PositionListener {

    void onPlanMenuAction(int actionType);

    @Override
    default void onPositionSelected(int position) {
        onPlanMenuAction(position);
    }
}
