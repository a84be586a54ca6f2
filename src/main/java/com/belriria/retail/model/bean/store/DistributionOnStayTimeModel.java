/*
 * Read-only wrapper whose data stays null when absent; each map value is a boxed Float, which may
 * be null.
 */
package com.belriria.retail.model.bean.store;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 停留时长分布 (stShopStayTime/getDistributionOnStayTime): 每个 map 为一个时长区间的 男/女/未知 占比.
 */
public class DistributionOnStayTimeModel implements Serializable {

    private List<Map<String, Float>> data;

    public List<Map<String, Float>> getData() {
        return data;
    }
}
