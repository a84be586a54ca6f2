/*
 * Callback with separate hooks for refreshing content and loading more of it.
 */
package com.belriria.retail.ui.listener;

public interface RefreshLoadListener {
    void onRefresh();
    void onLoadMore();
}
