/*
 * Wraps a single camera id string, which is null until set.
 */
package com.belriria.retail.model.bean.request;

public class LiveRequest {

    private String cameraid;

    public String getCameraid() {
        return cameraid;
    }

    public void setCameraid(String cameraid) {
        this.cameraid = cameraid;
    }
}
