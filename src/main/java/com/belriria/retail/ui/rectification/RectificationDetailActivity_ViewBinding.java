/*
 * Connects RectificationDetailActivity's annotated fields to the views in its layout and routes
 * clicks on three views to onVIewClick. The constructor looks up each view under one root, either
 * the given source or the activity's decor view, and keeps the clickable views so unbind can
 * detach their listeners. unbind clears the activity's view fields and listeners, and it may run
 * only once per binding.
 */
package com.belriria.retail.ui.rectification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class RectificationDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private RectificationDetailActivity target;

    /**
     * Kept only so unbind can remove their listeners; view_standar_text and corrected_linear have
     * no field in the activity.
     */
    private View standardTextView;
    private View correctedLinearView;
    private View todoCheckTextView;

    @UiThread
    public RectificationDetailActivity_ViewBinding(RectificationDetailActivity target) {
        // Searching from the decor view covers the whole window, toolbar included.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RectificationDetailActivity_ViewBinding(RectificationDetailActivity target, View source) {
        this.target = target;
        View view;

        // Each required lookup throws, naming the quoted field, when the id is missing or the view
        // has another type, so the layout must contain every id bound here.
        target.titleView = Utils.findRequiredViewAsType(source,R.id.common_toolbar_title_tv,"field 'titleView'",TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar,"field 'toolbar'", Toolbar.class);
        target.todoImage = Utils.findRequiredViewAsType(source, R.id.todo_image,"field 'todoImage'",ImageView.class);
        target.todoTitleText = Utils.findRequiredViewAsType(source,R.id.todo_title_text,"field 'todoTitleText'",TextView.class);
        target.todoStoreText = Utils.findRequiredViewAsType(source,R.id.todo_store_text,"field 'todoStoreText'",TextView.class);

        view = Utils.findRequiredView(source, R.id.todo_check_text, "field 'todoCheckText' and method 'onVIewClick'");
        target.todoCheckText = Utils.castView(view, R.id.todo_check_text, "field 'todoCheckText'", TextView.class);
        todoCheckTextView = view;
        // The debouncing listener ignores clicks until the main thread runs a reset posted after
        // the first one, so a fast double tap calls onVIewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVIewClick(v);
            }
        });

        target.cameraName = Utils.findRequiredViewAsType(source, R.id.todo_snap_camera_text,"field 'cameraName'",TextView.class);
        target.feedBackText = Utils.findRequiredViewAsType(source, R.id.todo_feedback_text,"field 'feedBackText'",TextView.class);
        target.todoFounderText = Utils.findRequiredViewAsType(source, R.id.todo_founder_text,"field 'todoFounderText'",TextView.class);
        target.founderTimeText = Utils.findRequiredViewAsType(source,  R.id.founder_time_text,"field 'founderTimeText'",TextView.class);

        view = Utils.findRequiredView(source, R.id.view_standar_text, "method 'onVIewClick'");
        standardTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVIewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.corrected_linear, "method 'onVIewClick'");
        correctedLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVIewClick(v);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying to a local and clearing the field before nulling anything makes a repeated call
        // reach the exception instead of touching the views again.
        RectificationDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titleView = null;
        target.toolbar = null;
        target.todoImage = null;
        target.todoTitleText = null;
        target.todoStoreText = null;
        target.todoCheckText = null;
        target.cameraName = null;
        target.feedBackText = null;
        target.todoFounderText = null;
        target.founderTimeText = null;

        // Detaching the listeners drops the anonymous listeners' references to the activity.
        todoCheckTextView.setOnClickListener(null);
        todoCheckTextView = null;

        standardTextView.setOnClickListener(null);
        standardTextView = null;
        correctedLinearView.setOnClickListener(null);
        correctedLinearView = null;
    }

}
