/*
 * Attaches a ListItemViewHolder to its rectification row layout. The constructor looks up seven
 * required views by id, casts each to LinearLayout or TextView, and assigns them to the holder's
 * fields. A missing id or a wrong view type stops construction with an exception that names the
 * field. unbind takes the holder reference first and then nulls every field, so it works once per
 * binding.
 */
package com.belriria.retail.ui.initiate.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class InitiateRectificationAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  private InitiateRectificationAdapter.ListItemViewHolder target;

  @UiThread
  public InitiateRectificationAdapter$ListItemViewHolder_ViewBinding(
      InitiateRectificationAdapter.ListItemViewHolder target, View source) {
    this.target = target;

    // The third argument is only the description used in the error message if this lookup fails.
    target.itemRectification = Utils.findRequiredViewAsType(source, R.id.item_rectification, "field 'itemRectification'", LinearLayout.class);
    target.taskNameText = Utils.findRequiredViewAsType(source, R.id.task_name_text, "field 'taskNameText'", TextView.class);
    target.taskStatusText = Utils.findRequiredViewAsType(source, R.id.task_status_text, "field 'taskStatusText'", TextView.class);
    target.storeHintText = Utils.findRequiredViewAsType(source, R.id.store_hint_text, "field 'storeHintText'", TextView.class);
    target.storeNameText = Utils.findRequiredViewAsType(source, R.id.store_name_text, "field 'storeNameText'", TextView.class);
    target.checkHintText = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkHintText'", TextView.class);
    target.checkNameText = Utils.findRequiredViewAsType(source, R.id.check_name_text, "field 'checkNameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InitiateRectificationAdapter.ListItemViewHolder target = this.target;
    // Calling unbind a second time reaches here with target already cleared, and it throws instead
    // of touching the holder.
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
