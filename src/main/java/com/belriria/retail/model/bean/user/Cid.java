/*
 * Write-only body with one int field, zero until setCid is called.
 */
package com.belriria.retail.model.bean.user;

/**
 * 选择客户的请求体 (current/selectcus)
 */
public class Cid {

    private int cid;

    public void setCid(int cid) {
        this.cid = cid;
    }
}
