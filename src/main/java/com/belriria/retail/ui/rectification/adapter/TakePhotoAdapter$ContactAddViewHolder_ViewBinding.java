/*
 * Finds the two layouts of the add-photo slot holder by id when constructed and sets them back to
 * null in unbind, which throws if it is called a second time.
 */
package com.belriria.retail.ui.rectification.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class TakePhotoAdapter$ContactAddViewHolder_ViewBinding implements Unbinder {
  private TakePhotoAdapter.ContactAddViewHolder target;

  @UiThread
  public TakePhotoAdapter$ContactAddViewHolder_ViewBinding(
      TakePhotoAdapter.ContactAddViewHolder target, View source) {
    this.target = target;

    target.addRelative = Utils.findRequiredViewAsType(source, R.id.add_relative, "field 'addRelative'", RelativeLayout.class);
    // The adapter hangs the add click listener on this view, so the slot layout must contain this
    // id or construction fails.
    target.addFile = Utils.findRequiredViewAsType(source, R.id.add_file, "field 'addFile'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePhotoAdapter.ContactAddViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addRelative = null;
    target.addFile = null;
  }
}
