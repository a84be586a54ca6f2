/*
 * Wraps one PortraitResponse in a mutable data field, set with setData and read back with getData.
 */
package com.belriria.retail.util.event;

import com.belriria.retail.model.bean.customer.PortraitResponse;

public class PortraitEvent {

    private PortraitResponse data;

    public PortraitResponse getData() {
        return data;
    }

    public void setData(PortraitResponse data) {
        this.data = data;
    }
}
