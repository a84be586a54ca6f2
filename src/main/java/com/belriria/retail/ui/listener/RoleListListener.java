/*
 * Receives the role list each time it changes.
 */
package com.belriria.retail.ui.listener;

import com.belriria.retail.model.bean.alarm.RectRoleModel;

import java.util.List;

/**
 * 角色列表变化回调
 */
public interface RoleListListener {
    void onRoleListChanged(List<RectRoleModel> list);
}
