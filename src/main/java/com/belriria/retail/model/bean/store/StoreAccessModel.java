package com.belriria.retail.model.bean.store;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 进店停留时长分布 (stShopStayTime/getDistributionOnStayTime): 每个 map 为一组 区间 -> 占比.
 */
public class StoreAccessModel implements Serializable {

    private List<Map<String, String>> data;

    public List<Map<String, String>> getData() {
        return data;
    }
}
