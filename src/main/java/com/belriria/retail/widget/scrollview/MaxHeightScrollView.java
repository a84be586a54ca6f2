/*
 * A NestedScrollView whose height follows its content but is capped by a maxHeight read from XML
 * or set in code. The constructor reads the cap once, setMaxHeight changes it and requests layout,
 * and onMeasure applies it each pass.
 */
package com.belriria.retail.widget.scrollview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.belriria.retail.R;

public class MaxHeightScrollView extends NestedScrollView {

    private int maxHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height limit, when it sets one, caps maxHeight. The view
        // grows with its content up to the smaller of the two, in pixels.
        int limit = maxHeight;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            limit = Math.min(limit, MeasureSpec.getSize(heightMeasureSpec));
        }
        // Example: with maxHeight 600 and a parent spec of EXACTLY 400, the limit becomes 400.
        // With an UNSPECIFIED parent spec it stays 600. AT_MOST lets shorter content measure
        // smaller than the limit.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // Index 0 is the first attribute of the MaxHeightScrollView styleable, read as a pixel
        // dimension and truncated to int. The literal is used when the attribute is absent.
        maxHeight = (int) a.getDimension(0, 2.1311657E09F);
        // The TypedArray must be recycled once the value is read.
        a.recycle();
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Re-runs onMeasure so the new cap takes effect.
        requestLayout();
    }

}
