/*
 * Marks stores as checked in a store tree by a depth-first walk over each node's sublist.
 */
package com.belriria.retail.util;

import com.belriria.retail.model.bean.store.StoreListModel;

import java.util.List;

/**
 * 门店树操作
 */
public class StoreUtil {

    /**
     * 在门店树中勾选 shopId 对应的门店（其余门店状态不变）
     */
    public static void setStoreModelCheckById(String shopId, StoreListModel model) {
        if (model == null || shopId == null) return;
        if (shopId.equals(model.getShopId())) {
            model.setCheck(true);
        }
        List<StoreListModel> sublist = model.getSublist();
        if (sublist == null) return;
        for (StoreListModel sub : sublist) {
            // Recursion goes on past a match, so every node deeper down with the same id is
            // checked too. A null child stops at the null check on entry.
            setStoreModelCheckById(shopId, sub);
        }
    }
}
