/*
 * Fills ContactViewHolder's image tile fields (the container, the rounded image and the close
 * icon) from the holder's item view, and throws if any id is missing or has another type. No click
 * handlers are set here; the adapter attaches them on every bind. unbind nulls the three fields
 * and throws if called again.
 */
package com.belriria.retail.ui.handler.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.CshRoundImageView;

public class HandleInspectItemImgAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private HandleInspectItemImgAdapter.ContactViewHolder target;

  @UiThread
  public HandleInspectItemImgAdapter$ContactViewHolder_ViewBinding(
      HandleInspectItemImgAdapter.ContactViewHolder target, View source) {
    this.target = target;

    target.itemRelative = Utils.findRequiredViewAsType(source, R.id.item_relative, "field 'itemRelative'", RelativeLayout.class);
    // The view must be a CshRoundImageView, the type the adapter hands to GlideUtils for loading.
    target.fileImg = Utils.findRequiredViewAsType(source, R.id.file_img, "field 'fileImg'", CshRoundImageView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'closeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleInspectItemImgAdapter.ContactViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.itemRelative = null;
    target.fileImg = null;
    target.closeImg = null;
  }
}
