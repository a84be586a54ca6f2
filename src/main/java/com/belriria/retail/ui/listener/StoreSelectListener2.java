package com.belriria.retail.ui.listener;

/**
 * 状态筛选弹窗的选择回调：即 WeekSelectListener（StoreSwitchWindow.showFilterPopWindow、
 * WeekWindowUtil.showFilterWindow 以它回调勾选的项）
 */
public interface StoreSelectListener2 extends WeekSelectListener {

    /** 弹窗关闭 (巡检/整改列表的筛选窗口) */
    default void onDismiss() {
    }
}
