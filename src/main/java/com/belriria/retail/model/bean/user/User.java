/*
 * Login body with setters only and no getters; any field not set, captcha included, stays null.
 */
package com.belriria.retail.model.bean.user;

/**
 * 登录请求体 (auth/login/app)
 */
public class User {

    private String username;
    private String password;
    private String captcha;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
