/*
 * Serializable selectable option in which every field has a getter and a setter. A new instance
 * has index 0, a null name and is unchecked.
 */
package com.belriria.retail.model.bean.customer;

import java.io.Serializable;

/**
 * 任务有效期选择的一项: index 为序号, name 为显示名称, check 为是否选中.
 */
public class ValidModel implements Serializable {

    private int index;
    private String name;
    private boolean isCheck;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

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
