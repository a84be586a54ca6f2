/*
 * Binds the add tile's two RelativeLayouts from an inflated item view into a ContactAddViewHolder
 * through ButterKnife, and releases them again on unbind.
 */
package com.belriria.retail.ui.creator.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class ProblemReformPhotoAdapter$ContactAddViewHolder_ViewBinding implements Unbinder {
    private ProblemReformPhotoAdapter.ContactAddViewHolder target;

    @UiThread
    public ProblemReformPhotoAdapter$ContactAddViewHolder_ViewBinding(ProblemReformPhotoAdapter.ContactAddViewHolder target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field in the quoted text if the id is absent
        // from the source view or the found view is not a RelativeLayout.
        target.addRelative = Utils.findRequiredViewAsType(source, R.id.add_relative, "field 'addRelative'", RelativeLayout.class);
        target.addFile = Utils.findRequiredViewAsType(source, R.id.add_file, "field 'addFile'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemReformPhotoAdapter.ContactAddViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.addRelative = null;
            target.addFile = null;
        }
    }
}
