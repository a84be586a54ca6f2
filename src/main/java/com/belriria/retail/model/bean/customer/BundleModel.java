/*
 * Groups a mixed set of result objects into one Serializable value: store figures, sales trends,
 * access data, an alarm trend and an alarm list, last-week items, frequency data, portrait entries
 * and home totals. It also holds title, legend and contrastLegend strings and a contrast flag.
 * There is no logic: each field is written by its setter and read back by its getter. Any field
 * never set stays null, or false for the flag. Setters keep the passed reference itself, so a list
 * changed after it is set shows up in later getter calls.
 */
package com.belriria.retail.model.bean.customer;

import com.belriria.retail.model.bean.alarm.AlarmStatisticsModel;
import com.belriria.retail.model.bean.alarm.AlarmTrendTypeModel;
import com.belriria.retail.model.bean.store.FreqResponse;
import com.belriria.retail.model.bean.store.LastWeekItemModel;
import com.belriria.retail.model.bean.store.StoreAccessModel;
import com.belriria.retail.model.bean.store.StoreValueModel;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so each non-null value stored here,
 * including each element of the lists, must itself be serializable or writeObject throws
 * NotSerializableException.
 */
public class BundleModel implements Serializable {

    private StoreValueModel model;
    private List<SaleDataTrends> saleDataTrends;
    private StoreAccessModel accessModel;
    private AlarmTrendTypeModel listModel;
    private String title;
    private String legend;
    private String contrastLegend;
    /**
     * The field is named isContrast, but it is read through isContrast() and written through
     * setContrast(), so JavaBeans introspection reports the property as contrast.
     */
    private boolean isContrast;
    /**
     * The field name is capitalized; its accessor pair getAlarmList and setAlarmList exposes it as
     * the property alarmList.
     */
    private List<AlarmStatisticsModel> AlarmList;
    private List<LastWeekItemModel> itemModel;
    private FreqResponse freq;
    private List<PortraitFieldResponse> entries;
    private List<HomeTotalItemModel> homeTotalItemModels;

    public StoreAccessModel getAccessModel() {
        return accessModel;
    }

    public List<AlarmStatisticsModel> getAlarmList() {
        return AlarmList;
    }

    public String getContrastLegend() {
        return contrastLegend;
    }

    public List<PortraitFieldResponse> getEntries() {
        return entries;
    }

    public FreqResponse getFreq() {
        return freq;
    }

    public List<HomeTotalItemModel> getHomeTotalItemModels() {
        return homeTotalItemModels;
    }

    public List<LastWeekItemModel> getItemModel() {
        return itemModel;
    }

    public String getLegend() {
        return legend;
    }

    public AlarmTrendTypeModel getListModel() {
        return listModel;
    }

    public StoreValueModel getModel() {
        return model;
    }

    public List<SaleDataTrends> getSaleDataTrends() {
        return saleDataTrends;
    }

    public String getTitle() {
        return title;
    }

    public boolean isContrast() {
        return isContrast;
    }

    public void setAccessModel(StoreAccessModel accessModel) {
        this.accessModel = accessModel;
    }

    public void setAlarmList(List<AlarmStatisticsModel> alarmList) {
        AlarmList = alarmList;
    }

    public void setContrast(boolean contrast) {
        isContrast = contrast;
    }

    public void setContrastLegend(String contrastLegend) {
        this.contrastLegend = contrastLegend;
    }

    public void setEntries(List<PortraitFieldResponse> entries) {
        this.entries = entries;
    }

    public void setFreq(FreqResponse freq) {
        this.freq = freq;
    }

    public void setHomeTotalItemModels(List<HomeTotalItemModel> homeTotalItemModels) {
        this.homeTotalItemModels = homeTotalItemModels;
    }

    public void setItemModel(List<LastWeekItemModel> itemModel) {
        this.itemModel = itemModel;
    }

    public void setLegend(String legend) {
        this.legend = legend;
    }

    public void setListModel(AlarmTrendTypeModel listModel) {
        this.listModel = listModel;
    }

    public void setModel(StoreValueModel model) {
        this.model = model;
    }

    public void setSaleDataTrends(List<SaleDataTrends> saleDataTrends) {
        this.saleDataTrends = saleDataTrends;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
