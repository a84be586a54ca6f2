/*
 * Serializable drop-down option whose name and check flag are both settable; a new instance has a
 * null name and is unchecked.
 */
package com.belriria.retail.model.bean.store;

import java.io.Serializable;

/**
 * 下拉选择的一项: 显示名称和是否选中.
 */
public class DropDownModel implements Serializable {

    private String name;
    private boolean isCheck;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
