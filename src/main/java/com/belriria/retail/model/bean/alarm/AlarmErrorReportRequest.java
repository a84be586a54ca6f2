/*
 * Pairs one int reportTag with a list of eids, so a single tag value applies to every eid in the
 * list; eids stays null until set.
 */
package com.belriria.retail.model.bean.alarm;

import java.util.List;

public class AlarmErrorReportRequest {
    private  int reportTag ;
    private List<Integer> eids;

    public List<Integer> getEids() {
        return eids;
    }

    public int getReportTag() {
        return reportTag;
    }

    public void setEids(List<Integer> eids) {
        this.eids = eids;
    }

    public void setReportTag(int reportTag) {
        this.reportTag = reportTag;
    }
}
