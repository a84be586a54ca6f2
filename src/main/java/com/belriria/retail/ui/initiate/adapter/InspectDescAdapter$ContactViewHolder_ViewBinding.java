/*
 * Attaches a ContactViewHolder, one image tile, to its layout. The container, the rounded image
 * and the close icon are each looked up by id as required views of their declared types and stored
 * on the holder. unbind clears the holder reference and all three fields. Because the reference is
 * cleared first, a repeated unbind fails with IllegalStateException.
 */
package com.belriria.retail.ui.initiate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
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
    // The view at file_img must be a CshRoundImageView, or the typed lookup fails.
    target.fileImg = Utils.findRequiredViewAsType(source, R.id.file_img, "field 'fileImg'", CshRoundImageView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'closeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectDescAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRelative = null;
    target.fileImg = null;
    target.closeImg = null;
  }
}
