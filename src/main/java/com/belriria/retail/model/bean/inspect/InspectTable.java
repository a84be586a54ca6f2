/*
 * Summarises one inspection table with its name, id, times, type codes, item count and
 * CheckItemContentModel entries in a mutable serializable bean; InspectTableListModel holds these
 * in its list.
 */
package com.belriria.retail.model.bean.inspect;

import com.belriria.retail.model.bean.rectification.CheckItemContentModel;

import java.io.Serializable;
import java.util.List;

public class InspectTable implements Serializable {

    private String name;
    private String createTime;
    private String inspectionId;
    /**
     * types holds Integer codes that this class does not interpret, and the list and its elements
     * may be null.
     */
    private List<Integer> types;
    private List<CheckItemContentModel> itemContentModels;
    /**
     * itemNum is set on its own and not derived from itemContentModels, so it can differ from that
     * list's size; for example, itemNum can be 5 while the list is null.
     */
    private int itemNum;
    // 最后修改时间
    private String updateTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getInspectionId() {
        return inspectionId;
    }

    public List<CheckItemContentModel> getItemContentModels() {
        return itemContentModels;
    }

    public int getItemNum() {
        return itemNum;
    }

    public String getName() {
        return name;
    }

    public List<Integer> getTypes() {
        return types;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setInspectionId(String inspectionId) {
        this.inspectionId = inspectionId;
    }

    public void setItemContentModels(List<CheckItemContentModel> itemContentModels) {
        this.itemContentModels = itemContentModels;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypes(List<Integer> types) {
        this.types = types;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
