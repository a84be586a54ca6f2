/*
 * Serializable login result. Only name, loginName, mobile, email and selCid have setters, so the
 * token, uid, cid, authTime and cids list keep the values they were loaded with. The presenters
 * shown read getToken and getSelCid().getCid() for every request.
 */
package com.belriria.retail.model.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * 登录/选择客户后服务端返回的用户信息. selCid 不是服务端字段: 登录后由客户端写入当前选择的客户,
 * 随用户一起保存在偏好里.
 */
public class UserResponse implements Serializable {

    private String token;
    private int uid;
    /**
     * Kept as a String, whereas Cids.getCid returns an int; the presenters shown send the int
     * taken from selCid.
     */
    private String cid;
    /**
     * 登录时间 (毫秒)
     */
    private long authTime;
    private String name;
    private String loginName;
    private String mobile;
    private String email;
    private List<Cids> cids;
    /**
     * Null until setSelCid is called; FunctionPresenter treats a null value as logged out.
     */
    private Cids selCid;

    public String getToken() {
        return token;
    }

    public int getUid() {
        return uid;
    }

    public String getCid() {
        return cid;
    }

    public long getAuthTime() {
        return authTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<Cids> getCids() {
        return cids;
    }

    public Cids getSelCid() {
        return selCid;
    }

    public void setSelCid(Cids selCid) {
        this.selCid = selCid;
    }

    /**
     * 用户可选的一个客户 (公司)
     */
    public static class Cids implements Serializable {
        /**
         * Both fields have getters only, so an entry keeps the values it was loaded with.
         */
        private int cid;
        private String cname;

        public int getCid() {
            return cid;
        }

        public String getCname() {
            return cname;
        }
    }
}
