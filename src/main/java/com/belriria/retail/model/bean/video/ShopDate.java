/*
 * Pairs a date string with a selected flag. The only constructor takes both, so every instance
 * starts with an explicit selection state.
 */
package com.belriria.retail.model.bean.video;

public class ShopDate {

    private String date;
    private boolean isSelect;

    public ShopDate(String date, boolean isSelect) {
        this.date = date;
        this.isSelect = isSelect;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
