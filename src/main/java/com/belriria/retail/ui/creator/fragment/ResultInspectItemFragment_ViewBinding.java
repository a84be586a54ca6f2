/*
 * Links ResultInspectItemFragment's two view fields to views inside an inflated layout and clears
 * them again. The constructor looks up both ids under source. unbind sets the fields and target to
 * null, so a second unbind throws IllegalStateException.
 */
package com.belriria.retail.ui.creator.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class ResultInspectItemFragment_ViewBinding implements Unbinder {
  private ResultInspectItemFragment target;

  @UiThread
  public ResultInspectItemFragment_ViewBinding(ResultInspectItemFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_parent, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredViewAsType throws if the id is missing under source or the view has a different
    // type.
    target.mScoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'mScoreTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultInspectItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mScoreTitle = null;
  }
}
