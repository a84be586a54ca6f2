/*
 * Serializable pair of boxed Integer counts, siCount and srCount. Each stays null until its setter
 * runs, so check for null before unboxing either one to int.
 */
package com.belriria.retail.model.bean.rectification;

import java.io.Serializable;

public class RectificationCountModel implements Serializable {
    private Integer siCount;
    private Integer srCount;

    public Integer getSiCount() {
        return siCount;
    }

    public Integer getSrCount() {
        return srCount;
    }

    public void setSiCount(Integer siCount) {
        this.siCount = siCount;
    }

    public void setSrCount(Integer srCount) {
        this.srCount = srCount;
    }
}
