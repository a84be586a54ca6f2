/*
 * Stand-in for SmartRefreshLayout 2 (the served builds need the pre-AndroidX support library):
 * only the members this app calls.
 */
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
