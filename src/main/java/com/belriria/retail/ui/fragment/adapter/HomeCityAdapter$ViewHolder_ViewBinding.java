/*
 * Looks up the five views of a HomeCityAdapter row by id and assigns them to its holder, and nulls
 * them again on unbind. The holder fields are typed to match what each id must resolve to in
 * store_item_layout.
 */
package com.belriria.retail.ui.fragment.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class HomeCityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeCityAdapter.ViewHolder target;

  @UiThread
  public HomeCityAdapter$ViewHolder_ViewBinding(HomeCityAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field named cityItemRelative is bound as a LinearLayout, and the id city_item_linear
    // must resolve to that type or binding throws.
    target.cityItemRelative = Utils.findRequiredViewAsType(source, R.id.city_item_linear, "field 'cityItemRelative'", LinearLayout.class);
    target.recyclerItemName = Utils.findRequiredViewAsType(source, R.id.recycler_item_name, "field 'recyclerItemName'", TextView.class);
    target.recyclerItemLinear = Utils.findRequiredViewAsType(source, R.id.recycler_item_linear, "field 'recyclerItemLinear'", LinearLayout.class);
    target.checkLinear = Utils.findRequiredViewAsType(source, R.id.check_linear, "field 'checkLinear'", LinearLayout.class);
    // storeCheck uses the check_status id and must be a CheckBox in this layout.
    target.storeCheck = Utils.findRequiredViewAsType(source, R.id.check_status, "field 'storeCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCityAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityItemRelative = null;
    target.recyclerItemName = null;
    target.recyclerItemLinear = null;
    target.checkLinear = null;
    target.storeCheck = null;
  }
}
