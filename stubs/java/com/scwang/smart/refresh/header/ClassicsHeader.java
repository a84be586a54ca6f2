/*
 * Stand-in for SmartRefreshLayout 2 (the served builds need the pre-AndroidX support library):
 * only the members this app calls.
 */
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.widget.TextView;

/** The pull header: a line of text. */
public class ClassicsHeader extends TextView {

    private boolean enableLastTime = true;

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        enableLastTime = enable;
        return this;
    }
}
