package com.belriria.retail.ui.listener;

import com.belriria.retail.model.bean.customer.SaleDataDateModel;

/**
 * Answer of the turnover submit window (WeekWindowUtil.showSubmitWindow): confirm hands the day's
 * sales back to be saved.
 */
public interface OnSubmitListener {
    void onSubmit(SaleDataDateModel item);

    void onCancel();
}
