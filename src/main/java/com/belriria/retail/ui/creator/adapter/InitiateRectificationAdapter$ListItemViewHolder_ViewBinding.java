/*
 * Connects each field of an InitiateRectificationAdapter.ListItemViewHolder to its view in an
 * inflated row, and clears those fields on request. The constructor looks up seven views in the
 * source view by id, casts each to its expected widget type and stores it straight into the
 * holder's package-visible field. unbind nulls the same fields and drops the holder reference, so
 * each binding can be undone only once.
 */
package com.belriria.retail.ui.creator.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class InitiateRectificationAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that is how a second unbind call is detected.
   */
  private InitiateRectificationAdapter.ListItemViewHolder target;

  @UiThread
  public InitiateRectificationAdapter$ListItemViewHolder_ViewBinding(
      InitiateRectificationAdapter.ListItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so a layout missing any of these ids fails here at bind time rather than
    // later.
    target.itemRectification = Utils.findRequiredViewAsType(source, R.id.item_rectification, "field 'itemRectification'", LinearLayout.class);
    target.taskNameText = Utils.findRequiredViewAsType(source, R.id.task_name_text, "field 'taskNameText'", TextView.class);
    target.taskStatusText = Utils.findRequiredViewAsType(source, R.id.task_status_text, "field 'taskStatusText'", TextView.class);
    target.storeHintText = Utils.findRequiredViewAsType(source, R.id.store_hint_text, "field 'storeHintText'", TextView.class);
    target.storeNameText = Utils.findRequiredViewAsType(source, R.id.store_name_text, "field 'storeNameText'", TextView.class);
    target.checkHintText = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkHintText'", TextView.class);
    target.checkNameText = Utils.findRequiredViewAsType(source, R.id.check_name_text, "field 'checkNameText'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    InitiateRectificationAdapter.ListItemViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRectification = null;
    target.taskNameText = null;
    target.taskStatusText = null;
    target.storeHintText = null;
    target.storeNameText = null;
    target.checkHintText = null;
    target.checkNameText = null;
  }
}
