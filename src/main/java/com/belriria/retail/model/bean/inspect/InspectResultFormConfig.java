/*
 * Configures the result form for one item with an enabled flag plus four fixed tag slots, each an
 * InspectResultFormConfigTag or null, in a mutable serializable bean.
 */
package com.belriria.retail.model.bean.inspect;

import java.io.Serializable;

public class InspectResultFormConfig implements Serializable {
    private String itemId;
    private String itemName;
    /**
     * resultEnabled defaults to false, so a config built without setting it reads as disabled.
     */
    private boolean resultEnabled;
    /**
     * The tags are four separate fields with no array or index accessor, so code that walks them
     * must name tag0 to tag3 explicitly and handle each being null.
     */
    private InspectResultFormConfigTag tag0;
    private InspectResultFormConfigTag tag1;
    private InspectResultFormConfigTag tag2;
    private InspectResultFormConfigTag tag3;

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public InspectResultFormConfigTag getTag0() {
        return tag0;
    }

    public InspectResultFormConfigTag getTag1() {
        return tag1;
    }

    public InspectResultFormConfigTag getTag2() {
        return tag2;
    }

    public InspectResultFormConfigTag getTag3() {
        return tag3;
    }

    public boolean isResultEnabled() {
        return resultEnabled;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setResultEnabled(boolean resultEnabled) {
        this.resultEnabled = resultEnabled;
    }

    public void setTag0(InspectResultFormConfigTag tag0) {
        this.tag0 = tag0;
    }

    public void setTag1(InspectResultFormConfigTag tag1) {
        this.tag1 = tag1;
    }

    public void setTag2(InspectResultFormConfigTag tag2) {
        this.tag2 = tag2;
    }

    public void setTag3(InspectResultFormConfigTag tag3) {
        this.tag3 = tag3;
    }
}
