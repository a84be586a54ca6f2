/*
 * Adapts a single-item click on a store list into one call to StoreSwitchWindow.onSingleItemClick.
 * It hands over the five adapters, the downstream listener and the dialog captured at
 * construction.
 */
package com.belriria.retail.util;

import android.app.AlertDialog;

import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.ui.fragment.adapter.SingleAdapter;

public final class StoreSwitchListener implements SingleAdapter.OnSingleItemClickListener {

    public final SingleAdapter adapter1;
    public final SingleAdapter adapter2;
    public final SingleAdapter adapter3;
    public final SingleAdapter adapter4;
    public final SingleAdapter adapter5;
    public final SingleAdapter.OnSingleItemClickListener itemClickListener;
    public final AlertDialog dialog;

    /**
     * All seven references are stored as given, with no null checks. Every field is final, so the
     * set is fixed for the listener's life.
     */
    public StoreSwitchListener(SingleAdapter adapter1,
                               SingleAdapter adapter2,
                               SingleAdapter adapter3,
                               SingleAdapter adapter4,
                               SingleAdapter adapter5,
                               SingleAdapter.OnSingleItemClickListener itemClickListener,
                               AlertDialog dialog) {
        this.adapter1 = adapter1;
        this.adapter2 = adapter2;
        this.adapter3 = adapter3;
        this.adapter4 = adapter4;
        this.adapter5 = adapter5;
        this.itemClickListener = itemClickListener;
        this.dialog = dialog;
    }

    @Override
    public final void OnClickListener(StoreListModel item, int position) {
        StoreSwitchWindow.onSingleItemClick(adapter1, adapter2, adapter3, adapter4, adapter5, itemClickListener, dialog, item, position);
    }
}
