/*
 * Looks up the row container and name text of a SingleAdapter row by id and sets them on its
 * holder, then nulls both on unbind.
 */
package com.belriria.retail.ui.fragment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class SingleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SingleAdapter.ViewHolder target;

  @UiThread
  public SingleAdapter$ViewHolder_ViewBinding(SingleAdapter.ViewHolder target, View source) {
    this.target = target;

    // The id city_item_linear must resolve to a LinearLayout in store_single_item_layout or
    // binding throws with the field name.
    target.cityItemLinear = Utils.findRequiredViewAsType(source, R.id.city_item_linear, "field 'cityItemLinear'", LinearLayout.class);
    target.recyclerItemName = Utils.findRequiredViewAsType(source, R.id.recycler_item_name, "field 'recyclerItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleAdapter.ViewHolder target = this.target;
    // Binding can be cleared only once; a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityItemLinear = null;
    target.recyclerItemName = null;
  }
}
