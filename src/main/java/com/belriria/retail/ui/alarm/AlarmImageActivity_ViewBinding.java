/*
 * Binds AlarmImageActivity's photoView to the alarm_img view and sends debounced taps on tv_arrow
 * to backOnClick, passing the tapped view. The one-argument constructor searches the activity's
 * decor view. unbind sets photoView to null, detaches the arrow listener and may run only once; a
 * second call throws IllegalStateException.
 */
package com.belriria.retail.ui.alarm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.github.chrisbanes.photoview.PhotoView;

public class AlarmImageActivity_ViewBinding implements Unbinder {
    private AlarmImageActivity target;

    /**
     * The arrow view has no field in the activity, so this reference is the only way unbind can
     * remove its listener.
     */
    private View backView;

    @UiThread
    public AlarmImageActivity_ViewBinding(AlarmImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlarmImageActivity_ViewBinding(final AlarmImageActivity target, View source) {
        this.target = target;

        View view;
        target.photoView = Utils.findRequiredViewAsType(source, R.id.alarm_img,
                "field 'photoView'", PhotoView.class);
        view = Utils.findRequiredView(source, R.id.tv_arrow,
                "method 'backOnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.backOnClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlarmImageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.photoView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
