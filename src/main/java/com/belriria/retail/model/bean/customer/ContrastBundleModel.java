/*
 * Pairs two LastWeekItemModel lists: itemModel with its legend, and contrastModel with its
 * contrastLegend, under one title and a field string. Nothing links the two lists, so their
 * lengths and order are whatever the caller supplies, and any field left unset stays null.
 */
package com.belriria.retail.model.bean.customer;

import com.belriria.retail.model.bean.store.LastWeekItemModel;

import java.io.Serializable;
import java.util.List;

public class ContrastBundleModel implements Serializable {

    private List<LastWeekItemModel> itemModel;
    private String title;
    private String legend;
    private String contrastLegend;
    private List<LastWeekItemModel> contrastModel;
    /**
     * A free-form string that this class neither checks nor interprets, so its meaning lies with
     * the code that sets and reads it.
     */
    private String field;

    public String getContrastLegend() {
        return contrastLegend;
    }

    public List<LastWeekItemModel> getContrastModel() {
        return contrastModel;
    }

    public String getField() {
        return field;
    }

    public List<LastWeekItemModel> getItemModel() {
        return itemModel;
    }

    public String getLegend() {
        return legend;
    }

    public String getTitle() {
        return title;
    }

    public void setContrastLegend(String contrastLegend) {
        this.contrastLegend = contrastLegend;
    }

    public void setContrastModel(List<LastWeekItemModel> contrastModel) {
        this.contrastModel = contrastModel;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setItemModel(List<LastWeekItemModel> itemModel) {
        this.itemModel = itemModel;
    }

    public void setLegend(String legend) {
        this.legend = legend;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
