/*
 * Looks up the four views of the add tile under the holder's item view and stores them in
 * ContactAddViewHolder's fields. unbind clears those fields and can succeed only once.
 * ButterKnife.bind, called in the holder's constructor, is what finds and builds this binding.
 */
package com.belriria.retail.ui.handler.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class HandleInspectItemImgAdapter$ContactAddViewHolder_ViewBinding implements Unbinder {
  private HandleInspectItemImgAdapter.ContactAddViewHolder target;

  @UiThread
  public HandleInspectItemImgAdapter$ContactAddViewHolder_ViewBinding(
      HandleInspectItemImgAdapter.ContactAddViewHolder target, View source) {
    this.target = target;

    // Both addRelative and addFile must exist in the add layout: the adapter sets the height of
    // the first and puts the click handler on the second.
    target.addRelative = Utils.findRequiredViewAsType(source, R.id.add_relative, "field 'addRelative'", RelativeLayout.class);
    target.addFile = Utils.findRequiredViewAsType(source, R.id.add_file, "field 'addFile'", RelativeLayout.class);
    target.mAddImg = Utils.findRequiredViewAsType(source, R.id.file_img_add, "field 'mAddImg'", ImageView.class);
    target.mLimitCountTxt = Utils.findRequiredViewAsType(source, R.id.tv_add_count, "field 'mLimitCountTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleInspectItemImgAdapter.ContactAddViewHolder target = this.target;
    // A repeat call finds the target already null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.addRelative = null;
    target.addFile = null;
    target.mAddImg = null;
    target.mLimitCountTxt = null;
  }
}
