/*
 * Wraps the single URL string returned by HttpHelper.getLive.
 */
package com.belriria.retail.model.bean.video;

public class LiveResonse {

    private String boxRealtimeUrl;

    public String getBoxRealtimeUrl() {
        return boxRealtimeUrl;
    }

    public void setBoxRealtimeUrl(String boxRealtimeUrl) {
        this.boxRealtimeUrl = boxRealtimeUrl;
    }
}
