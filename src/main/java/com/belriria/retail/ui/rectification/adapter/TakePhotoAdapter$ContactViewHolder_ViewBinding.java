/*
 * Finds the container, the rounded photo view and the close icon of a photo holder by id at
 * construction, and nulls all three in unbind, which may run only once.
 */
package com.belriria.retail.ui.rectification.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.CshRoundImageView;

public class TakePhotoAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private TakePhotoAdapter.ContactViewHolder target;

  @UiThread
  public TakePhotoAdapter$ContactViewHolder_ViewBinding(TakePhotoAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    target.itemRelative = Utils.findRequiredViewAsType(source, R.id.item_relative, "field 'itemRelative'", RelativeLayout.class);
    // The view is cast to the custom rounded image type, so the layout must declare that class for
    // this id or the lookup fails.
    target.fileImg = Utils.findRequiredViewAsType(source, R.id.file_img, "field 'fileImg'", CshRoundImageView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'closeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePhotoAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRelative = null;
    target.fileImg = null;
    target.closeImg = null;
  }
}
