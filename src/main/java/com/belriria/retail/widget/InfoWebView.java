/*
 * A WebView subclass that adds no behavior. Each constructor forwards to the matching WebView
 * constructor, and no settings are applied here.
 */
package com.belriria.retail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The info page's WebView (WebActivity).
 */
public class InfoWebView extends WebView {

    public InfoWebView(Context context) {
        super(context);
    }

    public InfoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InfoWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
