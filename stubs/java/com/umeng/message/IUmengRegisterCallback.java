// Stand-in for Umeng push (com.umeng.umsdk:push, not served in a fitting version here): only the members this app calls.
package com.umeng.message;

/**
 * Result of PushAgent.register: the device token on success.
 */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
