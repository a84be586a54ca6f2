/*
 * Serializable data for one check item, not a collection: class id and name, item name and
 * description, item type, result type, reference pictures and timestamps. It also has a check flag
 * that can be changed. Every field has a getter and a setter, and the boolean uses isCheck and
 * setCheck.
 */
package com.belriria.retail.model.bean.rectification;

import java.io.Serializable;

public class CheckItemList implements Serializable {
    /**
     * Defaults to false until setCheck is called; nothing in this class sets it.
     */
    private boolean check;
    private int cid;
    // 检查项分类id
    private String classId;
    // 检查项分类名称
    private String className;
    // 创建时间
    private String createTime;
    // 检查项描述
    private String desc;
    private String etype;
    private String itemId;
    // 检查项名称
    private String itemName;
    /**
     * Plain int with no codes listed here; it reads 0 when never set.
     */
    private int itemStatus;
    // 检查项类型：0-系统项，1-自定义项
    private int itemType;
    // 参考图片列表
    private String referencePics;
    // 检查结果：1：合格不合格，2：等级选项
    private int resultType;
    /**
     * Raw string like createTime; nothing here parses the two or checks their order.
     */
    private String updateTime;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getCid() {
        return cid;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getEtype() {
        return etype;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public int getItemType() {
        return itemType;
    }

    public String getReferencePics() {
        return referencePics;
    }

    public int getResultType() {
        return resultType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEtype(String etype) {
        this.etype = etype;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setReferencePics(String referencePics) {
        this.referencePics = referencePics;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
