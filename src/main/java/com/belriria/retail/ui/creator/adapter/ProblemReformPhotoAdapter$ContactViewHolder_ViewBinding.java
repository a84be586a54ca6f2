/*
 * Binds the photo tile's container, round image and close icon from an inflated item view into a
 * ContactViewHolder through ButterKnife; unbind detaches them once.
 */
package com.belriria.retail.ui.creator.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.CshRoundImageView;

public class ProblemReformPhotoAdapter$ContactViewHolder_ViewBinding implements Unbinder {
    private ProblemReformPhotoAdapter.ContactViewHolder target;

    @UiThread
    public ProblemReformPhotoAdapter$ContactViewHolder_ViewBinding(ProblemReformPhotoAdapter.ContactViewHolder target, View source) {
        this.target = target;
        // Lookups run in field order; an id missing from the source view, or bound to a view of
        // another type, stops construction with an exception naming that field.
        target.itemRelative = Utils.findRequiredViewAsType(source, R.id.item_relative, "field 'itemRelative'", RelativeLayout.class);
        target.fileImg = Utils.findRequiredViewAsType(source, R.id.file_img, "field 'fileImg'", CshRoundImageView.class);
        target.closeImg = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'closeImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemReformPhotoAdapter.ContactViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The binding's own reference is cleared before the holder's fields, so the null check
            // above catches any later unbind call.
            this.target = null;
            target.itemRelative = null;
            target.fileImg = null;
            target.closeImg = null;
        }
    }
}
