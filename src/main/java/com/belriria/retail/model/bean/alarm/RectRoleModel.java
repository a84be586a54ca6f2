/*
 * Serializable role entry. Every field has a getter and a setter, so client code can build roles
 * as well as receive them. A new instance starts unchecked.
 */
package com.belriria.retail.model.bean.alarm;

import java.io.Serializable;

/**
 * 角色 (user/getRoleList, user/getRectRoleList): rid 为角色 id, rname 为名称, check 为是否选中 (客户端状态).
 */
public class RectRoleModel implements Serializable {

    private int rid;
    private String rname;
    private boolean isCheck;

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
