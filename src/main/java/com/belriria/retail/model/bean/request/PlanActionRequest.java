/*
 * Write-only body; either field can be left unset and then stays null.
 */
package com.belriria.retail.model.bean.request;

/**
 * 计划操作 (暂停/恢复/删除, 名称查重) 的请求体.
 */
public class PlanActionRequest {

    private String planId;
    private String planName;

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }
}
