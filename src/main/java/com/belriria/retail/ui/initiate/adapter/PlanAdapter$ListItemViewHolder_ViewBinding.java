/*
 * Connects the seven views of one plan row to the fields of a PlanAdapter.ListItemViewHolder, and
 * later detaches them. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name with "_ViewBinding" appended, then runs its constructor to fill the fields.
 * unbind reverses that and may run only once per binding.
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

public class PlanAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. unbind sets it to null so that a second call can be
   * detected.
   */
  private PlanAdapter.ListItemViewHolder target;

  @UiThread
  public PlanAdapter$ListItemViewHolder_ViewBinding(PlanAdapter.ListItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row or the view has another type, and the
    // quoted text names the field in that message. checkHintText is read from R.id.check_text.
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
    PlanAdapter.ListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so a repeated unbind fails at the check above instead of
    // running again.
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
