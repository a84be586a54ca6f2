/*
 * A radio button that can paint a filled dot over the top-right area of its top compound drawable.
 * setShowDot stores the flag and forces a redraw, and onDraw paints the dot after the normal
 * button content.
 */
package com.belriria.retail.widget.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.belriria.retail.R;
import com.belriria.retail.util.DensityUtil;

public class NotifyRadioButton extends AppCompatRadioButton {

    Paint dotPaint;
    boolean showDot = false;
    float dotOffset;

    public NotifyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(context.getColor(R.color.red_point));
        // COMPLEX_UNIT_DIP scales the value with density, so this is 14 dp on every screen
        // density.
        dotOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showDot) {
            Drawable drawable = getCompoundDrawables()[1]; //1:top
            Rect bounds = drawable.getBounds();
            // x is the horizontal centre plus half the drawable width, pulled back by half of
            // dotOffset; y is a quarter of the drawable height; the radius is 5 dp. Example: at
            // density 3, width 200 and drawable width 96 give x = 100 + 48 − 21 = 127.
            canvas.drawCircle(getMeasuredWidth() / 2 + bounds.width() / 2 - dotOffset / 2, bounds.height() / 4, DensityUtil.dip2px(getContext(), 5f), dotPaint);
        }
    }
}
