/*
 * Pairs a display name with a checked flag in a mutable serializable bean; the flag stays false
 * until setCheck is called.
 */
package com.belriria.retail.model.bean.customer;

import java.io.Serializable;

public class RemindObjectModel implements Serializable {

    private String name;
    private boolean isCheck;

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setName(String name) {
        this.name = name;
    }
}
