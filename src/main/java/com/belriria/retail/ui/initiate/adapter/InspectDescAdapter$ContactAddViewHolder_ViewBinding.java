/*
 * Attaches a ContactAddViewHolder, the tile used for adding an image, to its layout. It finds the
 * two required RelativeLayouts by id and stores them on the holder. unbind drops the holder
 * reference first and then nulls both fields, so a second call throws instead of running again.
 */
package com.belriria.retail.ui.initiate.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class InspectDescAdapter$ContactAddViewHolder_ViewBinding implements Unbinder {
  private InspectDescAdapter.ContactAddViewHolder target;

  @UiThread
  public InspectDescAdapter$ContactAddViewHolder_ViewBinding(InspectDescAdapter.ContactAddViewHolder target,
      View source) {
    this.target = target;

    target.addRelative = Utils.findRequiredViewAsType(source, R.id.add_relative, "field 'addRelative'", RelativeLayout.class);
    target.addFile = Utils.findRequiredViewAsType(source, R.id.add_file, "field 'addFile'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectDescAdapter.ContactAddViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addRelative = null;
    target.addFile = null;
  }
}
