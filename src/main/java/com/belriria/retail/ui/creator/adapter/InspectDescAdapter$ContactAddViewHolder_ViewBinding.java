/*
 * Binds the two RelativeLayout fields of InspectDescAdapter.ContactAddViewHolder, the add cell, to
 * views found by id in the inflated row, and nulls them in unbind. Construction throws if either
 * id is missing or is not a RelativeLayout, and a repeated unbind throws because target is already
 * null.
 */
package com.belriria.retail.ui.creator.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class InspectDescAdapter$ContactAddViewHolder_ViewBinding implements Unbinder {
  private InspectDescAdapter.ContactAddViewHolder target;

  @UiThread
  public InspectDescAdapter$ContactAddViewHolder_ViewBinding(
      InspectDescAdapter.ContactAddViewHolder target, View source) {
    this.target = target;

    target.addRelative = Utils.findRequiredViewAsType(source, R.id.add_relative, "field 'addRelative'", RelativeLayout.class);
    // InspectDescAdapter attaches the add click handler to addFile; it never uses addRelative.
    target.addFile = Utils.findRequiredViewAsType(source, R.id.add_file, "field 'addFile'", RelativeLayout.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    InspectDescAdapter.ContactAddViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addRelative = null;
    target.addFile = null;
  }
}
