/*
 * Callback delivering the SaleDataDateModel that was selected by the user.
 */
package com.belriria.retail.ui.listener;

import com.belriria.retail.model.bean.customer.SaleDataDateModel;

public interface SaleDateListener {
    void onSaleDateSelected(SaleDataDateModel saleDataDateModel);
}
