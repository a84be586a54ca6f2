/*
 * Adds a pull-down refresh header to the SmartRefreshLayout base. At construction it inserts a
 * ClassicsHeader as the first child and turns off load-more, so the layout only offers
 * pull-to-refresh.
 */
package com.belriria.retail.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;

public class PullToRefreshLayout extends SmartRefreshLayout {

    private GestureDetector gestureDetector;

    /**
     * Despite its name, this only switches off load-more and auto load-more, leaving pull-down
     * refresh as the one gesture the layout handles.
     */
    private void configureHeader() {
        setEnableLoadMore(false);
        setEnableAutoLoadMore(false);
    }

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        // The header fills the width and takes its own height.
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final ClassicsHeader header = new ClassicsHeader(context);
        header.setEnableLastTime(false);
        header.setLayoutParams(params);
        // Index 0 places the header before any content children declared in XML.
        addView(header, 0);
        configureHeader();
    }
}
