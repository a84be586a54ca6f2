/*
 * Receives the list of selected roles after a role item is tapped.
 */
package com.belriria.retail.ui.listener;

import com.belriria.retail.model.bean.alarm.RectRoleModel;

import java.util.List;

/**
 * 角色选择回调（点击角色项后的已选列表）
 */
public interface RoleItemClickListener {
    void onRoleItemClicked(List<RectRoleModel> list);
}
