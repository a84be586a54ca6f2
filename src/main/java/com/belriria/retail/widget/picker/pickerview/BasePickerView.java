/*
 * Builds a bottom dialog around a LinearLayout that subclasses fill. The init calls set up shared
 * state in order: initContainer creates rootView and contentContainer, initEvents and initDialog
 * use them, and initDialog reads the animation style that initAnim sets. show, showPopup and
 * dismiss do nothing until initDialog has built the dialog.
 */
package com.belriria.retail.widget.picker.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import config.PickerConfig;

/**
 * Relocated Android-PickerView base: a bottom dialog whose content goes into contentContainer.
 * Subclasses call initContainer, initAnim, initEvents and initDialog, then inflate their layout
 * into contentContainer.
 */
public class BasePickerView {
    protected Context context;
    protected PickerConfig config;
    protected ViewGroup contentContainer;
    /**
     * The view passed to show(View), handed back with the result.
     */
    protected View clickView;

    private FrameLayout rootView;
    private Dialog dialog;
    private int animationStyle;
    private boolean outsideCancelable = true;

    public BasePickerView(Context context) {
        this.context = context;
    }

    protected void initContainer() {
        // rootView fills the window, and the container is pinned to its bottom with wrap_content
        // height, so the rest of the window is an empty tap area.
        rootView = new FrameLayout(context);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(container, params);
        contentContainer = container;
    }

    /**
     * Slides in from the bottom.
     */
    protected void initAnim() {
        animationStyle = android.R.style.Animation_InputMethod;
    }

    /**
     * A tap outside the content closes the picker when outside-cancel is on.
     */
    protected void initEvents() {
        rootView.setOnClickListener(v -> {
            if (outsideCancelable) dismiss();
        });
        // Making the content clickable lets it consume its own taps, so only taps on the empty
        // rootView area reach the dismiss listener.
        contentContainer.setClickable(true);
    }

    protected void initDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        // Back-key cancel follows isCancelable, and touch-outside cancel follows outsideCancelable
        // as it is at this moment; later changes go through setOutSideCancelable.
        dialog.setCancelable(isCancelable());
        dialog.setCanceledOnTouchOutside(outsideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background, bottom gravity, zero decor padding and match-parent width
            // let the content run edge to edge along the bottom of the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(animationStyle);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    public View findViewById(int id) {
        // Searches only the content, and it needs initContainer to have run first.
        return contentContainer.findViewById(id);
    }

    public void setOutSideCancelable(boolean cancelable) {
        this.outsideCancelable = cancelable;
        if (dialog != null) dialog.setCanceledOnTouchOutside(cancelable);
    }

    public boolean isCancelable() {
        // Without a config the picker can be cancelled.
        return config == null || config.cancelable;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    public void show(View view) {
        // clickView is not cleared by show() or dismiss(), so it keeps the last view passed here.
        this.clickView = view;
        show();
    }

    /**
     * Same as show(); a second call while showing does nothing.
     */
    public void showPopup() {
        show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
