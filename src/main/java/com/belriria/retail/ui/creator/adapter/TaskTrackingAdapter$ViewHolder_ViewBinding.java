/*
 * Fills the seven views of a tracking row, including the score layout and score text, into a
 * TaskTrackingAdapter.ViewHolder by looking each one up by id in the row view, and sets them back
 * to null on unbind. The constructor does all lookups at once before the holder is used. unbind
 * nulls target before the fields, so a second call throws an IllegalStateException.
 */
package com.belriria.retail.ui.creator.adapter;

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
  public TaskTrackingAdapter$ViewHolder_ViewBinding(TaskTrackingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not in the row or the view is not of the named
    // class, and the quoted field name is put in that error.
    target.trackingLinear = Utils.findRequiredViewAsType(source, R.id.tracking_item_linear, "field 'trackingLinear'", LinearLayout.class);
    target.storeText = Utils.findRequiredViewAsType(source, R.id.store_text, "field 'storeText'", TextView.class);
    target.conductorText = Utils.findRequiredViewAsType(source, R.id.conductor_text, "field 'conductorText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.taskResultText = Utils.findRequiredViewAsType(source, R.id.task_result_text, "field 'taskResultText'", TextView.class);
    target.mSCoreLayout = Utils.findRequiredViewAsType(source, R.id.ll_item_score_layout, "field 'mSCoreLayout'", LinearLayout.class);
    target.mScoreTxt = Utils.findRequiredViewAsType(source, R.id.tv_score_txt, "field 'mScoreTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskTrackingAdapter.ViewHolder target = this.target;
    // Reading target into a local and nulling the field first lets the fields be cleared while a
    // repeated call is still caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trackingLinear = null;
    target.storeText = null;
    target.conductorText = null;
    target.statusText = null;
    target.taskResultText = null;
    target.mSCoreLayout = null;
    target.mScoreTxt = null;
  }
}
