/*
 * Forwards a keyboard callback for an activity to KeyboardObserver.attach; Callback adds
 * onKeyboardReset to KeyboardObserver's listener methods.
 */
package com.belriria.retail.ui.listener;

import android.app.Activity;

/**
 * 软键盘显示/隐藏监听：KeyboardObserver 的注册入口
 */
public class KeyboardHelper {

    public interface Callback extends KeyboardObserver.KeyboardListener {
        void onKeyboardReset();
    }

    public static void register(Activity activity, Callback callback) {
        KeyboardObserver.attach(activity, callback);
    }
}
