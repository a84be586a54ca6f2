/*
 * Binds InspectDescAdapter.ContactViewHolder, the image cell, to its container, the
 * CshRoundImageView that shows the picture, and the close icon. The constructor looks up each view
 * by id and type. unbind nulls all three fields and the target, so a repeat call throws
 * IllegalStateException.
 */
package com.belriria.retail.ui.creator.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.CshRoundImageView;

public class InspectDescAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private InspectDescAdapter.ContactViewHolder target;

  @UiThread
  public InspectDescAdapter$ContactViewHolder_ViewBinding(InspectDescAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    target.itemRelative = Utils.findRequiredViewAsType(source, R.id.item_relative, "field 'itemRelative'", RelativeLayout.class);
    // Must resolve to a CshRoundImageView, not just any ImageView, because the adapter loads
    // pictures into this field.
    target.fileImg = Utils.findRequiredViewAsType(source, R.id.file_img, "field 'fileImg'", CshRoundImageView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'closeImg'", ImageView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    InspectDescAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRelative = null;
    target.fileImg = null;
    target.closeImg = null;
  }
}
