/*
 * Connects a TaskTrackingAdapter.ViewHolder to the five views in its row: the constructor finds
 * each by id under the given root and stores it in the holder, and unbind clears those fields and
 * the target.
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

public class TaskTrackingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskTrackingAdapter.ViewHolder target;

  @UiThread
  public TaskTrackingAdapter$ViewHolder_ViewBinding(
      TaskTrackingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another class, naming
    // the quoted field in the error.
    target.trackingLinear = Utils.findRequiredViewAsType(source, R.id.tracking_item_linear, "field 'trackingLinear'", LinearLayout.class);
    target.storeText = Utils.findRequiredViewAsType(source, R.id.store_text, "field 'storeText'", TextView.class);
    target.conductorText = Utils.findRequiredViewAsType(source, R.id.conductor_text, "field 'conductorText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.taskResultText = Utils.findRequiredViewAsType(source, R.id.task_result_text, "field 'taskResultText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskTrackingAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trackingLinear = null;
    target.storeText = null;
    target.conductorText = null;
    target.statusText = null;
    target.taskResultText = null;
  }
}
