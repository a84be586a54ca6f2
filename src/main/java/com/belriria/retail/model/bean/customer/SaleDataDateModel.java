/*
 * Gathers sales data: one SaleDataModel in saleData and a second in saleDataCmp, four
 * ChannelItemModel lists, a SaleDataTrends series, and shopId and dateline strings with two flags.
 * Fields are independent and default to null or false. Nothing here checks that shopId or dateline
 * match the data stored beside them.
 */
package com.belriria.retail.model.bean.customer;

import java.util.List;

public class SaleDataDateModel {

    private SaleDataModel saleData;

    /**
     * This field has the same type as saleData, so one routine can read both. It stays null when
     * never set, which readers must tell apart from a record holding zero values.
     */
    private SaleDataModel saleDataCmp;

    /**
     * The four lists share the element type ChannelItemModel and are stored separately; none is
     * derived from another.
     */
    private List<ChannelItemModel> statDim3;

    private List<ChannelItemModel> statDim4;

    private List<ChannelItemModel> channel1;

    private List<ChannelItemModel> channel2;

    private List<SaleDataTrends> saleDataTrends;

    private String dateline;

    /**
     * Both flags are primitive booleans, so an unset flag reads as false, the same as one
     * explicitly set to false.
     */
    private boolean hasSaved;

    private String shopId;

    private boolean appEnable;


    public List<ChannelItemModel> getChannel1() {
        return channel1;
    }

    public List<ChannelItemModel> getChannel2() {
        return channel2;
    }

    public String getDateline() {
        return dateline;
    }

    public SaleDataModel getSaleData() {
        return saleData;
    }

    public SaleDataModel getSaleDataCmp() {
        return saleDataCmp;
    }

    public List<SaleDataTrends> getSaleDataTrends() {
        return saleDataTrends;
    }

    public String getShopId() {
        return shopId;
    }

    public List<ChannelItemModel> getStatDim3() {
        return statDim3;
    }

    public List<ChannelItemModel> getStatDim4() {
        return statDim4;
    }

    public boolean isAppEnable() {
        return appEnable;
    }

    public boolean isHasSaved() {
        return hasSaved;
    }

    public void setAppEnable(boolean appEnable) {
        this.appEnable = appEnable;
    }

    public void setChannel1(List<ChannelItemModel> channel1) {
        this.channel1 = channel1;
    }

    public void setChannel2(List<ChannelItemModel> channel2) {
        this.channel2 = channel2;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public void setHasSaved(boolean hasSaved) {
        this.hasSaved = hasSaved;
    }

    public void setSaleData(SaleDataModel saleData) {
        this.saleData = saleData;
    }

    public void setSaleDataCmp(SaleDataModel saleDataCmp) {
        this.saleDataCmp = saleDataCmp;
    }

    public void setSaleDataTrends(List<SaleDataTrends> saleDataTrends) {
        this.saleDataTrends = saleDataTrends;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setStatDim3(List<ChannelItemModel> statDim3) {
        this.statDim3 = statDim3;
    }

    public void setStatDim4(List<ChannelItemModel> statDim4) {
        this.statDim4 = statDim4;
    }
}
