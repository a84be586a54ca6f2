/*
 * Binds the four views of a CarmeraListAdapter row holder to its fields and clears them again on
 * unbind. Each lookup throws, naming the field, if the id is missing or the view has a different
 * type.
 */
package com.belriria.retail.ui.rectification.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class CarmeraListAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private CarmeraListAdapter.ListItemViewHolder target;

  @UiThread
  public CarmeraListAdapter$ListItemViewHolder_ViewBinding(CarmeraListAdapter.ListItemViewHolder target,
      View source) {
    this.target = target;

    target.cameraItemRelative = Utils.findRequiredViewAsType(source, R.id.camera_item_relative, "field 'cameraItemRelative'", RelativeLayout.class);
    target.cameraStatus = Utils.findRequiredViewAsType(source, R.id.camera_status, "field 'cameraStatus'", ImageView.class);
    target.cameraName = Utils.findRequiredViewAsType(source, R.id.camera_name, "field 'cameraName'", TextView.class);
    target.cameraCheck = Utils.findRequiredViewAsType(source, R.id.camera_check, "field 'cameraCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarmeraListAdapter.ListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the fields makes a second unbind throw instead of repeating the work.
    this.target = null;

    // Nulling the fields lets the row's views be released while the holder lives on.
    target.cameraItemRelative = null;
    target.cameraStatus = null;
    target.cameraName = null;
    target.cameraCheck = null;
  }
}
