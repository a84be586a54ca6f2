/*
 * Maps grouping levels to fixed int codes returned by value(). The codes have gaps, so they differ
 * from ordinal(): STORE has ordinal 10 but value 20.
 */
package com.belriria.retail.model.bean.request;

public enum Groups {
    HOURS(0),
    DAY(1),
    WEEK(2),
    MONTH(3),
    QUARTER(4),
    YEARS(5),
    HOUR_OR_DAY(6),
    MIUNTES_10(10),
    DAY_OF_WEEK(11),
    NON_WORK_DAY(12),
    STORE(20),
    ALL_STORE(21),
    TOTAL(30);

    private int value;

    Groups(int i) {
        this.value = i;
    }

    public int value() {
        return value;
    }
}
