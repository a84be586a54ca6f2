/*
 * Generated ButterKnife binding that finds the recycler view with id recycler_view_parent under
 * the given root and stores it in the fragment's mRecyclerView field. Calling unbind clears that
 * field, and unbind may be called only once.
 */
package com.belriria.retail.ui.handler.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class RemoteInspectItemFragment_ViewBinding implements Unbinder {
  private RemoteInspectItemFragment target;

  @UiThread
  public RemoteInspectItemFragment_ViewBinding(RemoteInspectItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the field description, when the id is missing or the
    // view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_parent, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteInspectItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
