/*
 * Serializable standard of one check item. Every field except className has a setter, so an editor
 * can change the name, description, result type and reference pictures on the same object while
 * the class name stays as loaded.
 */
package com.belriria.retail.model.bean.rectification;

import java.io.Serializable;
import java.util.List;

/**
 * 检查项的标准 (rectification/getAssignmentRefer, inspect/getSIItemDetail): 所属分类、名称、标准说明、
 * 参考图和结果类型.
 */
public class RectificationStanderModel implements Serializable {

    private String itemId;
    private String itemName;
    private String className;
    private String desc;
    private int resultType;
    /**
     * Null until set or filled, so a reader must handle a missing list as well as an empty one.
     */
    private List<StanderListModel> referencePics;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getClassName() {
        return className;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public List<StanderListModel> getReferencePics() {
        return referencePics;
    }

    public void setReferencePics(List<StanderListModel> referencePics) {
        this.referencePics = referencePics;
    }
}
