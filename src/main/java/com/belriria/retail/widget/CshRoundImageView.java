/*
 * The clip path is rebuilt on every draw from the current size, so the rounded corners follow any
 * resize.
 */
package com.belriria.retail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn with rounded corners (6dp).
 */
public class CshRoundImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public CshRoundImageView(Context context) {
        this(context, null);
    }

    public CshRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CshRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts dp to px: on a screen with density 3 the radius is 18 px.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        // Only what onDraw paints, the image, is clipped. View.draw paints the background before
        // onDraw, so the background keeps square corners.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip before anything drawn after onDraw.
        canvas.restoreToCount(save);
    }
}
