// Stand-in for Huawei HMF tasks (com.huawei.hmf:tasks, not served by any registry here): only the members this app calls.
package com.huawei.hmf.tasks;

/**
 * The pending result of an asynchronous call; the app only names it as a return type
 * (app/account/AccountManager).
 */
public abstract class Task<TResult> {
}
