/*
 * Wires each view field of an AfterTodoListAdapter row holder to its view inside the inflated row,
 * and later clears those fields again. The constructor looks up every id under the given source
 * view and assigns the result to the holder. unbind drops its own holder reference first and then
 * nulls each field, so it can run only once per binding.
 */
package com.belriria.retail.ui.rectification.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class AfterTodoListAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private AfterTodoListAdapter.ListItemViewHolder target;

  @UiThread
  public AfterTodoListAdapter$ListItemViewHolder_ViewBinding(AfterTodoListAdapter.ListItemViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the row layout or the view has another
    // type. The message names the field, so a layout change shows up at bind time rather than as a
    // null field later.
    target.afterLinear = Utils.findRequiredViewAsType(source, R.id.after_linear, "field 'afterLinear'", LinearLayout.class);
    target.afterTodoTitle = Utils.findRequiredViewAsType(source, R.id.after_todo_title, "field 'afterTodoTitle'", TextView.class);
    target.afterStoreText = Utils.findRequiredViewAsType(source, R.id.after_store_text, "field 'afterStoreText'", TextView.class);
    target.afterFounderText = Utils.findRequiredViewAsType(source, R.id.after_founder_text, "field 'afterFounderText'", TextView.class);
    target.afterCheckText = Utils.findRequiredViewAsType(source, R.id.after_check_text, "field 'afterCheckText'", TextView.class);
    target.afterConductorText = Utils.findRequiredViewAsType(source, R.id.after_conductor_text, "field 'afterConductorText'", TextView.class);
    target.afterStatusText = Utils.findRequiredViewAsType(source, R.id.after_status_text, "field 'afterStatusText'", TextView.class);
    target.theTimeText = Utils.findRequiredViewAsType(source, R.id.the_time_text, "field 'theTimeText'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.iv_todo_img, "field 'mImg'", ImageView.class);
    target.mToBigVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_todo_img_big, "field 'mToBigVideoImg'", ImageView.class);
    target.mImgLayout = Utils.findRequiredViewAsType(source, R.id.rl_img_layout, "field 'mImgLayout'", RelativeLayout.class);
    // mSourceLayout is typed as a plain View, so no cast is checked for it, only its presence.
    target.mSourceLayout = Utils.findRequiredView(source, R.id.ll_source_layout, "field 'mSourceLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterTodoListAdapter.ListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call hits the exception
    // above instead of nulling an already cleared holder again.
    this.target = null;

    // Nulling every field lets the row's views be released even while the holder object itself is
    // still referenced.
    target.afterLinear = null;
    target.afterTodoTitle = null;
    target.afterStoreText = null;
    target.afterFounderText = null;
    target.afterCheckText = null;
    target.afterConductorText = null;
    target.afterStatusText = null;
    target.theTimeText = null;
    target.mImg = null;
    target.mToBigVideoImg = null;
    target.mImgLayout = null;
    target.mSourceLayout = null;
  }
}
