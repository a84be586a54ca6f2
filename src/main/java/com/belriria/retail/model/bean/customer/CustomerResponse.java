/*
 * Serializable pair of id and name with getters only and no setters.
 */
package com.belriria.retail.model.bean.customer;

import java.io.Serializable;

/**
 * 组织下的客群 (PortraitInfo/querybyorg 的一项).
 */
public class CustomerResponse implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
