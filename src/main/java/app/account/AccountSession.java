/*
 * Exposes a third-party account's token and its current state, one of four values.
 */
package app.account;

/**
 * 第三方帐号
 */
public interface AccountSession {
    String getToken();

    AccountState getState();

    enum AccountState {
        SIGNED_IN,      //表示已登录成功
        TOKEN_UPDATED,  //表示token已更新
        TOKEN_INVALID,  //表示Token已失效
        SIGNED_OUT,     //表示未登录或已登出
    }
}
