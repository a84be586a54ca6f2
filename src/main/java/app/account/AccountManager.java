/*
 * Declares sign-in and sign-out for a third-party account, each returning an asynchronous Task of
 * AccountResult, plus the account's unique id and registration of state-change listeners.
 */
package app.account;

import com.huawei.hmf.tasks.Task;

/**
 * 第三方帐号登陆以管理类
 * 用来管理第三方平台帐号的登陆登出，维护第三方平台帐号的登陆状态
 */
public interface AccountManager {
    /**
     * 使用第三方帐号登陆
     * @param silent 是否是静默登陆
     */
    Task<AccountResult> signIn(boolean silent);

    Task<AccountResult> signOut();

    /**
     * 获取第三方帐号的唯一id
     */
    String getUid();

    /**
     * 注册一个用于监听帐号状态变化的监听器
     */
    void addStateListener(AccountStateListener listener);

    /**
     * 删除一个用于监听帐号状态变化的监听器
     */
    void removeStateListener(AccountStateListener listener);
}
