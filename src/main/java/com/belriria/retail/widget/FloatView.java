package com.belriria.retail.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The floating "new" button of HomeFragment and FindProblemActivity: the existing
 * TaskCenterFloatView (it adds the float button layout) under the name the bindings cast to.
 */
public class FloatView extends TaskCenterFloatView {

    public FloatView(Context context) {
        super(context);
    }

    public FloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
