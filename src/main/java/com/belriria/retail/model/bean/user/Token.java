/*
 * Pairs a token string with the app, OS and user it belongs to. HttpHelper.saveToken and unToken
 * both take it.
 */
package com.belriria.retail.model.bean.user;

public class Token {

    private String app;
    private String os;
    private String token;
    private int uid;
    /**
     * A boxed Integer, unlike uid, so it stays null until set, while uid defaults to 0.
     */
    private Integer urapp;

    public String getApp() {
        return app;
    }

    public String getOs() {
        return os;
    }

    public String getToken() {
        return token;
    }

    public int getUid() {
        return uid;
    }

    public Integer getUrapp() {
        return urapp;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUrapp(Integer urapp) {
        this.urapp = urapp;
    }
}
