/*
 * Receives the one store picked from a store selection.
 */
package com.belriria.retail.ui.listener;

import com.belriria.retail.model.bean.store.StoreListModel;

/**
 * 门店选择回调
 */
public interface StoreSelectListener {
    void showStoreSelectListener(StoreListModel model);
}
