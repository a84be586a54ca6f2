/*
 * Wraps a list of InspectItemModelRequest entries under assignList. The list stays null until
 * setAssignList is called.
 */
package com.belriria.retail.model.bean.request;

import java.util.List;

public class InspectItemClassRequest {
    private List<InspectItemModelRequest> assignList;

    public List<InspectItemModelRequest> getAssignList() {
        return assignList;
    }

    public void setAssignList(List<InspectItemModelRequest> assignList) {
        this.assignList = assignList;
    }
}
