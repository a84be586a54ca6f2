/*
 * Connects UserFragment to its layout. The constructor finds the profile views by id and assigns
 * them to the fragment's fields. It then attaches debouncing click listeners to four rows, and
 * each listener calls the matching fragment method: update, multiLanguage, loginOut or
 * onViewClick. The four clicked views are held here so that unbind can remove their listeners.
 * unbind must run at most once: it nulls the target reference, the seven bound fields and the
 * listeners, and throws on a repeat call.
 */
package com.belriria.retail.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

/**
 * 用户
 */
public class UserFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    private UserFragment target;

    /**
     * Kept only so unbind can remove the listener; the same holds for the other three View fields.
     */
    private View aboutView;

    private View multiLanguageView;

    private View logoutView;

    private View cancelView;

    @UiThread
    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // the layout must contain all seven views.
        target.userLayout = Utils.findRequiredViewAsType(source, R.id.user_fragment_layout, "field 'userLayout'", LinearLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userName'", TextView.class);
        target.headImage = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'headImage'", ImageView.class);
        target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_account_text, "field 'customerName'", TextView.class);
        target.customerPhone = Utils.findRequiredViewAsType(source, R.id.customer_phone_text, "field 'customerPhone'", TextView.class);
        target.customerEmail = Utils.findRequiredViewAsType(source, R.id.customer_email_text, "field 'customerEmail'", TextView.class);
        View view;
        // The clickable rows have no fragment field, so each is found once and kept only here.
        view = Utils.findRequiredView(source, R.id.about_relative, "method 'update'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.update();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_multi_language, "method 'multiLanguage'");
        multiLanguageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.multiLanguage();
            }
        });
        // loginOut and onViewClick receive the clicked view; update and multiLanguage take no
        // argument.
        view = Utils.findRequiredView(source, R.id.ll_logout_layout, "method 'loginOut'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginOut(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_relative, "method 'onViewClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UserFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userLayout = null;
        target.titleText = null;
        target.userName = null;
        target.headImage = null;
        target.customerName = null;
        target.customerPhone = null;
        target.customerEmail = null;

        // Each listener captures the fragment, so it is removed from its view before the reference
        // is dropped.
        aboutView.setOnClickListener(null);
        aboutView = null;
        multiLanguageView.setOnClickListener(null);
        multiLanguageView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
