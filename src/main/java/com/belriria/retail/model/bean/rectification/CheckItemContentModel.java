/*
 * Holds one group of check items: its classId, its className, an item count, a checked flag and
 * the list of items. All values pass through plain accessors with no checks.
 */
package com.belriria.retail.model.bean.rectification;

import java.io.Serializable;
import java.util.List;

public class CheckItemContentModel implements Serializable {
    private String classId;
    private String className;
    private int itemNum;
    private boolean isChecked;

    private List<CheckItemList> items;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * The field is className, but the accessors are getName and setName, so code that works from
     * accessor names sees this value as the property name.
     */
    public String getName() {
        return className;
    }

    public void setName(String className) {
        this.className = className;
    }

    public int getItemNum() {
        return itemNum;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public List<CheckItemList> getItems() {
        return items;
    }

    public void setItems(List<CheckItemList> items) {
        this.items = items;
    }

    /**
     * The accessors are isChecked and setChecked, so the bean property is checked. itemNum is
     * stored as given and is not kept in step with the size of items.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
