/*
 * Holds sales figures: two int counts, a double total and four lists of SalesItemModel whose names
 * match the cvr, sales, salestransactions and sy keys in Fields.
 */
package com.belriria.retail.model.bean.request;

import com.belriria.retail.model.bean.store.SalesItemModel;

import java.util.List;

public class SalesModel {
    private int count;
    /**
     * Each list is null until set and is kept by reference, so a caller changing it after setCvr
     * changes this model.
     */
    private List<SalesItemModel>cvr;
    private int saleCount;
    /**
     * A double, so the total is a binary floating-point value and sums may not be exact in
     * decimal.
     */
    private double saleTotal;
    private List<SalesItemModel>sales;
    private  List<SalesItemModel>salestransactions;
    private List<SalesItemModel>sy;

    public int getCount() {
        return count;
    }

    public List<SalesItemModel> getCvr() {
        return cvr;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public double getSaleTotal() {
        return saleTotal;
    }

    public List<SalesItemModel> getSales() {
        return sales;
    }

    public List<SalesItemModel> getSalestransactions() {
        return salestransactions;
    }

    public List<SalesItemModel> getSy() {
        return sy;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCvr(List<SalesItemModel> cvr) {
        this.cvr = cvr;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public void setSaleTotal(double saleTotal) {
        this.saleTotal = saleTotal;
    }

    public void setSales(List<SalesItemModel> sales) {
        this.sales = sales;
    }

    public void setSalestransactions(List<SalesItemModel> salestransactions) {
        this.salestransactions = salestransactions;
    }

    public void setSy(List<SalesItemModel> sy) {
        this.sy = sy;
    }
}
