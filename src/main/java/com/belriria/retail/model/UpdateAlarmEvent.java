/*
 * Holds an eid and a read flag as a Serializable value; until set, eid is 0 and readStatus is
 * false.
 */
package com.belriria.retail.model;

import java.io.Serializable;

public class UpdateAlarmEvent implements Serializable {
    private int eid;
    /**
     * This is a boolean here, but AlarmListItemModel stores its readStatus as an int, so callers
     * must convert between the two.
     */
    private boolean readStatus;

    public int getEid() {
        return eid;
    }

    public boolean isReadStatus() {
        return readStatus;
    }


    public void setEid(int eid) {
        this.eid = eid;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }
}
