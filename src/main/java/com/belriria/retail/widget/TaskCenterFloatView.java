/*
 * A RelativeLayout that inflates the floating button layout and adds it as a child from every
 * constructor, so the view gets its button whether it is built in code or inflated from XML.
 */
package com.belriria.retail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.belriria.retail.R;

public class TaskCenterFloatView extends RelativeLayout {
    public TaskCenterFloatView(Context context) {
        super(context);
        addFloatButton(context);
    }

    private void addFloatButton(Context context) {
        // Inflating with a null parent drops the inflated root's layout attributes, so addView
        // gives it RelativeLayout's default wrap-content parameters.
        addView(LayoutInflater.from(context).inflate(R.layout.widget_float_btn_layout, null));
    }

    public TaskCenterFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addFloatButton(context);
    }

    public TaskCenterFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addFloatButton(context);
    }

    /**
     * This four-argument super constructor exists only on API 21 and later.
     */
    public TaskCenterFloatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        addFloatButton(context);
    }
}
