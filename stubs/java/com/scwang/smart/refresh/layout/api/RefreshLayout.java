/*
 * Stand-in for SmartRefreshLayout 2 (the served builds need the pre-AndroidX support library):
 * only the members this app calls.
 */
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
