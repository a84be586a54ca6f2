/*
 * Carries an error message with the app, app version, device model, OS and user id that it came
 * from. HttpHelper.saveError sends it together with a cid and a policy. Each field has a plain
 * getter and setter with no validation.
 */
package com.belriria.retail.model.bean.user;

public class ErrorToken {
    private String app;
    private String appVersion;
    private String deviceModel;
    private String msg;
    private String msgType;
    private String os;
    /**
     * A primitive int, so an unset uid reads as 0 rather than null.
     */
    private int uid;

    public String getApp() {
        return app;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getOs() {
        return os;
    }

    public int getUid() {
        return uid;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
