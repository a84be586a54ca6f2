/*
 * Connects each field of a PlanAdapter.ListItemViewHolder to its view in an inflated row. The
 * constructor looks up eight views by id, casts each to its expected widget type and stores it in
 * the holder. unbind nulls the same eight fields and the target reference, so each binding can be
 * undone only once.
 */
package com.belriria.retail.ui.creator.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class PlanAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  private PlanAdapter.ListItemViewHolder target;

  @UiThread
  public PlanAdapter$ListItemViewHolder_ViewBinding(PlanAdapter.ListItemViewHolder target,
      View source) {
    this.target = target;

    target.itemRectification = Utils.findRequiredViewAsType(source, R.id.item_rectification, "field 'itemRectification'", LinearLayout.class);
    target.taskNameText = Utils.findRequiredViewAsType(source, R.id.task_name_text, "field 'taskNameText'", TextView.class);
    target.taskStatusText = Utils.findRequiredViewAsType(source, R.id.task_status_text, "field 'taskStatusText'", TextView.class);
    target.storeHintText = Utils.findRequiredViewAsType(source, R.id.store_hint_text, "field 'storeHintText'", TextView.class);
    target.storeNameText = Utils.findRequiredViewAsType(source, R.id.store_name_text, "field 'storeNameText'", TextView.class);
    target.checkHintText = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkHintText'", TextView.class);
    target.checkNameText = Utils.findRequiredViewAsType(source, R.id.check_name_text, "field 'checkNameText'", TextView.class);
    // mTaskType is the field bound here that the rectification row lacks; it holds the
    // inspection-type label.
    target.mTaskType = Utils.findRequiredViewAsType(source, R.id.task_type_name_text, "field 'mTaskType'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    PlanAdapter.ListItemViewHolder target = this.target;
    // The first unbind nulled target, so any later call throws instead of silently repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRectification = null;
    target.taskNameText = null;
    target.taskStatusText = null;
    target.storeHintText = null;
    target.storeNameText = null;
    target.checkHintText = null;
    target.checkNameText = null;
    target.mTaskType = null;
  }
}
