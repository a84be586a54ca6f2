/*
 * Callback delivering the list of WeekSelectModel entries that were selected.
 */
package com.belriria.retail.ui.listener;

import com.belriria.retail.model.bean.customer.WeekSelectModel;

import java.util.List;

public interface WeekListListener {
    void onWeeksSelected(List<WeekSelectModel> selectedWeeks);
}
