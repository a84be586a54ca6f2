/*
 * Holds one HomeTotalItemModel as totalData and a list of the same type as totalTrends, so a
 * single record and a series share one field layout. Both start null and are set independently.
 */
package com.belriria.retail.model.bean.customer;

import java.util.List;

public class HomeTotalDataModel {


    private HomeTotalItemModel totalData;
    private List<HomeTotalItemModel> totalTrends;

    public HomeTotalItemModel getTotalData() {
        return totalData;
    }

    public List<HomeTotalItemModel> getTotalTrends() {
        return totalTrends;
    }

    public void setTotalData(HomeTotalItemModel totalData) {
        this.totalData = totalData;
    }

    public void setTotalTrends(List<HomeTotalItemModel> totalTrends) {
        this.totalTrends = totalTrends;
    }
}
