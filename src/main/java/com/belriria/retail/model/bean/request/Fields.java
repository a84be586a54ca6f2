/*
 * Lists metric names, each tied to the key string that value() returns, for example TRAFFICCOUNT
 * gives trafficCount and SALES gives sales.
 */
package com.belriria.retail.model.bean.request;

public enum Fields {

    PASSBY("passby"),
    TRAFFIC("traffic"),
    TRAFFICCOUNT("trafficCount"),
    TRAFFICBATCH("trafficBatch"),
    CAPTURERATE("capturerate"),
    AVGDURATION("avgduration"),
    NEWVISTORRATE("newvisitorrate"),
    DEEPVISITRATE("deepvisitrate"),
    SALES("sales"),
    SALESTRANSACTIONS("salestransactions"),
    ATV("atv"),
    UPT("upt"),
    CVR("cvr"),
    SY("sy"),
///老顾客率
    REPEATVISITORRATE("repeatvisitorrate");


    /**
     * Set once in the constructor and never reassigned, since the enum has no setter.
     */
    private String key;

    private Fields(String key) {
        this.key = key;
    }

    public String value(){return key;}
}
