/*
 * Sits at the top of the inspection submission tree: it names a batch, a shop and an inspector,
 * and carries the list of InspectItemClassRequest groups, each holding assignment results. Every
 * field is set and read through plain accessors with no checks.
 */
package com.belriria.retail.model.bean.request;

import java.util.List;

public class InspectTableForClassRequest {
    /**
     * ignoreResult is a primitive boolean, so an unset flag reads as false rather than null.
     */
    private boolean ignoreResult;
    private String batchId;
    private String inspectorName;
    private String shopId;
    private List<InspectItemClassRequest> classList;

    public boolean isIgnoreResult() {
        return ignoreResult;
    }

    public void setIgnoreResult(boolean ignoreResult) {
        this.ignoreResult = ignoreResult;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getInspectorName() {
        return inspectorName;
    }

    public void setInspectorName(String inspectorName) {
        this.inspectorName = inspectorName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public List<InspectItemClassRequest> getClassList() {
        return classList;
    }

    public void setClassList(List<InspectItemClassRequest> classList) {
        this.classList = classList;
    }
}
