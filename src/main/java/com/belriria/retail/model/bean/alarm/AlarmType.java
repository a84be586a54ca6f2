/*
 * ALL is declared first, so its ordinal is 0; valueOf matches the constant names exactly,
 * including their lowercase spelling.
 */
package com.belriria.retail.model.bean.alarm;

public enum AlarmType {
    ALL,
    no_cashier,
    no_uniform,
    no_hat,
    no_mask,
    shelf_not_full,
    table_not_cleaned
}
