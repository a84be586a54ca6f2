/*
 * Serializable item that also serves as a filter option. itemId has only a getter, while the name,
 * etype and check flag can be changed by client code. A new instance starts unchecked because
 * isCheck defaults to false.
 */
package com.belriria.retail.model.bean.alarm;

import java.io.Serializable;

/**
 * 开启了 AI 巡检的检查项 (inspect/getItemsEnabledAI), 也用作告警类型/状态筛选项.
 * etype 为类型代码, check 为筛选时是否选中 (客户端状态).
 */
public class AlarmTypeModel implements Serializable {

    private int itemId;
    private String itemName;
    private String etype;
    private boolean isCheck;

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getEtype() {
        return etype;
    }

    public void setEtype(String etype) {
        this.etype = etype;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
