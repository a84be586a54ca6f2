/*
 * Binds the views of one to-do row into the fields of
 * InspectAfterTodoListAdapter.ListItemViewHolder and releases them again. The constructor looks up
 * each required child of the row view by resource id, checks it against the expected widget type
 * and stores it on the holder. unbind later nulls the same fields and drops the holder reference,
 * and it may run only once per binding.
 */
package com.belriria.retail.ui.handler.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class InspectAfterTodoListAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; it becomes null once unbind has run, which is how a second unbind
     * is detected.
     */
    private InspectAfterTodoListAdapter.ListItemViewHolder target;

    @UiThread
    public InspectAfterTodoListAdapter$ListItemViewHolder_ViewBinding(InspectAfterTodoListAdapter.ListItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws rather than returning null when the id is absent from the source view
        // or belongs to another widget class; the quoted field name is used in that failure
        // message.
        target.afterLinear = Utils.findRequiredViewAsType(source, R.id.after_linear, "field 'afterLinear'", LinearLayout.class);
        target.afterTodoTitle = Utils.findRequiredViewAsType(source, R.id.after_todo_title, "field 'afterTodoTitle'", TextView.class);
        target.afterStoreText = Utils.findRequiredViewAsType(source, R.id.after_store_text, "field 'afterStoreText'", TextView.class);
        target.afterFounderText = Utils.findRequiredViewAsType(source, R.id.after_founder_text, "field 'afterFounderText'", TextView.class);
        target.afterCheckText = Utils.findRequiredViewAsType(source, R.id.after_check_text, "field 'afterCheckText'", TextView.class);
        target.afterStatusText = Utils.findRequiredViewAsType(source, R.id.after_status_text, "field 'afterStatusText'", TextView.class);
        target.theTimeText = Utils.findRequiredViewAsType(source, R.id.the_time_text, "field 'theTimeText'", TextView.class);
        target.mImg = Utils.findRequiredViewAsType(source, R.id.iv_todo_img, "field 'mImg'", ImageView.class);
        target.mToBigVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_todo_img_big, "field 'mToBigVideoImg'", ImageView.class);
        target.mImgLayout = Utils.findRequiredViewAsType(source, R.id.rl_img_layout, "field 'mImgLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectAfterTodoListAdapter.ListItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a repeated call stops at the exception above instead
        // of touching the holder again.
        this.target = null;

        target.afterLinear = null;
        target.afterTodoTitle = null;
        target.afterStoreText = null;
        target.afterFounderText = null;
        target.afterCheckText = null;
        target.afterStatusText = null;
        target.theTimeText = null;
        target.mImg = null;
        target.mToBigVideoImg = null;
        target.mImgLayout = null;
    }
}
