/*
 * Links AboutActivity's annotated fields and click handlers to views in its layout, and undoes
 * those links in unbind. The one-argument constructor searches the activity's decor view. The
 * two-argument constructor looks up each id in source, and the Utils.findRequired calls fail when
 * a view is missing or has the wrong type. Each clickable view gets a DebouncingOnClickListener
 * that calls the matching activity method. Those views are kept in fields so unbind can detach the
 * listeners, and unbind may run only once.
 */
package com.belriria.retail.ui.about;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then uses it to detect a second call.
     */
    private AboutActivity target;

    private View versionRelative;

    private View privateRelative;

    private View backView;
    private View recordView;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;
        View view;

        target.title = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv,
                "field 'title'", TextView.class);
        target.versionText = Utils.findRequiredViewAsType(source, R.id.app_version_text,
                "field 'versionText'", TextView.class);
        // The record row is both a field and a click target, so it is found once as a plain View,
        // then cast for the field, and that same view gets the listener.
        view = Utils.findRequiredView(source, R.id.rl_record_number_layout,
                "field 'recordLayout' and method 'recordNum'");
        target.recordLayout = Utils.castView(view, R.id.rl_record_number_layout,
                "field 'recordLayout'", RelativeLayout.class);
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.recordNum();
            }
        });

        // The toolbar is only a click target here; AboutActivity keeps no field for it, so
        // backView is the only reference to it.
        view = Utils.findRequiredView(source, R.id.common_toolbar,
                "method 'backOnclick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.backOnclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.version_relative,
                "method 'updateVersion'");
        versionRelative = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.updateVersion();
            }
        });
        view = Utils.findRequiredView(source, R.id.private_relative,
                "method 'privateRelative'");
        privateRelative = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.privateRelative();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // A repeated unbind throws here instead of calling setOnClickListener on view fields that
        // were already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.versionText = null;
        target.recordLayout = null;

        // Removing the listeners stops a late tap from calling into an activity whose bound fields
        // are now null.
        recordView.setOnClickListener(null);
        recordView = null;

        backView.setOnClickListener(null);
        backView = null;

        versionRelative.setOnClickListener(null);
        versionRelative = null;
        privateRelative.setOnClickListener(null);
        privateRelative = null;
    }
}
